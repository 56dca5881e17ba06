/*
 * Fixed row of a task list: an icon int, a title, award text, a done flag and a last-entry flag.
 * None of these can change after construction, because there are no setters.
 */
package com.velnetia.yihao.dao;

public class DailyTaskBean {

    private int icon;
    private String title;
    private String award;
    private boolean isdone;
    /**
     * Supplied by whoever builds the list; this class does not work out which entry is last.
     */
    private boolean islast;

    public DailyTaskBean(int icon, String title, String award, boolean isdone, boolean islast) {
        this.icon = icon;
        this.title = title;
        this.award = award;
        this.isdone = isdone;
        this.islast = islast;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getAward() {
        return award;
    }

    public boolean isIsdone() {
        return isdone;
    }

    public boolean isIslast() {
        return islast;
    }
}
