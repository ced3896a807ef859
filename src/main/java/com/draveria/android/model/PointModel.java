/*
 * Leaf of the lesson tree: a point with no nested list, parcelled as six flat fields inside its
 * part.
 */
package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A point of a part, shown by app.ui.parts.adapter.PointSnakeAdapter.
 */
@Keep
public class PointModel implements Parcelable {

    private int pointId;
    private String pointTitle;
    private int gemstone;
    /** 1 when locked. */
    private int lock;
    /** 1 when finished. */
    private int pointStatus;
    /** 3 is a video point. */
    private int pointType;

    public PointModel() {
    }

    /**
     * Reads in the same order that writeToParcel writes: id, title, gemstone, lock, status, type.
     */
    protected PointModel(Parcel in) {
        pointId = in.readInt();
        pointTitle = in.readString();
        gemstone = in.readInt();
        lock = in.readInt();
        pointStatus = in.readInt();
        pointType = in.readInt();
    }

    public int getPointId() {
        return pointId;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public int getGemstone() {
        return gemstone;
    }

    public int getLock() {
        return lock;
    }

    public int getPointStatus() {
        return pointStatus;
    }

    public int getPointType() {
        return pointType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pointId);
        dest.writeString(pointTitle);
        dest.writeInt(gemstone);
        dest.writeInt(lock);
        dest.writeInt(pointStatus);
        // A new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeInt(pointType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<PointModel> CREATOR = new Creator<PointModel>() {
        @Override
        public PointModel createFromParcel(Parcel in) {
            // PartModel's createTypedArrayList calls this once for each point.
            return new PointModel(in);
        }

        @Override
        public PointModel[] newArray(int size) {
            // Sized array that the Parcel fills with the rebuilt points.
            return new PointModel[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out the id and the gemstone.
        return "PointModel{pointTitle='" + pointTitle + '\'' + ", lock=" + lock
                + ", pointStatus=" + pointStatus + ", pointType=" + pointType + '}';
    }
}
