package com.draveria.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A song, as listed in pages, collections and search results. Travels in an Intent (extra
 * "pointModel" for SongPointListActivity and ChineseSongPointListActivity), so it is Parcelable,
 * including its tag list and its points.
 */
@Keep
public class SongsModel implements Parcelable {

    private int songGroupId;
    /** Set by ChineseSongsFragment from the category list. */
    private String songGroupName;
    /** Display name of the song's list (group); SearchActivity passes the group name here too. */
    private String songsListName;
    private int songId;
    private String songName;
    private String songAuthor;
    private String songCover;
    /** UI selection flag, not sent by the server. */
    private boolean isSelect;
    /** Difficulty, shown as stars. */
    private int songDifficulty;
    /** 1 when the song is free, 0 when it needs VIP. */
    private int hasFree;
    /** 1 when the user has the song in the favourites. */
    private int hasFavorite;
    /** Gemstones earned by the song. */
    private int gemstone;
    /** Background music URL. */
    private String songBgm;
    private List<String> songTagList;
    private List<SongPointModel> songPoints;

    public SongsModel() {
    }

    public SongsModel(int songGroupId, String songGroupName, String songsListName, int songId,
            String songName, String songAuthor, String songCover, boolean isSelect,
            int songDifficulty, int hasFree, int hasFavorite, int gemstone, String songBgm,
            List<String> songTagList, List<SongPointModel> songPoints) {
        this.songGroupId = songGroupId;
        this.songGroupName = songGroupName;
        this.songsListName = songsListName;
        this.songId = songId;
        this.songName = songName;
        this.songAuthor = songAuthor;
        this.songCover = songCover;
        this.isSelect = isSelect;
        this.songDifficulty = songDifficulty;
        this.hasFree = hasFree;
        this.hasFavorite = hasFavorite;
        this.gemstone = gemstone;
        this.songBgm = songBgm;
        this.songTagList = songTagList;
        this.songPoints = songPoints;
    }

    protected SongsModel(Parcel in) {
        songGroupId = in.readInt();
        songGroupName = in.readString();
        songsListName = in.readString();
        songId = in.readInt();
        songName = in.readString();
        songAuthor = in.readString();
        songCover = in.readString();
        isSelect = in.readByte() != 0;
        songDifficulty = in.readInt();
        hasFree = in.readInt();
        hasFavorite = in.readInt();
        gemstone = in.readInt();
        songBgm = in.readString();
        songTagList = in.createStringArrayList();
        songPoints = in.createTypedArrayList(SongPointModel.CREATOR);
    }

    public int getSongGroupId() {
        return songGroupId;
    }

    public String getSongGroupName() {
        return songGroupName;
    }

    public void setSongGroupName(String songGroupName) {
        this.songGroupName = songGroupName;
    }

    public String getSongsListName() {
        return songsListName;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public int getSongDifficulty() {
        return songDifficulty;
    }

    public int getHasFree() {
        return hasFree;
    }

    public int getHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public int getGemstone() {
        return gemstone;
    }

    public String getSongBgm() {
        return songBgm;
    }

    public List<String> getSongTagList() {
        return songTagList;
    }

    public List<SongPointModel> getSongPoints() {
        return songPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(songGroupId);
        dest.writeString(songGroupName);
        dest.writeString(songsListName);
        dest.writeInt(songId);
        dest.writeString(songName);
        dest.writeString(songAuthor);
        dest.writeString(songCover);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(songDifficulty);
        dest.writeInt(hasFree);
        dest.writeInt(hasFavorite);
        dest.writeInt(gemstone);
        dest.writeString(songBgm);
        dest.writeStringList(songTagList);
        dest.writeTypedList(songPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SongsModel> CREATOR = new Creator<SongsModel>() {
        @Override
        public SongsModel createFromParcel(Parcel in) {
            return new SongsModel(in);
        }

        @Override
        public SongsModel[] newArray(int size) {
            return new SongsModel[size];
        }
    };

    @Override
    public String toString() {
        return "SongsModel{songId=" + songId + ", songName='" + songName + '\''
                + ", songGroupId=" + songGroupId + ", songGroupName='" + songGroupName + '\''
                + ", hasFree=" + hasFree + ", hasFavorite=" + hasFavorite
                + ", songPoints=" + songPoints + '}';
    }
}
