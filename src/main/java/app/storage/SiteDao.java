package app.storage;

import androidx.biometric.q_2;

import app.config.SiteRecord;

public abstract class SiteDao extends q_2 {
    public abstract SiteRecord findByKey(String key);
}
