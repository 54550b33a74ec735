/*
 * Builds FolderChooserPresenter objects for Dagger: each get call takes a fresh PrefsManager from
 * the provider, passes it to the constructor, then runs the members injector on the new object
 * before returning it.
 */
package de.drareto.audiobook.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.drareto.audiobook.persistence.PrefsManager;

import javax.inject.Provider;

public final class FolderChooserPresenter_Factory
    implements Factory<FolderChooserPresenter> {
  private final MembersInjector<FolderChooserPresenter> membersInjector;

  private final Provider<PrefsManager> prefsManagerProvider;

  public FolderChooserPresenter_Factory(
      MembersInjector<FolderChooserPresenter> membersInjector,
      Provider<PrefsManager> prefsManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public FolderChooserPresenter get() {
    FolderChooserPresenter instance =
        new FolderChooserPresenter(prefsManagerProvider.get());
    // This runs after construction, so members it injects are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FolderChooserPresenter> create(
      MembersInjector<FolderChooserPresenter> membersInjector,
      Provider<PrefsManager> prefsManagerProvider) {
    return new FolderChooserPresenter_Factory(membersInjector, prefsManagerProvider);
  }
}
