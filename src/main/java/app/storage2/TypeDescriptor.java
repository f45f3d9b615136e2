/*
 * Describes a stored value by a kind code, an element or key type, and a map value type.
 */
package app.storage2;

public final class TypeDescriptor {

  public final Class type;
  public final Class valueType;
  public final char code;

  public TypeDescriptor(char code, String name, Class type, Class valueType) {
    this.type = type;
    this.valueType = valueType;
    this.code = code;
  }
}
