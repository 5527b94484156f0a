/*
 * Downloads page: data.records is a list of groups, each holding the MyPicture items of one order
 * plus its creation time, album name and photographer name as strings.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.MyPicture;
import java.util.List;

/**
 * 我的下载：按订单分组的照片
 */
@Keep
public class GetUserPicturePageResponse extends CommonDataResponse<GetUserPicturePageResponse.Data> {
    public static class Data {
        private List<MyPicList> records;

        public List<MyPicList> getRecords() {
            return records;
        }
    }

    public static class MyPicList {
        private List<MyPicture> pictures;
        private String createTime;
        private String photoName;
        private String cameramanName;

        public List<MyPicture> getPictures() {
            return pictures;
        }

        /**
         * Returned as the raw string; no date parsing happens here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getPhotoName() {
            return photoName;
        }

        public String getCameramanName() {
            return cameramanName;
        }
    }
}
