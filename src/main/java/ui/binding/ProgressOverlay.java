/*
 * An empty class with no fields or methods; it holds nothing.
 */
package ui.binding;

public final class ProgressOverlay {
}
