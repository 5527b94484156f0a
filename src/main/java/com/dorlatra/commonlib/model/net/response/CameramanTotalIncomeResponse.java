/*
 * Response whose data is a list of income totals, each a name, a number and a unit, all kept as
 * strings.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CameramanTotalIncomeResponse extends CommonDataResponse<List<CameramanTotalIncomeResponse.Data>> {
    /**
     * countNum is a String, so any numeric formatting or parsing is left to the caller; every
     * field stays null until set.
     */
    public static class Data {
        private String countName;
        private String countNum;
        private String countUnit;

        public String getCountName() {
            return countName;
        }

        public void setCountName(String countName) {
            this.countName = countName;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public String getCountUnit() {
            return countUnit;
        }

        public void setCountUnit(String countUnit) {
            this.countUnit = countUnit;
        }
    }
}
