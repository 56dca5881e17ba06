package com.velnetia.yihao.utils;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number against the carriers' number segments.
 */
public class RegexCheck {

    private static final Pattern CHINA_PHONE = Pattern.compile(
            "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
