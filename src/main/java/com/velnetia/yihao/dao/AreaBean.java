/*
 * Response wrapper with a status code and a message, whose data holds a list of Province entities.
 */
package com.velnetia.yihao.dao;

import cn.qqtheme.framework.entity.Province;

import java.util.List;

public class AreaBean {

    public int status;
    public AreaData data;
    public String msg;

    public static class AreaData {

        public List<Province> area_list;
    }

}
