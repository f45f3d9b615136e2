/*
 * Shows search results as rows of {title, image, remark, id, site key}. convert sets the title and
 * remark text. When remote is set, it loads row[1] as a picture address; otherwise it shows the
 * icon of the app whose package is row[1]. addResults builds one list from the rows already shown
 * plus one row per map entry, then hands it to setNewData.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;
import app.util.TextUtil;

/**
 * Rows {title, image, remark, id, site key}. remote: the image is a picture address; otherwise
 * it is an installed app's package, whose icon is shown.
 */
public final class SearchResultAdapter extends BaseQuickAdapter<String[]> {
    public final boolean remote;

    public SearchResultAdapter(boolean remote) {
        super(R.layout.adapter_vod_searsh);
        this.remote = remote;
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] row) {
        ((TextView) helper.getView(R.id.name)).setText(row[0]);
        ((TextView) helper.getView(R.id.remark)).setText(row[2]);
        ImageView image = helper.getView(R.id.image);
        if (remote) {
            ImageLoader.load(row[0], TextUtil.convertUrl(row[1]), image);
            return;
        }
        try {
            // row[1] is a package name here. An uninstalled package throws NameNotFoundException,
            // and the image is then cleared so a recycled row does not keep another row's icon.
            image.setImageDrawable(image.getContext().getPackageManager().getApplicationIcon(row[1]));
        } catch (PackageManager.NameNotFoundException e) {
            image.setImageDrawable(null);
        }
    }

    /**
     * Appends rows title -> "picture,remarks,id,site key".
     */
    public void addResults(Map<String, String> results) {
        List<String[]> rows = new ArrayList<>();
        // The current rows are copied first, so new results are appended rather than replacing
        // what is shown; a title that is already listed is added a second time.
        for (int i = 0; i < getItemCount(); i++) rows.add(getItem(i));
        for (Map.Entry<String, String> entry : results.entrySet()) {
            // Limit -1 keeps empty fields, so "pic,,12,site" gives four parts with an empty
            // remark. A value with fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] value = entry.getValue().split(",", -1);
            rows.add(new String[]{entry.getKey(), value[0], value[1], value[2], value[3]});
        }
        setNewData(rows);
    }
}
