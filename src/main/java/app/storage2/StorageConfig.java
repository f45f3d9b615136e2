/*
 * Holds the context and the collaborators of the storage setup. The constructor only sets the
 * context and leaves every other field null.
 */
package app.storage2;

import android.content.Context;

import app.check.Preconditions;
import app.util.AppUtils;

public final class StorageConfig {
  public Context context;
  public GsonParser parser;
  public Codec codec;
  public SharedPreferencesStore preferences;
  public ValueConverter converter;
  public EncryptedStorage encryption;
  public AppUtils binder;

  public StorageConfig(Context context) {
    Preconditions.checkNotNull("Context", context);
    // Keeps the application context rather than the one passed in, after rejecting null.
    this.context = context.getApplicationContext();
  }
}
