/*
 * Supplies the bookmark-on-sleep-timer Boolean preference to a Dagger graph. Each get call pulls
 * AndroidPreferences from the provider and hands them to PrefsModule, whose result must not be
 * null.
 */
package de.drareto.audiobook.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.paulwoitaschek.flowpref.Pref;
import de.paulwoitaschek.flowpref.android.AndroidPreferences;

import javax.inject.Provider;

public final class PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory
    implements Factory<Pref<Boolean>> {
  /**
   * Resolved at each get call, not when the factory is built.
   */
  private final Provider<AndroidPreferences> prefsProvider;

  public PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory(
      Provider<AndroidPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Pref<Boolean> get() {
    return provideBookmarkOnSleepTimerPreference(prefsProvider.get());
  }

  public static PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory create(
      Provider<AndroidPreferences> prefsProvider) {
    return new PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory(prefsProvider);
  }

  /**
   * Static, so callers can skip the factory instance. If PrefsModule returns null, this throws
   * with the message below instead of letting null reach injection sites.
   */
  public static Pref<Boolean> provideBookmarkOnSleepTimerPreference(AndroidPreferences prefs) {
    return Preconditions.checkNotNull(
        PrefsModule.provideBookmarkOnSleepTimerPreference(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
