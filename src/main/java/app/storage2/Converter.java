package app.storage2;

/**
 * Turns the plain text of a stored value back into an object of the type the descriptor names.
 */
public interface Converter {
  <T> T decode(String data, TypeDescriptor descriptor);
}
