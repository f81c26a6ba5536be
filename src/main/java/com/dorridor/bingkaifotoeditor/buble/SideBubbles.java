/*
 * A vertical LinearLayout that builds each bubble in code from addItem's title, icon and colour.
 * The single listener is looked up at click time, so setClickItemListener may be called before or
 * after items are added. A click with no listener set does nothing.
 */
package com.dorridor.bingkaifotoeditor.buble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The side menu: round buttons, each an icon on a circle of its colour, that hand their title to
 * the click listener.
 */
public class SideBubbles extends LinearLayout {
    private OnClickItemListener clickItemListener;

    public interface OnClickItemListener {
        void onClickItem(String title);
    }

    public SideBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(String title, int iconRes, int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);

        // 56dp in pixels. Example: at density 2.0 a bubble is 112 px square, with 28 px padding
        // and 14 px top and bottom margins.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        ImageView bubble = new ImageView(getContext());
        bubble.setBackground(circle);
        bubble.setImageResource(iconRes);
        bubble.setPadding(size / 4, size / 4, size / 4, size / 4);
        // The title also serves as the accessibility description.
        bubble.setContentDescription(title);
        bubble.setOnClickListener(v -> {
            if (clickItemListener != null) {
                clickItemListener.onClickItem(title);
            }
        });
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(0, size / 8, 0, size / 8);
        addView(bubble, params);
    }

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
