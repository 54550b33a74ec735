/*
 * Fills the injectable members of a BookShelfFragment: first those of its NucleusBaseFragment
 * supertype through a delegate injector, then its prefs field from a PrefsManager provider.
 */
package de.drareto.audiobook.fragment;

import dagger.MembersInjector;

import de.drareto.audiobook.persistence.PrefsManager;
import de.drareto.audiobook.presenter.BookShelfPresenter;

import javax.inject.Provider;

public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
  private final MembersInjector<NucleusBaseFragment<BookShelfPresenter>> supertypeInjector;
  private final Provider<PrefsManager> prefsProvider;

  public BookShelfFragment_MembersInjector(
      MembersInjector<NucleusBaseFragment<BookShelfPresenter>> supertypeInjector,
      Provider<PrefsManager> prefsProvider) {
    // Both checks are Java asserts, so a null argument is caught here only when assertions are
    // enabled; otherwise it surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(BookShelfFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before prefs, so a failure there leaves prefs unset.
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<BookShelfFragment> create(
      MembersInjector<NucleusBaseFragment<BookShelfPresenter>> supertypeInjector, 
      Provider<PrefsManager> prefsProvider) {  return new BookShelfFragment_MembersInjector(supertypeInjector, prefsProvider);
  }
}
