/*
 * Shows video entries from a site's list as fixed-width cards in a Leanback row and opens a video
 * when one is clicked. onCreateViewHolder inflates a card and stores its binding as the root
 * view's tag. onBindViewHolder reads that tag back, fills the name, remark and poster from the
 * JSON object's fields, and sets a click that starts VideoActivity with the presenter's key and
 * the video's id. A missing or JSON-null field reads as empty text through text.
 */
package presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.google.gson.JsonObject;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;
import com.ytmh.phone.tv.R;

import app.config.Style;
import app.util.ImageLoader;
import app.util.TextUtil;
import ui.binding.VodItemBinding;

/**
 * A video card of a site's list (an item of Result: vod_id, vod_name, vod_pic, vod_remarks): the
 * home site's on the launcher, a category's on the on-demand screen. A click opens the video.
 */
public final class ItemPresenter extends Presenter {
    public final Activity activity;
    public final String key;

    /**
     * The style argument is not used; the key comes from the home site of the given activity.
     */
    public ItemPresenter(HomeActivity activity, Style style) {
        this(activity, activity.getHome().getKey());
    }

    public ItemPresenter(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        VodItemBinding binding = VodItemBinding.inflate(LayoutInflater.from(activity), parent);
        // Each card takes the vod_card_width dimension as its width and wraps its height, so every
        // card in a row is equally wide.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.vod_card_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        // onBindViewHolder casts this tag back to VodItemBinding, so a holder whose view has no
        // such tag fails there.
        binding.getRoot().setTag(binding);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        VodItemBinding binding = (VodItemBinding) holder.view.getTag();
        JsonObject vod = (JsonObject) item;
        String name = text(vod, "vod_name");
        binding.nameText.setText(name);
        binding.remarkText.setText(text(vod, "vod_remarks"));
        String pic = TextUtil.convertUrl(text(vod, "vod_pic"));
        ImageLoader.load(name, pic, binding.poster);
        // The listener is set again on every bind, so a recycled view opens the video it now
        // shows; vod_id is read only when the click happens.
        holder.view.setOnClickListener(view -> VideoActivity.start(activity, key, text(vod, "vod_id"), name, pic));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }

    /**
     * For example, {"vod_name": null} or an object without vod_name gives ""; a value that is
     * itself a JSON object makes getAsString throw.
     */
    private static String text(JsonObject vod, String name) {
        return vod.has(name) && !vod.get(name).isJsonNull() ? vod.get(name).getAsString() : "";
    }
}
