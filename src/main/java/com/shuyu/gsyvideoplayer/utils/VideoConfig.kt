package com.shuyu.gsyvideoplayer.utils

/**
 * The app's settings for the video player: the language its controls are labelled in.
 */
object VideoConfig {
    var isEnglish: Boolean = false
}
