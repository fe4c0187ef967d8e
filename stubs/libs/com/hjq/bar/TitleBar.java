/*
 * Stand-in for hjq TitleBar's TitleBar: a 48dp bar with a left action ("‹ 返回" by default), a
 * centred title and a right action shown only when it has text, dark text on a white background
 * with a thin bottom line unless the layout gives its own background. Layouts may set the texts
 * with app:title, app:leftTitle and app:rightTitle (string or @string); an empty app:leftTitle
 * hides the left action. Clicks go to the OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener onTitleBarListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            ColorDrawable line = new ColorDrawable(Color.parseColor("#EEEEEE"));
            ColorDrawable fill = new ColorDrawable(Color.WHITE);
            LayerDrawable background = new LayerDrawable(new Drawable[]{line, fill});
            background.setLayerInset(1, 0, 0, 0, 1);
            setBackground(background);
        }
        setMinimumHeight(dp(48));

        titleView = makeText(17, Gravity.CENTER);
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        leftView = makeText(15, Gravity.CENTER_VERTICAL | Gravity.START);
        rightView = makeText(15, Gravity.CENTER_VERTICAL | Gravity.END);

        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(v -> {
            if (onTitleBarListener != null) {
                onTitleBarListener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (onTitleBarListener != null) {
                onTitleBarListener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (onTitleBarListener != null) {
                onTitleBarListener.onRightClick(v);
            }
        });

        CharSequence left = readText(attrs, "leftTitle");
        setLeftTitle(left != null ? left : "‹ 返回");
        setTitle(readText(attrs, "title"));
        setRightTitle(readText(attrs, "rightTitle"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the bar takes its 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        leftView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.onTitleBarListener = listener;
        return this;
    }

    private TextView makeText(int sizeSp, int gravity) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(gravity);
        view.setSingleLine(true);
        view.setEllipsize(TruncateAt.END);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setClickable(true);
        return view;
    }

    /**
     * Reads an app: attribute by name, resolving @string references; null when absent. Matches by
     * name among the non-framework attributes, whatever namespace URI the compiled layout keeps.
     */
    private CharSequence readText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i)) || (attrs.getAttributeNameResource(i) >>> 24) == 0x01) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId != 0) {
                try {
                    return getResources().getText(resId);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            return attrs.getAttributeValue(i);
        }
        return null;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
