/*
 * Serializable three-level location result: a top status and a result holding a city code and an
 * address component with province, city and district strings.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CityBean implements Serializable {

    /**
     * status is a String here, unlike the int status in BaseBean, and this type does not extend
     * BaseBean.
     */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * result and addressComponent are null until set, so reading the city as
     * getResult().getAddressComponent().getCity() needs a null check at each level.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * cityCode is an int, so it defaults to 0 when never set and cannot hold leading zeros.
         */
        private int cityCode;
        private AddressComponentBean addressComponent;

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public static class AddressComponentBean implements Serializable {

            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }
        }
    }
}
