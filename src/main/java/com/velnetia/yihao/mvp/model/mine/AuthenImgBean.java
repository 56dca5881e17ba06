package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of AuthenImg: the picture of the appraisal report page.
 */
public class AuthenImgBean {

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

        private String img;

        public String getImg() {
            return img;
        }
    }
}
