/*
 * Response whose data payload wraps a list of IncomeInfoData entries; the outer type only fixes
 * the generic data type of CommonDataResponse.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.IncomeInfoData;

import java.util.List;

/**
 * 摄影师收益详情
 */
@Keep
public class CameramanIncomeInfoResponse extends CommonDataResponse<CameramanIncomeInfoResponse.Data> {
    /**
     * list is null until setList is called.
     */
    public static class Data {
        private List<IncomeInfoData> list;

        public List<IncomeInfoData> getList() {
            return list;
        }

        public void setList(List<IncomeInfoData> list) {
            this.list = list;
        }
    }
}
