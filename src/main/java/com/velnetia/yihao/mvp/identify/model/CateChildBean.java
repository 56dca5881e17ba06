/*
 * A mutable holder that pairs a child category's name with its long id; the setters let the same
 * object be reused when another child is picked.
 */
package com.velnetia.yihao.mvp.identify.model;

/**
 * The child category picked for one top-level category (childId 0 = none picked yet).
 */
public class CateChildBean {

    private String childName;
    private long childId;

    public CateChildBean(String childName, long childId) {
        this.childName = childName;
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public long getChildId() {
        return childId;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }
}
