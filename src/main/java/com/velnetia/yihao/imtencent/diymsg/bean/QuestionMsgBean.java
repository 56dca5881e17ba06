/*
 * Holds a question and its answer options. The outer object carries the question's id, sort order,
 * two texts, a used flag, a radio string and a list of AuthenModuleAnsBean answers. Each answer
 * carries its own id, a display text, a report string and the id of its question.
 * ChatMessageFragment serializes a whole QuestionMsgBean with Gson to send back as a custom
 * message. DiyAnswerAdapter lists the nested answers and compares each answer id with a selected
 * id.
 */
package com.velnetia.yihao.imtencent.diymsg.bean;

import java.util.List;

public class QuestionMsgBean {

    private long authen_module_id;
    private int sort;
    private String name;
    private String name_ask;
    private int is_used;
    private String radio;
    /**
     * This is null until set. The getter returns this same list reference, so changes a caller
     * makes to the returned list show up in the bean.
     */
    private List<AuthenModuleAnsBean> authen_module_ans;

    public long getAuthen_module_id() {
        return authen_module_id;
    }

    public void setAuthen_module_id(long authen_module_id) {
        this.authen_module_id = authen_module_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_ask() {
        return name_ask;
    }

    public void setName_ask(String name_ask) {
        this.name_ask = name_ask;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public List<AuthenModuleAnsBean> getAuthen_module_ans() {
        return authen_module_ans;
    }

    public void setAuthen_module_ans(List<AuthenModuleAnsBean> authen_module_ans) {
        this.authen_module_ans = authen_module_ans;
    }

    /**
     * Because the class is static and nested, an answer can be created without an enclosing
     * question. Its only link to the question is the numeric authen_module_id, not an object
     * reference.
     */
    public static class AuthenModuleAnsBean {

        private String ans_name;
        /**
         * DiyAnswerAdapter matches this id against its selected id to decide which check box shows
         * as chosen.
         */
        private long authen_module_ans_id;
        private long authen_module_id;
        private String report;

        public long getAuthen_module_ans_id() {
            return authen_module_ans_id;
        }

        public void setAuthen_module_ans_id(long authen_module_ans_id) {
            this.authen_module_ans_id = authen_module_ans_id;
        }

        public String getAns_name() {
            return ans_name;
        }

        public void setAns_name(String ans_name) {
            this.ans_name = ans_name;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public long getAuthen_module_id() {
            return authen_module_id;
        }

        public void setAuthen_module_id(long authen_module_id) {
            this.authen_module_id = authen_module_id;
        }
    }
}
