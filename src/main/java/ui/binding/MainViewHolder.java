/*
 * Holds typed references to every widget of one large screen layout so that callers reach views
 * through fields instead of repeated lookups. One constructor takes all the widgets as positional
 * arguments and stores each in the public final field of the same name, with no checks or side
 * effects. The only behaviour is getRoot, which exposes the outer LinearLayout through the shared
 * LayoutBinding interface. Since the fields are final and set only in the constructor, the set of
 * referenced widgets cannot change after construction.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.tv.ui.custom.CustomBotTitleView;
import com.zennovio.android.tv.ui.custom.CustomTitleView;
import com.zennovio.android.tv.ui.custom.ProgressLayout;

import core.LayoutBinding;

/**
 * 布局绑定类（MainViewHolder）
 *
 * 持有布局中各控件的引用
 */
public final class MainViewHolder implements LayoutBinding {

    /**
     * Outer container; getRoot returns exactly this object.
     */
    public final LinearLayout root;
    /**
     * Top-bar widgets follow in this order: frame, text, message view, logo frame and the row that
     * holds an icon and a button text.
     */
    public final FrameLayout topBar;
    public final TextView topBarText;
    public final CustomBotTitleView msgText;
    public final FrameLayout logoFrame;
    public final LinearLayout topBarRow;
    public final ImageView topBarIcon;
    public final TextView topBarButtonText;
    /**
     * Three groups with the same shape come next, each a LinearLayout holding an ImageView and a
     * TextView: battery, the right-centre group and chkClock.
     */
    public final LinearLayout battery;
    public final ImageView batteryIcon;
    public final TextView batteryText;
    public final LinearLayout topBarRightCenter;
    public final ImageView topBarRightCenterIcon;
    public final TextView topBarRightCenterText;
    public final LinearLayout chkClock;
    public final ImageView chkClockIcon;
    public final TextView tvSystemTime;
    /**
     * Two frames with no child fields of their own in this holder.
     */
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    /**
     * Bottom row and the menu row with its text and icon.
     */
    public final LinearLayout bottomRow;
    public final LinearLayout menuRow;
    public final TextView menuText;
    public final ImageView menuIcon;
    /**
     * Four RelativeLayout rows built the same way, each with a ShapeableImageView and a TextView;
     * only the cast row also has a badge and a name field.
     */
    public final RelativeLayout castRow;
    public final ShapeableImageView castImage;
    public final TextView castText;
    public final ImageView castBadge;
    public final TextView castName;
    public final RelativeLayout actorRow;
    public final ShapeableImageView actorImage;
    public final TextView actorText;
    public final RelativeLayout directorRow;
    public final ShapeableImageView directorImage;
    public final TextView directorText;
    public final RelativeLayout writerRow;
    public final ShapeableImageView writerImage;
    public final TextView writerText;
    /**
     * An overlay frame with its image and a ProgressBar.
     */
    public final FrameLayout overlayFrame;
    public final ImageView overlayImage;
    public final ProgressBar loadingBar;
    /**
     * Two side panels and a badge image.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ImageView badgeImage;
    /**
     * Six action rows with the same type, A to F; nothing in this class tells them apart except
     * their names.
     */
    public final LinearLayout actionRowA;
    public final LinearLayout actionRowB;
    public final LinearLayout actionRowC;
    public final LinearLayout actionRowD;
    public final LinearLayout actionRowE;
    public final LinearLayout actionRowF;
    /**
     * List-related widgets: a custom progress layout, a leanback VerticalGridView, an empty-state
     * text and a custom title view.
     */
    public final ProgressLayout progressLayout;
    public final VerticalGridView episodeGrid;
    public final TextView emptyText;
    public final CustomTitleView titleView;
    /**
     * The episode frame and four plain TextViews close the list.
     */
    public final FrameLayout episodeFrame;
    public final TextView durationText;
    public final TextView ratingText;
    public final TextView yearText;
    public final TextView genreText;

