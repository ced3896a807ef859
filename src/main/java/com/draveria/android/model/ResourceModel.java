package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A video resource of a point (GetResourceApi). PlayerActivity receives the list through
 * putParcelableArrayListExtra("videoList"), so it is Parcelable.
 */
@Keep
public class ResourceModel implements Parcelable {

    /** 0 means no video. Sent as resourceId to SavePracticeApi. */
    private int videoId;
    private String videoPath;
    private String videoName;
    private int pointId;

    public ResourceModel() {
    }

    protected ResourceModel(Parcel in) {
        videoId = in.readInt();
        videoPath = in.readString();
        videoName = in.readString();
        pointId = in.readInt();
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getPointId() {
        return pointId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoId);
        dest.writeString(videoPath);
        dest.writeString(videoName);
        dest.writeInt(pointId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResourceModel> CREATOR = new Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel in) {
            return new ResourceModel(in);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };

    @Override
    public String toString() {
        return "ResourceModel{videoId=" + videoId + ", videoName='" + videoName + '\''
                + ", videoPath='" + videoPath + '\'' + ", pointId=" + pointId + '}';
    }
}
