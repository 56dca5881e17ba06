/*
 * Holds status and a data object whose own data key is the list of tracking steps, so the steps
 * are read through getData().getData(). Each step is a context string and a time string.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of getDelivery: the carrier, the waybill number, the state and the tracking steps.
 */
public class GetDeliveryBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * DataBeanX and the nested DataBean both sit under keys named data, at two levels. The outer
     * one also carries the carrier, the number and the state, all as strings.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        private String logistics_com;
        private String logistics_num;
        private String state;

        public List<DataBean> getData() {
            return data;
        }

        public String getLogistics_com() {
            return logistics_com;
        }

        public String getLogistics_num() {
            return logistics_num;
        }

        public String getState() {
            return state;
        }

        public static class DataBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
