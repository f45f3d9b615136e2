/*
 * Turns the group list JSON into shop items on the VIP screen and switches the empty text. A parse
 * failure, a code other than 1 or missing data all lead to an empty list, which shows the text.
 * onError shows the message as a toast and also shows the text.
 */
package com.zennovio.android.tv.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.config.MembershipItem;
import app.config.MembershipResponse;
import app.util.ApiCallbacks;
import app.util.ToastUtil;

/**
 * Fills the VIP screen's shop list from api/group/index. The first group, the free one everybody
 * is in, is left out as in the membership dialog; an empty list shows the "no packages" text.
 */
public final class GroupListCallback implements ApiCallbacks.ResponseCallback {
    public final VipActivity activity;

    public GroupListCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        MembershipResponse response = null;
        try {
            // Malformed JSON is caught and printed, which leaves response null and falls through
            // to the empty list.
            response = new Gson().fromJson(body, MembershipResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        List<MembershipItem> items = new ArrayList<>();
        if (response != null && response.getCode() == 1 && response.getData() != null) {
            // Starts at index 1. With three groups, items 1 and 2 are shown, and a list of one
            // group gives none.
            for (int i = 1; i < response.getData().size(); i++) {
                MembershipResponse.Item group = response.getData().get(i);
                MembershipItem item = new MembershipItem();
                item.id = group.getId();
                item.name = group.getName();
                item.price = group.getPrice();
                item.days = group.getDays();
                item.originalPrice = group.getOriginalPrice();
                items.add(item);
            }
        }
        // The adapter's data is replaced even when the list is empty, so a reload clears older
        // items.
        activity.shopAdapter.setNewData(items);
        activity.binding.shopNullText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        activity.binding.shopNullText.setVisibility(View.VISIBLE);
    }
}
