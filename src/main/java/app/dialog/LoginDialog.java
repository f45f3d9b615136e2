/*
 * Shows the login window as an inner Material AlertDialog built from a layout that must contain
 * every required view. show() sets the window to 55% of the screen width and wires the two
 * buttons. It then either draws a customer-service QR code (authType "3") or sends an automatic
 * login request keyed by the device mark code. handleLoginResponse turns a code-1 reply into a
 * saved token, a callback and a dismissal. On dismiss, the pending dismiss task is cancelled, the
 * dialog leaves EventBus and, unless loginSuccess is set, the current activity is finished.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennovio.android.tv.App;
import com.ytmh.phone.tv.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Objects;

import app.config.ApiResponse;
import app.config.LoginResponse;
import app.net.PostRequest;
import app.net.base.BaseRequest;
import app.storage2.PrefsUtil;
import app.subtitle.MultiActionClickListener;
import app.ui.handler.DismissTask;
import app.util.ApiCallbacks;
import app.util.QrCodeUtil;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.UserSession;
import ui.binding.SearchLayoutBinding;

public final class LoginDialog extends Dialog implements DialogInterface.OnDismissListener {
    /**
     * Passed as the theme override to MaterialAlertDialogBuilder.
     */
    private static final int DEFAULT_MODE = 0;
    /**
     * The window actually shown; show() is overridden to display this dialog rather than the
     * Dialog this class extends.
     */
    public final AlertDialog dialog;
    public final SearchLayoutBinding binding;
    public final LoginCallback callback;
    public String tag = "LoginDialog";
    /**
     * Created at the end of show(), queued by startDismissTimer and cancelled in onDismiss.
     */
    public DismissTask dismissTask;
    public String authType;
    /**
     * Snapshot of the signed-in user taken in configure; null when nobody is signed in.
     */
    public LoginResponse userInfo;
    /**
     * Read by onDismiss: false finishes the current activity, and handleLoginResponse sets it to
     * true just before dismissing.
     */
    public boolean loginSuccess;

    // 定义回调接口
    public interface LoginCallback {
        /**
         * Receives the token from a code-1 login response, after it has been stored under
         * "user_token".
         */
        void onSuccess(String token);

        void error();
    }

    public LoginDialog(FragmentActivity context, LoginCallback callback) {
        super(context);
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null, false);
        // 逐个查找布局中的视图，缺少时抛出异常
        int id = R.id.bottom;
        LinearLayout bottom = ViewBindings.findChildViewById(view, R.id.bottom);
        if (bottom != null) {
            id = R.id.code;
            ImageView code = ViewBindings.findChildViewById(view, R.id.code);
            if (code != null) {
                id = R.id.flCode;
                FrameLayout flCode = ViewBindings.findChildViewById(view, R.id.flCode);
                if (flCode != null) {
                    id = com.youth.banner.R.id.info;
                    TextView info = ViewBindings.findChildViewById(view, com.youth.banner.R.id.info);
                    if (info != null) {
                        id = R.id.lvDou;
                        View lvDou = ViewBindings.findChildViewById(view, R.id.lvDou);
                        if (lvDou != null) {
                            id = R.id.mProgressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.mProgressBar);
                            if (progressBar != null) {
                                id = R.id.negative;
                                TextView negative = ViewBindings.findChildViewById(view, R.id.negative);
                                if (negative != null) {
                                    id = R.id.passwd_text;
                                    EditText passwdText = ViewBindings.findChildViewById(view, R.id.passwd_text);
                                    if (passwdText != null) {
                                        id = R.id.positive;
                                        TextView positive = ViewBindings.findChildViewById(view, R.id.positive);
                                        if (positive != null) {
                                            id = R.id.user_text;
                                            EditText userText = ViewBindings.findChildViewById(view, R.id.user_text);
                                            if (userText != null) {
                                                // The layout's root must be a RelativeLayout, or
                                                // this cast throws.
                                                RelativeLayout root = (RelativeLayout) view;
                                                binding = new SearchLayoutBinding(root, bottom, code, flCode, info, lvDou,
                                                        progressBar, negative, passwdText, positive, userText);
                                                dialog = new MaterialAlertDialogBuilder(context, DEFAULT_MODE).setView(root).create();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null, so binding and dialog are set
        // only on the success path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Call before show(): authType "3" reads the service URL from userInfo (or the config when
     * nobody is signed in), and loginSuccess decides whether dismiss finishes the activity.
     */
    public final LoginDialog configure(String authType, boolean loginSuccess) {
        this.authType = authType;
        this.loginSuccess = loginSuccess;
        // Read once here, so a sign-in that happens later is not seen until configure runs again.
        this.userInfo = UserSession.getUser();
        return this;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Stops a queued dismiss task from running after the window is already gone.
        App.cancelFromMain(dismissTask);
        EventBus.getDefault().unregister(this);
        if (!loginSuccess) {
            // Closing without a successful login also closes whichever activity App holds as
            // current.
            App.instance.currentActivity.finish();
        }
    }

    @Override
    public final void show() {
        Window window = dialog.getWindow();
        // Throws at once if the inner dialog has no window, before any layout change.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a screen 1920 px wide gives a window width of (int)(0.55 × 1920) = 1056 px.
        layoutParams.width = (int) (0.55f * (float) ScreenUtil.getScreenWidth()); // 窗口宽度为屏幕宽度的55%

        dialog.getWindow().setAttributes(layoutParams);
        // A dim amount of 0 leaves the content behind the window undarkened.
        dialog.getWindow().setDimAmount(0.0f);
        // Makes the inner dialog's dismissal reach onDismiss, which does the cleanup.
        dialog.setOnDismissListener(this);
        dialog.show();
        // 登录 sends the typed account and password; a click on the other button restarts the
        // two-second dismiss timer rather than stacking a second one.
        binding.searchInput.setOnClickListener(new MultiActionClickListener(this, 10));
        binding.subtitle.setOnClickListener(view -> {
            LoginDialog.startDismissTimer(LoginDialog.this);
        });
        // Fills in the title and the saved account, falling back to the mark code, and the saved
        // password. The cursor then goes to the end of the account text, or to 0 when it is empty.
        binding.title.setText(ScreenUtil.getString(R.string.dialog_login_title));
        ((EditText) binding.micButton).setText(PrefsUtil.get("user_Account", TextUtil.getMarkCode()));
        ((EditText) binding.hotList).setText(PrefsUtil.get("user_Password", ""));
        ((EditText) binding.micButton).setSelection(TextUtils.isEmpty(((EditText) binding.micButton).getText()) ? 0 : ((EditText) binding.micButton).getText().length());
        // authType "3" replaces the title and shows a 250-px QR code of the service address
        // instead of logging in.
        if (Objects.equals(authType, "3")) {
            binding.title.setText("任何疑问请扫码联系客服");
            // With nobody signed in, the config's service address stands in.
            String service = userInfo == null ? PrefsUtil.get("picture_service_url", "") : userInfo.getData().getUser().getServiceUrl();
            ((ImageView) binding.icon).setImageBitmap(QrCodeUtil.createQrCode(service, 250, 1));
        } else {
            //自动登录
            String userId = TextUtil.getMarkCode();
            // The request carries markCode, isAuthToken "1" and a sign computed over those two
            // values.
            HashMap<String, String> params = new HashMap<>();
            AuthLoginCallback ck = new AuthLoginCallback(this);
            String markCode = userId;
            params.put("markCode", markCode);
            params.put("isAuthToken", "1");
            // The sign input is markCode followed by isAuthToken; a mark code "abc" signs the
            // string "abc1".
            params.put("sign", TextUtil.sign(params.get("markCode") + params.get("isAuthToken")));
            String url = TextUtil.buildUrl("api/index/addAuthLogin");
            BaseRequest request = new PostRequest<>(url);
            request.tag = "api/index/addAuthLogin";
            request.header("token", null);
            request.params(params);
            // The response goes through RequestCallback, tagged with the same path, to an
            // AuthLoginCallback that holds this dialog.
            request.execute(new ApiCallbacks.RequestCallback("api/index/addAuthLogin", ck));
        }
        // Created last, so the click listener that calls startDismissTimer finds a task once the
        // user can act on the shown window.
        dismissTask = new DismissTask(this, 6);
    }

    public static void handleLoginResponse(LoginDialog loginDialog, String response) {
        Log.d("TAG", "onSuccess");
        // A null response, unparsable JSON, or an empty body (which Gson turns into null) all end
        // in the same retry toast.
        if (response != null) {
            Gson gson = new Gson();
            LoginResponse loginResponse;
            try {
                loginResponse = gson.fromJson(response, LoginResponse.class);
            } catch (JsonParseException e) {
                loginResponse = null;
            }
            if (loginResponse != null) {
                // Code 1 is success. Any other code clears the stored session user and shows the
                // server's message, and the dialog stays open.
                if (loginResponse.getCode() == 1) {
                    PrefsUtil.put("user_token", loginResponse.getData().getUser().getToken());
                    loginDialog.callback.onSuccess(loginResponse.getData().getUser().getToken());
                    ToastUtil.show("登录成功~");
                    // Set before dismiss() so that onDismiss sees success and keeps the current
                    // activity open.
                    loginDialog.loginSuccess = true;
                    loginDialog.dialog.dismiss();
                } else {
                    UserSession.setUser(null);

                    ToastUtil.show(loginResponse.getMessage());
                }
            } else {
                ToastUtil.show("登录失败~请再试一次或联系客服");
            }
        } else {
            ToastUtil.show("登录失败~请再试一次或联系客服");
        }
    }

    public static void startDismissTimer(LoginDialog loginDialog) {
        // Removing the task first keeps at most one copy queued, so the task runs 2000 ms after
        // the latest call.
        App.cancelFromMain(loginDialog.dismissTask);
        App.postToMainDelayed(loginDialog.dismissTask, 2000L);
    }
}
