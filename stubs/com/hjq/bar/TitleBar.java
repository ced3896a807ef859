/* Stand-in for TitleBar (com.hjq.bar): a top bar with a back button on the left, a centred title
   and a right text, styled by the app's default style. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Reads the static default style only in the constructor, so setDefaultStyle changes only bars
 * created afterwards; unlike the real TitleBar, this stub reads no XML attributes such as a title,
 * and only the title text can be set, not the left or right texts.
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = newText(context, Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);

        int titleColor = Color.BLACK;
        if (sDefaultStyle != null) {
            setBackground(sDefaultStyle.getTitleBarBackground(context));
            titleColor = sDefaultStyle.getTitleColor(context);
            Drawable back = sDefaultStyle.getBackButtonDrawable(context);
            mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
        }
        mTitleView.setTextColor(titleColor);
        mLeftView.setTextColor(titleColor);
        mRightView.setTextColor(titleColor);

        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = dp(48);
        addView(mTitleView, titleParams);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    private static TextView newText(Context context, int gravity, int horizontalPadding) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
