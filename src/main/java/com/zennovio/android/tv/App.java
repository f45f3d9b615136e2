/*
 * Sets up process-wide services for the app. The constructor stores the instance in a static field
 * and builds a shared ten-thread pool, an asynchronous main-thread Handler and a Gson, which the
 * static helpers use to run work on or off the main thread. onCreate installs the preference store
 * before any preference read or write, derives key material from resource strings to decrypt and
 * save an admin URL, then configures logging, the HTTP client's proxy and DoH, crash handling,
 * foreground-activity tracking and analytics. When sandboxed is true, the package name and package
 * manager come from the sandbox host instead of the base context.
 */
package com.zennovio.android.tv;

import ab.a_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.CrashActivity;
import com.ytmh.phone.tv.R;

import core.ContextHolder;

import dns.DohConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.HttpClient;

import prefs.PrefsStore;

import q4.c_2;

import sandbox.SandboxManager;

import settings.PlayerSettings;
import settings.Setting;

import app.storage2.PrefsUtil;
import app.storage2.StorageConfig;

import app.util.ScreenUtil;
import app.util.TextUtil;

import z.l_2;
import z.m_2;

public class App extends Application {
	public static App instance;
	public final ExecutorService executor;
	public final Handler mainHandler;
	public final Gson gson;

	public App() {
		instance = this;
		// With a fixed pool of ten threads, tasks submitted while all ten are busy wait in the
		// pool's queue.
		executor = Executors.newFixedThreadPool(10);
		Looper mainLooper = Looper.getMainLooper();
		Handler handler;
		// Async main-thread handler: platform factory on API 28+, hidden constructor before that
		if (Build.VERSION.SDK_INT >= 28) {
			handler = Handler.createAsync(mainLooper);
		} else {
			try {
				// Before API 28 the asynchronous handler is reached through the reflected
				// constructor, passing TRUE as its boolean argument.
				handler = (Handler) Handler.class
						.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
						.newInstance(mainLooper, null, Boolean.TRUE);
			} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
				// If the constructor cannot be reached, a plain handler on the same looper is
				// used, so posting still works.
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
				handler = new Handler(mainLooper);
			} catch (InvocationTargetException e) {
				// Exceptions thrown inside the reflected constructor are unwrapped, so callers see
				// the original RuntimeException or Error.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
		}
		mainHandler = handler;
		gson = new Gson();
	}

	/**
	 * This and the other static helpers read instance, which is set only once the constructor has
	 * run.
	 */
	public static void runInBackground(Runnable r) {
		instance.executor.execute(r);
	}

	public static void postToMain(Runnable r) {
		instance.mainHandler.post(r);
	}

	public static void postToMainDelayed(Runnable r, long delay) {
		// Earlier pending posts of the same runnable are removed first, so repeated calls leave
		// one pending run; a negative delay, such as -1, only cancels.
		cancelFromMain(r);
		if (delay >= 0) instance.mainHandler.postDelayed(r, delay);
	}

	public static void cancelFromMain(Runnable r) {
		instance.mainHandler.removeCallbacks(r);
	}

	public static void cancelAllFromMain(Runnable... runnables) {
		// An empty argument list does nothing.
		for (var r : runnables) instance.mainHandler.removeCallbacks(r);
	}

	/**
	 * Set by the lifecycle callbacks registered in onCreate; it may be null between activities.
	 */
	public Activity currentActivity;
	public boolean sandboxed;

	@Override
	public final PackageManager getPackageManager() {
		return !sandboxed ? getBaseContext().getPackageManager() : SandboxManager.Holder.INSTANCE.host.getPackageManager();
	}

