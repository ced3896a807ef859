package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * A song group of a series (GetSongGroupsApi). Each field is copied into a SongsListModel.
 */
@Keep
public class SongGroupModel {

    private int songSeriesId;
    private int songGroupId;
    private String songGroupName;
    private String songGroupCover;
    private String songGroupInfo;
    private String songGroupTitle;
    private String songGroupSubTitle;

    public SongGroupModel() {
    }

    public int getSongSeriesId() {
        return songSeriesId;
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

    public String getSongGroupTitle() {
        return songGroupTitle;
    }

    public String getSongGroupSubTitle() {
        return songGroupSubTitle;
    }

    @Override
    public String toString() {
        return "SongGroupModel{songSeriesId=" + songSeriesId + ", songGroupId=" + songGroupId
                + ", songGroupName='" + songGroupName + '\'' + '}';
    }
}
