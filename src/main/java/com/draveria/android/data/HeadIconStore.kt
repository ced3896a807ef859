package com.draveria.android.data

/**
 * The head icon URLs last loaded from the server, kept in memory for the profile screens, which
 * refer to an icon by its index in this list.
 */
object HeadIconStore {
    val icons: MutableList<String> = ArrayList()
}
