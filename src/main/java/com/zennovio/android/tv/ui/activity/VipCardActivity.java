/*
 * Screen for entering a card code. applyViewBinding checks its seven views and wraps them in a
 * VideoViewHolder, applyContentView sets the top bar's title and intro text, and applyListeners
 * attaches the two text buttons. vipNumberClick appends the tag of the clicked view to cardNumber
 * and shows the whole accumulated string in the edit field.
 */
package com.zennovio.android.tv.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;
import com.ytmh.phone.tv.R;

import app.subtitle.ClickHandler;
import app.subtitle.MultiActionClickListener;

import base.BaseActivity;

import core.LayoutBinding;

import app.util.AppUtils;

import ui.binding.VideoViewHolder;

public class VipCardActivity extends BaseActivity {
    
    /**
     * Holds every tag appended since the activity was created; nothing in this class clears it.
     */
    public final StringBuilder cardNumber = new StringBuilder();
    public VideoViewHolder binding;

    /**
     * id is advanced before each lookup so the exception names the first missing view. The root
     * must be a LinearLayout, and the views are passed to VideoViewHolder in lookup order,
     * followed by the constant 1.
     */
    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_vip_card, null, false);
        int id = R.id.actionBar;
        CustomTopBar topBar = (CustomTopBar) AppUtils.findChildViewById(view, R.id.actionBar);
        if (topBar != null) {
            id = R.id.card_editText;
            EditText cardEditText = (EditText) AppUtils.findChildViewById(view, R.id.card_editText);
            if (cardEditText != null) {
                id = R.id.iv_Cerd;
                LinearLayout cardLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.iv_Cerd);
                if (cardLayout != null) {
                    id = R.id.iv_CerdUrl;
                    ImageView cardImage = (ImageView) AppUtils.findChildViewById(view, R.id.iv_CerdUrl);
                    if (cardImage != null) {
                        id = R.id.vip_card_delete;
                        TextView deleteText = (TextView) AppUtils.findChildViewById(view, R.id.vip_card_delete);
                        if (deleteText != null) {
                            id = R.id.vipCardSend;
                            TextView sendText = (TextView) AppUtils.findChildViewById(view, R.id.vipCardSend);
                            if (sendText != null) {
                                return binding = new VideoViewHolder((LinearLayout) view, topBar, cardEditText, cardLayout, cardImage, deleteText, sendText, 1);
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
        // Finds the top bar by ID again instead of going through the binding. It is the same
        // actionBar view checked in applyViewBinding.
        CustomTopBar customTopBar = findViewById(R.id.actionBar);
        customTopBar.setTitleText("卡密兑换");
        customTopBar.setIntroText("您可以从各种渠道获得有效卡密");
    }

    @Override
    public final void applyListeners() {
        ((TextView) binding.overlay).setOnClickListener(new ClickHandler(this, 11));
        ((TextView) binding.secondPlayerVideo).setOnClickListener(new MultiActionClickListener(this, 8));
    }


    /**
     * The view's tag is appended through StringBuilder.append(Object), so its string form is used.
     * The full text is then rewritten into the edit field, not only the new part. For example,
     * tags "1" and then "2" leave "12" in the field.
     */
    public void vipNumberClick(View view) {
        Object cd = view.getTag();
        cardNumber.append(cd);
        String number = cardNumber.toString();
        ((EditText) binding.control).setText(number);
    }

}
