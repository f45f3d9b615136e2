package app.storage;

import androidx.biometric.q_2;

import java.util.List;

import app.config.ConfigEntry;

public abstract class ConfigDao extends q_2 {
    public abstract ConfigEntry find(int type);

    public abstract ConfigEntry find(String url, int type);

    public abstract List<ConfigEntry> findByType(int type);

    public abstract void delete(String url, int type);
}
