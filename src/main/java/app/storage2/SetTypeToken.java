/*
 * Gson type token for Set<Object>, which ValueConverter uses to parse stored sets generically.
 */
package app.storage2;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class SetTypeToken extends TypeToken<Set<Object>> {

  public SetTypeToken() {}
}
