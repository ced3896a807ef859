package com.draveria.android.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The result of a search: matching songs and matching song groups.
 */
@Keep
public class SearchResultModel {

    private List<SearchSongModel> songList;
    private List<SearchGroupModel> songGroupList;

    public SearchResultModel() {
    }

    public List<SearchSongModel> getSongList() {
        return songList;
    }

    public List<SearchGroupModel> getSongGroupList() {
        return songGroupList;
    }

    @Override
    public String toString() {
        return "SearchResultModel{songList=" + songList + ", songGroupList=" + songGroupList + '}';
    }
}
