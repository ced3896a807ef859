package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * A song group found by a search.
 */
@Keep
public class SearchGroupModel {

    private int songGroupId;
    private String songGroupName;
    private String songGroupCover;
    private String songGroupInfo;
    /** Number of songs in the group. */
    private int songCount;

    public SearchGroupModel() {
    }

    public int getSongGroupId() {
        return songGroupId;
    }

    public String getSongGroupName() {
        return songGroupName;
    }

    public String getSongGroupCover() {
        return songGroupCover;
    }

    public String getSongGroupInfo() {
        return songGroupInfo;
    }

    public int getSongCount() {
        return songCount;
    }

    @Override
    public String toString() {
        return "SearchGroupModel{songGroupId=" + songGroupId + ", songGroupName='" + songGroupName + '\''
                + ", songCount=" + songCount + '}';
    }
}
