/*
 * Serializable carrier of dialog settings: a type string, an int status, a separate double status,
 * a generic payload and button text. Each constructor fills only some fields, and the rest keep
 * Java defaults of null, 0 and 0.0. The payload sits in a non-transient field, so serializing
 * fails with NotSerializableException unless the payload object is itself serializable.
 */
package com.velnetia.yihao.dao;

import java.io.Serializable;

public class BaseDialogBean<T> implements Serializable {

    private String dialogType;
    private int dialogStatus;
    /**
     * Only the (String, double, T) constructor sets this, and it has no setter, so in every other
     * case it reads 0.0.
     */
    private double dialogStatus1;
    private T t;
    private String btnTv;

    public String getDialogType() {
        return dialogType;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogStatus() {
        return dialogStatus;
    }

    public double getDialogStatus1() {
        return dialogStatus1;
    }

    public void setDialogStatus(int dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    public T getData() {
        return t;
    }

    public void setData(T t) {
        this.t = t;
    }

    public String getBtnTv() {
        return btnTv;
    }

    public void setBtnTv(String btnTv) {
        this.btnTv = btnTv;
    }

    public BaseDialogBean() {
    }

    public BaseDialogBean(String dialogType) {
        this.dialogType = dialogType;
    }

    public BaseDialogBean(int dialogStatus) {
        this.dialogStatus = dialogStatus;
    }


    public BaseDialogBean(T t) {
        this.t = t;
    }


    public BaseDialogBean(String dialogType, T t) {
        this.dialogType = dialogType;
        this.t = t;
    }

    public BaseDialogBean(int dialogStatus, T t) {
        this.dialogStatus = dialogStatus;
        this.t = t;
    }

    public BaseDialogBean(String dialogType, int dialogStatus, T t) {
        this.dialogType = dialogType;
        this.dialogStatus = dialogStatus;
        this.t = t;
    }
    /**
     * Chosen only when the second argument is a double. An int such as 3 goes to the int overload
     * instead, setting dialogStatus to 3 and leaving dialogStatus1 at 0.0.
     */
    public BaseDialogBean(String dialogType, double dialogStatus1, T t) {
        this.dialogType = dialogType;
        this.dialogStatus1 = dialogStatus1;
        this.t = t;
    }

    public BaseDialogBean(String dialogType, int dialogStatus, T t, String btnTv) {
        this.dialogType = dialogType;
        this.dialogStatus = dialogStatus;
        this.t = t;
        this.btnTv = btnTv;
    }

    public BaseDialogBean(String dialogType, String btnTv) {
        this.dialogType = dialogType;
        this.btnTv = btnTv;
    }
}
