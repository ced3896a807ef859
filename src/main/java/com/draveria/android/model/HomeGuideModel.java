package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * The home activity entry (CourseFragment.checkActivity).
 */
@Keep
public class HomeGuideModel {

    /** 1 shows the entry. */
    private int show;
    private String activityAppUrl;
    /** Time until which the entry shows, in epoch seconds. */
    private long showTime;

    public HomeGuideModel() {
    }

    public int getShow() {
        return show;
    }

    public String getActivityAppUrl() {
        return activityAppUrl;
    }

    public long getShowTime() {
        return showTime;
    }

    @Override
    public String toString() {
        return "HomeGuideModel{show=" + show + ", activityAppUrl='" + activityAppUrl + '\''
                + ", showTime=" + showTime + '}';
    }
}
