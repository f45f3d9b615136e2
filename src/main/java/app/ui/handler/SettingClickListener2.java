/*
 * Handles clicks on settings rows, with action choosing the row. The rows cycle quality, render
 * and size; open the option or config dialog; build the launcher tip dialog; start a background
 * config task; or reset and start the record checker. Cycled values are written to PlayerSettings,
 * and the label comes from the activity's matching string array, so each array's length sets the
 * range of valid indexes. Quality and size changes also post a RefreshEvent on EventBus.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import org.greenrobot.eventbus.EventBus;
import app.databinding.TextDialogBinding;
import app.dialog.ConfigDialog;
import app.dialog.OptionDialog;
import event.RefreshEvent;
import app.listener.DialogActionListener;
import app.listener.DialogClickListener;
import settings.PlayerSettings;
import settings.Setting;
import app.site.ConfigResultTask;
import app.record.RecordManager;
import app.util.TipDialog;
import app.util.AppUtils;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import java.util.Objects;

public final class SettingClickListener2 implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * Values from 0 to 6 pick a specific case. Any other value falls into the default branch.
     */
    public final int action;

    public SettingClickListener2(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }


    @Override
    public void onClick(View v) {
        // next starts at 0 and is shared by the cycling cases, so reaching the last index wraps
        // back to 0.
        int next = 0;
        switch (action) {
            case 0: {
                int current = Setting.getQuality();
                // Cycles through the quality array. With three entries, 0 goes to 1, 1 to 2, and 2
                // back to 0.
                if (current != activity.quality.length - 1) {
                    next = current + 1;
                }
                PlayerSettings.put("quality", next);
                activity.binding.qualityText.setText(activity.quality[next]);
                // The quality change posts RefreshEvent 3. The render change below posts no event.
                EventBus.getDefault().post(new RefreshEvent(3));
                return;
            }
            case 1: {
                OptionDialog dialog = new OptionDialog(activity);
                // dialogMode is set on the activity before showing: 1 for the option dialog, 2 for
                // the config dialog in case 5.
                activity.dialogMode = 1;
                dialog.type = 1;
                dialog.show();
                return;
            }
            case 2: {
                int current = Setting.getRender();
                // Uses the same wrap-around cycle as quality, over the render array.
                if (current != activity.render.length - 1) {
                    next = current + 1;
                }
                PlayerSettings.put("render", next);
                activity.binding.renderText.setText(activity.render[next]);
                return;
            }
            case 3: {
                int current = Setting.getSize();
                if (current != activity.size.length - 1) {
                    next = current + 1;
                }
                PlayerSettings.put("size", next);
                activity.binding.sizeText.setText(activity.size[next]);
                // The size change posts RefreshEvent 7.
                EventBus.getDefault().post(new RefreshEvent(7));
                return;
            }
            case 4: {
                TipDialog tipDialog = new TipDialog(activity);
                // The title also decides the dialog's content. The comparison below picks the
                // cancel label and description from it, so changing the title here changes which
                // text is shown.
                tipDialog.title = "\u7ba1\u7406\u542f\u52a8\u5668";
                new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
                // Inflate the launcher dialog layout and bind its required views
                View root = LayoutInflater.from(activity).inflate(R.layout.dialog_sethome, null, false);
                // missingId always holds the view currently being looked up. If any lookup returns
                // null, the exception at the end names that view's resource.
                int missingId = R.id.cancel;
                TextView cancel = (TextView) AppUtils.findChildViewById(root, R.id.cancel);
                if (cancel != null) {
                    missingId = R.id.confirm;
                    TextView confirm = (TextView) AppUtils.findChildViewById(root, R.id.confirm);
                    if (confirm != null) {
                        missingId = R.id.desc;
                        TextView desc = (TextView) AppUtils.findChildViewById(root, R.id.desc);
                        if (desc != null) {
                            missingId = R.id.version;
                            TextView version = (TextView) AppUtils.findChildViewById(root, R.id.version);
                            if (version != null) {
                                // The binding is built only after all four views are found. The
                                // version view shows the title, and the confirm button repeats it.
                                tipDialog.binding = new TextDialogBinding((LinearLayout) root, cancel, confirm, desc, version, 0);
                                version.setText(tipDialog.title);
                                tipDialog.binding.confirm.setText(tipDialog.title);
                                TextView descView;
                                String text;
                                if (Objects.equals(tipDialog.title, "\u7ba1\u7406\u542f\u52a8\u5668")) {
                                    tipDialog.binding.cancel.setText("\u53d6\u6d88");
                                    descView = (TextView) tipDialog.binding.desc;
                                    text = "\u5982\u679c\u8981\u5c06\u672c\u5e94\u7528\u8bbe\u4e3a\u9ed8\u8ba4\u684c\u9762\uff0c\u70b9\u51fb\u542f\u52a8\u5668\u7ba1\u7406\u540e\u627e\u5230\u672c\u5e94\u7528\u5e76\u9009\u62e9\u59cb\u7ec8\u3002\u6b64\u63d0\u793a\u53ef\u80fd\u4f1a\u5f39\u51fa\u4e24\u6b21\u3002\u90e8\u5206\u8bbe\u5907\u7b2c\u4e8c\u6b21\u624d\u80fd\u9009\u4e2d\u59cb\u7ec8";
                                } else {
                                    tipDialog.binding.cancel.setText("\u518d\u770b\u770b");
                                    descView = (TextView) tipDialog.binding.desc;
                                    text = "\u60a8\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u9047\u5230\u95ee\u9898\u3002\u90fd\u53ef\u5230\u7528\u6237\u4e2d\u5fc3\u627e\u5230\u6211\u4eec\u7684\u8054\u7cfb\u65b9\u5f0f\u8fdb\u884c\u53cd\u9988~\u671f\u5f85\u60a8\u7684\u5b9d\u8d35\u610f\u89c1";
                                }
                                descView.setText(text);
                                // Cancel and confirm delegate to shared dialog listener classes,
                                // each chosen by the code passed with the dialog.
                                tipDialog.binding.cancel.setOnClickListener(new DialogClickListener(tipDialog, 19));
                                tipDialog.binding.confirm.setOnClickListener(new DialogActionListener(tipDialog, 16));
                                try {
                                    // Any dialog already held by tipDialog is dismissed before a
                                    // new one replaces it. Failures while dismissing are ignored.
                                    AlertDialog previous = tipDialog.dialog;
                                    if (previous != null) {
                                        previous.dismiss();
                                    }
                                } catch (Exception ignored) {
                                }
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0).setView(tipDialog.binding.getRoot());
                                // Non-cancelable: back and outside touches do not close the
                                // dialog, so one of its two buttons must be used.
                                builder.setCancelable(false);
                                (tipDialog.dialog = builder.create()).show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The resource name of the missing view
                // goes into the exception message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                ConfigDialog dialog = new ConfigDialog(activity);
                activity.dialogMode = 2;
                dialog.type = 2;
                dialog.show();
                return;
            }
            case 6: {
                SettingTaskCallback callback = new SettingTaskCallback(activity);
                // ConfigResultTask runs through App.runInBackground, and SettingTaskCallback
                // receives its result.
                App.runInBackground(new ConfigResultTask(callback, 6));
                return;
            }
            default: {
                // reset runs before start on the shared holder instance, the same order as case 1
                // of the long-click listener.
                RecordManager checker = RecordManager.Holder.INSTANCE;
                checker.reset();
                checker.start(activity);
                return;
            }
        }
    }
}
