// Stand-in for a library callback interface that R8 merged into CallbackAdapter; no caller uses its method.
package source;

public interface SourceListener {
}
