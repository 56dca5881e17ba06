/*
 * Holds an experience-level response: status and message at the top, and a data record with the
 * current experience value, the level number, current and next level names, four int grade figures
 * and a list of path entries. Each path entry has an id, a name, an experience amount and a
 * completion flag. Nothing is calculated here; the grade figures are returned exactly as set, and
 * no relation between them is checked.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

public class MyEmpiricalMesBean {

    /**
     * 0 when never set; data is null until set.
     */
    private int status;
    private String msg;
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

        /**
         * The overall experience value is a String, while each path entry's empirical_value is an
         * int, so combining them needs parsing first.
         */
        private String empirical_value;
        private int level;
        private String current_level_name;
        private String next_level_name;
        /**
         * Grade figures default to 0 when unset, so a zero cannot tell a missing value apart from
         * a real zero.
         */
        private int grade_empirical_current;
        private int grade_empirical_next;
        private int grade_empirical_section;
        private int grade_empirical_diff;
        /**
         * Path list returned by reference and null until set; iterate only after a null check.
         */
        private List<EmpiricalPathBean> empirical_path;

        public String getEmpirical_value() {
            return empirical_value;
        }

        public void setEmpirical_value(String empirical_value) {
            this.empirical_value = empirical_value;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCurrent_level_name() {
            return current_level_name;
        }

        public void setCurrent_level_name(String current_level_name) {
            this.current_level_name = current_level_name;
        }

        public String getNext_level_name() {
            return next_level_name;
        }

        public void setNext_level_name(String next_level_name) {
            this.next_level_name = next_level_name;
        }

        public int getGrade_empirical_current() {
            return grade_empirical_current;
        }

        public void setGrade_empirical_current(int grade_empirical_current) {
            this.grade_empirical_current = grade_empirical_current;
        }

        public int getGrade_empirical_next() {
            return grade_empirical_next;
        }

        public void setGrade_empirical_next(int grade_empirical_next) {
            this.grade_empirical_next = grade_empirical_next;
        }

        public int getGrade_empirical_section() {
            return grade_empirical_section;
        }

        public void setGrade_empirical_section(int grade_empirical_section) {
            this.grade_empirical_section = grade_empirical_section;
        }

        public int getGrade_empirical_diff() {
            return grade_empirical_diff;
        }

        public void setGrade_empirical_diff(int grade_empirical_diff) {
            this.grade_empirical_diff = grade_empirical_diff;
        }

        public List<EmpiricalPathBean> getEmpirical_path() {
            return empirical_path;
        }

        public void setEmpirical_path(List<EmpiricalPathBean> empirical_path) {
            this.empirical_path = empirical_path;
        }

        /**
         * One path entry; its fields are independent and set one by one through their setters.
         */
        public static class EmpiricalPathBean {

            private long empirical_path_id;
            private String path_name;
            private int empirical_value;
            /**
             * is_complete is stored as an int, not a boolean, so callers compare it against a
             * number; it reads 0 when unset.
             */
            private int is_complete;

            public long getEmpirical_path_id() {
                return empirical_path_id;
            }

            public void setEmpirical_path_id(long empirical_path_id) {
                this.empirical_path_id = empirical_path_id;
            }

            public String getPath_name() {
                return path_name;
            }

            public void setPath_name(String path_name) {
                this.path_name = path_name;
            }

            public int getEmpirical_value() {
                return empirical_value;
            }

            public void setEmpirical_value(int empirical_value) {
                this.empirical_value = empirical_value;
            }

            public int getIs_complete() {
                return is_complete;
            }

            public void setIs_complete(int is_complete) {
                this.is_complete = is_complete;
            }
        }
    }
}
