/*
 * Shows a consent-style dialog on the dialog_privacy layout whose title, message and button labels
 * are supplied by the caller. The setters only store strings and listeners in fields, and onCreate
 * copies them into the views, so callers set them before the dialog is first shown. The confirm
 * and refuse buttons each run their optional listener and then dismiss. A tap on the message opens
 * the privacy page through WebUtils.
 */
package app.ui.album

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.utils.WebUtils
import com.zalsavo.miaoyinyue.R

class LocationDialog(context: Context) : Dialog(context) {

    /**
     * These texts reach the views only in initView, so changing them after the first show does not
     * update what is displayed.
     */
    private var messageStr: String? = null
    private var titleStr: String? = null
    private var yesStr: String? = null
    private var noStr: String? = null


    private var confirmStr: String? = null
    private var refuseStr: String? = null

    private var titleTv: TextView? = null
    private var btConfirm: Button? = null
    private var btRefuse: Button? = null

    private var messageTv: TextView? = null
    private val view: View? = null

    interface onYesOnclickListener {
        fun onYesClick()
    }
    private var yesOnclickListener: onYesOnclickListener? = null

    interface onRefuseListener {
        fun onNoClick()
    }
    private var refuseListener: onRefuseListener? = null


    fun setOnRefuseListener(onRefuseListener: onRefuseListener?) {
        this.refuseListener = onRefuseListener
    }


    fun setConfirm(confirm: String?) {
        this.confirmStr = confirm
    }

    fun setMessage(message: String?) {
        this.messageStr = message
    }


    fun setYesOnclickListener(onYesOnclickListener: onYesOnclickListener?) {
        this.yesOnclickListener = onYesOnclickListener
    }


    fun setRefuse(refuse: String?) {
        this.refuseStr = refuse
    }

    fun setTitle(title: String?) {
        this.titleStr = title
    }


    /**
     * Android calls onCreate once, on the first show. initView must run before initEvent because
     * initEvent dereferences the buttons with !!, and initView is what assigns them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with setCancelable(false), this blocks both outside taps and the back key, so
        // only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initData()
        initEvent()
    }

    private fun initData() {


    }

    private fun initEvent() {
        btConfirm!!.setOnClickListener { view: View ->
            onYesClick(
                view
            )
        }
        btRefuse!!.setOnClickListener { view: View ->
            onRefuseClick(
                view
            )
        }
    }

    private fun initView() {


        // These casts throw if the layout lacks one of these ids or holds a different view type
        // there.
        btConfirm = findViewById<View>(R.id.bt_confirm) as Button
        btRefuse = findViewById<View>(R.id.bt_quit) as Button
        titleTv = findViewById<View>(R.id.tv_title) as TextView
        messageTv = findViewById<View>(R.id.tv_text) as TextView
        // A field whose setter was never called is still null and is passed here as is.
        messageTv!!.text = messageStr
        titleTv!!.text = titleStr
        btConfirm!!.text = confirmStr
        btRefuse!!.text = refuseStr

        // The listener covers the whole message view, so a tap anywhere in the text opens the
        // page.
        messageTv!!.setOnClickListener {
            onMessageClick(it)
        }
    }





    /**
     * The listener runs before dismiss, so it sees the dialog still showing. The dialog dismisses
     * even when no listener was set.
     */
    private fun onYesClick(view: View) {
        if (yesOnclickListener != null) {
            yesOnclickListener?.onYesClick()
        }
        dismiss()

    }

    private fun onMessageClick(view: View){
        WebUtils.INSTANCE.startPrivacyPage(context)
    }

    /**
     * This mirrors onYesClick: the optional callback runs first, then the dialog dismisses.
     */
    private fun onRefuseClick(view: View){
        if (refuseListener != null) {
            refuseListener?.onNoClick()
        }
        dismiss()
    }



}
