/*
 * Gson type token for List<Object>, which ValueConverter uses to parse stored lists generically.
 */
package app.storage2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<Object>> {

  public ListTypeToken() {}
}
