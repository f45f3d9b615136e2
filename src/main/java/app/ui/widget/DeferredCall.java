package app.ui.widget;

import java.util.function.Function;

/**
 * A call of target with value, made later (DismissTask kind 1).
 */
public final class DeferredCall {
    public final Function<Object, ?> target;
    public final Object value;

    public DeferredCall(Function<Object, ?> target, Object value) {
        this.target = target;
        this.value = value;
    }
}
