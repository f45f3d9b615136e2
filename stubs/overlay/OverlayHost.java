// Stand-in for the transition library's view-overlay interface: add or remove a drawable.
package overlay;

import android.graphics.drawable.Drawable;

public interface OverlayHost {

    void addOverlayDrawable(Drawable drawable);

    void removeOverlayDrawable(Drawable drawable);
}
