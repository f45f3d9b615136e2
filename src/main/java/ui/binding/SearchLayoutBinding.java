/*
 * Binds one of three different layouts through a single class, with the constructor overload
 * picking the variant: 0 for the layout with recycler lists and a mic, 2 for the one with seek and
 * up/down controls, and 1 for the one rooted at a RelativeLayout. Fields are typed broadly as
 * View, TextView or ViewGroup so each overload can store a different concrete widget in the same
 * field. Callers must know which variant they built before casting a field back to a concrete
 * type.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.ui.custom.CustomEditText;
import com.zennovio.android.tv.ui.custom.CustomMic;
import com.zennovio.android.tv.ui.custom.CustomSeekView;
import com.zennovio.android.tv.ui.custom.CustomUpDownView;

public final class SearchLayoutBinding implements core.LayoutBinding {
    /**
     * Fixed by whichever constructor ran; getRoot reads it to pick the root view.
     */
    public final int variant;
    public final LinearLayout rootLayout;
    public final View icon;
    public final TextView title;
    public final TextView subtitle;
    public final View resultList;
    public final TextView searchInput;
    public final View micButton;
    public final ViewGroup historyPanel;
    public final View resultPanel;
    public final View suggestList;
    public final View hotList;


    public SearchLayoutBinding(LinearLayout rootLayout, ImageView icon, TextView title, TextView subtitle, RecyclerView resultList, CustomEditText searchInput, CustomMic micButton, LinearLayout historyPanel, LinearLayout resultPanel, RecyclerView suggestList, RecyclerView hotList) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.micButton = micButton;
        this.historyPanel = historyPanel;
        this.resultPanel = resultPanel;
        this.suggestList = suggestList;
        this.hotList = hotList;
    }

    /**
     * Told apart from the other overloads by its CustomSeekView and CustomUpDownView parameters;
     * here searchInput holds a CustomUpDownView and resultList a plain TextView.
     */
    public SearchLayoutBinding(LinearLayout rootLayout, LinearLayout historyPanel, TextView title, TextView subtitle, TextView resultPanel, TextView icon, TextView resultList, CustomSeekView suggestList, CustomUpDownView hotList, CustomUpDownView searchInput, TextView micButton) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.historyPanel = historyPanel;
        this.title = title;
        this.subtitle = subtitle;
        this.resultPanel = resultPanel;
        this.icon = icon;
        this.resultList = resultList;
        this.suggestList = suggestList;
        this.hotList = hotList;
        this.searchInput = searchInput;
        this.micButton = micButton;
    }

    /**
     * Takes historyPanel first as a RelativeLayout, which getRoot later returns for this variant;
     * hotList and micButton hold EditText views here.
     */
    public SearchLayoutBinding(RelativeLayout historyPanel, LinearLayout rootLayout, ImageView icon, FrameLayout resultPanel, TextView title, View resultList, ProgressBar suggestList, TextView subtitle, EditText hotList, TextView searchInput, EditText micButton) {
        this.variant = 1;
        this.historyPanel = historyPanel;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.resultPanel = resultPanel;
        this.title = title;
        this.resultList = resultList;
        this.suggestList = suggestList;
        this.subtitle = subtitle;
        this.hotList = hotList;
        this.searchInput = searchInput;
        this.micButton = micButton;
    }





    /**
     * Returns rootLayout for every variant, including variant 1, where rootLayout is not the root.
     */
    public final LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                // This cast cannot fail, because variant 1 is set only by the constructor that
                // accepts historyPanel as a RelativeLayout.
                return (RelativeLayout) historyPanel;
            default:
                return getRootLayout();
        }
    }
}
