package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of evaluateServiceAndAppraiser; nothing reads it.
 */
public class EvaluateServiceAndAppraiserBean {
}
