/*
 * Lesson record that crosses activities in a Parcel, with its parts and their points nested
 * inside. The Parcel constructor and writeToParcel must handle the fields in the same order. The
 * nested PartModel and PointModel keep that same rule through their own CREATORs.
 */
package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A lesson of a course series. Travels in an Intent (extra "data" for PartListActivity), so it is
 * Parcelable.
 */
@Keep
public class CourseModel implements Parcelable {

    private String lessonTitle;
    private String lessonSubTitle;
    private String lessonCover;
    private int gemstone;
    /** 1 when locked. */
    private int lock;
    /** Progress: finished parts out of all parts. */
    private int finishNum;
    private int totalNum;
    /** The parts of the lesson, each with its points. */
    private ArrayList<PartModel> partList;

    public CourseModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one must be
     * mirrored in the other, or every later value comes out shifted.
     */
    protected CourseModel(Parcel in) {
        lessonTitle = in.readString();
        lessonSubTitle = in.readString();
        lessonCover = in.readString();
        gemstone = in.readInt();
        lock = in.readInt();
        finishNum = in.readInt();
        totalNum = in.readInt();
        // Rebuilds each part through PartModel.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        partList = in.createTypedArrayList(PartModel.CREATOR);
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getLessonSubTitle() {
        return lessonSubTitle;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public int getGemstone() {
        return gemstone;
    }

    public int getLock() {
        return lock;
    }

    public int getFinishNum() {
        return finishNum;
    }

    /**
     * With finishNum 2 and totalNum 5, two of five parts are done.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public ArrayList<PartModel> getPartList() {
        return partList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lessonTitle);
        dest.writeString(lessonSubTitle);
        dest.writeString(lessonCover);
        dest.writeInt(gemstone);
        dest.writeInt(lock);
        dest.writeInt(finishNum);
        dest.writeInt(totalNum);
        // Each part writes itself, including its points, through PartModel.writeToParcel.
        dest.writeTypedList(partList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel in) {
            return new CourseModel(in);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out the subtitle, cover, gemstone and the part list.
        return "CourseModel{lessonTitle='" + lessonTitle + '\'' + ", lock=" + lock
                + ", finishNum=" + finishNum + ", totalNum=" + totalNum + '}';
    }
}
