/*
 * Exception that wraps a cause and carries a numeric code.
 */
package com.velnetia.yihao.helper;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
