/*
 * Holds one site's stored name and three optional switches. Each switch is an Integer so that null
 * can stand for "not set", and the is* methods turn it into a boolean.
 */
package app.config;

/**
 * A row of table Site: the switches kept per site key. A null switch means the site's default.
 */
public final class SiteRecord {
    private String key;
    private String name;
    /**
     * These are Integer rather than int so a missing value stays null instead of becoming 0, which
     * the is* methods would read as off.
     */
    private Integer searchable;
    private Integer changeable;
    private Integer recordable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSearchable() {
        return searchable;
    }

    public void setSearchable(Integer searchable) {
        this.searchable = searchable;
    }

    public Integer getChangeable() {
        return changeable;
    }

    public void setChangeable(Integer changeable) {
        this.changeable = changeable;
    }

    public Integer getRecordable() {
        return recordable;
    }

    public void setRecordable(Integer recordable) {
        this.recordable = recordable;
    }

    // A switch left unset (null) is on.
    public boolean isSearchable() {
        // Only 0 reads as off; any other value, such as 2 or -1, counts as on.
        return searchable == null || searchable != 0;
    }

    public boolean isChangeable() {
        return changeable == null || changeable != 0;
    }

    public boolean isRecordable() {
        return recordable == null || recordable != 0;
    }
}
