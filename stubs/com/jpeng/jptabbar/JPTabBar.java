// Stand-in for the JPTabBar view library, which no registry here serves: its tabs are the child
// views the layout gives it; each tab gets a badge at its top right, hidden until shown.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {
    private final List<TextView> badges = new ArrayList<>();

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            removeViewAt(i);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setBackgroundColor(Color.RED);
            badge.setTextColor(Color.WHITE);
            badge.setVisibility(GONE);
            frame.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            addView(frame, i, tab.getLayoutParams());
            badges.add(badge);
        }
    }

    public void setSelectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * The draggable argument is ignored in this stub, so the badge cannot be dragged away, unlike
     * JPTabBar, whose draggable badges can be dragged off to dismiss them.
     */
    public void showBadge(int position, String text, boolean draggable) {
        badges.get(position).setText(text);
        badges.get(position).setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        badges.get(position).setVisibility(GONE);
    }
}
