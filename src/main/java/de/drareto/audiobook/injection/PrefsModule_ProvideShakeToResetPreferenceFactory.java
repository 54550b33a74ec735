/*
 * Wires PrefsModule's shake-to-reset Boolean preference into Dagger. The create method wraps an
 * AndroidPreferences provider, and each get resolves that provider and delegates to the static
 * provide method.
 */
package de.drareto.audiobook.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.paulwoitaschek.flowpref.Pref;
import de.paulwoitaschek.flowpref.android.AndroidPreferences;

import javax.inject.Provider;

public final class PrefsModule_ProvideShakeToResetPreferenceFactory implements Factory<Pref<Boolean>> {
  /**
   * Nothing is cached here, so repeated get calls each query this provider and the module again.
   */
  private final Provider<AndroidPreferences> prefsProvider;

  public PrefsModule_ProvideShakeToResetPreferenceFactory(
      Provider<AndroidPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Pref<Boolean> get() {
    return provideShakeToResetPreference(prefsProvider.get());
  }

  public static PrefsModule_ProvideShakeToResetPreferenceFactory create(
      Provider<AndroidPreferences> prefsProvider) {
    return new PrefsModule_ProvideShakeToResetPreferenceFactory(prefsProvider);
  }

  /**
   * Guards the module's result: Preconditions.checkNotNull throws a NullPointerException with the
   * given message if PrefsModule returns null.
   */
  public static Pref<Boolean> provideShakeToResetPreference(AndroidPreferences prefs) {
    return Preconditions.checkNotNull(
        PrefsModule.provideShakeToResetPreference(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
