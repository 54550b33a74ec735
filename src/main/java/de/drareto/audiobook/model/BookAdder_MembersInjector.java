/*
 * Fills three fields of a BookAdder, bookVendor, activityManager and imageHelper, each from its
 * own Provider. Unlike the other injectors here, it holds no supertype injector, so only these
 * three fields are written and nothing on a superclass is injected.
 */
package de.drareto.audiobook.model;

import android.app.ActivityManager;

import dagger.MembersInjector;

import de.drareto.audiobook.uitools.ImageHelper;
import de.drareto.audiobook.utils.BookVendor;

import javax.inject.Provider;

public final class BookAdder_MembersInjector implements MembersInjector<BookAdder> {
  private final Provider<BookVendor> bookVendorProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public BookAdder_MembersInjector(
      Provider<BookVendor> bookVendorProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ImageHelper> imageHelperProvider) {
    assert bookVendorProvider != null;
    this.bookVendorProvider = bookVendorProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert imageHelperProvider != null;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public void injectMembers(BookAdder instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens per call, so injecting two BookAdder objects asks every provider twice.
    instance.bookVendor = bookVendorProvider.get();
    instance.activityManager = activityManagerProvider.get();
    instance.imageHelper = imageHelperProvider.get();
  }

  public static MembersInjector<BookAdder> create(
      Provider<BookVendor> bookVendorProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ImageHelper> imageHelperProvider) {
    // Same as calling the constructor directly, with the arguments in the same order.
    return new BookAdder_MembersInjector(
        bookVendorProvider,
        activityManagerProvider,
        imageHelperProvider);
  }
}
