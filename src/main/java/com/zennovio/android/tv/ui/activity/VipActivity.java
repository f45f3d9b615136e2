/*
 * Membership purchase screen. applyContentView reads the saved token, shows the customer-service
 * image, sets up the shop list and POSTs api/group/index, with the reply handled by
 * GroupListCallback. loadPayPage loads the payment page into the WebView and posts the shared
 * refreshRunnable after two seconds. That runnable is cancelled on D-pad up or down, back while
 * the WebView is shown, pause and destroy. Each onResume refetches user info through VipCallback,
 * and updateUserInfo fills the avatar, name, expiry and balance from UserSession and wires the
 * user row. showQrCode extracts the amount from a price string and draws the payment QR code in
 * the image view that loadServiceImage also uses.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.ApiCallbacks;
import app.util.ApiCallbacks.RequestCallback;
import app.util.ImageLoader;
import app.util.QrCodeUtil;
import app.util.TextUtil;
import app.util.UserSession;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dispatch.DelayedScreenTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zennovio.android.tv.App;
import com.ytmh.phone.tv.R;

import app.config.LoginResponse;

import adapter.VipShopAdapter;
import app.dialog.PayDialog;
import app.storage2.PrefsUtil;
import app.subtitle.MultiActionClickListener;
import app.tv.callback.CallbackAdapter;
import app.ui.handler.LongClickListener;
import app.ui.handler.VipCallback;
import app.ui.handler.VipNavListener;
import app.ui.handler.VipScrollListener;
import app.ui.handler.VipWebViewClient;

import ui.binding.VipBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import login.LoginClickListener;

import app.net.PostRequest;
import app.net.base.BaseRequest;

import core.LayoutBinding;

import app.util.AppUtils;

import base.BaseActivity;

/**
 * binding is assigned in applyViewBinding, and all other methods and the static helpers read views
 * through it.
 */
