/*
 * Rebuilds typed values from JSON according to a TypeDescriptor. Its code selects a single object,
 * list, set or map, and each element is round-tripped through Gson into its target type. An
 * unknown code returns null.
 */
package app.storage2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ValueConverter implements Converter {

  public final GsonParser parser;

  public ValueConverter(GsonParser parser) {
    Objects.requireNonNull(parser, "Parser should not be null");
    this.parser = parser;
  }

  @Override
  public <T> T decode(String data, TypeDescriptor descriptor) {
    // type is the object or element type, and for maps the key type; valueType is read only for
    // maps.
    Class type = descriptor.type;
    Class valueType = descriptor.valueType;
    T result = null;
    switch (descriptor.code) {
      case '0': // single object
        result = (T) parser.fromJson(data, type);
        break;
      case '1': // list
        // With no element type the data is ignored and an empty list is returned.
        if (type == null) {
          result = (T) new ArrayList();
        } else {
          // Gson first parses the elements generically, as numbers, strings or maps, and the loop
          // converts each one; for example, a parsed map for {"id":1} is turned into an instance
          // of type.
          List list = (List) parser.fromJson(data, new ListTypeToken().getType());
          int size = list.size();
          for (int i = 0; i < size; i++) {
            // Each element is replaced in place by toJson, then fromJson with the element type. The
            // size is unchanged.
            list.set(i, parser.fromJson(parser.toJson(list.get(i)), type));
          }
          result = (T) list;
        }
        break;
      case '3': // set
        // A HashSet, so the parsed order is not kept, and converted elements that become equal
        // collapse into one. A null type gives an empty set.
        Set set = new HashSet();
        if (type != null) {
          Set<Object> linkedHashSet = (Set<Object>) parser.fromJson(data, new SetTypeToken().getType());
          for (Object object : linkedHashSet) {
            set.add(parser.fromJson(parser.toJson(object), type));
          }
        }
        result = (T) set;
        break;
      case '2': // map
        Map map = new HashMap();
        // Both key and value types are required; otherwise an empty map is returned.
        if (type != null && valueType != null) {
          Map<Object, Object> linkedTreeMap = (Map<Object, Object>) parser.fromJson(data, new MapTypeToken().getType());
          for (Map.Entry<Object, Object> entry : linkedTreeMap.entrySet()) {
            // Each key and each value is serialized back to JSON and parsed again, as type and as
            // valueType respectively.
            Object key = parser.fromJson(parser.toJson(entry.getKey()), type);
            Object value = parser.fromJson(parser.toJson(entry.getValue()), valueType);
            map.put(key, value);
          }
        }
        result = (T) map;
        break;
      default:
        break;
    }
    return result;
  }
}
