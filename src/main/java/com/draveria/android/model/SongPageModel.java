package com.draveria.android.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A page of songs (GetSongPageApi), in the MyBatis-Plus page shape.
 */
@Keep
public class SongPageModel {

    private List<SongsModel> records;
    /** Number of songs over all pages. */
    private int total;
    /** Number of pages; 0 when the server does not send it. */
    private int pages;
    /** Page size. */
    private int size;
    /** Page number, from 1. */
    private int current;

    public SongPageModel() {
    }

    public List<SongsModel> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public String toString() {
        return "SongPageModel{total=" + total + ", pages=" + pages + ", size=" + size
                + ", current=" + current + ", records=" + records + '}';
    }
}
