package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of getDefaultAddress: the id of the default address (0 when there is none).
 */
public class DefaultAddressBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int address_id;

        public int getAddress_id() {
            return address_id;
        }
    }
}
