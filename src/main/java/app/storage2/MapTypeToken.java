/*
 * Gson type token for Map<Object, Object>, which ValueConverter uses to parse stored maps
 * generically.
 */
package app.storage2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<Object, Object>> {

  public MapTypeToken() {}
}
