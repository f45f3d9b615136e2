// Stand-in for the media3 control view layout manager (renamed): the views and state its listeners and tasks work on; it animates nothing.
package app.subtitle;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ControlsController {
    public final List<View> controlViews = new ArrayList<>();
    public View controlView;
    public View overlayView;
    public View centerView;
    public View compactView;
    public View startView;
    public View endView;
    public View barView;
    public View timeBar;
    public Animator pendingAnimator;
    public boolean compact;
    public int uiState;

    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }

    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            height += params.topMargin + params.bottomMargin;
        }
        return height;
    }

    public static void handleClick(ControlsController controller, View view) {
    }

    public void refresh() {
    }

    public void setUiState(int uiState) {
        this.uiState = uiState;
    }

    /**
     * Always true here, while media3's layout manager hides only the bottom bar and the previous,
     * next, rewind and fast-forward buttons in minimal mode.
     */
    public boolean hiddenWhenCompact(View view) {
        return true;
    }

    public void updateAnimation(float value) {
    }
}
