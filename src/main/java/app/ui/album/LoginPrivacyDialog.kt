/*
 * Shows a login consent prompt with fixed text on the shared dialog_privacy layout, and records
 * when the user agrees. It cannot be cancelled, so the user must press one of the two buttons.
 * Agreeing stores the "first_login" flag through PreferenceUtils, runs the agree callback and
 * dismisses. Disagreeing only runs its callback and dismisses. A tap on the message opens the
 * privacy page.
 */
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

class LoginPrivacyDialog(context: Context) : Dialog(context) {

    /**
     * Both callbacks stay null until their setters are called. While unset, a button press only
     * dismisses the dialog.
     */
    private var onDisagreeListener: ((() -> Unit)?)? = null
    private var onAgreeListener: ((() -> Unit)?)? = null

    private var btConfirm: Button? = null
    private var btRefuse: Button? = null
    private var titleTv: TextView? = null

    private var messageTv: TextView? = null

    fun setOnAgreeListener(listener: () -> Unit){
        this.onAgreeListener = listener
    }

    fun setOnDisagreeListener(listener: () -> Unit){
        this.onDisagreeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initView must come first because initEvent attaches listeners to the views that initView
        // assigns.
        initView()
        initEvent()
    }

    private fun initView() {
        btConfirm = findViewById<View>(R.id.bt_confirm) as Button
        btRefuse = findViewById<View>(R.id.bt_quit) as Button
        titleTv = findViewById<View>(R.id.tv_title) as TextView
        messageTv = findViewById<View>(R.id.tv_text) as TextView
        // Html.fromHtml turns the font tags into colored spans, so the two bracketed titles show
        // in #007AFF. The click listener covers the whole text, not only those spans.
        messageTv?.text = Html.fromHtml("登录前，请您阅读并同意<font color=\"#007AFF\">《隐私政策》</font>和<font color=\"#007AFF\">《用户协议》</font>")
        messageTv?.setOnClickListener {
            onMessageClick(it)
        }
        btConfirm?.text = "同意并继续"
        btRefuse?.text = "暂不登录"
    }

    private fun initEvent() {
        btConfirm?.setOnClickListener {
            onAgreeClick(it)
        }
        btRefuse?.setOnClickListener {
            onDisagreeClick(it)
        }
    }

    /**
     * No preference is written here, so "first_login" keeps whatever value it already had.
     */
    private fun onDisagreeClick(view: View){
        onDisagreeListener?.invoke()
        dismiss()
    }

    private fun onAgreeClick(view: View){
        // The flag is written before the callback runs, and dismiss comes last.
        PreferenceUtils.getInstance().put("first_login", true)
        onAgreeListener?.invoke()
        dismiss()
    }

    private fun onMessageClick(view: View){
        WebUtils.INSTANCE.startPrivacyPage(context)
    }
}
