/*
 * Shows search results from a map of title to parameter string in a RecyclerView. setItems
 * replaces the whole map and redraws every row. Each value is comma-separated: its first part is
 * the image and its second part the remark. Clicking a row copies its title into the search
 * activity's input and then calls that activity's search().
 */
package app.ui.adapter;

import app.util.ImageLoader;
import app.util.TextUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.tv.ui.activity.SearchActivity;
import com.zennovio.android.tv.ui.custom.CustomEditText;
import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ui.binding.SearchItemBinding;

public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {
  /**
   * A HashMap, so row order follows the map's iteration order, not the order in which entries were
   * supplied.
   */
  public final HashMap<String, String> items = new HashMap<>();
  public final SearchListener listener;

  public interface SearchListener {
  }

  public SearchResultAdapter(SearchListener listener) {
    this.listener = listener;
  }

  /**
   * Clears first so no stale entries remain; with no per-item diff, notifyDataSetChanged redraws
   * all rows.
   */
  public void setItems(final Map<String, String> newItems) {
    items.clear();
    items.putAll(newItems);
    notifyDataSetChanged();
  }

  public int getItemCount() {
    return items.size();
  }

  /**
   * Inflates a row and checks that all five child views exist. missingId tracks the view currently
   * being looked up, so the exception names the first one that is absent.
   */
  public SearchResultAdapter.SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vod_searsh, parent, false);
    int missingId = R.id.image;
    ShapeableImageView image = (ShapeableImageView) AppUtils.findChildViewById(view, R.id.image);
    if (image != null) {
      missingId = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(view, R.id.name);
      if (name != null) {
        missingId = R.id.remark;
        TextView remark = (TextView) AppUtils.findChildViewById(view, R.id.remark);
        if (remark != null) {
          missingId = R.id.site;
          // site and year are only checked for presence; the binding keeps image, name and remark.
          if ((TextView) AppUtils.findChildViewById(view, R.id.site) != null) {
            missingId = R.id.year;
            if ((TextView) AppUtils.findChildViewById(view, R.id.year) != null) {
              // The inflated root must be a RelativeLayout, or this cast throws
              // ClassCastException.
              RelativeLayout root = (RelativeLayout) view;
              SearchItemBinding binding = new SearchItemBinding(root, image, name, remark);
              return new SearchViewHolder(binding);
            }
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  public void onBindViewHolder(SearchResultAdapter.SearchViewHolder holder, int position) {
    // Entries are indexed by copying the entry set into a list on every bind, so position must
    // stay below the size of the map that getItemCount reported.
    Map.Entry<String, String> entry = new ArrayList<>(items.entrySet()).get(position);
    String title = entry.getKey();
    // For example, "a.jpg,HD" gives image a.jpg and remark HD, while "a.jpg" alone gives an empty
    // remark.
    String[] params = entry.getValue().split(",");
    String image = params[0];
    String remark = params.length > 1 ? params[1] : "";
    holder.binding.name.setText(title);
    holder.binding.remark.setText(remark);
    ImageLoader.load("\u4f60\u597d", TextUtil.convertUrl(image), holder.binding.image, ImageView.ScaleType.CENTER, true);
  }

  /**
   * Registers itself as the click listener of its row.
   */
  public final class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SearchItemBinding binding;

    public SearchViewHolder(SearchItemBinding binding) {
      super(binding.root);
      this.binding = binding;
      this.itemView.setOnClickListener(this);
    }

    public void onClick(View v) {
      String title = binding.name.getText().toString();
      // The listener passed to the constructor must be a SearchActivity, or this cast throws.
      SearchActivity activity = (SearchActivity) listener;
      ((CustomEditText) activity.binding.searchInput).setText(title);
      activity.search();
    }
  }
}
