package com.draveria.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config.AppConfig
import com.draveria.android.model.SongPointModel

/**
 * The H5 page that plays a song's video point. Opened with a url, or with the point itself, whose
 * song then names the page.
 */
class VideoWebActivity : WebActivity() {

    override fun initView() {
        if (intent.getStringExtra(INTENT_KEY_IN_URL) == null) {
            val point = intent.getParcelableExtra<SongPointModel>("pointModel")
            intent.putExtra(INTENT_KEY_IN_URL, songDetailUrl(point?.songId ?: 0))
        }
        super.initView()
    }

    companion object {
        fun songDetailUrl(songId: Int): String = "${AppConfig.INSTANCE.h5BaseUrl}songDetail?songId=$songId"

        fun start(context: Context, url: String) {
            val intent = Intent(context, VideoWebActivity::class.java).putExtra(INTENT_KEY_IN_URL, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
