/*
 * Builds the personal centre screen: it binds many views, fills device, version and contact
 * details, and wires the menu entries to shared listener classes. applyViewBinding checks each
 * required view in a fixed order and throws naming the first one absent, so a layout change must
 * keep this chain in step. applyContentView reads stored preferences for contact text and the QR
 * image. onResume refreshes the login label and requests user info on every return to the screen.
 * LogoutCallback and UserInfoCallback receive this activity and update it through binding, so
 * binding is assumed set once views exist.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.ApiCallbacks;
import app.util.QrCodeUtil;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.UserSession;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage2.PrefsUtil;
import app.ui.handler.LongClickListener;
import app.ui.handler.MoreClickListener;
import app.ui.handler.MoreNavListener;
import app.ui.handler.UserInfoCallback;

import com.zennovio.android.tv.ui.custom.CustomTopBar;
import com.ytmh.phone.tv.R;

import core.LayoutBinding;

import base.BaseActivity;

import ui.binding.AboutBinding;
import ui.binding.MoreBinding;

import app.util.AppUtils;

public class MoreActivity extends BaseActivity {


    public static final int MODE_DEFAULT = 0;
    public String pageId = "1";
    public MoreBinding binding;

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_more, null, false);
        // Two trackers are used. id follows the outer views from a to feedback_left, while
        // missingId starts at model and is changed only for the views checked after the about
        // layout.
        int id = R.id.a;
        ImageView imageA = (ImageView) AppUtils.findChildViewById(view, R.id.a);
        int missingId = R.id.model;
        // Leaving this block normally, when an outer check fails, runs the assignment missingId =
        // id at its end. The break from deep inside skips that assignment so the inner value
        // survives. For example, if brand is null, id is brand and the message names brand. If
        // setting is null, missingId is set to setting, break jumps past, and the message names
        // setting.
        lookup: {
            if (imageA != null) {
                id = R.id.actionBar;
                CustomTopBar topBar = (CustomTopBar) AppUtils.findChildViewById(view, R.id.actionBar);
                if (topBar != null) {
                    id = R.id.b;
                    // The view with ID b is required to exist but is not kept in the binding.
                    if ((TextView) AppUtils.findChildViewById(view, R.id.b) != null) {
                        id = R.id.brand;
                        TextView brand = (TextView) AppUtils.findChildViewById(view, R.id.brand);
                        if (brand != null) {
                            id = R.id.deviceId;
                            TextView deviceId = (TextView) AppUtils.findChildViewById(view, R.id.deviceId);
                            if (deviceId != null) {
                                id = R.id.essential;
                                FrameLayout essential = (FrameLayout) AppUtils.findChildViewById(view, R.id.essential);
                                if (essential != null) {
                                    id = R.id.feedback_left;
                                    View aboutView = AppUtils.findChildViewById(view, R.id.feedback_left);
                                    if (aboutView != null) {
                                        // 嵌套的关于布局，缺失时报告其内部的 ID
                                        int aboutId = R.id.about_pic;
                                        // These lookups search inside aboutView, not the root, and
                                        // a failure here throws below using aboutView's resources
                                        // without ever reaching the outer handler.
                                        ImageView aboutPic = (ImageView) AppUtils.findChildViewById(aboutView, R.id.about_pic);
                                        if (aboutPic != null) {
                                            aboutId = R.id.contact_page;
                                            // contact_page, contact_qq and contact_weibo are only
                                            // checked for presence; none is passed to
                                            // AboutBinding.
                                            if ((TextView) AppUtils.findChildViewById(aboutView, R.id.contact_page) != null) {
                                                aboutId = R.id.contact_qq;
                                                if ((TextView) AppUtils.findChildViewById(aboutView, R.id.contact_qq) != null) {
                                                    aboutId = R.id.contact_weibo;
                                                    if ((TextView) AppUtils.findChildViewById(aboutView, R.id.contact_weibo) != null) {
                                                        aboutId = R.id.page;
                                                        TextView page = (TextView) AppUtils.findChildViewById(aboutView, R.id.page);
                                                        if (page != null) {
                                                            aboutId = R.id.qqGroup;
                                                            TextView qqGroup = (TextView) AppUtils.findChildViewById(aboutView, R.id.qqGroup);
                                                            if (qqGroup != null) {
                                                                aboutId = R.id.weibo;
                                                                TextView weibo = (TextView) AppUtils.findChildViewById(aboutView,
                                                                        R.id.weibo);
                                                                if (weibo != null) {
                                                                    aboutId = R.id.weixin;
                                                                    // weixin is checked but not stored, so AboutBinding
                                                                    // receives only the picture, page, qqGroup and weibo
                                                                    // views.
                                                                    if ((LinearLayout) AppUtils.findChildViewById(aboutView, R.id.weixin)
                                                                            != null) {
                                                                        AboutBinding about = new AboutBinding((LinearLayout) aboutView, aboutPic,
                                                                                page, qqGroup, weibo);
                                                                        TextView model = (TextView) AppUtils.findChildViewById(view,
                                                                                R.id.model);
                                                                        // If model is null, no else branch is needed:
                                                                        // missingId still holds its starting value,
                                                                        // R.id.model, and the break below reports it.
                                                                        if (model != null) {
                                                                            FrameLayout setting = (FrameLayout) AppUtils.findChildViewById(view,
                                                                                    R.id.setting);
                                                                            if (setting != null) {
                                                                                FrameLayout sysSettings = (FrameLayout) AppUtils.findChildViewById(view,
                                                                                        R.id.sys_settings);
                                                                                if (sysSettings != null) {
                                                                                    TextView tvUserVip = (TextView) AppUtils.findChildViewById(view,
                                                                                            R.id.tv_user_vip);
                                                                                    if (tvUserVip != null) {
                                                                                        FrameLayout update = (FrameLayout) AppUtils.findChildViewById(view,
                                                                                                R.id.update);
                                                                                        if (update != null) {
                                                                                            TextView versionText = (TextView) AppUtils.findChildViewById(view,
                                                                                                    R.id.versionText);
                                                                                            if (versionText != null) {
                                                                                                // This is the only successful exit, reached only
                                                                                                // after every outer, about and trailing view has
                                                                                                // been found.
                                                                                                return binding = new MoreBinding((RelativeLayout) view, topBar,
                                                                                                        brand, deviceId, essential, about, model,
                                                                                                        setting, sysSettings, tvUserVip, update,
                                                                                                        versionText);
                                                                                            }
                                                                                            missingId = R.id.versionText;
                                                                                        } else {
                                                                                            missingId = R.id.update;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.tv_user_vip;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.sys_settings;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.setting;
                                                                            }
                                                                        }
                                                                        // The break reaches this line only when one of the
                                                                        // trailing views, from model to versionText, was
                                                                        // absent, with missingId already naming it.
                                                                        break lookup;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Thrown for the first absent child of the about layout,
                                        // identified by aboutId.
                                        String resourceName = aboutView.getResources().getResourceName(aboutId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the outer views before the about layout was null, so the
            // last value tried for id becomes the reported one.
            missingId = id;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {

        binding.topBar.setTitleText("个人中心");
        binding.topBar.setIntroText("显示公告");

        // Each line fills a formatted string resource with a device property, so the displayed
        // wording comes from the resource while the value comes from Build.
        binding.brand.setText(ScreenUtil.getString(R.string.more_brand, Build.BRAND));
        binding.model.setText(ScreenUtil.getString(R.string.more_mode, Build.MODEL));
        // The version shown is a fixed literal passed into the format, not read from the installed
        // package.
        binding.versionText.setText(ScreenUtil.getString(R.string.more_version, "2.1.2240120"));
        binding.deviceId.setText(ScreenUtil.getString(R.string.more_markCode, TextUtil.getMarkCode()));

        // 显示通讯信息
        binding.about.qqGroup.setText(PrefsUtil.get("adm_group",""));
        // Each contact value uses an empty default, so a missing preference shows blank text
        // rather than failing.
        binding.about.weibo.setText(PrefsUtil.get("mailbox",""));
        binding.about.page.setText(PrefsUtil.get("website",""));
        String  picture_service_url = PrefsUtil.get("picture_service_url","");
        // The QR code is generated locally from the stored picture_service_url each time the
        // content is applied.
        binding.about.aboutPic.setImageBitmap(QrCodeUtil.createQrCode(picture_service_url,250,1));
    }


    @Override
    public final void onResume() {
        // Running on every resume lets the label catch up after the user logs in or out on another
        // screen.
        super.onResume();
        //获取登录状态
        boolean isLoggedIn = UserSession.isLoggedIn();
        binding.tvUserVip.setText(isLoggedIn ? "会员中心" : "您未登录");

        //获取会员信息
        String userToken = PrefsUtil.get("user_token","");
        ApiCallbacks apiCallbacks = new ApiCallbacks();
        apiCallbacks.fetchUserInfo(userToken,new UserInfoCallback(this));
    }

    @Override
    public final void applyListeners() {
            // The integer argument picks which action a shared listener class performs, so setting
            // and sysSettings share MoreNavListener with 0 and 1.
            binding.setting.setOnClickListener(new MoreNavListener(this,0));
            binding.update.setOnClickListener(new MoreClickListener(this,0));
            binding.sysSettings.setOnClickListener(new MoreNavListener(this,1));
            binding.essential.setOnClickListener(new MoreClickListener(this,1));
            // The essential entry has both a tap action and a separate long-press action.
            binding.essential.setOnLongClickListener(new LongClickListener(this,1));
    }
}
