package app.config;

/**
 * A membership group as the lists show it.
 */
public final class MembershipItem {
    public int id;
    public String name;
    public double price;
    public int days;
    public double originalPrice;
}
