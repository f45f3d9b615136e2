package z;

/**
 * Start-up settings handed to m_2; b is the label of the default entry.
 */
public final class l_2 {
    public String b;
}
