/*
 * Holds status, msg and a list of levels, each a grade_name string with its grade_empirical int.
 * The list keeps the order it was filled in; the class neither sorts the levels nor compares any
 * experience against them.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of empiricalLevelList: the member levels and the experience each needs.
 */
public class EmpiricalLevelListBean {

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

        private int grade_empirical;
        private String grade_name;

        public int getGrade_empirical() {
            return grade_empirical;
        }

        public String getGrade_name() {
            return grade_name;
        }
    }
}
