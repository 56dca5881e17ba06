package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of authenSigns: the addresses of the sign pictures.
 */
public class AuthenSignsBean {

    private int status;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
