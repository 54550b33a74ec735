/*
 * Fills the injectable fields of a BookShelfTest instance. Members inherited from AndroidTestCase
 * are handled first by the supertype injector, then the bookShelf field is set from its provider.
 */
package de.drareto.audiobook.persistence;

import android.test.AndroidTestCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfTest_MembersInjector implements MembersInjector<BookShelfTest> {
  private final MembersInjector<AndroidTestCase> supertypeInjector;
  private final Provider<BookShelf> bookShelfProvider;

  public BookShelfTest_MembersInjector(
      MembersInjector<AndroidTestCase> supertypeInjector,
      Provider<BookShelf> bookShelfProvider) {
    // The assert only runs when assertions are enabled, so a null may otherwise be stored and only
    // fail at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookShelfProvider != null;
    this.bookShelfProvider = bookShelfProvider;
  }

  @Override
  public void injectMembers(BookShelfTest instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection comes before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether instances are shared depends on its binding.
    instance.bookShelf = bookShelfProvider.get();
  }

  public static MembersInjector<BookShelfTest> create(
      MembersInjector<AndroidTestCase> supertypeInjector,
      Provider<BookShelf> bookShelfProvider) {
    return new BookShelfTest_MembersInjector(supertypeInjector, bookShelfProvider);
  }
}
