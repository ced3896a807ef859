package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * A song found by a search. SearchActivity turns each one into a SongsModel.
 */
@Keep
public class SearchSongModel {

    private int songGroupId;
    private int songId;
    private String songName;
    private String songAuthor;
    private String songCover;
    private int songDifficulty;
    /** 1 when the song is free. */
    private int hasFree;
    /** Comma-separated tags. */
    private String songTags;

    public SearchSongModel() {
    }

    public int getSongGroupId() {
        return songGroupId;
    }

    public int getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongAuthor() {
        return songAuthor;
    }

    public String getSongCover() {
        return songCover;
    }

    public int getSongDifficulty() {
        return songDifficulty;
    }

    public int getHasFree() {
        return hasFree;
    }

    public String getSongTags() {
        return songTags;
    }

    @Override
    public String toString() {
        return "SearchSongModel{songId=" + songId + ", songName='" + songName + '\''
                + ", songGroupId=" + songGroupId + '}';
    }
}
