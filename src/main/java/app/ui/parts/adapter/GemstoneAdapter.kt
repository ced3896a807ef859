package app.ui.parts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StarItemBinding

/**
 * 宝石行：在横向 RecyclerView 里显示 [gemstoneCount] 个宝石。
 *
 * PartListAdapter, PointSnakeAdapter and SongPointAdapter build a new one on every bind, one
 * item per gemstone the part or point gives. Each item is one item_star_layout, whose tv_num
 * carries the gem's ordinal (1, 2, 3, ...).
 */
class GemstoneAdapter(
    val context: Context,
    val gemstoneCount: Int
) : RecyclerView.Adapter<GemstoneAdapter.GemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemViewHolder {
        val binding = StarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GemViewHolder(binding)
    }

    // A negative count shows no gems.
    override fun getItemCount(): Int = gemstoneCount.coerceAtLeast(0)

    override fun onBindViewHolder(holder: GemViewHolder, position: Int) {
        holder.binding.tvNum.text = (position + 1).toString()
    }

    class GemViewHolder(val binding: StarItemBinding) : RecyclerView.ViewHolder(binding.root)
}
