package com.draveria.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The H5 pages the app opens over a screen, such as the membership payment page; it shows a
 * close button.
 */
class MyWebActivity : WebActivity() {
    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, MyWebActivity::class.java)
                .putExtra(INTENT_KEY_IN_URL, url)
                .putExtra("close", true)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
