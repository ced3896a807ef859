/*
 * Binds a mutable list of PartModel items into RecyclerView cards laid out as a winding path.
 * onBindViewHolder fills each card's icons, cover or title, background and gem row. It then places
 * the card and its tip bubble left, right or centred by a ten-step pattern indexed by position,
 * and calls bindConnectionLine, which hands drawConnectionPath the end points of a line from this
 * card toward the next. The adapter-wide tipsPending flag lets the automatic tip appear on one
 * bind only, while a long press shows a card's tip again. Each shown tip is hidden five seconds
 * later through a main-looper Handler.
 */
package app.ui.parts.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.ImageLoader
import app.utils.ContextCheckKt.checkContext
import com.zalsavo.miaoyinyue.R
import com.draveria.android.model.PartModel
import com.draveria.android.ui.view.SimplePathLineView
import com.draveria.widget.view.MLImageView
import kotlin.math.abs

/**
 * The list is read by index on each bind, including the neighbours at position - 1 and position +
 * 1. The listener may be null, in which case taps do nothing.
 */
class PartListAdapter(
    val context: Context,
    val list: MutableList<PartModel>,
    val listener: ItemClickListener?
) : RecyclerView.Adapter<PartListAdapter.PartViewHolder>() {

    /**
     * Runs the five-second tip-hiding callbacks posted from bind and from long press on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts true and turns false the first time a bind shows a tip automatically. Nothing here
     * resets it, so the automatic tip appears once per adapter instance even when items are
     * rebound.
     */
    private var tipsPending = true

    /**
     * Receives the position captured at bind time for a tapped background or cover image.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_part_layout, parent, false)
        return PartViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        // The line offsets use the bound item's position, as its margins do, in any bind order.
        connectionIndex = position

        val itemData = list[position]
        holder.titleText.text = itemData.partTitle
        // partType 3 selects the video icon set and any other type the music set; lock 1 picks the
        // locked variant in either set.
        if (itemData.partType == 3) {
            if (itemData.lock == 1) {
                ImageLoader.with(context).load(R.mipmap.ic_video_part_lock)
                    .into(holder.flagImage)
            } else {
                ImageLoader.with(context).load(R.mipmap.ic_video_part).into(holder.flagImage)
            }
        } else {
            if (itemData.lock == 1) {
                ImageLoader.with(context).load(R.mipmap.ic_music_part_lock)
                    .into(holder.flagImage)
            } else {
                ImageLoader.with(context).load(R.mipmap.ic_music_part).into(holder.flagImage)
            }
        }

        if (itemData.lock == 1) {
            holder.lockImage.visibility = View.VISIBLE
        } else {
            holder.lockImage.visibility = View.GONE
        }

        // TextUtils.isEmpty is true for null as well as empty, so either case shows the title and
        // hides the cover view; otherwise the cover replaces the title.
        if (TextUtils.isEmpty(itemData.partCover)) {
            holder.titleText.visibility = View.VISIBLE
            holder.fgImage.visibility = View.GONE
        } else {
            holder.titleText.visibility = View.GONE
            holder.fgImage.visibility = View.VISIBLE
            ImageLoader.with(context).load(itemData.partCover).into(holder.fgImage)
        }

        // Status 0 gets the normal background and any other value the finished one. The tip logic
        // below treats status 1 as finished.
        if (itemData.partStatus == 0) {
            ImageLoader.with(context).load(R.mipmap.bg_item_part_normal)
                .into(holder.bgImage)
        } else {
            ImageLoader.with(context).load(R.mipmap.bg_item_part_finish)
                .into(holder.bgImage)
        }

        holder.bgImage.setOnClickListener { listener?.onItemClick(position) }
        holder.fgImage.setOnClickListener { listener?.onItemClick(position) }

        // All three alignment rules are cleared first because a recycled holder still carries the
        // rule of the card it showed before, and a leftover rule would combine with the new one.
        val layoutWrapper = holder.rootLayout.layoutParams as RelativeLayout.LayoutParams
        layoutWrapper.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutWrapper.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutWrapper.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Margins are in pixels: 32 on screens narrower than 1080 px, otherwise 64.
        // drawConnectionPath computes the same value so the line ends follow the cards.
        val baseMargin = if (screenWidth < 1080) 32 else 64
        // 设置游戏列表交替变化,偏移

        val rule = intArrayOf(0, 1, 0, 2, 1, 0, 1, 2, 0, 1)

        // The ten-entry pattern repeats every ten positions: 0 aligns left, 1 right, 2 centre.
        // Position 13, for example, uses rule[3] = 2 and is centred.
        when (rule[position % rule.size]) {
            // 左侧对齐
            0 -> {
                layoutWrapper.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // Jitter is (position * 13) % 20, from 0 to 19. For position 2 that is 26 % 20 =
                // 6, so on a 1080 px screen leftMargin = 64 + 6 = 70.
                layoutWrapper.leftMargin = baseMargin + position * 13 % 20
                layoutWrapper.rightMargin = 0
            }
            // 右侧对齐
            1 -> {
                layoutWrapper.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // For position 1 the jitter is 17 % 20 = 17, giving rightMargin 64 + 17 = 81 on a
                // wide screen.
                layoutWrapper.rightMargin = baseMargin + position * 17 % 20
                layoutWrapper.leftMargin = 0
            }
            // 居中对齐
            2 -> {
                layoutWrapper.addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The offset runs from -20 to 19, and its sign picks which margin takes its size.
                // For position 3 it is 57 % 40 - 20 = -3, so leftMargin becomes 3 and rightMargin
                // 0.
                val randomOffset = position * 19 % 40 - 20
                if (randomOffset < 0) {
                    layoutWrapper.leftMargin = abs(randomOffset)
                    layoutWrapper.rightMargin = 0
                } else {
                    layoutWrapper.rightMargin = randomOffset
                    layoutWrapper.leftMargin = 0
                }
            }
        }
        holder.rootLayout.layoutParams = layoutWrapper

        // 设置提示对齐
        val tipsLayoutWrapper = holder.tipsLayout.layoutParams as RelativeLayout.LayoutParams
        // The tip bubble follows its card's alignment but without jitter: baseMargin on the
        // aligned side and 16 px on the other side, or 16 on both when centred.
        tipsLayoutWrapper.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsLayoutWrapper.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        tipsLayoutWrapper.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        when (rule[position % rule.size]) {
            0 -> {
                tipsLayoutWrapper.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                tipsLayoutWrapper.leftMargin = baseMargin
                tipsLayoutWrapper.rightMargin = 16
            }
            1 -> {
                tipsLayoutWrapper.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                tipsLayoutWrapper.rightMargin = baseMargin
                tipsLayoutWrapper.leftMargin = 16
            }
            2 -> {
                tipsLayoutWrapper.addRule(RelativeLayout.CENTER_HORIZONTAL)
                tipsLayoutWrapper.leftMargin = 16
                tipsLayoutWrapper.rightMargin = 16
            }
        }
        holder.tipsLayout.layoutParams = tipsLayoutWrapper

        // 宝石状态
        if (itemData.gemstone > 0) {
            // A new layout manager and GemstoneAdapter are built on every bind with gemstone > 0,
            // and the count goes straight to GemstoneAdapter.
            val layoutManger = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.startsView.layoutManager = layoutManger
            val gemstoneAdapter = GemstoneAdapter(context, itemData.gemstone)
            holder.startsView.adapter = gemstoneAdapter
            holder.startsView.visibility = View.VISIBLE
        } else {
            holder.startsView.visibility = View.GONE
        }

        // 显示提示. A recycled holder starts without the tip of the item it showed before.
        holder.tipsLayout.visibility = View.GONE
        // An automatic tip shows for an unfinished item at position 0, or for an unfinished item
        // right after a finished one (status 1). Only the first bind meeting this while
        // tipsPending is true shows it; for statuses [1, 1, 0, 0] that is position 2.
        if (tipsPending) {
            if (position == 0) {
                if (itemData.partStatus == 0) {
                    tipsPending = false
                    holder.tipsLayout.visibility = View.VISIBLE
                    holder.tipsText.text = itemData.partTips
                    // The hide callback holds this holder rather than the item and hides its tip
                    // 5000 ms later.
                    handler.postDelayed({ hideTipsLater(holder) }, 5 * 1000L)
                }
            } else if (list[position - 1].partStatus == 1) {
                // 上一个是完成状态
                if (itemData.partStatus == 0) {
                    tipsPending = false
                    holder.tipsLayout.visibility = View.VISIBLE
                    holder.tipsText.text = itemData.partTips
                    handler.postDelayed({ hideTipsDelayed(holder) }, 5 * 1000L)
                }
            }
        }

        // A long press on either image shows the tip with this item's text whatever tipsPending
        // is. A press while the tip is already visible posts no further hide.
        val longClickListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                when (holder.tipsLayout.visibility) {
                    View.VISIBLE -> {
                        // 提示已显示,直接消费事件
                        return true
                    }
                    else -> {
                        // 如果不可见,显示提示并更新文本
                        holder.tipsLayout.visibility = View.VISIBLE
                        holder.tipsText.text = itemData.partTips
                        handler.postDelayed({ hideTipsAfterLongClick(holder) }, 5 * 1000L)
                    }
                }
                // Returning true consumes the long press, so Android performs no click when the
                // finger lifts.
                return true
            }

        }
        holder.bgImage.setOnLongClickListener(longClickListener)
        holder.fgImage.setOnLongClickListener(longClickListener)

        // 设置连接线
        bindConnectionLine(holder, position, rule[position % rule.size])

    }

    /**
     * Set at the start of each bind and read by drawConnectionPath within the same call; it is -1
     * only before the first bind.
     */
    private var connectionIndex = -1
    private fun bindConnectionLine(holder: PartViewHolder, position: Int, currentLayout: Int) {
        // 设置连接
        if (position >= list.size - 1) {
            holder.connectionCanvas.visibility = View.GONE
            return
        }
        holder.connectionCanvas.visibility = View.VISIBLE
        // This is the same pattern as in onBindViewHolder, so nextLayout is the alignment the next
        // card receives.
        val rule = intArrayOf(0, 1, 0, 2, 1, 0, 1, 2, 0, 1)
        val nextLayout = rule[(position + 1) % rule.size]
        val currentItem = list[position]
        val nextItem = if (position + 1 < list.size) list[position + 1] else null
        val currentUnlock = currentItem.partStatus == 1
        val nextLock = nextItem != null && nextItem.lock == 1
        drawConnectionPath(
            holder.connectionCanvas, currentLayout, nextLayout,
            currentUnlock, nextLock
        )
    }

    /**
     * Line ends mirror the card margins plus a 50 px slop inward from the aligned edge. A centred
     * end uses the screen midpoint without the centred card's offset.
     */
    private fun drawConnectionPath(
        canvas: SimplePathLineView,
        currentLayout: Int,
        nextLayout: Int,
        currentUnlock: Boolean,
        nextLock: Boolean
    ) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val baseMargin = if (screenWidth < 1080) 32 else 64

        // 坐标偏移slop
        val leftSlop = 50
        val rightSlop = 50

        // connectionIndex is the bound item's position, so these match the margins of this item
        // and the next one.
        val startJitter = when (currentLayout) {
            0 -> 13 * connectionIndex % 20
            1 -> 17 * connectionIndex % 20
            else -> 0
        }
        val endJitter = when (nextLayout) {
            0 -> 13 * (connectionIndex + 1) % 20
            1 -> 17 * (connectionIndex + 1) % 20
            else -> 0
        }

        // On a 1080 px screen at position 0 (left, jitter 0), startX = 64 + 50 + 0 = 114. The next
        // card is right-aligned with jitter 17, so nextStartX = 1080 - 64 - 50 - 17 = 949.
        val startX = when (currentLayout) {
            0 -> (baseMargin + leftSlop + startJitter).toFloat()
            1 -> (screenWidth - baseMargin - rightSlop - startJitter).toFloat()
            else -> screenWidth / 2.0f
        }
        // Start y is fixed at 35 and end y at 95 for every card, whatever its height.
        val startY = 35.0f

        val nextStartX = when (nextLayout) {
            0 -> (baseMargin + leftSlop + endJitter).toFloat()
            1 -> (screenWidth - baseMargin - rightSlop - endJitter).toFloat()
            else -> screenWidth / 2.0f
        }
        val nextStartY = 95.0f

        // 绘制连接线
        canvas.setPath(startX, startY, nextStartX, nextStartY)
    }

    /**
     * All three hide helpers hide the tip only when checkContext accepts the view's context;
     * otherwise the view is left as it is.
     */
    private fun hideTipsDelayed(holder: PartViewHolder) {
        if (checkContext(holder.tipsLayout.context))
            holder.tipsLayout.visibility = View.GONE

    }

    private fun hideTipsLater(holder: PartViewHolder) {
        if (checkContext(holder.tipsLayout.context))
            holder.tipsLayout.visibility = View.GONE
    }

    // 长按显示后隐藏提示
    private fun hideTipsAfterLongClick(holder: PartViewHolder) {
        if (checkContext(holder.tipsLayout.context))
            holder.tipsLayout.visibility = View.GONE
    }


    /**
     * Looks up the item layout's child views once per holder. Each bind sets the visibility of
     * every optional view again, so a recycled card does not keep the previous item's state.
     */
    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        var tipsLayout: ConstraintLayout = itemView.findViewById(R.id.cl_tips)
        var tipsText: TextView = itemView.findViewById(R.id.tv_tips)
        var titleText: TextView = itemView.findViewById(R.id.tv_title)
        var bgImage: ImageView = itemView.findViewById(R.id.iv_bg)
        var fgImage: MLImageView = itemView.findViewById(R.id.iv_fg)
        var flagImage: ImageView = itemView.findViewById(R.id.iv_flag)
        var lockImage: ImageView = itemView.findViewById(R.id.iv_lock_flag)
        var startsView: RecyclerView = itemView.findViewById(R.id.starts)
        var connectionCanvas: SimplePathLineView = itemView.findViewById(R.id.connection_line_canvas)
    }
}
