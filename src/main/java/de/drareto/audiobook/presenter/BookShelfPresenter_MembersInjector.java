/*
 * Fills the injected fields of a BookShelfPresenter whose supertype is
 * RxPresenter<BookShelfFragment>. A delegate injector first handles the members of that supertype;
 * then five fields, bookChest, playStateManager, bookAdder, prefsManager and
 * mediaPlayerController, are each set from a matching provider. The providers are captured once in
 * the constructor and asked for values only when injectMembers runs, so the presenter receives
 * whatever each provider yields at that moment.
 */
package de.drareto.audiobook.presenter;

import dagger.MembersInjector;

import de.drareto.audiobook.fragment.BookShelfFragment;
import de.drareto.audiobook.mediaplayer.MediaPlayerController;
import de.drareto.audiobook.model.BookAdder;
import de.drareto.audiobook.persistence.BookChest;
import de.drareto.audiobook.persistence.PrefsManager;
import de.drareto.audiobook.playback.PlayStateManager;

import javax.inject.Provider;

import nucleus.presenter.RxPresenter;

public final class BookShelfPresenter_MembersInjector implements MembersInjector<BookShelfPresenter> {
  private final MembersInjector<RxPresenter<BookShelfFragment>> supertypeInjector;
  private final Provider<BookChest> bookChestProvider;

  private final Provider<PlayStateManager> playStateManagerProvider;

  private final Provider<BookAdder> bookAdderProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  public BookShelfPresenter_MembersInjector(
      MembersInjector<RxPresenter<BookShelfFragment>> supertypeInjector,
      Provider<BookChest> bookChestProvider,
      Provider<PlayStateManager> playStateManagerProvider,
      Provider<BookAdder> bookAdderProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    // Each argument is checked with an assert, which has effect only when assertions are enabled;
    // the fields themselves are final and set exactly once here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookChestProvider != null;
    this.bookChestProvider = bookChestProvider;
    assert playStateManagerProvider != null;
    this.playStateManagerProvider = playStateManagerProvider;
    assert bookAdderProvider != null;
    this.bookAdderProvider = bookAdderProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert mediaPlayerControllerProvider != null;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
  }

  @Override
  public void injectMembers(BookShelfPresenter instance) {
    // Rejecting null first means neither the supertype injector nor any provider is called for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first; if that delegate or any later get throws, the fields after it
    // are left as they were.
    supertypeInjector.injectMembers(instance);
    instance.bookChest = bookChestProvider.get();
    instance.playStateManager = playStateManagerProvider.get();
    instance.bookAdder = bookAdderProvider.get();
    instance.prefsManager = prefsManagerProvider.get();
    instance.mediaPlayerController = mediaPlayerControllerProvider.get();
  }

  public static MembersInjector<BookShelfPresenter> create(
      MembersInjector<RxPresenter<BookShelfFragment>> supertypeInjector,
      Provider<BookChest> bookChestProvider,
      Provider<PlayStateManager> playStateManagerProvider,
      Provider<BookAdder> bookAdderProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    // Arguments are passed to the constructor in the same order the fields are declared.
    return new BookShelfPresenter_MembersInjector(
        supertypeInjector,
        bookChestProvider,
        playStateManagerProvider,
        bookAdderProvider,
        prefsManagerProvider,
        mediaPlayerControllerProvider);
  }
}
