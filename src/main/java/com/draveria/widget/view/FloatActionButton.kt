/*
 * Animates an image button in and out, moving alpha and scale together from one ValueAnimator over
 * ANIM_TIME milliseconds. show and hide only queue runnables on the view, and each first removes
 * the other's pending runnable, so the later request wins while neither has run yet; an animator
 * already started keeps going.
 */
package com.draveria.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class FloatActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val showRunnable = Runnable { startShowAnimation() }

    private val hideRunnable = Runnable { startHideAnimation() }

    private fun startHideAnimation() {
        if (visibility == View.INVISIBLE) return
        ValueAnimator.ofFloat(1F, 0F).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                this@FloatActionButton.alpha = alpha
                scaleX = alpha
                scaleY = alpha
                // Hiding ends at 0, so the last frame makes the view INVISIBLE and the early
                // return then skips later hides.
                if (alpha == 0F) {
                    visibility = View.INVISIBLE
                }
            }
            duration = ANIM_TIME.toLong()
            start()
        }
    }

    private fun startShowAnimation() {
        if (visibility == View.INVISIBLE) {
            visibility = VISIBLE
        }
        // Always starts from 0, so showing an already visible button fades it in again from
        // transparent.
        ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                this@FloatActionButton.alpha = alpha
                scaleX = alpha
                scaleY = alpha
            }
            duration = ANIM_TIME.toLong()
            start()
        }
    }

    /**
     * 显示（延迟 600 毫秒）
     */
    fun show() {
        removeCallbacks(hideRunnable)
        postDelayed(showRunnable, 600)
    }

    /**
     * 隐藏
     */
    fun hide() {
        removeCallbacks(showRunnable)
        post(hideRunnable)
    }

    companion object {
        private const val ANIM_TIME = 300
    }
}
