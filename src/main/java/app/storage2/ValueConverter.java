package app.storage2;

import androidx.lifecycle.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ValueConverter implements Converter {

  public final p_2 parser;

  public ValueConverter(p_2 parser) {
    Objects.requireNonNull(parser, "Parser should not be null");
    this.parser = parser;
  }

  @Override
  public <T> T decode(String data, TypeDescriptor descriptor) {
    Class type = descriptor.type;
    Class valueType = descriptor.valueType;
    T result = null;
    switch (descriptor.code) {
      case '0': // single object
        result = (T) parser.J(data, type);
        break;
      case '1': // list
        // With no element type, the result is an empty list and data is not read.
        if (type == null) {
          result = (T) new ArrayList();
        } else {
          List list = (List) parser.J(data, new ListTypeToken().getType());
          int size = list.size();
          for (int i = 0; i < size; i++) {
            // Each element is replaced in place by L, then J with the element type. The size is
            // unchanged.
            String obj = parser.L(list.get(i));
            list.set(i, parser.J(obj, type));
          }
          result = (T) list;
        }
        break;
      case '3': // set
        // Results go into a new HashSet, so elements that convert to equal values collapse into
        // one. A null type gives an empty set.
        Set set = new HashSet();
        if (type != null) {
          Set<Object> linkedHashSet = (Set<Object>) parser.J(data, new SetTypeToken().getType());
          for (Object object : linkedHashSet) {
            String toJson = parser.L(object);
            set.add(parser.J(toJson, type));
          }
        }
        result = (T) set;
        break;
      case '2': // map
        Map map = new HashMap();
        // Both key and value types are required, or the result is an empty map. If converted keys
        // are equal, the later entry wins.
        if (type != null && valueType != null) {
          Map<Object, Object> linkedTreeMap = (Map<Object, Object>) parser.J(data, new MapTypeToken().getType());
          for (Map.Entry<Object, Object> entry : linkedTreeMap.entrySet()) {
            String objectKey = parser.L(entry.getKey());
            Object key = parser.J(objectKey, type);

            String objectValue = parser.L(entry.getValue());
            Object value = parser.J(objectValue, valueType);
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
