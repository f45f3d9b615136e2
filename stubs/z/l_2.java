package z;

/**
 * Stand-in: the outside library's start-up settings handed to m_2; b is the label of the default
 * entry.
 */
public final class l_2 {
    public String b;
}
