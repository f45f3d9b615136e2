package app.storage;

import androidx.biometric.q_2;

import app.config.LiveRecord;

public abstract class LiveDao extends q_2 {
    public abstract LiveRecord findByName(String name);
}
