// Stand-in for the crypto library's pseudo-random-function marker interface.
package app.crypto.core;

public interface Prf {
}
