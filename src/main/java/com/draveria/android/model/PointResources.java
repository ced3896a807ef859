package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A resource of a point (SongsPointListModel.resources), handed to ClassActivity when a point
 * opens. No caller reads its members yet, so the fields are a guess that mirrors ResourceModel.
 * Parcelable because ClassActivity receives the list through its Intent.
 */
@Keep
public class PointResources implements Parcelable {

    private int resourceId;
    private int resourceType;
    private String resourceName;
    private String resourcePath;

    public PointResources() {
    }

    protected PointResources(Parcel in) {
        resourceId = in.readInt();
        resourceType = in.readInt();
        resourceName = in.readString();
        resourcePath = in.readString();
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeInt(resourceType);
        dest.writeString(resourceName);
        dest.writeString(resourcePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointResources> CREATOR = new Creator<PointResources>() {
        @Override
        public PointResources createFromParcel(Parcel in) {
            return new PointResources(in);
        }

        @Override
        public PointResources[] newArray(int size) {
            return new PointResources[size];
        }
    };

    @Override
    public String toString() {
        return "PointResources{resourceId=" + resourceId + ", resourceType=" + resourceType
                + ", resourceName='" + resourceName + '\'' + ", resourcePath='" + resourcePath + '\'' + '}';
    }
}
