package util;

import java.io.File;

import com.zennovio.android.tv.App;

public final class StorageUtil {

    /**
     * A downloaded picture kept under files/image, named by its slot (888 player background, 999
     * startup picture).
     */
    public static File getImageFile(int slot) {
        File dir = new File(App.instance.getFilesDir(), "image");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, String.valueOf(slot));
    }

    /**
     * Bytes taken by a file, or by everything under a folder.
     */
    public static long getSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        for (File child : file.listFiles()) size += getSize(child);
        return size;
    }
}
