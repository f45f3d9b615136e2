/*
 * Receives the membership-group response for the host dialog. It parses the body with Gson, and on
 * code 1 with data it shows the list panel and hides the loading panel. It then queues work on the
 * list view that copies the groups into MembershipItems and replaces the adapter's contents. A
 * null body, another code, missing data or a parse error leaves the panels unchanged, and onError
 * does nothing.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.config.MembershipItem;
import app.config.MembershipResponse;
import app.util.ApiCallbacks;

public final class MembershipResponseHandler implements ApiCallbacks.ResponseCallback {
    public final OpenMembershipDialog host;

    public MembershipResponseHandler(OpenMembershipDialog host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        if (response != null) {
            Log.d("OpenMembershipDialog", "会员组数据: " + response);
            try {
                Gson gson = new Gson();
                MembershipResponse result = gson.fromJson(response, MembershipResponse.class);
                // All three checks must pass before any panel changes; code 0 or a null data list
                // keeps the loading panel visible.
                if (result != null && result.getCode() == 1 && result.getData() != null) {
                    host.listPanel.setVisibility(View.VISIBLE);
                    host.loadingPanel.setVisibility(View.GONE);


                    // View.post runs the copy on the UI thread after work already queued for the
                    // list view; the result is captured from the enclosing scope.
                    host.listView.post(new Runnable() {
                        @Override
                        public void run() {
                            OpenMembershipDialog owner = host;
                            BaseQuickAdapter adapter = owner.adapter;

                            MembershipResponse data = result;

                            List<MembershipResponse.Item> items = data.getData();
                            ArrayList<MembershipItem> list = new ArrayList();
                            // Starting at index 1 means 4 groups give 3 items (indices 1 to 3),
                            // and 0 or 1 group gives an empty list.
                            int i = 1;
                            //去除列表的第一个数据
                            while (i < data.getData().size()) {
                                MembershipItem item = new MembershipItem();
                                item.id = items.get(i).getId();
                                item.name = items.get(i).getName();
                                item.price = items.get(i).getPrice();
                                item.days = items.get(i).getDays();
                                item.originalPrice = items.get(i).getOriginalPrice();
                                list.add(item);
                                i++;
                            }
                            // Replaces whatever list the adapter held before, instead of appending
                            // to it.
                            adapter.setNewData(list);
                        }
                    });
                }
            } catch (JsonSyntaxException e) {
                // A malformed body ends here without a toast or a log line, and the loading panel
                // stays as it was.
                e.fillInStackTrace();
            }
        }
    }

    @Override
    public void onError(String error) {
    }
}
