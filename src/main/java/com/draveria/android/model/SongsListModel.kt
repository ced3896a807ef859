package com.draveria.android.model

import androidx.annotation.Keep

/**
 * A song group as listed (a SongGroupModel copied over, or parsed directly from
 * GetSongGroupsApi with the same JSON keys).
 *
 * A data class for value equality (ChineseSongsFragment uses contains/remove on its favourites
 * entry), with a default for every parameter so that Kotlin callers can name the few they set
 * and Gson finds a no-argument constructor.
 */
@Keep
data class SongsListModel(
    val songSeriesId: Int = 0,
    val songGroupId: Int = 0,
    val songGroupName: String? = null,
    val songGroupCover: String? = null,
    val songGroupInfo: String? = null,
    val songGroupTitle: String? = null,
    val songGroupSubTitle: String? = null,
    val songsCategoryId: Int? = null,
    val songName: String? = null,
    /** Display name of the group; preferred over songGroupName when set. */
    val songsListName: String? = null,
    /** Number of songs in the group. */
    val songCount: Int? = null,
)
