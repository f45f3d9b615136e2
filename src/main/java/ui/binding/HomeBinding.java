/*
 * Looks up each view of the home layout once, by id, from the root it is given. It keeps them in
 * final fields so the home screen can reach them without calling findViewById again. getRoot
 * returns that root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.ui.custom.CustomTitleView;

import core.LayoutBinding;

/**
 * The views of activity_home: the title bar and menu, the four tiles, the site's videos and the shortcuts.
 */
public final class HomeBinding implements LayoutBinding {
    public final View root;
    /**
     * The title view in the layout must be a CustomTitleView; any other type makes the assignment
     * in the constructor throw ClassCastException.
     */
    public final CustomTitleView title;
    public final TextView loading;
    public final TextView county;
    public final View apps;
    public final View more;
    public final View vod;
    public final View push;
    public final View keep;
    public final View history;
    public final View live;
    /**
     * The four tiles share one shape: a layout view, a ShapeableImageView for the picture and a
     * TextView for the name. main, first, second and third each repeat it.
     */
    public final View mainLayout;
    public final ShapeableImageView mainImage;
    public final TextView mainName;
    public final View firstLayout;
    public final ShapeableImageView firstImage;
    public final TextView firstName;
    public final View secondLayout;
    public final ShapeableImageView secondImage;
    public final TextView secondName;
    public final View thirdLayout;
    public final ShapeableImageView thirdImage;
    public final TextView thirdName;
    /**
     * recycler is a Leanback VerticalGridView, which moves focus between its items with the D-pad
     * by itself.
     */
    public final VerticalGridView recycler;
    public final TextView empty;
    public final ContentLoadingProgressBar progress;
    /**
     * shortcuts is typed LinearLayout, so the layout's shortcuts view must be a LinearLayout or a
     * subclass of it.
     */
    public final LinearLayout shortcuts;
    public final View actionLayout;
    public final View actionButton;

    /**
     * root must be the inflated home layout. findViewById returns null for an id it cannot find,
     * so a different layout leaves fields null here instead of failing.
     */
    public HomeBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        loading = root.findViewById(R.id.loading);
        county = root.findViewById(R.id.county);
        apps = root.findViewById(R.id.apps);
        more = root.findViewById(R.id.more);
        vod = root.findViewById(R.id.vod);
        push = root.findViewById(R.id.push);
        keep = root.findViewById(R.id.keep);
        history = root.findViewById(R.id.history);
        live = root.findViewById(R.id.live);
        mainLayout = root.findViewById(R.id.mainLayout);
        mainImage = root.findViewById(R.id.mainImage);
        mainName = root.findViewById(R.id.mainName);
        firstLayout = root.findViewById(R.id.firstLayout);
        firstImage = root.findViewById(R.id.firstImage);
        firstName = root.findViewById(R.id.firstName);
        secondLayout = root.findViewById(R.id.secondLayout);
        secondImage = root.findViewById(R.id.secondImage);
        secondName = root.findViewById(R.id.secondName);
        thirdLayout = root.findViewById(R.id.thirdLayout);
        thirdImage = root.findViewById(R.id.thirdImage);
        thirdName = root.findViewById(R.id.thirdName);
        recycler = root.findViewById(R.id.recycler);
        empty = root.findViewById(R.id.empty);
        progress = root.findViewById(R.id.progress);
        shortcuts = root.findViewById(R.id.shortcuts);
        actionLayout = root.findViewById(R.id.actionLayout);
        actionButton = root.findViewById(R.id.actionButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
