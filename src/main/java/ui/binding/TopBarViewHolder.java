/*
 * Binds a layout made of a root LinearLayout, a custom top bar and a RecyclerView, and keeps a
 * caller-supplied variant so several layouts can share this class. The constructor stores all four
 * values and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

import core.LayoutBinding;

/**
 * 顶部工具栏 + 列表的布局绑定类，多个布局共用，由 variant 区分
 */
public final class TopBarViewHolder implements LayoutBinding {
    /**
     * 布局类型
     */
    public final int variant;
    /**
     * 根布局
     */
    public final LinearLayout layoutRoot;
    /**
     * 自定义顶部工具栏
     */
    public final CustomTopBar topBar;
    /**
     * 列表
     */
    public final RecyclerView recyclerList;

    /**
     * Returns the root no matter which variant is set.
     */
    @Override
    public View getRoot() {
        return layoutRoot;
    }

    /**
     * Unlike ItemViewHolder, variant comes straight from the caller and is stored without any
     * range check.
     */
    public TopBarViewHolder(LinearLayout layoutRoot, CustomTopBar topBar, RecyclerView recyclerList, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.topBar = topBar;
        this.recyclerList = recyclerList;
    }
}
