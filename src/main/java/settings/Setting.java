package settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.config.Style;

/**
 * The app's settings getters (read from PlayerSettings) and two text helpers.
 */
public final class Setting {

    /**
     * Grid columns of the history and favourite pages: the larger the picture size, the fewer.
     */
    public static int getColumns() {
        return 6 - getSize();
    }

    /**
     * Videos per row of a site's list: one in the "list" style, else the grid columns.
     */
    public static int getColumns(Style style) {
        return style != null && style.getType().equals("list") ? 1 : getColumns();
    }

    /**
     * Wallpaper number: 0 the downloaded picture, 1 to 4 the built-in ones.
     */
    public static int getWall() {
        return PlayerSettings.get("wall", 1);
    }

    public static int getPlayer() {
        return PlayerSettings.get("player", 0);
    }

    public static int getDecode() {
        return PlayerSettings.get("decode", 0);
    }

    public static int getScale() {
        return PlayerSettings.get("scale", 0);
    }

    public static int getQuality() {
        return PlayerSettings.get("quality", 0);
    }

    public static int getRender() {
        return PlayerSettings.get("render", 0);
    }

    public static int getSize() {
        return PlayerSettings.get("size", 0);
    }

    /**
     * Index into select_flag.
     */
    public static int getFlag() {
        return PlayerSettings.get("flag", 0);
    }

    /**
     * Index into select_exo_http.
     */
    public static int getExoHttp() {
        return PlayerSettings.get("exo_http", 0);
    }

    public static boolean isCaption() {
        return PlayerSettings.getPrefs().getBoolean("caption", false);
    }

    public static boolean isTunnel() {
        return PlayerSettings.getPrefs().getBoolean("tunnel", false);
    }

    public static boolean isBackupAuto() {
        return PlayerSettings.getPrefs().getBoolean("backup_auto", false);
    }

    public static String getUa() {
        return PlayerSettings.getString("ua");
    }

    public static String getProxy() {
        return PlayerSettings.getString("proxy");
    }

    public static int getSubtitle() {
        return PlayerSettings.get("subtitle", 16);
    }

    public static void putSubtitle(int size) {
        PlayerSettings.put("subtitle", size);
    }

    /**
     * A config address as typed: trimmed, and given http:// when it names no scheme and is not a
     * local path. Empty stays empty.
     */
    public static String fixUrl(String address) {
        String text = address.trim();
        if (text.isEmpty() || text.contains("://") || text.startsWith("/") || text.startsWith("file:")) return text;
        return "http://" + text;
    }

    /**
     * Lower-case hex SHA-256 of the text.
     */
    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The decryption of the bundled admin address. It is withheld: nothing is decoded and the
     * result is always null, so the app starts without an admin address.
     */
    public static String decrypt(String data, String key, String iv) {
        return null;
    }
}
