/*
 * Holds one playback-history row as plain fields, each with a getter and setter. Nothing here
 * checks or derives a value, so the key format and the meaning of the other fields depend on the
 * code that fills them.
 */
package app.config;

/**
 * A row of table History: where a video of a profile was left. key is "siteKey@@vodId"; vodFlag is
 * the source and vodRemarks the episode.
 */
public final class HistoryEntity {
    private String key;
    private int cid;
    private String vodName;
    private String vodPic;
    private String vodRemarks;
    private String vodFlag;
    /**
     * Stored exactly as set, with no check that position stays within duration.
     */
    private long position;
    private long duration;
    private long createTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public void setVodRemarks(String vodRemarks) {
        this.vodRemarks = vodRemarks;
    }

    public String getVodFlag() {
        return vodFlag;
    }

    public void setVodFlag(String vodFlag) {
        this.vodFlag = vodFlag;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
