// Stand-in for androidx Lifecycle under its obfuscated name (a type only: Glide's stand-in factory
// does not observe it).
package androidx.lifecycle;

public class m_2 {
}
