/*
 * Fills the injected fields of the MediaPlayerControllerTest test case: first the members of its
 * ApplicationTestCase<App> supertype through a delegate injector, then mediaPlayerController and
 * playStateManager from their own providers. The providers are held from construction onward and
 * asked for values only when injectMembers runs, so a test can be injected again with fresh calls
 * to each get.
 */
package de.drareto.audiobook.mediaplayer;

import android.test.ApplicationTestCase;

import dagger.MembersInjector;

import de.drareto.audiobook.injection.App;
import de.drareto.audiobook.playback.PlayStateManager;

import javax.inject.Provider;

public final class MediaPlayerControllerTest_MembersInjector implements MembersInjector<MediaPlayerControllerTest> {
  private final MembersInjector<ApplicationTestCase<App>> supertypeInjector;
  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;
  private final Provider<PlayStateManager> playStateManagerProvider;

  public MediaPlayerControllerTest_MembersInjector(
      MembersInjector<ApplicationTestCase<App>> supertypeInjector,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<PlayStateManager> playStateManagerProvider) {
    // These asserts guard each argument only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mediaPlayerControllerProvider != null;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    assert playStateManagerProvider != null;
    this.playStateManagerProvider = playStateManagerProvider;
  }

  @Override
  public void injectMembers(MediaPlayerControllerTest instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is supertype first, then the controller, then the state manager; if an earlier step
    // throws, the later fields keep their prior values.
    supertypeInjector.injectMembers(instance);
    instance.mediaPlayerController = mediaPlayerControllerProvider.get();
    instance.playStateManager = playStateManagerProvider.get();
  }

  public static MembersInjector<MediaPlayerControllerTest> create(
      MembersInjector<ApplicationTestCase<App>> supertypeInjector, 
      Provider<MediaPlayerController> mediaPlayerControllerProvider, 
      Provider<PlayStateManager> playStateManagerProvider) {  return new MediaPlayerControllerTest_MembersInjector(supertypeInjector, mediaPlayerControllerProvider, playStateManagerProvider);
  }
}
