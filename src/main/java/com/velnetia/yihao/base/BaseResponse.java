/*
 * Generic wrapper for a server reply: a numeric code and status, a message, and a payload of type
 * T.
 */
package com.velnetia.yihao.base;

public class BaseResponse<T> {
    public int code;
    public T data;
    public int status;
    public String msg;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", result=" + data +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
