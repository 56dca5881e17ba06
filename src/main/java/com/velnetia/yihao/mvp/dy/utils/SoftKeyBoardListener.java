package com.velnetia.yihao.mvp.dy.utils;

/**
 * Soft-keyboard open/close listener of the video screen. VideoFragment only declares a field of
 * this type and never sets it, so the class carries no members.
 */
public class SoftKeyBoardListener {
}
