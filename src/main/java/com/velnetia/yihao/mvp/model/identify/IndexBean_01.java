/*
 * Holds the child categories of a category: status, msg and a DataBean with a list of
 * ChildsCategoryBean. Each child has an id, name and picture address, and it can be written to and
 * rebuilt from a Parcel, so a list of them can travel in a Bundle.
 */
package com.velnetia.yihao.mvp.model.identify;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Reply of GeneralList/index type 1: the child categories of a category.
 */
public class IndexBean_01 {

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

        private List<ChildsCategoryBean> childs_category;

        public List<ChildsCategoryBean> getChilds_category() {
            return childs_category;
        }

        /**
         * Parcelable so that a list of them can go into a dialog's arguments.
         */
        public static class ChildsCategoryBean implements Parcelable {

            private long id;
            private String name;
            private String category_pic;

            /**
             * Rebuilds a child by reading the fields in exactly the order writeToParcel wrote
             * them: the long id, then name, then category_pic. Reading them in another order would
             * misread the long or swap the two strings.
             */
            public static final Creator<ChildsCategoryBean> CREATOR = new Creator<ChildsCategoryBean>() {
                @Override
                public ChildsCategoryBean createFromParcel(Parcel in) {
                    ChildsCategoryBean bean = new ChildsCategoryBean();
                    bean.id = in.readLong();
                    bean.name = in.readString();
                    bean.category_pic = in.readString();
                    return bean;
                }

                @Override
                public ChildsCategoryBean[] newArray(int size) {
                    return new ChildsCategoryBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the read order in CREATOR, so a new field must be added at
                // the same place in both. A null name or picture comes back as null, since
                // writeString and readString carry null.
                dest.writeLong(id);
                dest.writeString(name);
                dest.writeString(category_pic);
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCategory_pic() {
                return category_pic;
            }
        }
    }
}
