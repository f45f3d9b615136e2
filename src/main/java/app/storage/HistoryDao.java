package app.storage;

import androidx.biometric.q_2;

import java.util.List;

import app.config.HistoryEntity;

public abstract class HistoryDao extends q_2 {
    public abstract List<HistoryEntity> findByProfile(int cid);
}
