/*
 * Binds a list of PointModel rows into a zig-zag "snake" inside a RecyclerView. Each bind picks a
 * layout type for the row from a fixed ten-entry pattern keyed by position. That type aligns the
 * row root left, right or center, with a margin derived from the position. A line is then drawn
 * toward where the next row will sit. connectionIndex is set at the start of onBindViewHolder and
 * read by drawConnectionPath, so it must be assigned before setupConnectionLine runs. Background
 * taps are forwarded, with the bound position, to the optional listener.
 */
package app.ui.parts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsavo.miaoyinyue.R
import com.draveria.android.model.PointModel
import com.draveria.android.ui.view.SimplePathLineView
import kotlin.math.abs

class PointSnakeAdapter : RecyclerView.Adapter<PointSnakeAdapter.Holder> {
    val context: Context
    val list: MutableList<PointModel>
    val listener: ItemClickListener?

    var partColor: String?

    // 正在绑定的 position，连线端点的偏移与条目的 margin 用同一个值
    private var connectionIndex = -1

    /**
     * The list is kept by reference, so getItemCount reflects later changes made to it by the
     * caller.
     */
    constructor(context: Context, partColor: String?, list: MutableList<PointModel>, listener: ItemClickListener?) {
        this.context = context
        this.partColor = partColor
        this.list = list
        this.listener = listener
    }

