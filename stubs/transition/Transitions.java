// Stand-in for Glide's DrawableTransitionOptions factory: the default cross-fade of a loaded image.
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class Transitions {

    public static DrawableTransitionOptions defaultTransition() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
