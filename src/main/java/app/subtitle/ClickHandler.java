/*
 * Sends clicks from many unrelated views through one listener. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects and runs
 * that branch's action. Branches cover track selection in a media player, a crash screen, text
 * field icons, several input and config dialogs, a VIP card redemption request, login, and a
 * subtitle file picker. Each instance is fixed to one kind and one target, and a target of the
 * wrong type makes the cast throw ClassCastException when the view is clicked.
 */
package app.subtitle;

import app.util.ApiCallbacks;
import app.common.DialogHolder;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.UserSession;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigEntry;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import app.crashui.ErrorDialogListener;
import app.dialog.ConfigEditDialog;
import app.dialog.LoginCallback;
import app.dialog.LoginDialog;
import app.dialog.PlayerFragment;
import app.dialog.PlayerInterface;
import app.dialog.SingleInputDialog;
import app.dialog.SliderDialog;
import app.dialog.TextInputDialog;
import app.media.PlaybackController;
import app.media.TrackParameters;
import app.record.RecordManager;
import app.net.PostRequest;
import app.net.base.BaseRequest;
import settings.PlayerSettings;
import settings.Setting;
import app.storage2.PrefsUtil;
import app.textfield.ClearTextAction;
import app.textfield.IconClickDelegate;
import app.ui.handler.JsonMessageCallback;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.android.material.datepicker.r;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.CrashActivity;
import com.zennovio.android.tv.ui.activity.VipCardActivity;
import com.ytmh.phone.tv.R;