    /**
     * Looks up every child view once per inflated row, so later binds only set values on these
     * fields.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        var clGo: ConstraintLayout = itemView.findViewById(R.id.cl_go)
        var mIvBg: ImageView = itemView.findViewById(R.id.iv_bg)
        var mIvType: ImageView = itemView.findViewById(R.id.iv_type_icon)
        var mIvLockFlag: ImageView = itemView.findViewById(R.id.iv_lock_flag)
        var mIvFinishFlag: ImageView = itemView.findViewById(R.id.iv_finish_flag)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var starts: RecyclerView = itemView.findViewById(R.id.starts)
        var connectionLineCanvas: SimplePathLineView = itemView.findViewById(R.id.connection_line_canvas)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The line offsets use the bound row's position, as its margins do, in any bind order.
        connectionIndex = position

        val model = list[position]

        holder.tvTitle.text = model.pointTitle
        // A positive gemstone count gets a new horizontal LayoutManager and a new GemstoneAdapter
        // on every bind. Zero or a negative count hides the row of gems.
        if (model.gemstone > 0) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.starts.setLayoutManager(layoutManager)
            val startAdapter = GemstoneAdapter(context, model.gemstone)
            holder.starts.setAdapter(startAdapter)
            holder.starts.setVisibility(View.VISIBLE)
        } else {
            holder.starts.setVisibility(View.GONE)
        }

        if (model.lock == 1) {
            holder.mIvLockFlag.setVisibility(View.VISIBLE)
        } else {
            holder.mIvLockFlag.setVisibility(View.GONE)
        }

        if (model.pointStatus == 1) {
            holder.mIvBg.setImageResource(R.mipmap.bg_point_finish)
            holder.mIvFinishFlag.setVisibility(View.VISIBLE)
        } else {
            holder.mIvBg.setImageResource(R.mipmap.bg_point)
            holder.mIvFinishFlag.setVisibility(View.GONE)
        }

        // pointType 3 selects the video icon and any other type selects the music icon.
        // pointStatus 1 then picks the finished variant of either icon.
        var resId: Int
        if (model.pointType == 3) {
            if (model.pointStatus == 1) {
                resId = R.mipmap.ic_point_video_finish
            } else {
                resId = R.mipmap.ic_point_video
            }
        } else {
            if (model.pointStatus == 1) {
                resId = R.mipmap.ic_point_music_finish
            } else {
                resId = R.mipmap.ic_point_music
            }
        }
        holder.mIvType.setImageResource(resId)

        // The lambda captures the position passed to this bind, and that value is what gets
        // reported.
        holder.mIvBg.setOnClickListener(View.OnClickListener { view: View? ->
            if (listener != null) {
                listener.onItemClick(position)
            }
        })

        // Go shows on row 0 when it is unfinished, or on any unfinished row whose predecessor has
        // status 1. For example, statuses 1,1,0,0 show it only on row 2.
        var goStatus = View.GONE
        if (position == 0 && model.pointStatus == 0) {
            goStatus = View.VISIBLE
        } else if (position > 0) {
            val preModel = list[position - 1]
            if (preModel.pointStatus == 1 && model.pointStatus == 0) {
                goStatus = View.VISIBLE
            }
        }
        holder.clGo.setVisibility(goStatus)

        // The cast requires the row root's parent to be a RelativeLayout. All three rules are
        // removed first because holders are recycled, and rules from an earlier bind would
        // otherwise stay active.
        val params = holder.clRoot.getLayoutParams() as RelativeLayout.LayoutParams
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL)

        val screenWidth = context.resources.displayMetrics.widthPixels
        val baseMargin = if (screenWidth < 1080) 32 else 64

        // The pattern repeats every ten rows. For example, position 13 maps to index 3, which
        // gives type 2 (centered).
        val layoutType = intArrayOf(0, 1, 0, 2, 1, 0, 1, 2, 0, 1)[position % 10]

        when (layoutType) {
            0 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // For example, position 5 is type 0, and on a narrow screen its left margin is 32
                // + (65 % 20) = 37.
                params.leftMargin = baseMargin + (position * 13) % 20
                params.rightMargin = 0
            }

            1 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // For example, position 4 is type 1, and on a wide screen its right margin is 64 +
                // (68 % 20) = 72.
                params.rightMargin = baseMargin + (position * 17) % 20
                params.leftMargin = 0
            }

            2 -> {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The offset lies in -20..19, and a negative value shifts the row right through
                // leftMargin. For example, position 3 gives 57 % 40 - 20 = -3, so the left margin
                // is 3.
                val offset = (position * 19) % 40 - 20
                if (offset < 0) {
                    params.leftMargin = abs(offset)
                    params.rightMargin = 0
                } else {
                    params.rightMargin = offset
                    params.leftMargin = 0
                }
            }
        }

        // Reassigning the params makes the view apply the changed rules and margins.
        holder.clRoot.setLayoutParams(params)

        // 画线逻辑
        setupConnectionLine(holder, position, layoutType)
    }

    private fun setupConnectionLine(holder: Holder, position: Int, currentLayout: Int) {
        // The last row has no successor, so its line is hidden.
        if (position >= list.size - 1) {
            holder.connectionLineCanvas.setVisibility(View.GONE)
            return
        }

        holder.connectionLineCanvas.setVisibility(View.VISIBLE)
        // This must match the pattern in onBindViewHolder, or the line would aim at the wrong
        // side.
        val layouts = intArrayOf(0, 1, 0, 2, 1, 0, 1, 2, 0, 1)
        val nextLayoutType = layouts[(position + 1) % 10]
        drawConnectionPath(holder.connectionLineCanvas, currentLayout, nextLayoutType)
    }

    /**
     * Start and end x reuse the row margins plus 50. Centered rows use the screen midpoint and
     * ignore their own centered offset.
     */
    private fun drawConnectionPath(canvas: SimplePathLineView, currentLayout: Int, nextLayout: Int) {
        val screenWidth = context.resources.displayMetrics.widthPixels

        // 画布基础偏移（需与 onBindViewHolder 中的设置一致）
        val baseMargin = if (screenWidth < 1080) 32 else 64

        // 计算起点的偏移量 (对应 cl_root 的 margin)
        val startOffset: Int = when (currentLayout) {
            // connectionIndex is the bound row's position, so this matches the margin that
            // onBindViewHolder sets.
            0 -> (connectionIndex * 13) % 20
            1 -> (connectionIndex * 17) % 20
            else -> 0 // 居中模式下起点取屏幕中线
        }

        val startX = when (currentLayout) {
            0 -> baseMargin.toFloat() + 50 + startOffset
            // Example on a 720-pixel screen: position 0 (type 0) gives startX = 32 + 50 + 0 = 82.
            // Its successor, position 1 (type 1), gives endX = 720 - 32 - 50 - 17 = 621.
            1 -> (screenWidth - baseMargin).toFloat() - 50 - startOffset
            else -> screenWidth / 2f
        }

        // 计算终点的偏移量 (对应下一个 cl_root 的 margin)
        val nextIdx = connectionIndex + 1
        val endOffset: Int = when (nextLayout) {
            0 -> (nextIdx * 13) % 20
            1 -> (nextIdx * 17) % 20
            else -> 0
        }

        val endX = when (nextLayout) {
            0 -> baseMargin.toFloat() + 50 + endOffset
            1 -> (screenWidth - baseMargin).toFloat() - 50 - endOffset
            else -> screenWidth / 2f
        }

        // Y 轴起止位置固定
        val startY = 35f
        // Every segment runs between the same two fixed y values, whatever the row's content.
        val endY = 95f

        canvas.setPath(startX, startY, endX, endY)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_point_snake_layout, parent, false)
        return Holder(itemView)
    }

    /**
     * Receives the adapter position of the tapped point background.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
