/*
 * Holds the views of a list-item layout (root row, icon, title and second text line) and records
 * which of two layouts it came from in variant. Both constructors take the same four views, and
 * the caller picks one by argument order: icon before title gives variant 1, title before icon
 * gives variant 0. getRoot returns the root row whichever variant was built.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.LayoutBinding;

/**
 * 列表项布局绑定类（ItemViewHolder）
 *
 * 两个布局共用此类，由 variant 区分（两个构造方法的参数顺序不同）
 */
public final class ItemViewHolder implements LayoutBinding {
    /**
     * 布局类型
     */
    public final int variant;

    /**
     * 根布局（LinearLayout）
     */
    public final LinearLayout rootView;

    /**
     * 图标
     */
    public final ImageView ivIcon;

    /**
     * 标题文字
     */
    public final TextView tvTitle;

    /**
     * 第二行文字
     */
    public final TextView tvEpisode;

    /**
     * Overload resolution picks this constructor when the second argument is an ImageView, so
     * swapping icon and title selects the other constructor rather than failing to compile.
     */
    public ItemViewHolder(
            LinearLayout rootView,
            ImageView ivIcon,
            TextView tvTitle,
            TextView tvEpisode
    ) {
        this.variant   = 1;
        this.rootView  = rootView;
        this.ivIcon    = ivIcon;
        this.tvTitle   = tvTitle;
        this.tvEpisode = tvEpisode;
    }

    /**
     * Returns the root with its LinearLayout type, so callers need no cast.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Delegates to getRootLayout, so both getters always return the same object.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * @param rootView   根布局
     * @param tvTitle    标题文字
     * @param ivIcon     图标
     * @param tvEpisode  第二行文字
     */
    public ItemViewHolder(
            LinearLayout rootView,
            TextView tvTitle,
            ImageView ivIcon,
            TextView tvEpisode
    ) {
        // Picked when a TextView comes second; only the argument order and the variant value
        // differ from the other constructor.
        this.variant   = 0;
        this.rootView  = rootView;
        this.tvTitle   = tvTitle;
        this.ivIcon    = ivIcon;
        this.tvEpisode = tvEpisode;
    }
}
