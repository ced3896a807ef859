package com.draveria.android.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A course series (GetCourseApi) with its lessons.
 */
@Keep
public class SeriesModel {

    private String seriesTitle;
    private List<CourseModel> courseLessons;
    /** UI flag for the selected series tab, not sent by the server. */
    private boolean isSelect;

    public SeriesModel() {
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public List<CourseModel> getCourseLessons() {
        return courseLessons;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    @Override
    public String toString() {
        return "SeriesModel{seriesTitle='" + seriesTitle + '\'' + ", isSelect=" + isSelect
                + ", courseLessons=" + courseLessons + '}';
    }
}
