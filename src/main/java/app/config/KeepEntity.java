/*
 * Holds one favourite row as plain fields, each with a getter and setter and no logic. type
 * decides how key is read.
 */
package app.config;

/**
 * A row of table Keep: a favourite. type 0 is a video (key "siteKey@@vodId"), type 1 a live
 * channel (key = channel name).
 */
public final class KeepEntity {
    private String key;
    private int cid;
    private int type;
    private String vodName;
    private String vodPic;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
