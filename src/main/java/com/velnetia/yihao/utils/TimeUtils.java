/*
 * Starts Android CountDownTimers that tick once a second. Each tick reports the remaining time to
 * a callback, both raw and as a minutes:seconds string, and the callback is told when the
 * countdown completes. Every timer started goes into one static list shared by all callers, so
 * stop() cancels all running countdowns at once and empties the list.
 */
package com.velnetia.yihao.utils;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class TimeUtils {

    private static TimeUtils timeUtils;

    private static List<CountDownTimer> timers = new ArrayList<>();

    public static synchronized TimeUtils getInstance() {
        if (timeUtils == null) {
            timeUtils = new TimeUtils();
        }
        return timeUtils;
    }


    /**
     * total is in milliseconds, and the returned instance allows calls to be chained.
     */
    public TimeUtils startCountdown(long total, OnTimeCallBack onTimeCallBack) {

        CountDownTimer countDownTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onTimeCallBack != null) {
                    onTimeCallBack.onTick(millisUntilFinished,formatTime(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                if (onTimeCallBack != null) {
                    onTimeCallBack.onCompleted();
                }
            }
        };
        // The timer is recorded before it starts so that stop() can cancel it.
        timers.add(countDownTimer);
        countDownTimer.start();
        return this;
    }

    public void stop() {
        if (timers != null && timers.size() > 0){
            for (int i =0; i < timers.size(); i++) {
                LogUtils.e("PAY_TIME",i+"--->time");
                CountDownTimer timer = timers.get(i);
                if (timer != null) {
                    timer.cancel();
                }
            }
            // Clearing drops the cancelled timers, so the next stop() only sees timers started
            // after this one.
            timers.clear();
        }

    }

    /**
     * Minutes are not capped at 60. For example, 3725000 ms gives 3725 s, minutes 62 and seconds (3725 -
     * 3600) % 60 = 5, so "62:05".
     */
    private String formatTime(long millisecond) {
        // 转换成秒
        double second = (millisecond / 1000.0);
        // 转换成分
        double minute = (second / 60.0f);
        // 转换成小时
        double hour = (int) (minute / 60.0f);
        int minutes = (int) (minute / 1.0f);
        // The int cast drops fractions. For example, 59999 ms is 59.999 s, which gives minutes 0
        // and seconds 59, so "00:59".
        int seconds = (int) ((second - hour * 3600) % 60);
        return toIntegerFormat(minutes) + ":" + toIntegerFormat(seconds);
    }

    // 不足两位时前面补0
    private String toIntegerFormat(int value) {
        // 5 gives "05", and values of 100 or more keep all their digits.
        return value > 9 ? value + "" : "0" + value;
    }


    public interface OnTimeCallBack {

        void onTick(long millisUntilFinished,String time);

        void onCompleted();
    }
}
