/*
 * Reads the two fields out of the raw map returned by an Alipay payment call; a null map leaves
 * both null, and toString prints both inside braces.
 */
package com.velnetia.yihao.dao;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus ("9000" paid) and memo.
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "}";
    }
}
