/*
 * Order page reply; data.records is the list of OrderData for the requested page, handed back
 * unchanged by getRecords.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.bean.OrderData;
import java.util.List;

/**
 * 订单分页
 */
@Keep
public class OrderPageResponse extends CommonDataResponse<OrderPageResponse.Data> {
    public static class Data {
        private List<OrderData> records;

        public List<OrderData> getRecords() {
            return records;
        }
    }
}
