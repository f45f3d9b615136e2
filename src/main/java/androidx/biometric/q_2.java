package androidx.biometric;

/**
 * The base of the DAOs: o inserts a row (returning its row id, or -1 when a row with the same key
 * is already there), H updates the row with the entity's key, p writes either way.
 */
public abstract class q_2 {

    public abstract Long o(Object item);

    public abstract void H(Object item);

    public void p(Object item) {
        if (o(item) == -1L) {
            H(item);
        }
    }
}
