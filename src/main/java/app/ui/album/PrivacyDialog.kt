package app.ui.album

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.utils.PreferenceUtils
import app.utils.WebUtils
import com.zalsavo.miaoyinyue.R
import kotlin.system.exitProcess

class PrivacyDialog(context: Context) : Dialog(context) {
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var confirmButton: Button? = null
    private var quitButton: Button? = null
    private var noText: String? = null
    private var yesText: String? = null
    private var titleText: String? = null
    private var messageText: String? = null
    private var noListener: NoListener? = null
    private var yesListener: YesListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViews()
        initData()
        bindClicks()
    }

    private fun initData() {
    }

    private fun bindClicks() {
        confirmButton!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (yesListener != null) {
                yesListener!!.onYesClick()
            }
            dismiss()
        })
        // Refusing tells the listener, resets the first-launch flag and terminates the app
        quitButton!!.setOnClickListener(View.OnClickListener { v: View? ->
            noListener?.onNoClick()
            PreferenceUtils.getInstance().putBoolean("first_open", false)
            exitProcess(0)
        })
    }

    private fun findViews() {
        confirmButton = findViewById<View>(R.id.bt_confirm) as Button
        quitButton = findViewById<View>(R.id.bt_quit) as Button
        noText?.let { quitButton!!.text = it }
        titleView = findViewById<View>(R.id.tv_title) as TextView
        messageView = findViewById<View>(R.id.tv_text) as TextView
        messageView!!.text = Html.fromHtml("进入应用前，你需先同意<font color=\"#007AFF\">《隐私政策》</font>，否则将退出应用。")
        messageView!!.setOnClickListener {
            WebUtils.INSTANCE.startPrivacyPage(context)
        }
    }

    fun setMessage(message: String?) {
        messageText = message
    }

    fun setTitle(title: String?) {
        titleText = title
    }

    fun setNoClickListener(noStr: String?, noListener: NoListener?) {
        if (noStr != null) {
            noText = noStr
            quitButton?.text = noStr
        }
        this.noListener = noListener
    }

    fun setYesClickListener(yesListener: YesListener?) {
        this.yesListener = yesListener
    }

    interface NoListener {
        fun onNoClick()
    }

    interface YesListener {
        fun onYesClick()
    }
}
