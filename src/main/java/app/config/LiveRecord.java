package app.config;

/**
 * A row of table Live: the settings kept per live source name.
 */
public final class LiveRecord {
    private String name;
    private boolean boot;
    private boolean pass;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBoot() {
        return boot;
    }

    public void setBoot(boolean boot) {
        this.boot = boot;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    /**
     * Inserts or updates the row of this name.
     */
    public void save() {
        com.zennovio.android.tv.db.AppDatabase.get().liveDao().insertOrUpdate(this);
    }
}
