/*
 * Plain value holder for one image or video entry with a count field and a last-item flag; the
 * constructor sets all four public fields, and toString prints them for logging.
 */
package com.velnetia.yihao.mvp.mine.model;

public class EvaluationImageBean {
    public String url;
    public boolean isVideo;
    public int moreNumber;
    // 是否最后一个item
    public boolean isLast;

    public EvaluationImageBean(String url, boolean isVideo, int moreNumber, boolean isLast) {
        this.url = url;
        this.isVideo = isVideo;
        this.moreNumber = moreNumber;
        this.isLast = isLast;
    }

    @Override
    public String toString() {
        return "EvaluationImageBean{" +
                "url='" + url + '\'' +
                ", isVideo=" + isVideo +
                ", moreNumber=" + moreNumber +
                ", isLast=" + isLast +
                '}';
    }
}
