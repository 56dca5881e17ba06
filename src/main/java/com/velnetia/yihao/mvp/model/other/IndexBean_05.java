/*
 * Maps the GeneralList/index reply: a status and a list of labels, each an int id and a name.
 */
package com.velnetia.yihao.mvp.model.other;

import java.util.List;

/**
 * Reply of GeneralList/index: the evaluation labels of the comment page.
 */
public class IndexBean_05 {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The int id that goes with a label's name.
         */
        private int comment_label_id;
        private String label_name;

        public int getComment_label_id() {
            return comment_label_id;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
