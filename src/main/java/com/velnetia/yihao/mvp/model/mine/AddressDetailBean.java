/*
 * Holds status, msg and data with one address: an int id, consignee and mobile, three int region
 * ids with their names, the street text and an int default flag. Its DataBean is a separate type
 * from the list reply's, so values pass between the two only field by field.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of userAddressDetails: one address, with the same keys as an address of the list.
 */
public class AddressDetailBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int address_id;
        private String consignee;
        private String mobile;
        /**
         * The region ids are ints, so one that was never filled in reads as 0.
         */
        private int province;
        private int city;
        private int district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * is_default is an int, not a boolean, and a value that was never filled in reads as 0,
         * which is not the default-address value 1.
         */
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getDistrict() {
            return district;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
