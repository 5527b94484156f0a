/*
 * Followed-photographer page; it reuses HomeNewPhotoData for each record, so the same list type
 * serves both albums and photographers.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import java.util.List;

/**
 * 我关注的摄影师分页（记录的 cameraman）
 */
@Keep
public class PageMyfollowResponse extends CommonDataResponse<PageMyfollowResponse.Data> {
    public static class Data {
        private List<HomeNewPhotoData> records;

        public List<HomeNewPhotoData> getRecords() {
            return records;
        }
    }
}
