package app.storage;

import androidx.biometric.q_2;

import java.util.List;

import app.config.KeepEntity;

public abstract class KeepDao extends q_2 {
    public abstract List<KeepEntity> findAll();

    public abstract KeepEntity find(String key);

    public abstract void delete(String key);
}
