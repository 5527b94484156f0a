/*
 * Response whose data payload holds two string lists of cities, cityList and otherCityList, each
 * with a getter and setter.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GetNewAddressInfoResponse extends CommonDataResponse<GetNewAddressInfoResponse.Data> {
    public static class Data {
        /**
         * Both lists are stored by reference: the setters keep the list passed in and the getters
         * return that same object, so a caller's later changes show up here.
         */
        private List<String> cityList;
        private List<String> otherCityList;

        public List<String> getCityList() {
            return cityList;
        }

        public void setCityList(List<String> cityList) {
            this.cityList = cityList;
        }

        public List<String> getOtherCityList() {
            return otherCityList;
        }

        public void setOtherCityList(List<String> otherCityList) {
            this.otherCityList = otherCityList;
        }

        /**
         * Prints only the sizes of the two lists, not their contents. A list that is null is
         * printed as null.
         */
        @Override
        public String toString() {
            // Example: three cities and a null second list print as Data{cityList=3,
            // otherCityList=null}.
            return "Data{" +
                    "cityList=" + (cityList == null ? "null" : cityList.size()) +
                    ", otherCityList=" + (otherCityList == null ? "null" : otherCityList.size()) +
                    '}';
        }
    }
}
