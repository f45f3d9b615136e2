package app.listener;

/**
 * Told when the membership dialog's purchase or upgrade went through.
 */
public interface MembershipListener {
    void onUpdated();
}
