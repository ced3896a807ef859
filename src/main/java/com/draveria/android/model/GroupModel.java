package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * A song group as listed by GetSongGroupListApi (the tabs of the song screens).
 */
@Keep
public class GroupModel {

    private int songGroupId;
    private String songGroupName;

    public GroupModel() {
    }

    public int getSongGroupId() {
        return songGroupId;
    }

    public String getSongGroupName() {
        return songGroupName;
    }

    @Override
    public String toString() {
        return "GroupModel{songGroupId=" + songGroupId + ", songGroupName='" + songGroupName + '\'' + '}';
    }
}
