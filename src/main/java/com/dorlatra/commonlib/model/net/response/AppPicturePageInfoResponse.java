/*
 * Photo page inside one album, with the same data.records shape as AppPageResponse, so both yield
 * the same List<HomeNewPhotoData> type.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import java.util.List;

/**
 * 相册内照片分页（记录的 picture）
 */
@Keep
public class AppPicturePageInfoResponse extends CommonDataResponse<AppPicturePageInfoResponse.Data> {
    public static class Data {
        private List<HomeNewPhotoData> records;

        public List<HomeNewPhotoData> getRecords() {
            return records;
        }
    }
}
