/*
 * Fills the injectable members of a BookmarkAdapter: first the members of its RecyclerView.Adapter
 * supertype through a delegate injector, then field c from a Context provider. One instance can
 * inject any number of adapters.
 */
package de.drareto.audiobook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkAdapter_MembersInjector implements MembersInjector<BookmarkAdapter> {
  private final MembersInjector<RecyclerView.Adapter<BookmarkAdapter.ViewHolder>> supertypeInjector;
  private final Provider<Context> contextProvider;

  public BookmarkAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<BookmarkAdapter.ViewHolder>> supertypeInjector,
      Provider<Context> contextProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BookmarkAdapter instance) {
    // A null target fails at once, before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called anew on each injection, and only after the supertype step has
    // finished.
    instance.c = contextProvider.get();
  }

  public static MembersInjector<BookmarkAdapter> create(
      MembersInjector<RecyclerView.Adapter<BookmarkAdapter.ViewHolder>> supertypeInjector, 
      Provider<Context> contextProvider) {  return new BookmarkAdapter_MembersInjector(supertypeInjector, contextProvider);
  }
}
