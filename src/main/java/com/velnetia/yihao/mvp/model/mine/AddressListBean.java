/*
 * Holds status, msg and a list of addresses, each a DataBean with the same eleven values as an
 * address detail but in its own type. The getter returns the stored list itself, so any change a
 * caller makes to it also shows in this object.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of userAddressList. province, city and district are region ids; the *_name keys hold
 * their names. is_default 1 = the default address.
 */
public class AddressListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        /**
         * address_id is the int that identifies an entry, while the other ints are region ids, so
         * the two kinds are easy to confuse.
         */
        private int address_id;
        private int city;
        private String city_name;
        private String consignee;
        private int district;
        private String district_name;
        /**
         * Nothing in the class checks that only one entry has is_default set to 1; the list is
         * kept exactly as it was filled.
         */
        private int is_default;
        private String mobile;
        private int province;
        private String province_name;

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public int getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getConsignee() {
            return consignee;
        }

        public int getDistrict() {
            return district;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }
    }
}
