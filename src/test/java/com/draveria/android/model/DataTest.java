/*
 * Checks two model-level paths under Robolectric. A SongsModel with nested SongPointModel and tag
 * lists is written into an Intent extra, sent through a Parcel and read back. SongCardAdapter
 * renders a song into a real RecyclerView and routes taps on the row and on its favourite icon to
 * the two listener callbacks. The two tests share no state.
 */
package com.draveria.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemSongCardBinding;

import com.draveria.android.ui.adapter.SongCardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void aSongWithItsPointsSurvivesAnIntent() {
        ArrayList<SongPointModel> points = new ArrayList<>(Arrays.asList(new SongPointModel(7, 3, 1)));
        SongsModel song = new SongsModel(2, "民歌", "民歌", 3, "茉莉花", "民谣", "cover.png", false, 2, 1, 1, 5,
                "bgm.mp3", new ArrayList<>(Arrays.asList("经典", "入门")), points);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent, not just the model, runs SongsModel's Parcelable code through
        // an Intent's extras, nested point list included.
        new Intent().putExtra("pointModel", song).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, createFromParcel
        // would start reading there.
        parcel.setDataPosition(0);
        SongsModel copy = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("pointModel");
        parcel.recycle();

        assertEquals("茉莉花", copy.getSongName());
        assertEquals(1, copy.getHasFavorite());
        assertEquals("bgm.mp3", copy.getSongBgm());
        assertEquals(Arrays.asList("经典", "入门"), copy.getSongTagList());
        // From SongPointModel(7, 3, 1) the copy must give back pointId 7 and pointType 1.
        assertEquals(7, copy.getSongPoints().get(0).getPointId());
        assertEquals(1, copy.getSongPoints().get(0).getPointType());
    }

    @Test
    public void theSongCardAdapterShowsTheSongAndReportsClicks() {
        // Cover, background music, tags and points are null here, so binding the card must cope
        // without them.
        SongsModel song = new SongsModel(2, "民歌", "民歌", 3, "茉莉花", "民谣", null, false, 2, 1, 0, 0,
                null, null, null);
        List<SongsModel> songs = new ArrayList<>(Arrays.asList(song));
        List<Integer> clicked = new ArrayList<>();
        SongCardAdapter adapter = new SongCardAdapter(RuntimeEnvironment.getApplication(), songs,
                new SongCardAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        clicked.add(position);
                    }

                    @Override
                    public void onFavoriteClick(int position) {
                        clicked.add(100 + position);
                    }
                });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // The list gets a parent and an explicit measure and layout so that it creates and binds
        // its first item view; without them getChildAt(0) would have no child to return.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(list);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);

        ItemSongCardBinding item = ItemSongCardBinding.bind(list.getChildAt(0));
        assertEquals("茉莉花", item.nameText.getText().toString());
        assertEquals("民谣", item.subtitleText.getText().toString());
        item.getRoot().performClick();
        item.favoriteIcon.performClick();
        // The row tap records position 0 and the favourite tap records 100 + 0; expecting exactly
        // [0, 100] also shows that the favourite tap did not fire the row listener as well.
        assertEquals(Arrays.asList(0, 100), clicked);
        assertSame("the adapter keeps the caller's list", song, songs.get(0));
    }
}
