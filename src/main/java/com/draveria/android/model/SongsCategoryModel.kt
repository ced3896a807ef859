package com.draveria.android.model

import androidx.annotation.Keep

/**
 * A song series (GetSongSeriesListApi) or a song category built from a GroupModel.
 *
 * A data class for value equality (ChineseSongsFragment uses contains/remove on its favourites
 * entry), with a default for every parameter so that Kotlin callers can name the few they set
 * and Gson finds a no-argument constructor. A series sets songSeriesId and songSeriesName; a
 * category built from a group sets songsCategoryId and songsCategoryName, with songSeriesId 0.
 */
@Keep
data class SongsCategoryModel(
    val songSeriesId: Int = 0,
    /** The library category of the series: 1 classical, 2 popular. */
    val categoryId: Int = 0,
    val songSeriesName: String? = null,
    val songSeriesEnName: String? = null,
    val songSeriesCover: String? = null,
    /** Short text under the name, such as the composer's life years. */
    val songSeriesInfo: String? = null,
    val songSeriesTitle: String? = null,
    val songSeriesSubTitle: String? = null,
    val categoryName: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val songsCategoryId: Int = 0,
    val songsCategoryName: String? = null,
)
