/*
 * Lets the user pick an installed app from the home screen. The constructor builds the dialog and
 * scanTask. The task runs AppsActivity.scan off the main thread, then on the main thread sets the
 * progress layout to state 0 and gives the String array rows to the adapter. Dismissing the dialog
 * cancels the task. adapter is not assigned in this class, so it must be set before the scan
 * finishes.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.custom.ProgressLayout;
import com.ytmh.phone.tv.R;

import java.util.List;

import app.adapter.SearchResultAdapter;

/**
 * Picks an installed app for a home shortcut (DialogActionClickListener kind 1): scanTask lists
 * the launchable apps (AppsActivity.scan); the row picked goes to the listener
 * (ItemClickHandler kind 14). Closing the dialog stops a scan still running.
 */
public final class SelectDialog implements DialogInterface.OnDismissListener {
    public final Context context;
    public final ItemSelectListener listener;
    public final Binding binding;
    public final AlertDialog dialog;
    /**
     * An AsyncTask can be executed only once, so each dialog scans at most one time.
     */
    public final AsyncTask<Void, Void, List<String[]>> scanTask;
    public SearchResultAdapter adapter;

    public SelectDialog(HomeActivity activity, ItemSelectListener listener) {
        context = activity;
        this.listener = listener;
        binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_select, null, false));
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.root).create();
        scanTask = new AsyncTask<Void, Void, List<String[]>>() {
            @Override
            protected List<String[]> doInBackground(Void... params) {
                return AppsActivity.scan(context);
            }

            @Override
            protected void onPostExecute(List<String[]> rows) {
                ((ProgressLayout) binding.progressLayout).setState(0);
                adapter.setNewData(rows);
            }
        };
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true interrupts the background thread if it is running; cancelling a task that
        // has finished has no effect.
        scanTask.cancel(true);
    }

    public interface ItemSelectListener {
    }

    public static final class Binding {
        public final View root;
        public final View titleText;
        public final View progressLayout;
        public final View recyclerView;

        Binding(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.titleText);
            progressLayout = root.findViewById(R.id.progressLayout);
            recyclerView = root.findViewById(R.id.recyclerView);
        }
    }
}
