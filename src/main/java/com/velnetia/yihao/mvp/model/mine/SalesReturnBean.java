/*
 * Holds a paged after-sale list response: status and msg at the top, and data holding a PagerBean
 * that describes the page plus a list of SalesReturnMesBean rows. Only getters and setters exist.
 * Values are stored and returned as given, with ints and longs reading zero and references reading
 * null until set.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

public class SalesReturnBean {

    private int status;
    private String msg;
    /**
     * Null until set; reaching pager or sales_return_mes always goes through this field first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PagerBean pager;
        /**
         * The getter returns this same list rather than a copy, and it is null until
         * setSales_return_mes is called.
         */
        private List<SalesReturnMesBean> sales_return_mes;

        public PagerBean getPager() {
            return pager;
        }

        public void setPager(PagerBean pager) {
            this.pager = pager;
        }

        public List<SalesReturnMesBean> getSales_return_mes() {
            return sales_return_mes;
        }

        public void setSales_return_mes(List<SalesReturnMesBean> sales_return_mes) {
            this.sales_return_mes = sales_return_mes;
        }

        /**
         * The page counters are stored independently. Nothing here computes totalPages from
         * totalRows and maxSize, so 25 rows with maxSize 10 reads as 3 pages only if 3 was set
         * explicitly.
         */
        public static class PagerBean {

            private int totalRows;
            private int totalPages;
            /**
             * Nothing here keeps nowPage between 0 and totalPages; any value set is returned
             * unchanged.
             */
            private int nowPage;
            private int maxSize;

            public int getTotalRows() {
                return totalRows;
            }

            public void setTotalRows(int totalRows) {
                this.totalRows = totalRows;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public int getNowPage() {
                return nowPage;
            }

            public void setNowPage(int nowPage) {
                this.nowPage = nowPage;
            }

            public int getMaxSize() {
                return maxSize;
            }

            public void setMaxSize(int maxSize) {
                this.maxSize = maxSize;
            }
        }

        /**
         * One after-sale row. Its ids are longs, unlike the int after_sale_id, order_item_id and
         * goods_id in SalesReturnDetailBean, so copying an id from a row into a detail bean needs
         * a narrowing cast that mangles values above 2147483647.
         */
        public static class SalesReturnMesBean {

            private long after_sale_id;
            /**
             * Money is kept as a String, so sorting or summing rows needs parsing first.
             * return_type is also a String, while service_type is an int.
             */
            private String return_money;
            private String return_type;
            private int service_type;
            private long goods_id;
            private long order_item_id;
            private long close_time;
            private String goods_name;
            private String goods_pic;
            /**
             * Text labels stored beside the coded service_type and return_type; each one is set by
             * its own setter, so a label and its code can disagree.
             */
            private String service_type_name;
            private String return_type_name;

            public long getAfter_sale_id() {
                return after_sale_id;
            }

            public void setAfter_sale_id(long after_sale_id) {
                this.after_sale_id = after_sale_id;
            }

            public long getOrder_item_id() {
                return order_item_id;
            }

            public void setOrder_item_id(long order_item_id) {
                this.order_item_id = order_item_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public String getReturn_type() {
                return return_type;
            }

            public void setReturn_type(String return_type) {
                this.return_type = return_type;
            }

            public String getReturn_money() {
                return return_money;
            }

            public void setReturn_money(String return_money) {
                this.return_money = return_money;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public void setGoods_pic(String goods_pic) {
                this.goods_pic = goods_pic;
            }

            public long getClose_time() {
                return close_time;
            }

            /**
             * Accepts any long, including 0, which is also what the field reads when never set.
             */
            public void setClose_time(long close_time) {
                this.close_time = close_time;
            }

            public String getService_type_name() {
                return service_type_name;
            }

            public void setService_type_name(String service_type_name) {
                this.service_type_name = service_type_name;
            }

            public String getReturn_type_name() {
                return return_type_name;
            }

            public void setReturn_type_name(String return_type_name) {
                this.return_type_name = return_type_name;
            }
        }
    }
}
