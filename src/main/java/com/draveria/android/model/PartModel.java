/*
 * Part record that holds its points and crosses activities inside its lesson's Parcel. The field
 * order in the Parcel constructor and in writeToParcel must match. The nested points are written
 * and read through PointModel's own Parcelable code, so a change to PointModel's layout stays
 * within that class.
 */
package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A part of a lesson, shown by app.ui.parts.adapter.PartListAdapter. Travels inside its lesson's
 * CourseModel, so it is Parcelable.
 */
@Keep
public class PartModel implements Parcelable {

    private int partId;
    private String partTitle;
    /** 3 is a video part, any other value a music part. */
    private int partType;
    /** 1 when locked. */
    private int lock;
    private String partCover;
    /** 1 when finished, 0 when not. */
    private int partStatus;
    private int gemstone;
    private String partTips;
    private ArrayList<PointModel> pointList;

    public PartModel() {
    }

    /**
     * Mirrors the order of writeToParcel field by field. Reading ints and strings in the wrong
     * order misaligns every later value.
     */
    protected PartModel(Parcel in) {
        partId = in.readInt();
        partTitle = in.readString();
        partType = in.readInt();
        lock = in.readInt();
        partCover = in.readString();
        partStatus = in.readInt();
        gemstone = in.readInt();
        partTips = in.readString();
        // A null point list written by writeTypedList comes back as null, so callers must check it
        // before iterating.
        pointList = in.createTypedArrayList(PointModel.CREATOR);
    }

    public int getPartId() {
        return partId;
    }

    public String getPartTitle() {
        return partTitle;
    }

    /**
     * Callers compare this with 3 to pick a video part; for example, 1 and 2 both count as music
     * parts.
     */
    public int getPartType() {
        return partType;
    }

    public int getLock() {
        return lock;
    }

    public String getPartCover() {
        return partCover;
    }

    public int getPartStatus() {
        return partStatus;
    }

    public int getGemstone() {
        return gemstone;
    }

    public String getPartTips() {
        return partTips;
    }

    public ArrayList<PointModel> getPointList() {
        return pointList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(partId);
        dest.writeString(partTitle);
        dest.writeInt(partType);
        dest.writeInt(lock);
        dest.writeString(partCover);
        dest.writeInt(partStatus);
        dest.writeInt(gemstone);
        dest.writeString(partTips);
        // Each point writes itself through PointModel.writeToParcel.
        dest.writeTypedList(pointList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartModel> CREATOR = new Creator<PartModel>() {
        @Override
        public PartModel createFromParcel(Parcel in) {
            return new PartModel(in);
        }

        @Override
        public PartModel[] newArray(int size) {
            return new PartModel[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the title, type, lock and status; the id, cover, gemstone, tips and points
        // are left out.
        return "PartModel{partTitle='" + partTitle + '\'' + ", partType=" + partType + ", lock=" + lock
                + ", partStatus=" + partStatus + '}';
    }
}
