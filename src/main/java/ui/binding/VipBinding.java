/*
 * Keeps the VIP page's views as the constructor receives them. These are the QR image and its
 * failure overlay, a web view, and the shop list with its price and payment texts. They also
 * include the user's name, time and avatar, and several layouts. getRoot returns the FrameLayout
 * root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the VIP page (activity_vip). vipQrcodeImg shows either the payment QR or the service
 * picture; qrCodeFailure covers it when the code failed or expired.
 */
public final class VipBinding implements core.LayoutBinding {
    public final FrameLayout root;
    public final LinearLayout qrCodeFailure;
    public final WebView webView;
    public final TextView shopNullText;
    public final LinearLayout aboutLayout;
    public final LinearLayout tutorialLayout;
    public final LinearLayout vipUserLayout;
    public final ProgressBar codeProgressBar;
    public final TextView reallyPriceText;
    public final TextView paymentTipText;
    public final RecyclerView shopList;
    public final TextView userNameText;
    public final TextView userTimeText;
    public final ImageView vipAvatar;
    public final LinearLayout vipJumpCard;
    public final ImageView vipQrcodeImg;

    /**
     * Each view comes from the caller and is stored as it is. Neighbouring parameters of the same
     * type, such as the LinearLayouts or the TextViews, are told apart only by position. Swapping
     * two of them still compiles and binds the wrong view.
     */
    public VipBinding(FrameLayout root, LinearLayout qrCodeFailure, WebView webView, TextView shopNullText, LinearLayout aboutLayout, LinearLayout tutorialLayout, LinearLayout vipUserLayout, ProgressBar codeProgressBar, ProgressBar progressBar, TextView reallyPriceText, TextView paymentTipText, RecyclerView shopList, TextView userNameText, TextView userTimeText, ImageView vipAvatar, LinearLayout vipJumpCard, ImageView vipQrcodeImg) {
        this.root = root;
        this.qrCodeFailure = qrCodeFailure;
        this.webView = webView;
        this.shopNullText = shopNullText;
        this.aboutLayout = aboutLayout;
        this.tutorialLayout = tutorialLayout;
        this.vipUserLayout = vipUserLayout;
        this.codeProgressBar = codeProgressBar;
        this.reallyPriceText = reallyPriceText;
        this.paymentTipText = paymentTipText;
        this.shopList = shopList;
        this.userNameText = userNameText;
        this.userTimeText = userTimeText;
        this.vipAvatar = vipAvatar;
        this.vipJumpCard = vipJumpCard;
        this.vipQrcodeImg = vipQrcodeImg;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
