/*
 * Fills the injected fields of the BookChestTest test case: the ApplicationTestCase<App>
 * supertype's members through a delegate injector, then bookChest, bookAdder and prefsManager from
 * three providers. The four collaborators are fixed at construction; values are drawn from the
 * providers only inside injectMembers, once per field per call.
 */
package de.drareto.audiobook.persistence;

import android.test.ApplicationTestCase;

import dagger.MembersInjector;

import de.drareto.audiobook.injection.App;
import de.drareto.audiobook.model.BookAdder;

import javax.inject.Provider;

public final class BookChestTest_MembersInjector implements MembersInjector<BookChestTest> {
  private final MembersInjector<ApplicationTestCase<App>> supertypeInjector;
  private final Provider<BookChest> bookChestProvider;
  private final Provider<BookAdder> bookAdderProvider;
  private final Provider<PrefsManager> prefsManagerProvider;

  public BookChestTest_MembersInjector(
      MembersInjector<ApplicationTestCase<App>> supertypeInjector,
      Provider<BookChest> bookChestProvider,
      Provider<BookAdder> bookAdderProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // Null arguments are caught here only with assertions enabled; without them a null provider
    // fails later, at its first get in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookChestProvider != null;
    this.bookChestProvider = bookChestProvider;
    assert bookAdderProvider != null;
    this.bookAdderProvider = bookAdderProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public void injectMembers(BookChestTest instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection runs before any own field is set, and the three fields are then
    // written in declaration order.
    supertypeInjector.injectMembers(instance);
    instance.bookChest = bookChestProvider.get();
    instance.bookAdder = bookAdderProvider.get();
    instance.prefsManager = prefsManagerProvider.get();
  }

  public static MembersInjector<BookChestTest> create(
      MembersInjector<ApplicationTestCase<App>> supertypeInjector,
      Provider<BookChest> bookChestProvider,
      Provider<BookAdder> bookAdderProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new BookChestTest_MembersInjector(
        supertypeInjector,
        bookChestProvider,
        bookAdderProvider,
        prefsManagerProvider);
  }
}
