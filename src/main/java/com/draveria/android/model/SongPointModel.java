package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A song's point in short form, as returned by GetSongsPointApi for SongGroupActivity and carried
 * in SongsModel.songPoints. Travels in an Intent (extra "pointModel" for VideoWebActivity), so it
 * is Parcelable.
 */
@Keep
public class SongPointModel implements Parcelable {

    private int pointId;
    private int songId;
    /** 1, 2 and 4 open a class page, 3 is a video. */
    private int pointType;

    public SongPointModel() {
    }

    public SongPointModel(int pointId, int songId, int pointType) {
        this.pointId = pointId;
        this.songId = songId;
        this.pointType = pointType;
    }

    protected SongPointModel(Parcel in) {
        pointId = in.readInt();
        songId = in.readInt();
        pointType = in.readInt();
    }

    public int getPointId() {
        return pointId;
    }

    public int getSongId() {
        return songId;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pointId);
        dest.writeInt(songId);
        dest.writeInt(pointType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SongPointModel> CREATOR = new Creator<SongPointModel>() {
        @Override
        public SongPointModel createFromParcel(Parcel in) {
            return new SongPointModel(in);
        }

        @Override
        public SongPointModel[] newArray(int size) {
            return new SongPointModel[size];
        }
    };

    @Override
    public String toString() {
        return "SongPointModel{pointId=" + pointId + ", songId=" + songId + ", pointType=" + pointType + '}';
    }
}
