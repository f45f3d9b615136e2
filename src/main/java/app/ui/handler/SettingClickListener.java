/*
 * Runs the action for one settings entry, chosen by the type given at construction. Some types
 * open dialogs for config, site choice, push, info or management. Others cycle a stored setting to
 * its next value and update the matching label, toggle a preference, reload cached settings behind
 * a progress toast, or request storage permission. Types 0 and 1 share a branch, and any type
 * above 12 or below 0 reaches the manage dialog.
 */
package app.ui.handler;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.permissionx.guolindev.PermissionMediator;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.zennovio.android.tv.ui.custom.CustomRecyclerView;
import com.ytmh.phone.tv.R;

import app.action.DialogAction;
import app.action.ViewAction;
import app.adapter.SelectAdapter;
import decoration.SpaceItemDecoration;
import app.dialog.ConfigDialog;
import app.dialog.DialogEditorActionListener;
import app.dialog.InfoDialog;
import app.dialog.ManageDialog;
import app.dialog.PushDialog;
import app.dialog.PushTextWatcher;
import app.dialog.SiteDialog;
import org.greenrobot.eventbus.EventBus;
import settings.PlayerSettings;
import settings.Setting;
import app.storage2.PrefsUtil;
import server.PushServer;
import app.site.CacheSettings;
import app.tv.callback.CallbackAdapter;
import app.util.QrCodeUtil;
import app.util.ScreenUtil;
import app.util.ToastUtil;

/**
 * 设置点击监听器
 */
public final class SettingClickListener implements View.OnClickListener {

    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
            case 1: {
                // Types 0 and 1 set both the activity's dialogMode and the dialog's type to 0
                // before showing it; type 2 does the same with 1.
                ConfigDialog configDialog = new ConfigDialog(activity);
                activity.dialogMode = 0;
                configDialog.type = 0;
                configDialog.show();
                break;
            }
            case 2: {
                ConfigDialog configDialog = new ConfigDialog(activity);
                activity.dialogMode = 1;
                configDialog.type = 1;
                configDialog.show();
                break;
            }
            case 3:
                // Cycles the wall value through 1 to 4: 2 becomes 3, and 4 wraps to 1; any value
                // other than 4 is incremented.
                CacheSettings.update(Setting.getWall() != 4 ? Setting.getWall() + 1 : 1);
                break;
            case 4:
                ToastUtil.showProgress(activity);
                // The progress toast is shown first; SettingLoadCallback receives the activity for
                // the load result.
                CacheSettings.Holder.INSTANCE.load(new SettingLoadCallback(activity));
                break;
            case 5:
                int player = Setting.getPlayer();
                // Moves to the next index and wraps to 0 after the last name, e.g. with three
                // names 2 becomes 0; the stored value must index playerNames for the label lookup.
                player = player == activity.playerNames.length - 1 ? 0 : player + 1;
                PlayerSettings.put("player", player);
                activity.binding.playerText.setText(activity.playerNames[player]);
                break;
            case 6:
                int decode = Setting.getDecode();
                // Same wrap rule as the player, over decodeNames.
                decode = decode == activity.decodeNames.length - 1 ? 0 : decode + 1;
                PlayerSettings.put("decode", decode);
                activity.binding.decodeText.setText(activity.decodeNames[decode]);
                break;
            case 7:
                int scale = Setting.getScale();
                // Same wrap rule over scaleNames.
                scale = scale == activity.scaleNames.length - 1 ? 0 : scale + 1;
                PlayerSettings.put("scale", scale);
                activity.binding.scaleText.setText(activity.scaleNames[scale]);
                break;
            case 8: {
                SiteDialog selectDialog = new SiteDialog(activity);
                // The activity's selected position is set on the adapter before the adapter is
                // attached to the list.
                int position = activity.getSelectedPosition();
                SelectAdapter adapter = selectDialog.adapter;
                adapter.selected = position;
                ((CustomRecyclerView) selectDialog.binding.list).setAdapter(adapter);
                ((CustomRecyclerView) selectDialog.binding.list).setHasFixedSize(true);
                ((CustomRecyclerView) selectDialog.binding.list).addItemDecoration(new SpaceItemDecoration(1, 16));
                ((CustomRecyclerView) selectDialog.binding.list).post(new PostAction(selectDialog, 5));
                // The dialog is shown only when the adapter has items; with none it is built but
                // never shown.
                if (selectDialog.adapter.getItemCount() != 0) {
                    WindowManager.LayoutParams attributes = selectDialog.dialog.getWindow().getAttributes();
                    // Width is 40% of the screen, e.g. 1920 px gives 768, and the background is
                    // not dimmed.
                    attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.4F);
                    selectDialog.dialog.getWindow().setAttributes(attributes);
                    selectDialog.dialog.getWindow().setDimAmount(0.0F);
                    selectDialog.dialog.show();
                }
                break;
            }
            case 9:
                // Flips the stored flag and treats a missing value as false, so the first tap
                // stores true.
                boolean offScreenActivity = !PrefsUtil.get("OFF_SCREEN_ACTIVITY", Boolean.FALSE);
                PrefsUtil.put("OFF_SCREEN_ACTIVITY", offScreenActivity);
                activity.refreshOffScreen();
                break;
            case 10: {
                PushDialog pushDialog = new PushDialog(activity);
                WindowManager.LayoutParams attributes = pushDialog.dialog.getWindow().getAttributes();
                // Push dialog width is 55% of the screen, and the dialog is its own dismiss
                // listener.
                attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.55F);
                pushDialog.dialog.getWindow().setAttributes(attributes);
                pushDialog.dialog.getWindow().setDimAmount(0.0F);
                pushDialog.dialog.setOnDismissListener(pushDialog);
                pushDialog.dialog.show();
                String text = Setting.getProxy();
                String address = PushServer.Holder.INSTANCE.getAddress(false);
                ((EditText) pushDialog.binding.input).setText(text);
                // The QR code encodes the push server address at size 200.
                pushDialog.binding.qrCode.setImageBitmap(QrCodeUtil.createQrCode(address, 200, 0));
                ((EditText) pushDialog.binding.input).setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                // Full-width commas in the info text become line breaks.
                pushDialog.binding.info.setText(ScreenUtil.getString(R.string.push_info, address).replace("\uff0c", "\n"));
                // The dialog is registered with the default EventBus only after it is shown.
                EventBus.getDefault().register(pushDialog);
                pushDialog.binding.positive.setOnClickListener(new ViewAction(pushDialog, 15));
                pushDialog.binding.negative.setOnClickListener(new DialogAction(pushDialog, 11));
                ((EditText) pushDialog.binding.input).addTextChangedListener(new PushTextWatcher(pushDialog));
                ((EditText) pushDialog.binding.input).setOnEditorActionListener(new DialogEditorActionListener(pushDialog, 1));
                break;
            }
            case 11:
                // Requests WRITE_EXTERNAL_STORAGE; the result goes to a CallbackAdapter with code
                // 14.
                new PermissionMediator(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new CallbackAdapter(activity, 14));
                break;
            case 12: {
                InfoDialog infoDialog = new InfoDialog(activity);
                // The progress view is made visible before the info dialog is shown.
                infoDialog.binding.progress.setVisibility(View.VISIBLE);
                infoDialog.show();
                break;
            }
            default: {
                ManageDialog manageDialog = new ManageDialog(activity);
                // Enables the manage dialog's options before it is shown.
                manageDialog.options.enabled = true;
                manageDialog.show();
                break;
            }
        }
    }
}
