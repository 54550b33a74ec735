/*
 * Builds a BookShelf on each get() call by asking the held provider for a Context and passing it
 * to the constructor.
 */
package de.drareto.audiobook.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShelf_Factory implements Factory<BookShelf> {
  private final Provider<Context> contextProvider;

  public BookShelf_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookShelf get() {
    // Nothing is cached here, so every call yields a new BookShelf.
    return new BookShelf(contextProvider.get());
  }

  public static Factory<BookShelf> create(Provider<Context> contextProvider) {
    return new BookShelf_Factory(contextProvider);
  }
}
