/*
 * Supplies FolderOverviewPresenter objects to Dagger: every get call builds a new presenter around
 * the PrefsManager the provider yields, then passes it to the members injector before returning
 * it.
 */
package de.drareto.audiobook.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.drareto.audiobook.persistence.PrefsManager;

import javax.inject.Provider;

public final class FolderOverviewPresenter_Factory
    implements Factory<FolderOverviewPresenter> {
  private final MembersInjector<FolderOverviewPresenter> membersInjector;

  private final Provider<PrefsManager> prefsManagerProvider;

  public FolderOverviewPresenter_Factory(
      MembersInjector<FolderOverviewPresenter> membersInjector,
      Provider<PrefsManager> prefsManagerProvider) {
    // These checks apply only with assertions enabled; without them a null argument is kept as it
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public FolderOverviewPresenter get() {
    FolderOverviewPresenter instance =
        new FolderOverviewPresenter(prefsManagerProvider.get());
    // Injection comes second because it needs a built instance, so anything it sets is absent
    // during the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point does the same as the constructor but returns the factory as the
   * Factory interface.
   */
  public static Factory<FolderOverviewPresenter> create(
      MembersInjector<FolderOverviewPresenter> membersInjector,
      Provider<PrefsManager> prefsManagerProvider) {
    return new FolderOverviewPresenter_Factory(membersInjector, prefsManagerProvider);
  }
}
