/*
 * Runs one of thirteen numbered actions, or a fallback, on a single stored target, so one Runnable
 * class can be posted for many unrelated jobs. run switches on the stored type number and casts
 * the target to the type that case expects, so a mismatched pair fails with a ClassCastException
 * only when it runs. Cases 0 and 2 to 5 reset or update view state, case 1 applies a deferred
 * call, case 6 sends an auth login request, cases 7 to 9 invoke a wrapped callable, and cases 10
 * to 12 handle connection readiness and background task execution.
 */
package app.ui.handler;

import android.os.Process;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VodActivity;
import com.zennovio.android.tv.ui.custom.CustomRecyclerView;
import com.zennovio.android.tv.ui.custom.CustomSeekView;
import com.zennovio.android.tv.ui.custom.CustomTypeView;
import com.whl.quickjs.wrapper.JSFunction;

import java.util.HashMap;
import java.util.LinkedList;

import org.chromium.base.EarlyTraceEvent;
import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;
import org.chromium.net.ProxyChangeListener;

import app.dialog.AuthLoginCallback;
import app.dialog.ListDialog;
import app.dialog.LoginDialog;
import app.net.base.BaseRequest;
import app.net.PostRequest;
import app.player.PlayerManager;
import app.storage2.PrefsUtil;
import app.ui.widget.DeferredCall;
import app.ui.widget.PageLoader;
import app.util.DelayedTask;
import app.util.ApiCallbacks;
import app.util.TextUtil;
import pathing.ConnectionMonitor;
import kotlin.jvm.functions.Function0;

public final class DismissTask implements Runnable {
    /**
     * Selects the case in run; any number outside 0 to 12 goes to the default branch, which passes
     * the target to ProxyChangeListener.a.
     */
    public final int taskType;
    /**
     * Object the chosen case acts on; its runtime type must match the cast in that case.
     */
    public final Object target;

    public DismissTask(Object target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                VodActivity activity = (VodActivity) target;
                activity.seeking = false;
                return;
            case 1:
                DeferredCall deferredCall = (DeferredCall) target;
                deferredCall.target.apply(deferredCall.value);
                return;
            case 2:
                CustomSeekView seekView = (CustomSeekView) target;
                seekView.hide();
                return;
            case 3:
                CustomTypeView typeView = (CustomTypeView) target;
                typeView.touched = false;
                return;
            case 4:
                PageLoader pageLoader = (PageLoader) target;
                pageLoader.setLoading(false);
                return;
            case 5:
                ListDialog dialog = (ListDialog) target;
                // Scrolls the dialog's list to the adapter's current position.
                CustomRecyclerView recycler = (CustomRecyclerView) dialog.binding.recycler;
                int recyclerPosition = dialog.adapter.position;
                recycler.scrollToPosition(recyclerPosition);
                return;
            case 6:
                LoginDialog loginDialog = (LoginDialog) target;

                HashMap<String, String> header = new HashMap<>();

                String token = TextUtil.getToken();
                header.put("isAuthToken", token);

                AuthLoginCallback callback = new AuthLoginCallback(loginDialog);

                // The same endpoint path builds the URL and names the request for RequestCallback,
                // whose result goes to an AuthLoginCallback bound to the dialog.
                String url = TextUtil.buildUrl("api/index/addAuthLogin");

                BaseRequest request = new PostRequest<>(url);

                // An unset mark code is sent as an empty string, not left out.
                String markCode = PrefsUtil.get("mark_code", "");
                request.params("markCode", markCode);

                request.headers(header);

                request.execute(new ApiCallbacks.RequestCallback("api/index/addAuthLogin", callback));
                return;
            case 7:
                DelayedTask delayedTask = (DelayedTask) target;
                delayedTask.execute();
                return;
            case 8:
                JSFunction jsFunction = (JSFunction) target;
                jsFunction.call();
                return;
            case 9:
                Function0 invoker = (Function0) target;
                invoker.invoke();
                return;
            case 10:
                ConnectionMonitor monitor = (ConnectionMonitor) target;
                // Clears the last timestamp and marks the monitor ready before any notification is
                // posted.
                monitor.lastTime = 0L;
                monitor.ready = true;
                ConnectionMonitor.Listener listener = monitor.listener;
                if (listener != null) {
                    // The listener must be a PlayerManager; the follow-up work is posted to the
                    // main thread instead of running on this thread.
                    PlayerManager manager = (PlayerManager) listener;
                    App.postToMain(new androidx.activity.j_2(manager, 25));
                }
                return;
            case 11:
                Runnable task = (Runnable) target;
                // Lowers this thread to background priority before the wrapped task runs; the
                // priority stays lowered after it returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            case 12:
                TaskRunnerImpl runner = (TaskRunnerImpl) target;
                // Runs the next queued task at the priority its traits ask for, traced when tracing is on
                String traceName = runner.b;
                // The event stays null unless one of the two tracing checks passes;
                // try-with-resources skips closing a null resource, so untraced runs need no
                // separate path.
                TraceEvent event = null;
                if (EarlyTraceEvent.b() || TraceEvent.b) {
                    event = new TraceEvent(traceName);
                }
                try (TraceEvent traceEvent = event) {
                    Runnable nextTask;
                    // The list is read and polled while holding the lock on runner.d; a null list
                    // ends the run without executing anything.
                    synchronized (runner.d) {
                        LinkedList<Runnable> tasks = runner.g;
                        if (tasks == null) {
                            return;
                        }
                        nextTask = tasks.poll();
                    }

                    // Priority follows runner.a.b: 1 gives THREAD_PRIORITY_DEFAULT, 2 gives
                    // THREAD_PRIORITY_MORE_FAVORABLE, and any other value, such as 0, gives
                    // THREAD_PRIORITY_BACKGROUND.
                    int type = runner.a.b;
                    if (type != 1) {
                        if (type != 2) {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        } else {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
                        }
                    } else {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                    }

                    // The task runs outside the lock, so other threads can queue while it
                    // executes, and the trace event closes after it returns or throws.
                    nextTask.run();
                }
                return;
            default:
                ProxyChangeListener.a((ProxyChangeListener) target);
        }
    }
}
