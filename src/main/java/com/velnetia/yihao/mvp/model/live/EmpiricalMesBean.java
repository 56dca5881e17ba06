/*
 * Holds a status, a message and a DataBean with a level number, current and next level names, and
 * four int grade_empirical values. The DataBean also has an overall empirical_value kept as a
 * String and a list of EmpiricalPathBean entries, each with a name, an int value and two int
 * flags. Nothing here calculates progress or totals; every getter returns what its setter stored,
 * so any relation among these numbers is whatever the setter callers supplied.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

public class EmpiricalMesBean {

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

    /**
     * Static nested, so it can be filled without an outer instance, and setData keeps the
     * reference given.
     */
    public static class DataBean {

        private int level;
        private String current_level_name;
        private String next_level_name;
        /**
         * The four grade_empirical ints are independent. None is derived from another here, and no
         * range check stops a negative value.
         */
        private int grade_empirical_current;
        private int grade_empirical_next;
        private int grade_empirical_section;
        private int grade_empirical_diff;
        /**
         * empirical_value is a String in DataBean but an int in EmpiricalPathBean, so combining
         * the two needs parsing first. For example, Integer.parseInt("150") + 30 gives 180, while
         * a null or non-numeric string throws NumberFormatException.
         */
        private String empirical_value;
        /**
         * The list reference is stored as given. When unset it is null rather than empty, so
         * iterate over it only after a null check.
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
         * One entry of the list, with no logic; each value is returned exactly as set.
         */
        public static class EmpiricalPathBean {

            private int empirical_path_id;
            private String path_name;
            private int empirical_value;
            /**
             * is_additional and is_complete are ints, not booleans. This class gives no meaning to
             * any particular value and accepts any int.
             */
            private int is_additional;
            private int is_complete;

            public int getEmpirical_path_id() {
                return empirical_path_id;
            }

            public void setEmpirical_path_id(int empirical_path_id) {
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

            public int getIs_additional() {
                return is_additional;
            }

            public void setIs_additional(int is_additional) {
                this.is_additional = is_additional;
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
