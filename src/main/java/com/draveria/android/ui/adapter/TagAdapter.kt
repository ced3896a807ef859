/*
 * Shows each string as a pill-shaped tag and passes the clicked tag's text to onTagClick. All
 * styling (wrap-content width, margins, padding, single line, rounded background and text colour)
 * is applied once in onCreateViewHolder, because it depends only on isHistory, which is fixed for
 * the adapter's lifetime. onBindViewHolder then only sets the text and the click listener.
 */
package com.draveria.android.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchTagBinding
import com.zalsavo.miaoyinyue.R

/**
 * 搜索页的标签（热门搜索和搜索历史），item_search_tag 的根视图即标签 TextView。
 *
 * History tags get a grey background and secondary text colour, hot-search tags a light accent
 * background with accent text. The list passed in is kept as is, not copied: the caller changes it
 * and calls notifyDataSetChanged.
 */
class TagAdapter(
    private val tags: List<String>,
    private val isHistory: Boolean = false,
    private val onTagClick: (String) -> Unit
) : RecyclerView.Adapter<TagAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSearchTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val tagView = binding.tagText
        val context = parent.context
        // The dp sizes below become pixels by multiplying by density, so at density 2.0 the 4dp
        // margin is 8px and the 12dp/6dp padding is 24px/12px.
        val density = context.resources.displayMetrics.density

        // Tags flow in a FlexboxLayoutManager, so each one is only as wide as its text.
        val params = tagView.layoutParams
        // When the inflated view has no layout params, its width and margins stay as the layout
        // gives them. Margins are set only when the params support them. Assigning the params back
        // makes the view pick up the change.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (params is ViewGroup.MarginLayoutParams) {
                val margin = (4 * density).toInt()
                params.setMargins(margin, margin, margin, margin)
            }
            tagView.layoutParams = params
        }
        val horizontal = (12 * density).toInt()
        val vertical = (6 * density).toInt()
        tagView.setPadding(horizontal, vertical, horizontal, vertical)
        tagView.isSingleLine = true

        val accent = ContextCompat.getColor(context, R.color.common_accent_color)
        // A rectangle with a 16dp corner radius gives rounded ends. For hot-search tags, alpha
        // 0x26 (38 of 255) leaves the accent at about 15% opacity.
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16 * density
            if (isHistory) {
                setColor(ContextCompat.getColor(context, R.color.divider))
            } else {
                setColor(ColorUtils.setAlphaComponent(accent, 0x26))
            }
        }
        tagView.background = background
        tagView.setTextColor(
            if (isHistory) ContextCompat.getColor(context, R.color.text_secondary) else accent
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        holder.binding.tagText.text = tag
        // The position is read at click time, not captured at bind, and is checked against
        // tags.size because the caller may change the list before notifying.
        holder.binding.tagText.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < tags.size) {
                onTagClick(tags[adapterPosition])
            }
        }
    }
}
