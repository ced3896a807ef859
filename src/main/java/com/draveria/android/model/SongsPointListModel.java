package com.draveria.android.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * One point of a song, as returned by GetSongsPointApi. The point-list screens keep these in
 * their adapters; only the resources list travels on to ClassActivity.
 */
@Keep
public class SongsPointListModel {

    /** The point id, used in class URLs and sent as pointId. */
    private int id;
    /** 1, 2 and 4 open a class page, 3 is a video. */
    private int pointType;
    private int songId;
    private String songName;
    private String pointTitle;
    private int gemstone;
    /** 1 marks the whole-song practice entry. */
    private int songFlag;
    /** 1 when locked. */
    private int lock;
    /** 1 when finished. */
    private int pointStatus;
    private ArrayList<PointResources> resources;

    public SongsPointListModel() {
    }

    public int getId() {
        return id;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public int getGemstone() {
        return gemstone;
    }

    public int getSongFlag() {
        return songFlag;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getPointStatus() {
        return pointStatus;
    }

    public ArrayList<PointResources> getResources() {
        return resources;
    }

    @Override
    public String toString() {
        return "SongsPointListModel{id=" + id + ", pointType=" + pointType + ", songId=" + songId
                + ", pointTitle='" + pointTitle + '\'' + ", songFlag=" + songFlag + ", lock=" + lock
                + ", pointStatus=" + pointStatus + ", resources=" + resources + '}';
    }
}
