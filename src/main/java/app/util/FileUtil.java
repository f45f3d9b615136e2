package app.util;

import java.io.File;

import com.zennovio.android.tv.App;

/**
 * The app's files: the cache, the backup folder on external storage and the cached configs.
 */
public final class FileUtil {

    public static File getCacheDir() {
        return AppUtils.cacheDir();
    }

    /**
     * TV/Backup on external storage, so a backup outlives the app's own data.
     */
    public static File getBackupDir() {
        File dir = new File(AppUtils.tvDir(), "Backup");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * The last downloaded config of the given type (0 vod, 1 live, 2 wallpaper).
     */
    public static File configFile(int type) {
        File dir = new File(App.instance.getFilesDir(), "config");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, type + ".json");
    }

    public static void copyFile(File source, File target) {
        AppUtils.copyFile(source, target);
    }

    /**
     * Puts a backup copy in place of the live file; a stale file is removed first, so no leftover
     * of it remains when the copy fails.
     */
    public static void restoreFile(File backup, File target) {
        if (target.exists()) target.delete();
        copyFile(backup, target);
    }

    public static void writeBytes(File file, byte[] bytes) {
        AppUtils.writeBytesToFile(file, bytes);
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    public static void clear(File dir) {
        for (File child : dir.listFiles()) AppUtils.deleteRecursive(child);
    }
}
