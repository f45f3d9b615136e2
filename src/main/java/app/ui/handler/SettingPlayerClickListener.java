/*
 * One click listener for three player settings: id 0 steps the HTTP option, id 1 opens the buffer
 * dialog, and any other id flips the caption setting. Ids 0 and the caption case write through
 * PlayerSettings and update the matching label on the activity.
 */
package app.ui.handler;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;
import app.dialog.BufferChangeListener;
import app.dialog.BufferDialog;
import app.dialog.BufferKeyListener;
import app.media.MediaCache;
import app.player.PlayerFactory;
import settings.PlayerSettings;
import settings.Setting;

public final class SettingPlayerClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingPlayerActivity activity;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int id) {
        this.actionId = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                // Cycles to the next HTTP option, wrapping to the first
                int httpIndex = Setting.getExoHttp();
                // With three options, index 0 goes to 1, 1 to 2 and 2 back to 0; the label text
                // comes from the same array.
                int lastIndex = activity.httpOptions.length - 1;
                if (httpIndex != lastIndex) {
                    httpIndex++;
                } else {
                    httpIndex = 0;
                }

                PlayerSettings.put("exo_http", httpIndex);

                activity.binding.httpText.setText(activity.httpOptions[httpIndex]);

                // Releases the cache and drops the cached player factories
                MediaCache cache = PlayerFactory.cache;
                // release is called on the old cache while it is still referenced, before that
                // field is set to null along with the factories.
                if (cache != null) {
                    cache.release();
                }

                PlayerFactory.httpFactory = null;
                PlayerFactory.dataFactory = null;
                PlayerFactory.cacheFactory = null;
                PlayerFactory.renderFactory = null;
                PlayerFactory.cache = null;
                return;

            case 1:
                BufferDialog bufferDialog = new BufferDialog(activity);

                // The dialog window gets a transparent background before it is shown.
                bufferDialog.dialog
                        .getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                bufferDialog.dialog.show();

                // Buffer value is kept between 1 and 15
                int bufferValue = PlayerSettings.get("exo_buffer", 0);

                // For example, a stored 0 shows 1, 20 shows 15 and 7 shows 7; the default 0 means
                // an unset value opens at 1.
                int step = Math.max(bufferValue, 1);
                int max = Math.min(step, 15);
                ((Slider) bufferDialog.binding.slider).setValue(max);

                ((Slider) bufferDialog.binding.slider).addOnChangeListener(new BufferChangeListener(bufferDialog, 0));
                ((Slider) bufferDialog.binding.slider).setOnKeyListener(new BufferKeyListener(bufferDialog));
                return;

            default:

                // Writes the inverse of the current value, then reads it back to choose the label:
                // index 1 when on, 0 when off.
                boolean caption = Setting.isCaption();
                PlayerSettings.put("caption", !caption);

                activity.binding.captionText.setText(activity.captionOptions[Setting.isCaption() ? 1 : 0]);
        }
    }
}
