/*
 * For one city, data carries road sections as Load objects, vehicle types as DriveType objects
 * pairing a name with an int code, and shooting dates kept as plain strings.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 城市下的路段、车种、拍摄日期
 */
@Keep
public class GetInfoByCityResponse extends CommonDataResponse<GetInfoByCityResponse.Data> {
    public static class Data {
        private List<Load> loadList;
        private List<DriveType> typeList;
        private List<String> timeList;

        public List<Load> getLoadList() {
            return loadList;
        }

        public List<DriveType> getTypeList() {
            return typeList;
        }

        public List<String> getTimeList() {
            return timeList;
        }
    }

    /**
     * Each road entry is an object holding one load string, unlike timeList, whose entries are
     * bare strings.
     */
    public static class Load {
        private String load;

        public String getLoad() {
            return load;
        }
    }

    /**
     * Pairs a display name with an int type code; the code is not interpreted in this class.
     */
    public static class DriveType {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
