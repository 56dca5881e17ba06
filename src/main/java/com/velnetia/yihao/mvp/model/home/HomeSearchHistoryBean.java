/*
 * Types the search-history reply: the base reply's data becomes a list of DataBean, each holding
 * one earlier search word.
 */
package com.velnetia.yihao.mvp.model.home;

import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import java.util.List;

/**
 * Reply of getSearchHistory: the user's earlier search words.
 */
public class HomeSearchHistoryBean extends BaseResponeBean<List<HomeSearchHistoryBean.DataBean>> {

    public static class DataBean {

        private String search_name;

        public String getSearch_name() {
            return search_name;
        }
    }
}
