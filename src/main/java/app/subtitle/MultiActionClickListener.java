/*
 * Routes a click to one of seventeen branches chosen by kind, each casting target to a different
 * type. The branches cover player control actions, a password visibility toggle, an update
 * download, crash details, a clipboard push, VIP pages and card input, the home title, login,
 * several dialogs, the history toggle and ButtonAction labels. The branches share no state, and
 * each reads and changes only what it reaches from its own target. A target whose type does not
 * match the kind makes the cast throw ClassCastException on click.
 */
package app.subtitle;

import app.util.ApiCallbacks;
import app.util.ButtonAction;
import app.util.TextCodec;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.UpdateDownloader;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.ui.PlayerControlView;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.CrashActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.MockHome;
import com.zennovio.android.tv.ui.activity.PushActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;
import com.zennovio.android.tv.ui.activity.VipCardActivity;
import com.zennovio.android.tv.ui.activity.WebActivity;
import com.zennovio.android.tv.ui.custom.CustomTitleView;
import com.ytmh.phone.tv.R;

import h1.e0_2;
import h1.n0_2;

import java.util.Objects;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import r7.r;

import app.dialog.DeleteDialog;
import app.dialog.ConfirmDialog;
import app.dialog.LoginCallback;
import app.dialog.PlayerFragment;
import app.dialog.OptionDialog;
import app.dialog.LoginDialog;

