/*
 * Album page response: data holds a records list of HomeNewPhotoData, which getRecords returns
 * directly, null if no records were filled in.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import java.util.List;

/**
 * 相册分页
 */
@Keep
public class AppPageResponse extends CommonDataResponse<AppPageResponse.Data> {
    public static class Data {
        private List<HomeNewPhotoData> records;

        public List<HomeNewPhotoData> getRecords() {
            return records;
        }
    }
}
