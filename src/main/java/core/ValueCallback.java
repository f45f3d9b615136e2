package core;

/**
 * One of the callback types CallbackAdapter stands for; nothing calls through it.
 */
public interface ValueCallback {
}