import app.holder.HolderWrapper;
import app.util.AppUtils;
import app.record.RecordManager;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick; values 0 to 15 are explicit, and every other value runs the
     * ButtonAction branch.
     */
    public final int kind;
    /**
     * Untyped so that one class can serve every case; its real type is fixed by kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerControlView.a((PlayerControlView) this.target);
                return;
            case 1:
                PlayerControlView.i_2 trackToggleAction = (PlayerControlView.i_2) this.target;
                e0_2 player = trackToggleAction.this$0$.r0;
                // Acts only when r0 is present and I(29) returns true; otherwise k is left open.
                if (player != null && player.I(29)) {
                    n0_2 parameters = trackToggleAction.this$0$.r0.P();
                    // The value passed to D is P() rebuilt through a(), b(3) and e().
                    trackToggleAction.this$0$.r0.D(parameters.a().b(3).e().a());
                    trackToggleAction.this$0$.k.dismiss();
                    return;
                }
                return;
            case 2:
                ControlsController.handleClick((ControlsController) this.target, view);
                return;
            case 3:
                r passwordToggle = (r) this.target;
                if (passwordToggle.f != null) {
                    // The selection end is read before the swap and written back afterwards when
                    // non-negative, so it survives the change.
                    int selectionEnd = passwordToggle.f.getSelectionEnd();
                    // If f currently has a PasswordTransformationMethod, the method is cleared;
                    // otherwise the password mask is applied.
                    passwordToggle.f.setTransformationMethod((passwordToggle.f == null || !(passwordToggle.f.getTransformationMethod() instanceof PasswordTransformationMethod) ? 0 : 1) != 0 ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    // q runs after the swap in both directions.
                    passwordToggle.q();
                    return;
                }
                return;
            case 4:
                final RecordManager recordManager = (RecordManager) this.target;
                ((TextView) recordManager.binding.updateButton).setEnabled(false);
                // The download targets update.apk at the path from AppUtils.cacheFile, with
                // recordManager passed as the third argument.
                new UpdateDownloader(recordManager.downloadUrl, AppUtils.cacheFile("update.apk"), recordManager).start();
                return;
            case 5:
                CrashActivity crashActivity = (CrashActivity) this.target;
                Objects.requireNonNull(crashActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(crashActivity);
                builder.setTitle(R.string.crash_details_title);
                // Error details come from the crash intent via CustomActivityOnCrash; the close
                // button has no listener, so it only dismisses the dialog.
                builder.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(crashActivity, crashActivity.getIntent()));
                builder.setPositiveButton(R.string.crash_details_close, null).create().show();
                return;
            case 6:
                PushActivity pushActivity = (PushActivity) this.target;
                Objects.requireNonNull(pushActivity);
                ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService("clipboard");
                CharSequence text = clipboardManager.getText();
                // TextUtils.isEmpty also covers null clipboard text, so an empty clipboard does
                // nothing.
                if (!TextUtils.isEmpty(text)) {
                    String decoded = TextCodec.decode(text.toString());
                    // The decoded text is passed twice, with "push_agent" as the second argument,
                    // followed by nulls and false flags.
                    VideoActivity.start(pushActivity, "push_agent", decoded, decoded, null, null, false, false, false);
                    return;
                }
                return;
            case 7:
                VipActivity vipActivity = (VipActivity) this.target;
                Objects.requireNonNull(vipActivity);
                // The tutorial page URL is built by TextUtil.buildUrl from a relative path.
                WebActivity.start(vipActivity, TextUtil.buildUrl("/uploads/tvbox/tutorial.html"));
                return;
            case 8:
                VipCardActivity vipCardActivity = (VipCardActivity) this.target;
                // Acts as a backspace: it removes the last character when there is one, e.g.
                // "1234" becomes "123", and an empty number stays empty.
                if (vipCardActivity.cardNumber.length() > 0) {
                    StringBuilder sb = vipCardActivity.cardNumber;
                    sb.deleteCharAt(sb.length() - 1);
                }
                ((EditText) vipCardActivity.binding.control).setText(vipCardActivity.cardNumber.toString());
                return;
            case 9:
                ((HomeActivity) ((CustomTitleView.ActionHolder) this.target)).onTitleClick();
                return;
            case 10:
                LoginDialog loginDialog = (LoginDialog) this.target;
                String username = ((EditText) loginDialog.binding.micButton).getText().toString();
                String password = ((EditText) loginDialog.binding.hotList).getText().toString();
                // Both fields need at least 6 characters; e.g. a 5-character password shows the
                // toast "账号或密码不能小于6位" and sends no request.
                if (username.length() >= 6 && password.length() >= 6) {
                    // The request is sent with a LoginCallback that wraps loginDialog.
                    new ApiCallbacks().login(username, password, new LoginCallback(loginDialog));
                    return;
                }
                ToastUtil.show("账号或密码不能小于6位");
                return;
            case 11:
                ((DeleteDialog) this.target).dialog.dismiss();
                return;
            case 12:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // The callback runs with the stored item before the dialog is dismissed.
                confirmDialog.callback.onConfirm(confirmDialog.item);
                confirmDialog.dialog.dismiss();
                return;
            case 13:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                androidx.fragment.app.FragmentActivity activity = playerFragment.activity;
                // The new ConfirmDialog is built from the fragment's activity and shown, with
                // enabled set first, before the fragment is dismissed.
                ConfirmDialog newDialog = new ConfirmDialog(activity);
                newDialog.enabled = true;
                newDialog.show();
                playerFragment.dismiss();
                return;
            case 14:
                ((OptionDialog) this.target).dialog.dismiss();
                return;
            case 15:
                VideoActivity videoActivity = (VideoActivity) ((HolderWrapper) this.target).owner;
                // Flips the history toggle, then refreshes with false.
                videoActivity.history.setToggled(!videoActivity.history.isToggled());
                videoActivity.refresh(false);
                return;
            default:
                ButtonAction buttonAction = (ButtonAction) this.target;
                // Three label outcomes: "管理启动器" (manage launcher) runs the home-chooser flow,
                // "退出应用" (exit app) finishes the current activity, and any other label only
                // dismisses the dialog.
                if (Objects.equals(buttonAction.label, "管理启动器")) {
                    ComponentName componentName = new ComponentName(buttonAction.activity.getPackageName(), MockHome.class.getName());
                    // This MAIN/HOME/DEFAULT intent is sent only when MockHome is not already
                    // enabled; when it is enabled, neither the intent nor the component state
                    // changes.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager packageManager = buttonAction.activity.getPackageManager();
                    // 临时启用 MockHome 以触发桌面选择，随后再禁用
                    if ((packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED)) {
                        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        buttonAction.activity.startActivity(intent);
                        // MockHome is disabled again as soon as startActivity returns, so it stays
                        // enabled only around this launch.
                        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                    String manufacturer = Build.MANUFACTURER;
                    // Lowercased manufacturer, or "unknown" when it is null or empty, used to pick
                    // the resolver path.
                    String lowerManufacturer = (manufacturer != null && manufacturer.length() > 0) ? manufacturer.toLowerCase() : "unknown";
                    // For the listed manufacturer names a vendor resolver activity is tried first;
                    // if starting it throws, the catch opens the system preferred-app settings
                    // screen instead.
                    if ((lowerManufacturer.contains("HUAWEI") || lowerManufacturer.contains("oce") || lowerManufacturer.contains("huawei") || lowerManufacturer.contains("honor"))) {
                        try {
                            Intent resolverIntent = new Intent("android.intent.action.MAIN");
                            resolverIntent.setComponent(new ComponentName("com.huawei.android.internal.app", "com.huawei.android.internal.app.HwResolverActivity"));
                            resolverIntent.addCategory("android.intent.category.DEFAULT");
                            resolverIntent.addCategory("android.intent.category.HOME");
                            buttonAction.activity.startActivity(resolverIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.intent.action.MAIN");
                            intentFilter.addCategory("android.intent.category.HOME");
                            Intent homeIntent = new Intent(intentFilter.getAction(0));
                            homeIntent.addCategory(intentFilter.getCategory(0));
                            // The settings intent carries this app's package, the calling
                            // activity's class, a HOME intent with its filter and a label, all
                            // built from the same MAIN/HOME filter.
                            Intent settingsIntent = new Intent();
                            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            settingsIntent.setClassName("com.android.settings", "com.android.settings.Settings$PreferredSettingsActivity");
                            settingsIntent.putExtra("preferred_app_package_name", buttonAction.activity.getPackageName());
                            settingsIntent.putExtra("preferred_app_class_name", buttonAction.activity.getClass().getName());
                            settingsIntent.putExtra("is_user_confirmed", true);
                            settingsIntent.putExtra("preferred_app_intent", homeIntent);
                            settingsIntent.putExtra("preferred_app_intent_filter", intentFilter);
                            settingsIntent.putExtra("preferred_app_label", "默认桌面设置");
                            buttonAction.activity.startActivity(settingsIntent);
                        }
                    } else {
                        // Other devices open the platform ResolverActivity; a failure there is
                        // only logged, with no fallback.
                        try {
                            Intent resolverIntent = new Intent("android.intent.action.MAIN");
                            resolverIntent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
                            resolverIntent.addCategory("android.intent.category.DEFAULT");
                            resolverIntent.addCategory("android.intent.category.HOME");
                            buttonAction.activity.startActivity(resolverIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (Objects.equals(buttonAction.label, "退出应用")) {
                    // Finishes App.instance.currentActivity, which need not be buttonAction.activity.
                    App.instance.currentActivity.finish();
                } else {
                    // Any label other than the two above just closes the dialog.
                    buttonAction.dialog.dismiss();
                }
                return;
        }
    }

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
