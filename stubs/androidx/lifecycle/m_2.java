// Stand-in for androidx Lifecycle under its obfuscated name: the real lifecycle it stands for.
package androidx.lifecycle;

public class m_2 {

    public final Lifecycle lifecycle;

    public m_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
