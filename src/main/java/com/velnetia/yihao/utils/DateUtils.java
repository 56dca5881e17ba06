package com.velnetia.yihao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and re-formatting between patterns.
 */
public class DateUtils {

    public static String getTimeFormat(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reads date with fromPattern and writes it with toPattern. A date that does not match
     * fromPattern is returned unchanged.
     */
    public static String dateToNewDate(String date, String fromPattern, String toPattern) {
        if (date == null) return "";
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return getTimeFormat(toPattern, d);
        } catch (ParseException e) {
            return date;
        }
    }
}
