package com.learn.futuresLearn.utils.custom.bottombar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of the bottom bar: an icon over a title. Selecting it switches to the selected icon and
 * title colour. Built with Builder.
 */
public class BottomBarItem extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;

    private int normalIcon;
    private int selectedIcon;
    private int titleNormalColor;
    private int titleSelectedColor;

    private BottomBarItem(Context context) {
        super(context);
    }

    private void init(Builder builder, int normalIcon, int selectedIcon, String title) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.titleNormalColor = builder.titleNormalColor;
        this.titleSelectedColor = builder.titleSelectedColor;

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(getContext());
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // marginTop is the gap between icon and title.
        titleParams.topMargin = UIUtils.dp2px(getContext(), builder.marginTop);
        addView(titleView, titleParams);

        setStatus(false);
    }

    /**
     * Shows the selected or normal icon and title colour; isSelected() tells the state.
     */
    public void setStatus(boolean selected) {
        iconView.setImageResource(selected ? selectedIcon : normalIcon);
        titleView.setTextColor(selected ? titleSelectedColor : titleNormalColor);
        setSelected(selected);
    }

    public static class Builder {
        private final Context context;
        private int titleTextSize = 12;
        private int titleNormalColor;
        private int titleSelectedColor;
        private int marginTop = 0;

        public Builder(Context context) {
            this.context = context;
            this.titleNormalColor = 0xFF999999;
            this.titleSelectedColor = 0xFF00B65F;
        }

        /**
         * Title size in sp.
         */
        public Builder titleTextSize(int sp) {
            this.titleTextSize = sp;
            return this;
        }

        /**
         * Colour resource of the title when not selected.
         */
        public Builder titleNormalColor(int colorRes) {
            this.titleNormalColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Colour resource of the title when selected.
         */
        public Builder titleSelectedColor(int colorRes) {
            this.titleSelectedColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Gap between icon and title in dp.
         */
        public Builder marginTop(int dp) {
            this.marginTop = dp;
            return this;
        }

        public BottomBarItem create(int normalIcon, int selectedIcon, String title) {
            BottomBarItem item = new BottomBarItem(context);
            item.init(this, normalIcon, selectedIcon, title);
            return item;
        }
    }
}