    /**
     * Takes 58 positional arguments in field declaration order. Many neighbours share a type (for
     * example actionRowA to actionRowF, or the four TextViews at the end), so swapping two of them
     * still compiles and silently binds the wrong widget. Arguments are not null-checked: a null
     * is stored as given and only fails when a caller uses that field.
     */
    public MainViewHolder(
            LinearLayout root,
            FrameLayout topBar,
            TextView topBarText,
            CustomBotTitleView msgText,
            FrameLayout logoFrame,
            LinearLayout topBarRow,
            ImageView topBarIcon,
            TextView topBarButtonText,
            LinearLayout battery,
            ImageView batteryIcon,
            TextView batteryText,
            LinearLayout topBarRightCenter,
            ImageView topBarRightCenterIcon,
            TextView topBarRightCenterText,
            LinearLayout chkClock,
            ImageView chkClockIcon,
            TextView tvSystemTime,
            FrameLayout leftFrame,
            FrameLayout rightFrame,
            LinearLayout bottomRow,
            LinearLayout menuRow,
            TextView menuText,
            ImageView menuIcon,
            RelativeLayout castRow,
            ShapeableImageView castImage,
            TextView castText,
            ImageView castBadge,
            TextView castName,
            RelativeLayout actorRow,
            ShapeableImageView actorImage,
            TextView actorText,
            RelativeLayout directorRow,
            ShapeableImageView directorImage,
            TextView directorText,
            RelativeLayout writerRow,
            ShapeableImageView writerImage,
            TextView writerText,
            FrameLayout overlayFrame,
            ImageView overlayImage,
            ProgressBar loadingBar,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            ImageView badgeImage,
            LinearLayout actionRowA,
            LinearLayout actionRowB,
            LinearLayout actionRowC,
            LinearLayout actionRowD,
            LinearLayout actionRowE,
            LinearLayout actionRowF,
            ProgressLayout progressLayout,
            VerticalGridView episodeGrid,
            TextView emptyText,
            CustomTitleView titleView,
            FrameLayout episodeFrame,
            TextView durationText,
            TextView ratingText,
            TextView yearText,
            TextView genreText
    ) {
        // Each argument goes into the field of the same name, with no copying, so the holder
        // shares the caller's view objects.
        this.root = root;
        this.topBar = topBar;
        this.topBarText = topBarText;
        this.msgText = msgText;
        this.logoFrame = logoFrame;
        this.topBarRow = topBarRow;
        this.topBarIcon = topBarIcon;
        this.topBarButtonText = topBarButtonText;
        this.battery = battery;
        this.batteryIcon = batteryIcon;
        this.batteryText = batteryText;
        this.topBarRightCenter = topBarRightCenter;
        this.topBarRightCenterIcon = topBarRightCenterIcon;
        this.topBarRightCenterText = topBarRightCenterText;
        this.chkClock = chkClock;
        this.chkClockIcon = chkClockIcon;
        this.tvSystemTime = tvSystemTime;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.bottomRow = bottomRow;
        this.menuRow = menuRow;
        this.menuText = menuText;
        this.menuIcon = menuIcon;
        this.castRow = castRow;
        this.castImage = castImage;
        this.castText = castText;
        this.castBadge = castBadge;
        this.castName = castName;
        this.actorRow = actorRow;
        this.actorImage = actorImage;
        this.actorText = actorText;
        this.directorRow = directorRow;
        this.directorImage = directorImage;
        this.directorText = directorText;
        this.writerRow = writerRow;
        this.writerImage = writerImage;
        this.writerText = writerText;
        this.overlayFrame = overlayFrame;
        this.overlayImage = overlayImage;
        this.loadingBar = loadingBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.badgeImage = badgeImage;
        this.actionRowA = actionRowA;
        this.actionRowB = actionRowB;
        this.actionRowC = actionRowC;
        this.actionRowD = actionRowD;
        this.actionRowE = actionRowE;
        this.actionRowF = actionRowF;
        this.progressLayout = progressLayout;
        this.episodeGrid = episodeGrid;
        this.emptyText = emptyText;
        this.titleView = titleView;
        this.episodeFrame = episodeFrame;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.genreText = genreText;
    }

    /**
     * Returns root typed as View for the LayoutBinding interface; callers that need the
     * LinearLayout type can read the root field directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
