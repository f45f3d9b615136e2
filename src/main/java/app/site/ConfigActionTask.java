/*
 * Runs one config step chosen by an integer action code and reports the outcome through a
 * TaskCallback. Codes 0 to 6 and any unknown code report a fixed error message or success straight
 * from run. Code 7 copies the database files and preference values into the backup directory. Code
 * 8 copies them back and then empties that directory. Both post a ConfigResultTask to the main
 * thread, which reports success. Code 9 measures the cache directory and posts its formatted size
 * in a TaskRunnable with code 24.
 */
package app.site;

import com.google.gson.Gson;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;

import app.util.FileUtil;
import settings.PlayerSettings;
import app.dispatch.TaskRunnable;
import app.tv.callback.TaskCallback;
import util.StorageUtil;

import java.io.File;
import java.text.DecimalFormat;

public final class ConfigActionTask implements Runnable {
    /**
     * Picks the branch of run and is fixed at construction; any value outside 0 to 9 reaches the
     * default success report.
     */
    public final int action;
    /**
     * Receives the outcome; cases 7 to 9 pass it to another task posted to the main thread instead
     * of calling it here.
     */
    public final TaskCallback callback;

    @Override
    public final void run() {
        switch (action) {
            // Codes 0 and 1 report the same load-failure text. Code 2 is posted by
            // SiteConfigLoader.applyConfig when applying a response throws.
            case 0: {
                callback.onError("加载站点配置失败");
                break;
            }
            case 1: {
                callback.onError("加载站点配置失败");
                break;
            }
            case 2: {
                callback.onError("解析网站配置失败");
                break;
            }
            case 3: {
                callback.onError("");
                break;
            }
            case 4: {
                // Codes 4 and 6 report success directly here; the backup branch reaches success
                // through ConfigResultTask code 4 instead.
                callback.onSuccess();
                break;
            }
            case 5: {
                callback.onError("");
                break;
            }
            case 6: {
                callback.onSuccess();
                break;
            }
            case 7: {
                // back up the database files and preferences
                final File dbFile = App.instance.getDatabasePath("tv").getAbsoluteFile();
                // SQLite keeps the write-ahead log and shared-memory files beside the main file,
                // so copying them with it keeps changes still held in the log.
                final File walFile = App.instance.getDatabasePath("tv-wal").getAbsoluteFile();
                final File shmFile = App.instance.getDatabasePath("tv-shm").getAbsoluteFile();
                // Each file is copied only if it exists, so a database with no log file yet still
                // backs up. Each copy keeps its name under the backup directory.
                if (dbFile.exists()) {
                    FileUtil.copyFile(dbFile, new File(FileUtil.getBackupDir(), dbFile.getName()));
                }
                if (walFile.exists()) {
                    FileUtil.copyFile(walFile, new File(FileUtil.getBackupDir(), walFile.getName()));
                }
                if (shmFile.exists()) {
                    FileUtil.copyFile(shmFile, new File(FileUtil.getBackupDir(), shmFile.getName()));
                }
                // Saves every preference key and value as one JSON object named tv-pref; the
                // restore branch hands that file to PlayerSettings.restore.
                FileUtil.writeBytes(new File(FileUtil.getBackupDir(), "tv-pref"), new Gson().toJson(PlayerSettings.getPrefs().getAll()).getBytes());
                // An empty marker file from AppDatabase records that a backup was made; if
                // creating it fails, the error is ignored and success is still reported.
                final File flagFile = AppDatabase.getBackupFlag();
                try {
                    flagFile.createNewFile();
                } catch (Exception ignored) {
                }
                // ConfigResultTask code 4 calls onSuccess on the main thread.
                App.postToMain(new ConfigResultTask(callback, 4));
                break;
            }
            case 8: {
                // restore the database files and preferences from the backup
                final File dbFile = new File(FileUtil.getBackupDir(), "tv");
                // Backup files are looked up by the names the backup branch wrote, and each is
                // restored to the database path of the same name.
                final File walFile = new File(FileUtil.getBackupDir(), "tv-wal");
                final File shmFile = new File(FileUtil.getBackupDir(), "tv-shm");
                final File prefFile = new File(FileUtil.getBackupDir(), "tv-pref");
                if (dbFile.exists()) {
                    FileUtil.restoreFile(dbFile, App.instance.getDatabasePath(dbFile.getName()).getAbsoluteFile());
                }
                if (walFile.exists()) {
                    FileUtil.restoreFile(walFile, App.instance.getDatabasePath(walFile.getName()).getAbsoluteFile());
                }
                if (shmFile.exists()) {
                    FileUtil.restoreFile(shmFile, App.instance.getDatabasePath(shmFile.getName()).getAbsoluteFile());
                }
                if (prefFile.exists()) {
                    PlayerSettings.restore(prefFile);
                }
                // Success is queued before the backup directory is emptied, so the clear runs on
                // this thread after posting; the backup is gone once it has been restored.
                App.postToMain(new ConfigResultTask(callback, 5));
                FileUtil.clear(FileUtil.getBackupDir());
                break;
            }
            case 9: {
                // human-readable size of the cache directory
                final long size = StorageUtil.getSize(FileUtil.getCacheDir());
                // The unit index is the floor of log base 1024 of the size. For 1536 bytes the
                // index is 1 and 1536/1024 = 1.5, shown as "1.5 KB"; 500 gives index 0 and "500
                // bytes". A size of zero or less skips the logarithm and shows "0 KB".
                final String[] units = {"bytes", "KB", "MB", "GB", "TB"};
                // Groups thousands with commas and keeps at most one decimal place.
                final DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
                final String text = size <= 0 ? "0 KB" : decimalFormat.format(size / Math.pow(1024.0d, (int) (Math.log10(size) / Math.log10(1024.0d)))) + " " + units[(int) (Math.log10(size) / Math.log10(1024.0d))];
                // The text and callback go to a TaskRunnable with code 24, posted to the main
                // thread.
                App.postToMain(new TaskRunnable(callback, text, 24));
                break;
            }
            default: {
                // Unknown codes report success, including code 10, which ConfigResultTask posts
                // after clearing the cache.
                callback.onSuccess();
                break;
            }
        }
    }

    /**
     * Takes the callback first and the code second; neither argument is checked.
     */
    public ConfigActionTask(TaskCallback cb, int i) {
        action = i;
        callback = cb;
    }
}