	@Override
	public final String getPackageName() {
		return !sandboxed ? getBaseContext().getPackageName() : SandboxManager.Holder.INSTANCE.host.getPackageName();
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// The preference store must exist before the preference calls below run.
		PrefsUtil.storage = null;
		PrefsUtil.storage = new PrefsStore(new StorageConfig(this));
		var adm = ScreenUtil.getString(R.string.api_adm);
		// The key input is the three resource strings joined in this order, so changing any of
		// them changes the derived key.
		var x = ScreenUtil.getString(R.string.mtj_key) + ScreenUtil.getString(R.string.api_key) + ScreenUtil.getString(R.string.compile_time);
		// Key material: each character of x replaced by its index in x_table
		var sb = new StringBuilder();
		var x_table = ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-:_.");
		var m = new HashMap<Character, Integer>();
		for (var i = 0; i < x_table.length(); i++) m.put(x_table.charAt(i), i);
		// Characters not in the table are skipped, and the indexes are appended as decimal text
		// without separators; for example "b1" gives 1 and 53, producing "153".
		for (var i = 0; i < x.length(); i++) {
			var n = m.get(x.charAt(i));
			if (n != null) sb.append(n);
		}
		var str_z = Setting.sha256(sb.toString());
		saveAdminUrl:
		{
			if (str_z != null) try {
				// Two 16-character slices of the digest string, at positions 10 to 25 and 40 to
				// 55, are passed to decrypt, so the digest string must be at least 56 characters
				// long.
				var str_url = Setting.decrypt(adm, str_z.substring(10, 26), str_z.substring(40, 56));
				Log.d("App", "setAdminUrl: " + str_url);
				if (!TextUtils.isEmpty(str_url)) {
					PrefsUtil.put("admin_url", str_url);
					// A URL without "//" throws on the index, and the catch then leads to
					// admin_url being deleted.
					PrefsUtil.put("data_cipher", Setting.sha256(str_url.split("//")[1]));
					// Only a non-empty decrypted URL skips the delete; a null digest, an empty
					// result or any exception removes the stored admin_url.
					break saveAdminUrl;
				}
			} catch (Exception e) {
				e.fillInStackTrace();
			}
			PrefsUtil.delete("admin_url");
		}
		var mUmanager = new m_2(instance);
		var uConfig = new l_2();
		uConfig.b = "預設";
		mUmanager.b(uConfig);
		PrefsUtil.put("mark_code", TextUtil.getMarkCode());
		PrefsUtil.put("OFF_SCREEN_ACTIVITY", true);
		var formatBuilder = new u9.e_2.a_2();
		formatBuilder.a = 0;
		formatBuilder.b = false;
		formatBuilder.d = "";
		if (formatBuilder.c == null) {
			formatBuilder.c = new a_2();
		}
		var formatStrategy = new u9.e_2(formatBuilder);
		var logAdapter = new e8.a_2(formatStrategy);
		u9.d.a.c.add(logAdapter);
		var doh = PlayerSettings.getString("doh");
		HttpClient.Holder.INSTANCE.setProxy(Setting.getProxy());
		HttpClient.Holder.INSTANCE.setDoh(DohConfig.parse(doh));
		// The existing c_2.b values are copied into a new object, with a set to 0 and i set to
		// CrashActivity, and the copy then replaces c_2.b.
		var current = c_2.b;
		var config = new s4.a_2();
		config.b = current.b;
		config.c = current.c;
		config.d = current.d;
		config.e = current.e;
		config.f = current.f;
		config.g = current.g;
		config.h = current.h;
		config.k = current.k;
		config.j = current.j;
		config.l = current.l;
		config.a = 0;
		config.i = CrashActivity.class;
		c_2.b = config;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				if (activity != instance.currentActivity) currentActivity = activity;
			}

			@Override
			public void onActivityStarted(Activity activity) {
				if (activity != instance.currentActivity) currentActivity = activity;
			}

			@Override
			public void onActivityResumed(Activity activity) {
				if (activity != instance.currentActivity) currentActivity = activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// The field is cleared only when it still holds this activity, so a late pause of
				// an old activity does not clear the newer one.
				if (activity == instance.currentActivity) currentActivity = null;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				if (activity == instance.currentActivity) currentActivity = null;
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (activity == instance.currentActivity) currentActivity = null;
			}
		});
		StatService.init(this, getString(R.string.mtj_key), getString(R.string.mtj_canal));
		StatService.setAuthorizedState(this, false);
		StatService.setForTv(this, false);
		StatService.start(this);
	}

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// A weak reference lets the base context be collected, so readers of the holder must
		// handle a cleared reference.
		ContextHolder.Holder.INSTANCE.context = new WeakReference<>(base);
	}
}