import java.util.HashMap;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
  /**
   * Selects the switch branch in onClick and so decides which type target must have.
   */
  public final int kind;
  /**
   * Object the chosen branch casts and acts on; its required type depends on kind.
   */
  public final Object target;

    /**
     * Argument order is target first, then kind, which is the reverse of the field order.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind without its own case, including 6, falls to the default branch, which expects a
        // DialogHolder.
        switch (kind) {
            case 0:
                // The whole action is delegated to a static method that takes the target.
                androidx.media3.ui.b_2.a((androidx.media3.ui.b_2) target);
            break;
            case 1:
                androidx.media3.ui.b_2.a_2 selectionAdapter = (androidx.media3.ui.b_2.a_2) target;

                // When the player is null or does not report command 29 as available, the click
                // does nothing and the menu stays open.
                PlaybackController player = selectionAdapter.this$0$.r0;
                if (player != null && player.isCommandAvailable(29)) {
                    // The field is read again here rather than through the local player, so these
                    // calls go to whatever player the outer view holds at this point.
                    TrackParameters parameters = selectionAdapter.this$0$.r0.getTrackParameters();
                    // Clears all overrides for track type 1 and re-enables that type, so the
                    // selection returns to automatic for that type.
                    selectionAdapter.this$0$.r0.setTrackParameters(parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
                    androidx.media3.ui.b_2.g_2 settingsAdapter = selectionAdapter.this$0$.f;
                    // Slot 1 of the settings adapter's array takes the localized "auto" label so
                    // the menu shows the new state.
                    settingsAdapter.b[1] = selectionAdapter.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                    selectionAdapter.this$0$.k.dismiss();
                }
            break;
            case 2:
                androidx.media3.ui.b_2.f_2 settingViewHolder = (androidx.media3.ui.b_2.f_2) target;

                androidx.media3.ui.b_2 controlView = settingViewHolder.this$0;
                int adapterPosition = settingViewHolder.getAdapterPosition();
                RecyclerView.Adapter adapter;
                // Position 0 opens adapter g and position 1 opens adapter i; any other position,
                // including NO_POSITION (-1), only dismisses k and returns without opening a
                // submenu.
                if (adapterPosition == 0) {
                    adapter = controlView.g;
                } else if (adapterPosition != 1) {
                    controlView.k.dismiss();
                    return;
                } else {
                    adapter = controlView.i;
                }
                View anchor = controlView.J;
                // Throws NullPointerException if J is null, rather than passing null on to e.
                Objects.requireNonNull(anchor);
                controlView.e(adapter, anchor);
            break;
            case 3:
                ClickableView.onViewClicked((ClickableView) target, view);
            break;
            case 4:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;

                // Shows the full crash details from the activity's intent in a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(errorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
                builder.setMessage(details);
                // The close button has a null listener, so it only dismisses the dialog; the
                // neutral copy button uses ErrorDialogListener with mode 0.
                AlertDialog dialog = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null).setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new ErrorDialogListener(errorActivity, 0)).create();
                dialog.show();
                // The message view exists only after show(); the size is set in raw pixels from the
                // dimension.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            break;
            case 5:
                r datePicker = (r) target;

                datePicker.Q0.setEnabled(datePicker.s0().g());
                datePicker.O0.toggle();
                // Any value other than 1 becomes 1, and 1 becomes 0.
                datePicker.H0 = datePicker.H0 == 1 ? 0 : 1;
                datePicker.y0(datePicker.O0);
                datePicker.w0();
            break;
            case 7:
                ClearTextAction clearTextAction = (ClearTextAction) target;

                EditText editText = clearTextAction.editText;
                // Nothing happens when no EditText is attached.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // The icon is refreshed even when getText returned null.
                    clearTextAction.refreshIcon();
                }
            break;
            case 8:
                IconClickDelegate iconClickDelegate = (IconClickDelegate) target;

                iconClickDelegate.onIconClicked();
            break;
            case 9:
                RecordManager recordManager = (RecordManager) target;

                // The "update" setting is written as false on every click, before the state check.
                PlayerSettings.put("update", Boolean.FALSE);
                // next is called only when state is not 1.
                if (recordManager.state != 1) {
                    recordManager.next();
                }
            break;
            case 10:
                CrashActivity crashActivity = (CrashActivity) target;

                CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(crashActivity.getIntent());
                // Throws NullPointerException if the intent carries no crash config, so restart
                // never runs with a null config.
                Objects.requireNonNull(config);
                CustomActivityOnCrash.restartApplication(crashActivity, config);
            break;
            case 11:
                // The code is not trimmed, so input made only of spaces counts as non-empty and is
                // sent.
                String vipCode = ((EditText) ((VipCardActivity) target).binding.control).getText().toString();
                // Empty input shows a toast saying the code cannot be empty; a logged-out user
                // gets a toast asking them to log in first.
                if (vipCode.isEmpty()) {
                    ToastUtil.show("兑换码不能为空~");
                } else if (UserSession.isLoggedIn()) {
                    // The stored user token goes into the "token" header and falls back to "" when
                    // no token is stored.
                    String s = PrefsUtil.get("user_token", "");
                    HashMap<String, String> params = new HashMap<>();
                    JsonMessageCallback jsonMessageCallback = new JsonMessageCallback();
                    params.put("card", vipCode);
                    // The request carries the code and a signature that TextUtil computes from the
                    // code alone.
                    params.put("sign", TextUtil.sign(vipCode));
                    BaseRequest request = new PostRequest<>(TextUtil.buildUrl("api/Card/index"));
                    // The same path string serves as the URL suffix, the request tag and the
                    // callback's key.
                    request.tag = "api/Card/index";
                    request.header("token", s);
                    request.params(params);
                    // The response goes through RequestCallback to a JsonMessageCallback; this
                    // branch does not read the result.
                    request.execute(new ApiCallbacks.RequestCallback("api/Card/index", jsonMessageCallback));
                } else {
                    ToastUtil.show("请登录后操作~");
                }
            break;
            case 12:
                ConfigEditDialog editDialog = (ConfigEditDialog) target;
                // The input is trimmed before fixUrl, so an input of only spaces becomes "" before
                // the checks below.
                String value = Setting.fixUrl(((EditText) editDialog.binding.input).getText().toString().trim());
                // When editing, the entry found by the original value is given the new value and
                // saved before the empty check runs.
                if (editDialog.editing) {
                    ConfigEntry entry = ConfigEntry.find(editDialog.originalValue, editDialog.type);
                    entry.setValue(value);
                    entry.save();
                }
                // An empty value deletes the entry under the original value, so clearing the field
                // removes the config.
                if (value.isEmpty()) {
                    ConfigEntry.delete(editDialog.originalValue, editDialog.type);
                }
                // The callback gets a new lookup by the new value, not the entry updated above.
                editDialog.callback.onConfigSaved(ConfigEntry.find(value, editDialog.type));
                editDialog.dialog.dismiss();
            break;
            case 13:
                LoginDialog loginDialog = (LoginDialog) target;
                String user = ((EditText) loginDialog.binding.micButton).getText().toString();
                String pass = ((EditText) loginDialog.binding.hotList).getText().toString();
                // Both fields must be at least 6 characters; for example, a 5-character password
                // shows the toast and no login request is made.
                if (user.length() >= 6 && pass.length() >= 6) {
                    new ApiCallbacks().login(user, pass, new LoginCallback(loginDialog));
                } else {
                    ToastUtil.show("账号或密码不能小于6位");
                }
                // return here has the same effect as break, because nothing follows the switch.
                return;
            case 14:
                TextInputDialog textInputDialog = (TextInputDialog) target;
                String name = ((TextInputEditText) textInputDialog.binding.input).getText().toString().trim();
                // Empty input never reaches the callback, but the dialog closes either way.
                if (name.length() > 0) {
                    textInputDialog.callback.onTextInput(name);
                }
                textInputDialog.dismiss();
                break;
            case 15:
                SingleInputDialog singleInputDialog = (SingleInputDialog) target;
                String ua = ((EditText) singleInputDialog.binding.input).getText().toString().trim();
                // Unlike kind 14, an empty trimmed string still reaches the callback.
                singleInputDialog.callback.onInput(ua);
                singleInputDialog.dialog.dismiss();
            break;
            case 16:
                SliderDialog sliderDialog = (SliderDialog) target;
                // The slider value is cut to an int, both for the callback and for putSubtitle.
                sliderDialog.callback.onValueChosen((int) ((Slider) sliderDialog.binding.slider).getValue());
                // getValue is read a second time, so both calls see the same slider value as long
                // as it does not change in between.
                Setting.putSubtitle((int) ((Slider) sliderDialog.binding.slider).getValue());
                sliderDialog.dialog.dismiss();
            break;
            case 17:
                PlayerFragment playerFragment = (PlayerFragment) target;
                String[] mimeTypes = {"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml", "text/*", "application/octet-stream"};
                PackageManager packageManager = App.instance.getPackageManager();
                String action = "android.intent.action.OPEN_DOCUMENT";
                // The device counts as a TV when the UI mode is television or a vendor TV hardware
                // feature is present.
                boolean isTv = ((UiModeManager) App.instance.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION || packageManager.hasSystemFeature("amazon.hardware.fire_tv");
                // GET_CONTENT is used on TVs, when nothing handles OPEN_DOCUMENT for video, and on
                // SDK levels below R unless the device has a touchscreen, lacks HDMI-CEC and is
                // not from one listed manufacturer.
                if (isTv || !(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("video/*").resolveActivity(App.instance.getPackageManager()) != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || packageManager.hasSystemFeature("android.hardware.touchscreen") && !packageManager.hasSystemFeature("android.hardware.hdmi.cec") && !Build.MANUFACTURER.equalsIgnoreCase("zidoo")))) {
                action = "android.intent.action.GET_CONTENT";
            }

                Intent intent = new Intent(action);
                intent.setType("*/*").addCategory("android.intent.category.OPENABLE").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false).putExtra("android.content.extra.SHOW_ADVANCED", true);
                if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
                    // The result comes back to the fragment with request code 9999; the chooser
                    // has an empty title.
                    playerFragment.startActivityForResult(Intent.createChooser(intent, ""), 9999);
                }
                // The host is notified even when no activity could resolve the intent and no
                // picker opened.
                playerFragment.host.onFilePickerShown();
            break;
            case 18:
                PlayerInterface playerInterface = (PlayerInterface) target;
                // Trimmed text goes to the callback with no empty check, then the dialog closes.
                playerInterface.callback.onTextEntered(((EditText) playerInterface.binding.input).getText().toString().trim());
                playerInterface.dialog.dismiss();
            break;
             default:
              ((DialogHolder) this.target).dialog.dismiss();
            break;
        }
    }
}
