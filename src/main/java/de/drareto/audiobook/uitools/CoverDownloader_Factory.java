/*
 * Builds CoverDownloader instances for Dagger by pulling a Context and an ImageLinkService from
 * the stored providers on each request.
 */
package de.drareto.audiobook.uitools;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverDownloader_Factory implements Factory<CoverDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLinkService> imageLinkServiceProvider;

  public CoverDownloader_Factory(
      Provider<Context> contextProvider,
      Provider<ImageLinkService> imageLinkServiceProvider) {
    // These null checks only run when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageLinkServiceProvider != null;
    this.imageLinkServiceProvider = imageLinkServiceProvider;
  }

  @Override
  public CoverDownloader get() {
    // Each call constructs a new CoverDownloader and asks both providers again, so this factory
    // keeps no instance of its own.
    return new CoverDownloader(contextProvider.get(), imageLinkServiceProvider.get());
  }

  /**
   * Static helper that wraps the two providers in a new factory.
   */
  public static Factory<CoverDownloader> create(
      Provider<Context> contextProvider,
      Provider<ImageLinkService> imageLinkServiceProvider) {
    return new CoverDownloader_Factory(contextProvider, imageLinkServiceProvider);
  }
}
