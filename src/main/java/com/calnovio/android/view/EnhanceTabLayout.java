/*
 * Wraps a TabLayout created in code inside a FrameLayout. The tabs are fixed and fill the width;
 * the indicator and selected text use the accent color, and unselected text uses grey. Tabs are
 * added one at a time by title, and callers reach the inner TabLayout for anything else.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnovio.android.R;

/**
 * 包了一个 TabLayout 的标签栏：addTab 按标题加标签；setupWithViewPager 只让点击标签切换 ViewPager
 * （ViewPager 滑动时同步标签由调用方用 getTabLayout 加监听），不会按 ViewPager 的适配器重建标签。
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // MODE_FIXED with GRAVITY_FILL spreads all tabs evenly across the width with no scrolling,
        // so many tabs get narrow.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        int accent = ContextCompat.getColor(context, R.color.colorAccent);
        mTabLayout.setSelectedTabIndicatorColor(accent);
        mTabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_909090), accent);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Callers use this for hooks the wrapper lacks, such as syncing tabs when the ViewPager is
     * swiped.
     */
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * 按标题在末尾加一个标签
     */
    public void addTab(String title) {
        // TabLayout selects the first tab added to an empty layout.
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 点击标签时切换到 ViewPager 的对应页
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds another listener, so calling it again with a second pager leaves both
        // pagers following tab clicks.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