public class VipActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public VipBinding binding;
    /**
     * Initial payment type. loadPayPage takes its own payType argument and does not read this
     * field.
     */
    public String payType = "wechat";
    public PayDialog payDialog;

    /**
     * Set once in applyContentView. loadPayPage sends it as the token header, while onResume reads
     * the token from PrefsUtil again instead.
     */
    public String userToken;
    public VipShopAdapter shopAdapter;
    /**
     * Delayed task built with this activity and code 26. It is posted and cancelled through App
     * from several places, so all of them must refer to this one instance.
     */
    public DelayedScreenTask refreshRunnable;
    public int selectedIndex = 0;
    public int groupId;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        int id = R.id.QRCodeFailure;
        LinearLayout qrCodeFailure = (LinearLayout) AppUtils.findChildViewById(view, R.id.QRCodeFailure);
        if (qrCodeFailure != null) {
            id = R.id.activity_vip_pay;
            if ((TextView) AppUtils.findChildViewById(view, R.id.activity_vip_pay) != null) {
                id = R.id.contentLayout;
                if ((FrameLayout) AppUtils.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.forumContext;
                    WebView webView = (WebView) AppUtils.findChildViewById(view, R.id.forumContext);
                    if (webView != null) {
                        id = R.id.ivShopNull;
                        TextView shopNullText = (TextView) AppUtils.findChildViewById(view, R.id.ivShopNull);
                        if (shopNullText != null) {
                            id = R.id.llAbout;
                            LinearLayout aboutLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.llAbout);
                            if (aboutLayout != null) {
                                id = R.id.ll_payType_tt;
                                if ((TextView) AppUtils.findChildViewById(view, R.id.ll_payType_tt) != null) {
                                    id = R.id.ll_payType_ttt;
                                    if ((TextView) AppUtils.findChildViewById(view, R.id.ll_payType_ttt) != null) {
                                        id = R.id.llTutorial;
                                        LinearLayout tutorialLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.llTutorial);
                                        if (tutorialLayout != null) {
                                            id = R.id.ll_vip_user;
                                            LinearLayout vipUserLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.ll_vip_user);
                                            if (vipUserLayout != null) {
                                                id = R.id.mCodeProgressBar;
                                                ProgressBar codeProgressBar = (ProgressBar) AppUtils.findChildViewById(view, R.id.mCodeProgressBar);
                                                if (codeProgressBar != null) {
                                                    id = R.id.mProgressBar;
                                                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view,
                                                            R.id.mProgressBar);
                                                    if (progressBar != null) {
                                                        id = R.id.payTypeTitle;
                                                        if ((TextView) AppUtils.findChildViewById(view, R.id.payTypeTitle) != null) {
                                                            id = R.id.reallyPrice;
                                                            TextView reallyPriceText = (TextView) AppUtils.findChildViewById(view,
                                                                    R.id.reallyPrice);
                                                            if (reallyPriceText != null) {
                                                                id = R.id.tv_appName;
                                                                if ((TextView) AppUtils.findChildViewById(view, R.id.tv_appName)
                                                                        != null) {
                                                                    id = R.id.tvPaymentTip;
                                                                    TextView paymentTipText = (TextView) AppUtils.findChildViewById(view,
                                                                            R.id.tvPaymentTip);
                                                                    if (paymentTipText != null) {
                                                                        id = R.id.tvShopList;
                                                                        RecyclerView shopList = (RecyclerView) AppUtils.findChildViewById(view,
                                                                                R.id.tvShopList);
                                                                        if (shopList != null) {
                                                                            id = R.id.tv_Title3;
                                                                            if ((TextView) AppUtils.findChildViewById(view, R.id.tv_Title3)
                                                                                    != null) {
                                                                                id = R.id.userName;
                                                                                TextView userNameText = (TextView) AppUtils.findChildViewById(view,
                                                                                        R.id.userName);
                                                                                if (userNameText != null) {
                                                                                    id = R.id.userTime;
                                                                                    TextView userTimeText = (TextView) AppUtils.findChildViewById(view,
                                                                                            R.id.userTime);
                                                                                    if (userTimeText != null) {
                                                                                        id = R.id.vipAvatar;
                                                                                        ImageView vipAvatar = (ImageView) AppUtils.findChildViewById(view,
                                                                                                R.id.vipAvatar);
                                                                                        if (vipAvatar != null) {
                                                                                            id = R.id.vipJumpCard;
                                                                                            LinearLayout vipJumpCard = (LinearLayout) AppUtils.findChildViewById(view,
                                                                                                    R.id.vipJumpCard);
                                                                                            if (vipJumpCard != null) {
                                                                                                id = R.id.vipQrcodeImg;
                                                                                                ImageView vipQrcodeImg = (ImageView) AppUtils.findChildViewById(view,
                                                                                                        R.id.vipQrcodeImg);
                                                                                                if (vipQrcodeImg != null) {
                                                                                                    return binding = new VipBinding((FrameLayout) view, qrCodeFailure,
                                                                                                            webView, shopNullText, aboutLayout, tutorialLayout, vipUserLayout,
                                                                                                            codeProgressBar, progressBar, reallyPriceText, paymentTipText,
                                                                                                            shopList, userNameText, userTimeText, vipAvatar, vipJumpCard,
                                                                                                            vipQrcodeImg);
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
                }
            }
        }
        // Reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {
        // An empty string is used when no token has been saved; it is still sent as the header
        // value below.
        userToken = PrefsUtil.get("user_token", "");
        // Needs binding.vipQrcodeImg, so it must come after applyViewBinding.
        loadServiceImage();
        binding.shopList.setLayoutManager(new LinearLayoutManager(VipActivity.this, LinearLayoutManager.VERTICAL, false));
        // Adds right and bottom gaps between shop rows; see SpaceItemDecoration.
        binding.shopList.addItemDecoration(new SpaceItemDecoration());
        shopAdapter = new VipShopAdapter();
        // Item clicks go through CallbackAdapter with this activity and code 15.
        shopAdapter.setOnItemClickListener(new CallbackAdapter(this, 15));
        binding.shopList.addOnScrollListener(new VipScrollListener(this));
        binding.shopList.setAdapter(shopAdapter);

        // Request for api/group/index. Its result goes to GroupListCallback, wrapped in
        // RequestCallback under the same tag.
        HashMap<String, String> params1 = new HashMap<>();
        String token = userToken;
        GroupListCallback groupListCallback = new GroupListCallback(this);
        String groupUrl = TextUtil.buildUrl("api/group/index");
        BaseRequest request = new PostRequest<>(groupUrl);
        request.tag = "api/group/index";
        request.header("token", token);
        request.params(params1);
        request.execute(new RequestCallback("api/group/index", groupListCallback));
        // The only place refreshRunnable is created. loadPayPage and the cancel calls use this
        // same instance, so applyContentView must run before them.
        refreshRunnable = new DelayedScreenTask(this, 26);
    }


    /**
     * Gives every item an 8-pixel gap on its right and bottom and none on its left or top. Items
     * in the vertical list are therefore 8 pixels apart, and the last item also has 8 pixels below
     * it.
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing = 8;
        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }


    /**
     * Chooses between two sources for the same image view. A stored value starting with "http" is
     * itself encoded into a QR bitmap. Any other value, including the empty default, is read again
     * from PrefsUtil.storage, passed through TextUtil.convertUrl and loaded as an image. Calling
     * this again, as dispatchKeyEvent does, replaces a payment QR code shown by showQrCode.
     */
    public final void loadServiceImage() {
        String serviceImage = PrefsUtil.get("picture_customer_service", "");
        if (serviceImage.startsWith("http")) {
            Bitmap bitmap = QrCodeUtil.createQrCode(serviceImage, 250, 2);
            binding.vipQrcodeImg.setImageBitmap(bitmap);
        } else {
            serviceImage = (String) PrefsUtil.storage.get("picture_customer_service");
            ImageLoader.load("s", TextUtil.convertUrl(serviceImage), binding.vipQrcodeImg);
        }
    }



    /**
     * Same request that onResume makes, but with a caller-supplied token and activity.
     */
    public static void loadUserInfo(VipActivity activity, String token) {
        new ApiCallbacks().fetchUserInfo(token, new VipCallback(activity));
    }



    /**
     * Cancels before posting so that at most one delayed run of refreshRunnable is pending, with
     * its two-second delay restarting on every call. The WebView is made visible only when the
     * generator setting is "2"; otherwise the JavaScript interface "PC" is added and visibility is
     * left as it was. The URL is built by plain concatenation, so amount 30.0, payType "p" and
     * orderId "7" give "…index/Recharge/submit?money=30.0&paytype=p&memo=7". The token header is
     * attached to this load request.
     */
    public static void loadPayPage(VipActivity activity, double amount, String payType, String orderId) {
        App.cancelFromMain(activity.refreshRunnable);
        App.postToMainDelayed(activity.refreshRunnable, 2000L);
        String qrCodeGenerator = PrefsUtil.get("pay_qr_code_generator", "");
        activity.binding.codeProgressBar.setVisibility(View.VISIBLE);
        if (qrCodeGenerator.equals("2")) {
            activity.binding.webView.setVisibility(View.VISIBLE);
        }
        activity.binding.webView.setWebViewClient(new VipWebViewClient(activity, qrCodeGenerator));
        if (!qrCodeGenerator.equals("2")) {
            activity.binding.webView.addJavascriptInterface(new WebViewClient(), "PC");
        }
        // Keeps the WebView from taking focus, so D-pad navigation stays on the native views and
        // dispatchKeyEvent keeps seeing the up and down keys.
        activity.binding.webView.setFocusable(false);
        WebSettings settings = activity.binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString("PC");
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        HashMap<String, String> headers = new HashMap<>();
        CookieManager.getInstance().setAcceptCookie(true);
        headers.put("token", activity.userToken);
        String payUrl = TextUtil.buildUrl("index/Recharge/submit");
        payUrl += "?money=" + amount + "&paytype=" + payType + "&memo=" + orderId;
        activity.binding.webView.loadUrl(payUrl, headers);
    }



    /**
     * The profile fields are filled only when UserSession holds a response with status 1. The
     * click and long-click listeners on the user row are attached in every case, with the login
     * mode read from "operate_login_mode".
     */
    public static void updateUserInfo(VipActivity activity) {
        LoginResponse loginResponse = UserSession.getUser();
        if (loginResponse != null && loginResponse.getStatus() == 1) {
            String avatarUrl = loginResponse.getData().getUser().getAvatar();
            avatarUrl = TextUtil.convertUrl(avatarUrl);
            ImageView imageView = activity.binding.vipAvatar;
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // An empty converted URL shows the default avatar directly. Otherwise Glide uses that
            // same drawable as both placeholder and error image, so a failed load still shows it.
            if (TextUtils.isEmpty(avatarUrl)) {
                imageView.setImageResource(R.drawable.user_avatar);
            } else {
                Glide.with(App.instance).asDrawable().load(ImageLoader.source(avatarUrl)).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.user_avatar)
                        .placeholder(R.drawable.user_avatar).listener(ImageLoader.viewTarget(imageView)).into(imageView);
            }
            String nickName = loginResponse.getData().getUser().getName();
            // The expiry is stored in seconds and multiplied by 1000 for Date, which expects
            // milliseconds; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms. The long
            // literal keeps the multiplication in long arithmetic.
            String expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(loginResponse.getData().getUser().getExpireTime() * 1000L));
            expireTime = "VIP到期时间: " + expireTime;
            // The label holds the expiry text followed by the balance on one line.
            expireTime += " 余额:" + loginResponse.getData().getUser().getBalance();
            activity.binding.userTimeText.setText(expireTime);
            activity.binding.userNameText.setText(nickName);
        }
        String operate = PrefsUtil.get("operate_login_mode", "");
        activity.binding.vipUserLayout.setOnClickListener(new LoginClickListener(activity, operate, 1));
        activity.binding.vipUserLayout.setOnLongClickListener(new LongClickListener(activity, 2));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Acts only on ACTION_DOWN, so a press and its release trigger the reset once. It resets
        // the price prompt, stops any pending refresh and restores the service image. The event is
        // still passed to super, so focus moves as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            binding.reallyPriceText.setText("请选择套餐");
            App.cancelFromMain(refreshRunnable);
            loadServiceImage();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void applyListeners() {
        // Both nav rows use VipNavListener, with codes 0 and 1; the tutorial row uses
        // MultiActionClickListener with code 7.
        binding.vipJumpCard.setOnClickListener(new VipNavListener(this, 0));
        binding.tutorialLayout.setOnClickListener(new MultiActionClickListener(this, 7));
        binding.aboutLayout.setOnClickListener(new VipNavListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // While the payment WebView is showing, back closes it and stops the pending refresh
        // instead of leaving. A second back then finishes the activity normally.
        if (binding.webView.getVisibility() == View.VISIBLE) {
            binding.codeProgressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
            App.cancelFromMain(refreshRunnable);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Empties and tears down the WebView. Any exception is only printed, so the cancel below
        // still runs.
        try {
            binding.webView.clearCache(true);
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.cancelFromMain(refreshRunnable);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Stops the delayed refresh while the screen is not in front. onResume does not repost it;
        // it only refetches user info.
        App.cancelFromMain(refreshRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the token again on every resume rather than using userToken, so a token saved
        // while away is picked up.
        String token = PrefsUtil.get("user_token", "");
        new ApiCallbacks().fetchUserInfo(token, new VipCallback(this));
    }


    /**
     * Each find overwrites price, so the last match wins, and price is unchanged if nothing
     * matches. For example, "Plan 3: 19.90" matches "3" and then "19.90", giving "19.90". "12.345"
     * matches "12.34" and then "5", giving "5". The progress bar is hidden and the QR code is
     * drawn from url in the same image view that loadServiceImage uses.
     */
    public final void showQrCode(String url, String price) {
        // Keeps the last amount with up to two decimals found in the price text
        Pattern pattern = Pattern.compile("\\d+(\\.\\d{1,2})?");
        Matcher matcher = pattern.matcher(price);
        while (matcher.find()) {
            price = matcher.group();
        }
        Objects.equals(payType, "wechat");
        binding.vipQrcodeImg.setVisibility(View.VISIBLE);
        binding.codeProgressBar.setVisibility(View.GONE);
        binding.reallyPriceText.setText(String.format("请支付%s元", price));
        Bitmap bitmap = QrCodeUtil.createQrCode(url, 250, 2);
        binding.vipQrcodeImg.setImageBitmap(bitmap);
    }


}
