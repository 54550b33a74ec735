/*
 * Builds a new ExoMediaPlayer on every get call, passing it the Context the stored provider
 * returns at that moment; create is a static shorthand for the constructor.
 */
package de.drareto.audiobook.mediaplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoMediaPlayer_Factory implements Factory<ExoMediaPlayer> {
  private final Provider<Context> contextProvider;

  public ExoMediaPlayer_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoMediaPlayer get() {
    return new ExoMediaPlayer(contextProvider.get());
  }

  public static Factory<ExoMediaPlayer> create(Provider<Context> contextProvider) {    return new ExoMediaPlayer_Factory(contextProvider);
  }
}
