package app.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads pictures into image views through Glide.
 */
public final class ImageLoader {

    public static void load(String text, String url, ImageView view) {
        load(text, url, view, ImageView.ScaleType.CENTER, true);
    }

    /**
     * The view shows the picture in scaleType; with fit it is cropped to fill the view once loaded.
     * text names the picture for accessibility. An empty url clears the view.
     */
    public static void load(String text, String url, ImageView view, ImageView.ScaleType scaleType, boolean fit) {
        view.setContentDescription(text);
        view.setScaleType(scaleType);
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(source(url)).listener(fit ? viewTarget(view) : null).into(view);
    }

    /**
     * The model Glide loads: the address as it is (Glide reads web addresses and local paths).
     */
    public static Object source(String url) {
        return url;
    }

    /**
     * Crops a loaded picture to fill the view; on failure the placeholder keeps the view's scale
     * type.
     */
    public static RequestListener<Drawable> viewTarget(ImageView view) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            }
        };
    }
}
