// Stand-in for the media3 player view: an empty frame that renders nothing; holds the default artwork the screens set.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private Drawable defaultArtwork;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultArtwork(Drawable defaultArtwork) {
        this.defaultArtwork = defaultArtwork;
    }
}
