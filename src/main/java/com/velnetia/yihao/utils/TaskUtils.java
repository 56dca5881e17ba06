/*
 * Keeps per-day task counters for the logged-in user in Hawk storage under one key. initData
 * reconciles the stored Task with the current login. With no user info or an empty mobile the
 * record is removed, a record for another mobile is replaced by a fresh empty one, a record from
 * another day is deleted, and a missing record is created. incrementTaskCount reruns that check,
 * then reads, bumps and writes back the whole Task.
 */
package com.velnetia.yihao.utils;

import android.text.TextUtils;

import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskUtils {

    private static TaskUtils taskUtils;
    private final String TASK_KEY = "task";

    /**
     * Created once. initData also runs again on every incrementTaskCount call.
     */
    public static synchronized TaskUtils getInstance() {
        if (taskUtils == null) {
            taskUtils = new TaskUtils();
        }
        return taskUtils;
    }

    public TaskUtils() {
        initData();
    }

    private void initData() {
        LoginBean.DataBean dataBean = DataUtils.getLoginDatas();
        if (dataBean != null && dataBean.getUserinfo() != null) {
            String mobile = dataBean.getUserinfo().getMobile();
            if (TextUtils.isEmpty(mobile)) {
                Hawk.delete(TASK_KEY);
                return;
            }
            if (Hawk.get(TASK_KEY) != null) {
                Task task = Hawk.get(TASK_KEY);
                //判断时间是否在同一天
                if (!isSameDay(System.currentTimeMillis(), task.createTime)) {
                    LogUtils.e("TASK", "not same day");
                    Hawk.delete(TASK_KEY);
                }
                // A record for the same mobile is returned early, so its counts carry on.
                if (task.mobile.equals(mobile))
                    return;
                else {
                    Hawk.delete(TASK_KEY);
                }
            }
            // A fresh record has empty counts and is stamped with the current time, which the next
            // initData compares against today.
            Task task = new Task(mobile, new HashMap<>(), System.currentTimeMillis());
            Hawk.put(TASK_KEY, task);
        } else {
            Hawk.delete(TASK_KEY);
        }
    }

    /**
     * Bumps the counter for taskId and returns the new count, starting at 1. Keys are taskId as a
     * string. If no task exists even after initData, nothing is stored and 1 is returned.
     */
    public int incrementTaskCount(int taskId) {
        int count = 1;
        initData();
        if (Hawk.get(TASK_KEY) != null) {
            Task task = Hawk.get(TASK_KEY);
            if (task.data.containsKey(taskId + "")) {
                // For example, a stored count of 2 under "7" becomes 3, and 3 is both saved and
                // returned.
                count = task.data.get(taskId + "") + 1;
            }
            task.data.put(taskId + "", count);
            // The changed Task is put back under the same key so the new count is stored.
            Hawk.put(TASK_KEY, task);
        } else {
            initData();
            if (Hawk.get(TASK_KEY) != null) {
                Task task = Hawk.get(TASK_KEY);
                task.data.put(taskId + "", 1);
                Hawk.put(TASK_KEY, task);
            }
        }
        return count;
    }

    /**
     * Stored record: mobile ties the counts to one user, data maps task id strings to counts, and
     * createTime in epoch milliseconds dates the record for the same-day check.
     */
    private class Task {
        public String mobile;
        public Map<String, Integer> data;
        public long createTime;

        public Task(String mobile, Map<String, Integer> data, long createTime) {
            this.mobile = mobile;
            this.data = data;
            this.createTime = createTime;
        }
    }

    /**
     * 判断两个时间是否在同一天
     */
    private boolean isSameDay(long day1, long day2) {
        Date date = new Date(day1);
        Date date2 = new Date(day2);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        // Calendar.getInstance uses the default time zone, so 23:59 and 00:01 on the next day give
        // false even though they are two minutes apart.
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }
}
