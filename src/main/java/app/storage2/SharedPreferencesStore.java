/*
 * Opens an app-private SharedPreferences file named by PREF_NAME from the given context and
 * exposes it as a public field.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesStore implements StoreBackend {

  private static final String PREF_NAME = "Hawk2";
  public final SharedPreferences preferences;

  public SharedPreferencesStore(Context context) {
    preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }
}
