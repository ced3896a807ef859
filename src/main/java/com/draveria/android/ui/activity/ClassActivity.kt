package com.draveria.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config.AppConfig
import com.draveria.android.model.PointResources
import com.google.gson.Gson

/**
 * The H5 lesson and practice page of one point. The page reports a finished point or lesson
 * through the JS bridge, and the screen that opened it hears of that through its NextCallBack.
 */
open class ClassActivity : WebActivity() {

    /** What the opening screen does when the page finishes a point or a lesson, or closes. */
    interface NextCallBack {
        fun onPointFinished(activity: ClassActivity) {}
        fun onLessonFinished(activity: ClassActivity) {}
        fun onDestroy() {}
    }

    /** Shows another point's page in this screen. */
    fun loadPage(url: String, pointType: Int) {
        intent.putExtra(INTENT_KEY_IN_URL, url)
        intent.putExtra(INTENT_KEY_TYPE, pointType)
        browserView?.loadUrl(url)
    }

    override fun onMessageDone(type: String?, data: String?) {
        when (type) {
            "webPointFinished" -> nextCallBack?.onPointFinished(this)
            "webLessonFinished" -> nextCallBack?.onLessonFinished(this)
        }
    }

    override fun onDestroy() {
        nextCallBack?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val INTENT_KEY_TYPE = "type"
        private const val INTENT_KEY_SOURCE = "pointSource"
        private var nextCallBack: NextCallBack? = null

        fun registerNextCallBack(callBack: NextCallBack?) {
            nextCallBack = callBack
        }

        /** The practice page of a point. */
        fun getPracticeSongUrl(pointId: Int, pointType: Int): String =
            "${AppConfig.INSTANCE.practiceUrl}?pointId=$pointId&pointType=$pointType#/practice"

        /** The lesson page of a point. */
        fun getClassUrl(pointId: Int, pointType: Int, withFlag: Boolean): String =
            "${AppConfig.INSTANCE.songsUrl}?pointId=$pointId&pointType=$pointType&flag=${if (withFlag) 1 else 0}#/room"

        /** The lesson page of a point of a song. */
        fun getSongsUrl(pointId: Int, songId: Int, pointType: Int): String =
            "${AppConfig.INSTANCE.songsUrl}?pointId=$pointId&songId=$songId&pointType=$pointType#/room"

        /** Opens the page; the point's resources reach the page through webPointResource. */
        fun start(context: Context?, url: String, pointType: Int, resources: List<PointResources>?) {
            if (context == null) return
            val intent = Intent(context, ClassActivity::class.java)
                .putExtra(INTENT_KEY_IN_URL, url)
                .putExtra(INTENT_KEY_TYPE, pointType)
                .putExtra(INTENT_KEY_SOURCE, Gson().toJson(resources ?: emptyList<PointResources>()))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
