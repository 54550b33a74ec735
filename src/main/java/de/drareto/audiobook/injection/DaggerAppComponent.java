/*
 * Builds and holds the application's object graph. A root component turns Android system services,
 * preference entries, storage, media analysis and playback classes into providers once, at
 * construction, and then hands instances to the app, controllers, presenters and dialogs through
 * its inject and getter methods. Providers are created in dependency order, and each one captures
 * the providers it reads. A provider is wrapped in DoubleCheck or SingleCheck, or left bare, which
 * decides whether one instance is shared or a new one is made per request. Activities, the
 * playback service, the widget receiver and nine fragment types are reached through per-base-type
 * maps of subcomponent builders, which dispatching injectors look up by runtime class. Each
 * builder is seeded with the object to inject and builds a short-lived subcomponent that can also
 * read the root's providers.
 */
package de.drareto.audiobook.injection;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import de.drareto.audiobook.chapterreader.ChapterReader;
import de.drareto.audiobook.chapterreader.ChapterReader_Factory;
import de.drareto.audiobook.chapterreader.id3.ID3ChapterReader;
import de.drareto.audiobook.chapterreader.id3.ID3ChapterReader_Factory;
import de.drareto.audiobook.chapterreader.matroska.MatroskaChapterReader;
import de.drareto.audiobook.chapterreader.matroska.MatroskaChapterReader_Factory;
import de.drareto.audiobook.chapterreader.matroska.ReadAsMatroskaChapters;
import de.drareto.audiobook.chapterreader.matroska.ReadAsMatroskaChapters_Factory;
import de.drareto.audiobook.chapterreader.mp4.Mp4ChapterReader;
import de.drareto.audiobook.chapterreader.mp4.Mp4ChapterReader_Factory;
import de.drareto.audiobook.chapterreader.ogg.OggChapterReader;
import de.drareto.audiobook.chapterreader.ogg.OggChapterReader_Factory;
import de.drareto.audiobook.common.ErrorReporter;
import de.drareto.audiobook.common.Logger;
import de.drareto.audiobook.features.BaseActivity;
import de.drareto.audiobook.features.BaseActivity_MembersInjector;
import de.drareto.audiobook.features.BookAdder;
import de.drareto.audiobook.features.BookAdder_Factory;
import de.drareto.audiobook.features.MainActivity;
import de.drareto.audiobook.features.MainActivity_MembersInjector;
import de.drareto.audiobook.features.audio.Equalizer;
import de.drareto.audiobook.features.audio.Equalizer_Factory;
import de.drareto.audiobook.features.audio.LoudnessDialog;
import de.drareto.audiobook.features.audio.LoudnessDialog_MembersInjector;
import de.drareto.audiobook.features.audio.LoudnessGain;
import de.drareto.audiobook.features.audio.LoudnessGain_Factory;
import de.drareto.audiobook.features.bookOverview.BookShelfAdapter;
import de.drareto.audiobook.features.bookOverview.BookShelfAdapter_MembersInjector;
import de.drareto.audiobook.features.bookOverview.BookShelfController;
import de.drareto.audiobook.features.bookOverview.BookShelfController_MembersInjector;
import de.drareto.audiobook.features.bookOverview.BookShelfPresenter;
import de.drareto.audiobook.features.bookOverview.BookShelfPresenter_Factory;
import de.drareto.audiobook.features.bookOverview.EditBookBottomSheet;
import de.drareto.audiobook.features.bookOverview.EditBookBottomSheet_MembersInjector;
import de.drareto.audiobook.features.bookOverview.EditBookTitleDialogFragment;
import de.drareto.audiobook.features.bookOverview.EditBookTitleDialogFragment_MembersInjector;
import de.drareto.audiobook.features.bookOverview.EditCoverDialogFragment;
import de.drareto.audiobook.features.bookOverview.EditCoverDialogFragment_MembersInjector;
import de.drareto.audiobook.features.bookPlaying.BookPlayController;
import de.drareto.audiobook.features.bookPlaying.BookPlayController_MembersInjector;
import de.drareto.audiobook.features.bookPlaying.BookPlayPresenter;
import de.drareto.audiobook.features.bookPlaying.BookPlayPresenter_MembersInjector;
import de.drareto.audiobook.features.bookPlaying.JumpToPositionDialogFragment;
import de.drareto.audiobook.features.bookPlaying.JumpToPositionDialogFragment_MembersInjector;
import de.drareto.audiobook.features.bookPlaying.SeekDialogFragment;
import de.drareto.audiobook.features.bookPlaying.SeekDialogFragment_MembersInjector;
import de.drareto.audiobook.features.bookPlaying.SleepTimerDialogFragment;
import de.drareto.audiobook.features.bookPlaying.SleepTimerDialogFragment_MembersInjector;
import de.drareto.audiobook.features.bookSearch.BookSearchHandler;
import de.drareto.audiobook.features.bookSearch.BookSearchHandler_Factory;
import de.drareto.audiobook.features.bookSearch.BookSearchParser;
import de.drareto.audiobook.features.bookSearch.BookSearchParser_Factory;
import de.drareto.audiobook.features.bookmarks.BookmarkPresenter;
import de.drareto.audiobook.features.bookmarks.BookmarkPresenter_Factory;
import de.drareto.audiobook.features.folderChooser.FolderChooserActivity;
import de.drareto.audiobook.features.folderChooser.FolderChooserActivity_MembersInjector;
import de.drareto.audiobook.features.folderChooser.FolderChooserPresenter;
import de.drareto.audiobook.features.folderChooser.FolderChooserPresenter_MembersInjector;
import de.drareto.audiobook.features.folderChooser.StorageDirFinder;
import de.drareto.audiobook.features.folderChooser.StorageDirFinder_Factory;
import de.drareto.audiobook.features.folderOverview.FolderOverviewPresenter;
import de.drareto.audiobook.features.folderOverview.FolderOverviewPresenter_MembersInjector;
import de.drareto.audiobook.features.imagepicker.ImagePickerController;
import de.drareto.audiobook.features.imagepicker.ImagePickerController_MembersInjector;
import de.drareto.audiobook.features.settings.SettingsController;
import de.drareto.audiobook.features.settings.SettingsController_MembersInjector;
import de.drareto.audiobook.features.settings.dialogs.AutoRewindDialogFragment;
import de.drareto.audiobook.features.settings.dialogs.AutoRewindDialogFragment_MembersInjector;
import de.drareto.audiobook.features.settings.dialogs.PlaybackSpeedDialogFragment;
import de.drareto.audiobook.features.settings.dialogs.PlaybackSpeedDialogFragment_MembersInjector;
import de.drareto.audiobook.features.settings.dialogs.ThemePickerDialogFragment;
import de.drareto.audiobook.features.settings.dialogs.ThemePickerDialogFragment_MembersInjector;
import de.drareto.audiobook.features.widget.BaseWidgetProvider;
import de.drareto.audiobook.features.widget.BaseWidgetProvider_MembersInjector;
import de.drareto.audiobook.features.widget.TriggerWidgetOnChange;
import de.drareto.audiobook.features.widget.TriggerWidgetOnChange_Factory;
import de.drareto.audiobook.features.widget.WidgetUpdater;
import de.drareto.audiobook.features.widget.WidgetUpdater_Factory;
import de.drareto.audiobook.misc.DurationAnalyzer;
import de.drareto.audiobook.misc.DurationAnalyzer_Factory;
import de.drareto.audiobook.misc.MediaAnalyzer;
import de.drareto.audiobook.misc.MediaAnalyzer_Factory;
import de.drareto.audiobook.misc.MetaDataAnalyzer_Factory;
import de.drareto.audiobook.persistence.BookRepository;
import de.drareto.audiobook.persistence.BookRepository_Factory;
import de.drareto.audiobook.persistence.BookmarkProvider;
import de.drareto.audiobook.persistence.BookmarkProvider_Factory;
import de.drareto.audiobook.persistence.PrefsManager;
import de.drareto.audiobook.persistence.PrefsManager_Factory;
import de.drareto.audiobook.persistence.internals.BookStorage;
import de.drareto.audiobook.persistence.internals.BookStorage_Factory;
import de.drareto.audiobook.persistence.internals.InternalDb;
import de.drareto.audiobook.persistence.internals.InternalDb_Factory;
import de.drareto.audiobook.persistence.internals.SqlBookmarkStore;
import de.drareto.audiobook.persistence.internals.SqlBookmarkStore_Factory;
import de.drareto.audiobook.playback.AndroidAutoConnection;
import de.drareto.audiobook.playback.AndroidAutoConnection_Factory;
import de.drareto.audiobook.playback.MediaPlayer;
import de.drareto.audiobook.playback.MediaPlayer_Factory;
import de.drareto.audiobook.playback.MediaSessionCallback;
import de.drareto.audiobook.playback.MediaSessionCallback_Factory;
import de.drareto.audiobook.playback.PlayStateManager;
import de.drareto.audiobook.playback.PlayStateManager_Factory;
import de.drareto.audiobook.playback.PlaybackService;
import de.drareto.audiobook.playback.PlaybackService_MembersInjector;
import de.drareto.audiobook.playback.PlayerController;
import de.drareto.audiobook.playback.PlayerController_Factory;
import de.drareto.audiobook.playback.ShakeDetector;
import de.drareto.audiobook.playback.ShakeDetector_Factory;
import de.drareto.audiobook.playback.SleepTimer;
import de.drareto.audiobook.playback.SleepTimer_Factory;
import de.drareto.audiobook.playback.utils.BookUriConverter_Factory;
import de.drareto.audiobook.playback.utils.ChangeNotifier;
import de.drareto.audiobook.playback.utils.ChangeNotifier_Factory;
import de.drareto.audiobook.playback.utils.DataSourceConverter;
import de.drareto.audiobook.playback.utils.DataSourceConverter_Factory;
import de.drareto.audiobook.playback.utils.MediaBrowserHelper;
import de.drareto.audiobook.playback.utils.MediaBrowserHelper_Factory;
import de.drareto.audiobook.playback.utils.NotificationAnnouncer;
import de.drareto.audiobook.playback.utils.NotificationAnnouncer_Factory;
import de.drareto.audiobook.playback.utils.NotificationChannelCreator;
import de.drareto.audiobook.playback.utils.NotificationChannelCreator_Factory;
import de.drareto.audiobook.playback.utils.ServiceController;
import de.drareto.audiobook.playback.utils.ServiceController_Factory;
import de.drareto.audiobook.playback.utils.WakeLockManager;
import de.drareto.audiobook.playback.utils.WakeLockManager_Factory;
import de.drareto.audiobook.playback.utils.audioFocus.AudioFocusHandler;
import de.drareto.audiobook.playback.utils.audioFocus.AudioFocusHandler_Factory;
import de.drareto.audiobook.uitools.CoverFromDiscCollector;
import de.drareto.audiobook.uitools.CoverFromDiscCollector_Factory;
import de.drareto.audiobook.uitools.ImageHelper;
import de.drareto.audiobook.uitools.ImageHelper_Factory;
import de.drareto.audiobook.uitools.ThemeUtil;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component. Each provider and members-injector field below is assigned once, inside
 * initialize or initialize2, and is never reassigned afterwards. The inner subcomponent classes
 * are non-static so they can read these fields through DaggerAppComponent.this, which is how
 * activity, service and fragment injections share the root's singletons instead of building their
 * own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application handed to the Builder, so every get returns that same object; it is the
   * single entry point through which all Context-based providers reach the platform.
   */
  private Provider<Application> applicationProvider;

  /**
   * Left unscoped, so each get goes back to AndroidModule with the Application from
   * applicationProvider. The module, not this class, decides whether that yields the same object
   * every time.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped, but its only reader is the SingleCheck RxSharedPreferences provider, so in normal
   * use the module method runs once per component.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Shared source for every Preference provider that follows. Caching it matters because each of
   * those providers asks for it when it first builds its own Preference.
   */
  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  /**
   * First of twelve Preference providers, each SingleCheck-wrapped over the same
   * RxSharedPreferences. All twelve are passed to the PrefsManager factory and nowhere else in
   * this class.
   */
  private Provider<Preference<ThemeUtil.Theme>> provideThemePreferenceProvider;

  private Provider<Preference<Boolean>> provideResumeOnReplugPreferenceProvider;

  private Provider<Preference<Boolean>> provideBookmarkOnSleepTimerPreferenceProvider;

  private Provider<Preference<Boolean>> provideShakeToResetPreferenceProvider;

  private Provider<Preference<Boolean>> provideResumeAfterCallPreferenceProvider;

  private Provider<Preference<Integer>> provideAutoRewindAmountPreferenceProvider;

  private Provider<Preference<Integer>> provideSeekTimePreferenceProvider;

  private Provider<Preference<BookShelfController.DisplayMode>> provideDisplayModePreferenceProvider;

  private Provider<Preference<Integer>> provideSleepTimePreferenceProvider;

  private Provider<Preference<Set<String>>> provideSingleBookFoldersPreferenceProvider;

  private Provider<Preference<Set<String>>> provideCollectionFoldersPreferenceProvider;

  /**
   * Last of the twelve Preference providers. Its Long type differs from the Integer, Boolean and
   * Set entries above, so swapping arguments in the PrefsManager call would fail to compile rather
   * than silently mix up keys.
   */
  private Provider<Preference<Long>> provideCurrentBookIdPreferenceProvider;

  /**
   * Most widely shared binding in the graph. Nearly every presenter, controller, dialog and
   * subcomponent here reads it, so changing its scope would affect all of them at once.
   */
  private Provider<PrefsManager> prefsManagerProvider;

  /**
   * One database object shared by BookStorage and SqlBookmarkStore, so books and bookmarks go
   * through the same InternalDb instance.
   */
  private Provider<InternalDb> internalDbProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Unscoped. Its only reader is the DoubleCheck BookRepository provider, so in practice one
   * BookStorage exists per component, owned by the repository.
   */
  private Provider<BookStorage> bookStorageProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  /**
   * Unscoped, like BookStorage. It reaches the rest of the graph only through the DoubleCheck
   * BookmarkProvider, which keeps the single store it was built with.
   */
  private Provider<SqlBookmarkStore> sqlBookmarkStoreProvider;

  private Provider<BookmarkProvider> bookmarkProvider;

  /**
   * Shared play-state holder. It is read by presenters, the media player, the sleep timer, widget
   * code and the playback service's objects, so all of them see the same state.
   */
  private Provider<PlayStateManager> playStateManagerProvider;

  private Provider<PlayerController> playerControllerProvider;

  private Provider<BookmarkPresenter> bookmarkPresenterProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<WindowManager> provideWindowManagerProvider;

  /**
   * Cached ImageHelper built from the unscoped WindowManager provider. Cover collection, widgets,
   * notifications and dialogs all receive this one instance.
   */
  private Provider<ImageHelper> imageHelperProvider;

  private Provider<CoverFromDiscCollector> coverFromDiscCollectorProvider;

  /**
   * SingleCheck-cached converter read by both DurationAnalyzer and MediaPlayer.
   */
  private Provider<DataSourceConverter> dataSourceConverterProvider;

  private Provider<DurationAnalyzer> durationAnalyzerProvider;

  /**
   * Unscoped analyzer. Each get builds a fresh DurationAnalyzer and MetaDataAnalyzer pair, but
   * BookAdder, which is cached, keeps the one it was created with.
   */
  private Provider<MediaAnalyzer> mediaAnalyzerProvider;

  private Provider<Logger> providerLoggerProvider;

  private Provider<OggChapterReader> oggChapterReaderProvider;

  private Provider<ErrorReporter> provideErrorReporterProvider;

  private Provider<Mp4ChapterReader> mp4ChapterReaderProvider;

  private Provider<ReadAsMatroskaChapters> readAsMatroskaChaptersProvider;

  private Provider<MatroskaChapterReader> matroskaChapterReaderProvider;

  private Provider<ID3ChapterReader> iD3ChapterReaderProvider;

  /**
   * Combines the four format-specific chapter readers defined just above it. Each of those readers
   * is SingleCheck-cached, so ChapterReader and any future readers of them share instances.
   */
  private Provider<ChapterReader> chapterReaderProvider;

  private Provider<BookAdder> bookAdderProvider;

  private Provider<BookShelfPresenter> bookShelfPresenterProvider;

  private Provider<Equalizer> equalizerProvider;

  private Provider<LoudnessGain> loudnessGainProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<WakeLockManager> wakeLockManagerProvider;

  /**
   * Media player with a single cached instance. The playback service subcomponent's
   * MediaSessionCallback, AudioFocusHandler and service injector all pull this same player from
   * the root.
   */
  private Provider<MediaPlayer> mediaPlayerProvider;

  /**
   * Produces a fresh MainActivity subcomponent builder on each get. The dispatching injector calls
   * it once per activity injection, so each activity gets its own builder.
   */
  private Provider<BindingModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Builder>
      folderChooserActivitySubcomponentBuilderProvider;

  private Provider<BindingModule_BaseActivity.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  /**
   * Holds the same object as mainActivitySubcomponentBuilderProvider, typed as an injector-factory
   * provider so it can be stored in the Activity map. The two fields differ only in their static
   * type.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  /**
   * Maps each injectable Activity class to a provider of its subcomponent builder. It is built
   * with exactly three entries and feeds dispatchingAndroidInjectorProvider.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<?
      extends Activity>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Unscoped. Each get wraps the same Activity map in a new DispatchingAndroidInjector, and App
   * receives one through its members injector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<BindingModule_PlaybackService.PlaybackServiceSubcomponent.Builder>
      playbackServiceSubcomponentBuilderProvider;

  /**
   * Typed alias of the PlaybackService builder provider, stored as the only value in the Service
   * map.
   */
  private Provider<AndroidInjector.Factory<? extends Service>> bindAndroidInjectorFactoryProvider4;

  private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<?
      extends Service>>>> mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * Service counterpart of dispatchingAndroidInjectorProvider. It can resolve only
   * PlaybackService, because that is the map's single key.
   */
  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider2;

  private Provider<BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent.Builder>
      baseWidgetProviderSubcomponentBuilderProvider;

  /**
   * Typed alias of the widget-provider subcomponent builder provider, and the only value in the
   * BroadcastReceiver map.
   */
  private Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>
      bindAndroidInjectorFactoryProvider5;

  private Provider<Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<?
      extends BroadcastReceiver>>>> mapOfClassOfAndProviderOfFactoryOfProvider3;

  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingAndroidInjectorProvider3;

  private Provider<BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent.Builder>
      autoRewindDialogFragmentSubcomponentBuilderProvider;

  /**
   * First of nine fragment injector-factory aliases. Each one is the matching subcomponent builder
   * provider, cast so it fits the Fragment map's value type.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider6;

  private Provider<BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent.Builder>
      editCoverDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider7;

  private Provider<BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent.Builder>
      editBookTitleDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider8;

  private Provider<BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent.Builder>
      jumpToPositionDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider9;

  private Provider<BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent.Builder>
      playbackSpeedDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider10;

  private Provider<BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent.Builder>
      seekDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider11;

  private Provider<BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder>
      sleepTimerDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider12;

  private Provider<BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent.Builder>
      themePickerDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider13;

  private Provider<BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent.Builder>
      editBookBottomSheetSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider14;

  /**
   * Maps nine support Fragment classes to their subcomponent builder providers. A fragment whose
   * class is not a key cannot be resolved by dispatchingAndroidInjectorProvider4.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<?
      extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider4;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider4;

  /**
   * Unscoped. WidgetUpdater, which is cached, keeps one ServiceController, while each
   * NotificationAnnouncer built in the playback subcomponent receives its own.
   */
  private Provider<ServiceController> serviceControllerProvider;

  private Provider<WidgetUpdater> widgetUpdaterProvider;

  private Provider<TriggerWidgetOnChange> triggerWidgetOnChangeProvider;

  /**
   * Injects App with BookAdder, PrefsManager, the four dispatching injectors and
   * TriggerWidgetOnChange. It is built in initialize once all of those providers exist.
   */
  private MembersInjector<App> appMembersInjector;

  private MembersInjector<BookPlayController> bookPlayControllerMembersInjector;

  /**
   * Cached SensorManager, read only by the ShakeDetector provider.
   */
  private Provider<SensorManager> provideSensorManagerProvider;

  private Provider<ShakeDetector> shakeDetectorProvider;

  private Provider<SleepTimer> sleepTimerProvider;

  private MembersInjector<BookPlayPresenter> bookPlayPresenterMembersInjector;

  private MembersInjector<BookShelfAdapter> bookShelfAdapterMembersInjector;

  private MembersInjector<BookShelfController> bookShelfControllerMembersInjector;

  private Provider<StorageDirFinder> storageDirFinderProvider;

  private MembersInjector<FolderChooserPresenter> folderChooserPresenterMembersInjector;

  private MembersInjector<FolderOverviewPresenter> folderOverviewPresenterMembersInjector;

  private MembersInjector<ImagePickerController> imagePickerControllerMembersInjector;

  private MembersInjector<LoudnessDialog> loudnessDialogMembersInjector;

  private MembersInjector<SettingsController> settingsControllerMembersInjector;

  /**
   * The four fields from here down are set in initialize2. They are read by the PlaybackService
   * subcomponent, whose initialize runs only after this component is fully constructed.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  /**
   * Runs both initialization halves in a fixed order. initialize2 reads prefsManagerProvider and
   * provideContextProvider, which initialize assigns, so swapping the two calls would pass null
   * providers into the factories in initialize2.
   */
  private DaggerAppComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. In any case, the private
    // constructor is reached only from Builder.build.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Sole way to create the component. Callers must call application(...) before build(), or build
   * throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns root providers strictly in dependency order. Each create call captures the current
   * value of the fields it is passed, so a field used before its own assignment would be captured
   * as null and fail later, on first get. Wrapping rules used throughout: DoubleCheck caches the
   * first result under a lock, SingleCheck caches it without locking (racing first calls may each
   * build one, and a later get returns the cached value), and a bare factory builds anew on every
   * get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A fixed instance rather than a factory, because the Application is supplied from outside the
    // graph and cannot be constructed here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideContextProvider =
        AndroidModule_ProvideContextFactory.create(builder.androidModule, applicationProvider);
    // Captures the same prefsModule instance that every PrefsModule factory below also receives.
    // The module is created once, in Builder.build.
    this.provideSharedPreferencesProvider =
        PrefsModule_ProvideSharedPreferencesFactory.create(
            builder.prefsModule, provideContextProvider);
    // Caching matters here. Without it, each of the twelve Preference providers would ask the
    // SharedPreferences provider again and get its own RxSharedPreferences.
    this.provideRxSharedPreferencesProvider =
        SingleCheck.provider(
            PrefsModule_ProvideRxSharedPreferencesFactory.create(
                builder.prefsModule, provideSharedPreferencesProvider));
    this.provideThemePreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideThemePreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideResumeOnReplugPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideResumeOnReplugPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideBookmarkOnSleepTimerPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideShakeToResetPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideShakeToResetPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideResumeAfterCallPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideResumeAfterCallPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideAutoRewindAmountPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideAutoRewindAmountPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSeekTimePreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideSeekTimePreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideDisplayModePreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideDisplayModePreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSleepTimePreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideSleepTimePreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSingleBookFoldersPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideSingleBookFoldersPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideCollectionFoldersPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideCollectionFoldersPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideCurrentBookIdPreferenceProvider =
        SingleCheck.provider(
            PrefsModule_ProvideCurrentBookIdPreferenceFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider));
    // DoubleCheck gives one PrefsManager per component, even when first requested from several
    // threads. The twelve arguments must stay in the factory's declared order, which the
    // Preference types only partly enforce: the four Boolean entries could be swapped silently.
    this.prefsManagerProvider =
        DoubleCheck.provider(
            PrefsManager_Factory.create(
                provideThemePreferenceProvider,
                provideResumeOnReplugPreferenceProvider,
                provideBookmarkOnSleepTimerPreferenceProvider,
                provideShakeToResetPreferenceProvider,
                provideResumeAfterCallPreferenceProvider,
                provideAutoRewindAmountPreferenceProvider,
                provideSeekTimePreferenceProvider,
                provideDisplayModePreferenceProvider,
                provideSleepTimePreferenceProvider,
                provideSingleBookFoldersPreferenceProvider,
                provideCollectionFoldersPreferenceProvider,
                provideCurrentBookIdPreferenceProvider));
    // noOp means InternalDb receives no field injection after construction; everything it needs
    // arrives through its constructor as the Context.
    this.internalDbProvider =
        DoubleCheck.provider(
            InternalDb_Factory.create(MembersInjectors.<InternalDb>noOp(), provideContextProvider));
    // Single cached Moshi instance, read only by BookStorage.
    this.provideMoshiProvider =
        DoubleCheck.provider(AndroidModule_ProvideMoshiFactory.create(builder.androidModule));
    // Left bare because the only consumer wraps its own result. bookRepositoryProvider on the next
    // line calls this factory once, at its first get.
    this.bookStorageProvider =
        BookStorage_Factory.create(internalDbProvider, provideMoshiProvider);
    this.bookRepositoryProvider =
        DoubleCheck.provider(BookRepository_Factory.create(bookStorageProvider));
    this.sqlBookmarkStoreProvider = SqlBookmarkStore_Factory.create(internalDbProvider);
    // Bookmark provider with a single cached instance. SleepTimerDialogFragment's injector reads
    // it directly, so the dialog and the bookmark presenter's graph share one BookmarkProvider.
    this.bookmarkProvider =
        DoubleCheck.provider(BookmarkProvider_Factory.create(sqlBookmarkStoreProvider));
    // Takes no arguments, so PlayStateManager is built from its constructor alone. DoubleCheck
    // makes it the shared state object for the whole component.
    this.playStateManagerProvider = DoubleCheck.provider(PlayStateManager_Factory.create());
    // Player controller with a single cached instance. Many presenters, dialogs and the search
    // handler in both subcomponents send commands through this same object.
    this.playerControllerProvider =
        DoubleCheck.provider(PlayerController_Factory.create(provideContextProvider));
    // Unscoped, so getBookmarkPresenter returns a new presenter on each call. Each new presenter
    // is still wired to the same cached PrefsManager, repository, bookmark provider, play state
    // and player controller.
    this.bookmarkPresenterProvider =
        BookmarkPresenter_Factory.create(
            MembersInjectors.<BookmarkPresenter>noOp(),
            prefsManagerProvider,
            bookRepositoryProvider,
            bookmarkProvider,
            playStateManagerProvider,
            playerControllerProvider);
    // Cached ActivityManager, read only by CoverFromDiscCollector.
    this.provideActivityManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideActivityManagerFactory.create(
                builder.androidModule, provideContextProvider));
    // Unscoped. ImageHelper caches the WindowManager it was built with, while WidgetUpdater
    // receives its own from a separate get.
    this.provideWindowManagerProvider =
        AndroidModule_ProvideWindowManagerFactory.create(
            builder.androidModule, provideContextProvider);
    this.imageHelperProvider =
        DoubleCheck.provider(ImageHelper_Factory.create(provideWindowManagerProvider));
    // Cached. It is injected into BookAdder and BookShelfPresenter, so covers gathered by one are
    // collected through the same object as the other.
    this.coverFromDiscCollectorProvider =
        DoubleCheck.provider(
            CoverFromDiscCollector_Factory.create(
                provideContextProvider, provideActivityManagerProvider, imageHelperProvider));
    // SingleCheck rather than DoubleCheck: if two threads race on the first get, two converters
    // may be built. DurationAnalyzer and MediaPlayer each keep whichever one they received.
    this.dataSourceConverterProvider =
        SingleCheck.provider(DataSourceConverter_Factory.create(provideContextProvider));
    // Unscoped. A new DurationAnalyzer is built whenever mediaAnalyzerProvider builds a
    // MediaAnalyzer.
    this.durationAnalyzerProvider =
        DurationAnalyzer_Factory.create(dataSourceConverterProvider, provideContextProvider);
    // The MetaDataAnalyzer factory is created inline and stored in no field, so nothing else in
    // the graph can share its instances.
    this.mediaAnalyzerProvider =
        MediaAnalyzer_Factory.create(durationAnalyzerProvider, MetaDataAnalyzer_Factory.create());
    // Cached Logger shared by the OGG, Matroska and ID3 chapter readers and by
    // ReadAsMatroskaChapters.
    this.providerLoggerProvider =
        DoubleCheck.provider(AndroidModule_ProviderLoggerFactory.create(builder.androidModule));
    this.oggChapterReaderProvider =
        SingleCheck.provider(OggChapterReader_Factory.create(providerLoggerProvider));
    this.provideErrorReporterProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideErrorReporterFactory.create(builder.androidModule));
    // The MP4 reader takes the ErrorReporter instead of the Logger that the other three readers
    // receive, so it must be created after provideErrorReporterProvider.
    this.mp4ChapterReaderProvider =
        SingleCheck.provider(Mp4ChapterReader_Factory.create(provideErrorReporterProvider));
    this.readAsMatroskaChaptersProvider =
        SingleCheck.provider(ReadAsMatroskaChapters_Factory.create(providerLoggerProvider));
    // Needs both the Logger and readAsMatroskaChaptersProvider, so both are assigned on the lines
    // just above it.
    this.matroskaChapterReaderProvider =
        SingleCheck.provider(
            MatroskaChapterReader_Factory.create(providerLoggerProvider, readAsMatroskaChaptersProvider));
    this.iD3ChapterReaderProvider =
        SingleCheck.provider(ID3ChapterReader_Factory.create(providerLoggerProvider));
    // Receives all four format readers in the order OGG, MP4, Matroska, ID3, which must match the
    // factory's parameter list. Each of them must already be assigned at this point.
    this.chapterReaderProvider =
        SingleCheck.provider(
            ChapterReader_Factory.create(
                oggChapterReaderProvider,
                mp4ChapterReaderProvider,
                matroskaChapterReaderProvider,
                iD3ChapterReaderProvider));
    // Cached BookAdder, built after both chapterReaderProvider and mediaAnalyzerProvider. It is
    // shared by BookShelfPresenter and App, so scanning state lives in one object.
    this.bookAdderProvider =
        DoubleCheck.provider(
            BookAdder_Factory.create(
                provideContextProvider,
                prefsManagerProvider,
                bookRepositoryProvider,
                coverFromDiscCollectorProvider,
                mediaAnalyzerProvider,
                chapterReaderProvider));
    // Unscoped, so getBookShelfPresenter builds a new presenter per call. That presenter still
    // shares the cached BookAdder and repository with everything else.
    this.bookShelfPresenterProvider =
        BookShelfPresenter_Factory.create(
            MembersInjectors.<BookShelfPresenter>noOp(),
            bookRepositoryProvider,
            bookAdderProvider,
            prefsManagerProvider,
            playStateManagerProvider,
            playerControllerProvider,
            coverFromDiscCollectorProvider);
    // Equalizer and LoudnessGain are cached so that MediaPlayer and BookPlayController receive the
    // same two instances.
    this.equalizerProvider = DoubleCheck.provider(Equalizer_Factory.create(provideContextProvider));
    this.loudnessGainProvider = DoubleCheck.provider(LoudnessGain_Factory.create());
    this.providePowerManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvidePowerManagerFactory.create(
                builder.androidModule, provideContextProvider));
    // Unscoped. The DoubleCheck MediaPlayer is its only reader, so one WakeLockManager is built
    // with the player.
    this.wakeLockManagerProvider = WakeLockManager_Factory.create(providePowerManagerProvider);
    // Player with a single cached instance, built from seven providers that must all be assigned
    // earlier in this method. The playback service subcomponent reads this field rather than
    // building its own player.
    this.mediaPlayerProvider =
        DoubleCheck.provider(
            MediaPlayer_Factory.create(
                provideContextProvider,
                playStateManagerProvider,
                prefsManagerProvider,
                equalizerProvider,
                loudnessGainProvider,
                wakeLockManagerProvider,
                dataSourceConverterProvider));
    // Anonymous factory returning a new MainActivity subcomponent builder on each get. Because the
    // builder is an inner class, it reaches this component's providers without any of them being
    // passed in.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public BindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // Raw cast reusing the builder provider as an injector-factory provider; the unchecked warning
    // is suppressed for the whole method. It works because the subcomponent builder is used here
    // as the AndroidInjector.Factory for MainActivity.
    this.bindAndroidInjectorFactoryProvider =
        (Provider) mainActivitySubcomponentBuilderProvider;

    this.folderChooserActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Builder>() {
          @Override
          public BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Builder get() {
            return new FolderChooserActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider2 =
        (Provider) folderChooserActivitySubcomponentBuilderProvider;

    this.baseActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_BaseActivity.BaseActivitySubcomponent.Builder>() {
          @Override
          public BindingModule_BaseActivity.BaseActivitySubcomponent.Builder get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider3 = (Provider) baseActivitySubcomponentBuilderProvider;

    // The 3 passed to builder() matches the number of put calls. Lookups use the instance's
    // runtime class, so MainActivity and FolderChooserActivity resolve to their own entries rather
    // than to the BaseActivity one.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>,
                Provider<AndroidInjector.Factory<? extends Activity>>>builder(3)
            .put(MainActivity.class, bindAndroidInjectorFactoryProvider)
            .put(FolderChooserActivity.class, bindAndroidInjectorFactoryProvider2)
            .put(BaseActivity.class, bindAndroidInjectorFactoryProvider3)
            .build();

    // Must come after the map is built, because create captures
    // mapOfClassOfAndProviderOfFactoryOfProvider by value at this point.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    // Each get returns a new PlaybackService subcomponent builder. Every service injection
    // therefore builds its own media session, helpers and callback graph.
    this.playbackServiceSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_PlaybackService.PlaybackServiceSubcomponent.Builder>() {
          @Override
          public BindingModule_PlaybackService.PlaybackServiceSubcomponent.Builder get() {
            return new PlaybackServiceSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider4 =
        (Provider) playbackServiceSubcomponentBuilderProvider;

    // Single-entry Service map, sized 1. Only PlaybackService can be injected through
    // dispatchingAndroidInjectorProvider2.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Service>,
                Provider<AndroidInjector.Factory<? extends Service>>>builder(1)
            .put(PlaybackService.class, bindAndroidInjectorFactoryProvider4)
            .build();

    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // Each get returns a new builder for the widget provider's subcomponent.
    this.baseWidgetProviderSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent.Builder>() {
          @Override
          public BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent.Builder get() {
            return new BaseWidgetProviderSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider5 =
        (Provider) baseWidgetProviderSubcomponentBuilderProvider;

    // Single-entry BroadcastReceiver map, sized 1, keyed by BaseWidgetProvider.
    this.mapOfClassOfAndProviderOfFactoryOfProvider3 =
        MapProviderFactory.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>builder(1)
            .put(BaseWidgetProvider.class, bindAndroidInjectorFactoryProvider5)
            .build();

    this.dispatchingAndroidInjectorProvider3 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider3);

    // First of nine fragment builder factories, all following the same shape. Each get returns a
    // new builder, so each fragment instance gets its own subcomponent.
    this.autoRewindDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent.Builder get() {
            return new AutoRewindDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider6 =
        (Provider) autoRewindDialogFragmentSubcomponentBuilderProvider;

    this.editCoverDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent.Builder get() {
            return new EditCoverDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider7 =
        (Provider) editCoverDialogFragmentSubcomponentBuilderProvider;

    this.editBookTitleDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent.Builder get() {
            return new EditBookTitleDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider8 =
        (Provider) editBookTitleDialogFragmentSubcomponentBuilderProvider;

    this.jumpToPositionDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent.Builder get() {
            return new JumpToPositionDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider9 =
        (Provider) jumpToPositionDialogFragmentSubcomponentBuilderProvider;

    this.playbackSpeedDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent.Builder get() {
            return new PlaybackSpeedDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider10 =
        (Provider) playbackSpeedDialogFragmentSubcomponentBuilderProvider;

    this.seekDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent.Builder get() {
            return new SeekDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider11 =
        (Provider) seekDialogFragmentSubcomponentBuilderProvider;

    this.sleepTimerDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder get() {
            return new SleepTimerDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider12 =
        (Provider) sleepTimerDialogFragmentSubcomponentBuilderProvider;

    this.themePickerDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent.Builder>() {
          @Override
          public BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent.Builder get() {
            return new ThemePickerDialogFragmentSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider13 =
        (Provider) themePickerDialogFragmentSubcomponentBuilderProvider;

    this.editBookBottomSheetSubcomponentBuilderProvider =
        new dagger.internal.Factory<BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent.Builder>() {
          @Override
          public BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent.Builder get() {
            return new EditBookBottomSheetSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider14 =
        (Provider) editBookBottomSheetSubcomponentBuilderProvider;

    // Size hint 9 matches the nine put calls. Adding a fragment means adding a builder provider,
    // an alias and a put here, and raising the hint.
    this.mapOfClassOfAndProviderOfFactoryOfProvider4 =
        MapProviderFactory.<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>builder(9)
            .put(AutoRewindDialogFragment.class, bindAndroidInjectorFactoryProvider6)
            .put(EditCoverDialogFragment.class, bindAndroidInjectorFactoryProvider7)
            .put(EditBookTitleDialogFragment.class, bindAndroidInjectorFactoryProvider8)
            .put(JumpToPositionDialogFragment.class, bindAndroidInjectorFactoryProvider9)
            .put(PlaybackSpeedDialogFragment.class, bindAndroidInjectorFactoryProvider10)
            .put(SeekDialogFragment.class, bindAndroidInjectorFactoryProvider11)
            .put(SleepTimerDialogFragment.class, bindAndroidInjectorFactoryProvider12)
            .put(ThemePickerDialogFragment.class, bindAndroidInjectorFactoryProvider13)
            .put(EditBookBottomSheet.class, bindAndroidInjectorFactoryProvider14)
            .build();

    // Dispatching injector for the Fragment map. It is passed to App as the fourth of its
    // dispatching injectors.
    this.dispatchingAndroidInjectorProvider4 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider4);

    this.serviceControllerProvider =
        ServiceController_Factory.create(provideContextProvider);
    // SingleCheck-cached updater. The same instance is injected into TriggerWidgetOnChange and
    // into every BaseWidgetProvider via its subcomponent.
    this.widgetUpdaterProvider =
        SingleCheck.provider(
            WidgetUpdater_Factory.create(
                provideContextProvider,
                bookRepositoryProvider,
                prefsManagerProvider,
                imageHelperProvider,
                serviceControllerProvider,
                playStateManagerProvider,
                provideWindowManagerProvider));
    // Built after widgetUpdaterProvider, which it captures. App receives it through
    // appMembersInjector.
    this.triggerWidgetOnChangeProvider =
        SingleCheck.provider(
            TriggerWidgetOnChange_Factory.create(
                prefsManagerProvider,
                bookRepositoryProvider,
                playStateManagerProvider,
                widgetUpdaterProvider));
    // The seven arguments follow the App members injector's parameter order. The four dispatching
    // injectors go in the order Activity, Service, BroadcastReceiver, Fragment.
    this.appMembersInjector =
        App_MembersInjector.create(
            bookAdderProvider,
            prefsManagerProvider,
            dispatchingAndroidInjectorProvider,
            dispatchingAndroidInjectorProvider2,
            dispatchingAndroidInjectorProvider3,
            dispatchingAndroidInjectorProvider4,
            triggerWidgetOnChangeProvider);
    // BookPlayController receives the same cached Equalizer and LoudnessGain that MediaPlayer was
    // built with.
    this.bookPlayControllerMembersInjector =
        BookPlayController_MembersInjector.create(equalizerProvider, loudnessGainProvider);
    this.provideSensorManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideSensorManagerFactory.create(
                builder.androidModule, provideContextProvider));
    // SingleCheck-cached ShakeDetector. It is shared by SleepTimer and SleepTimerDialogFragment.
    this.shakeDetectorProvider =
        SingleCheck.provider(ShakeDetector_Factory.create(provideSensorManagerProvider));
    // Sleep timer with a single cached instance, so the timer started from the dialog and the one
    // observed by BookPlayPresenter are the same object. It needs shakeDetectorProvider assigned
    // first.
    this.sleepTimerProvider =
        DoubleCheck.provider(
            SleepTimer_Factory.create(
                playerControllerProvider,
                playStateManagerProvider,
                prefsManagerProvider,
                shakeDetectorProvider));
    // Gives BookPlayPresenter the repository, player controller, play state and the shared
    // SleepTimer.
    this.bookPlayPresenterMembersInjector =
        BookPlayPresenter_MembersInjector.create(
            bookRepositoryProvider, playerControllerProvider, playStateManagerProvider, sleepTimerProvider);
    this.bookShelfAdapterMembersInjector =
        BookShelfAdapter_MembersInjector.create(prefsManagerProvider);
    this.bookShelfControllerMembersInjector =
        BookShelfController_MembersInjector.create(prefsManagerProvider);
    // Cached StorageDirFinder, read only by FolderChooserPresenter's injector.
    this.storageDirFinderProvider =
        DoubleCheck.provider(StorageDirFinder_Factory.create(provideContextProvider));
    this.folderChooserPresenterMembersInjector =
        FolderChooserPresenter_MembersInjector.create(prefsManagerProvider, storageDirFinderProvider);
    this.folderOverviewPresenterMembersInjector =
        FolderOverviewPresenter_MembersInjector.create(prefsManagerProvider);
    this.imagePickerControllerMembersInjector =
        ImagePickerController_MembersInjector.create(bookRepositoryProvider, imageHelperProvider);
    // Last assignment of the first half. initialize2 continues with the remaining fields.
    this.loudnessDialogMembersInjector =
        LoudnessDialog_MembersInjector.create(bookRepositoryProvider, playerControllerProvider);
  }

  /**
   * Second half of root initialization. It reads prefsManagerProvider and provideContextProvider,
   * both assigned by initialize, so it must run after it. Its fields are consumed only inside
   * PlaybackServiceSubcomponentImpl.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.settingsControllerMembersInjector =
        SettingsController_MembersInjector.create(prefsManagerProvider);
    // Cached NotificationManager. It goes both to NotificationChannelCreator and, directly, to the
    // PlaybackService injector.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideNotificationManagerFactory.create(
                builder.androidModule, provideContextProvider));
    // Cached, so channel creation logic lives in one object per component. Each
    // NotificationAnnouncer built in the playback subcomponent reads it.
    this.notificationChannelCreatorProvider =
        DoubleCheck.provider(
            NotificationChannelCreator_Factory.create(
                provideNotificationManagerProvider, provideContextProvider));
    // The cached AudioManager and TelephonyManager below are both read only by AudioFocusHandler
    // in the playback subcomponent.
    this.provideAudioManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideAudioManagerFactory.create(
                builder.androidModule, provideContextProvider));
    this.provideTelephonyManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideTelephonyManagerFactory.create(
                builder.androidModule, provideContextProvider));
  }

  /**
   * Fills App's injected fields. The components it receives, such as the dispatching injectors,
   * are what later let activities, the service, the receiver and fragments inject themselves.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Returns a new BookmarkPresenter on every call because its provider is unscoped. Callers that
   * need one instance must hold on to the result.
   */
  @Override
  public BookmarkPresenter getBookmarkPresenter() {
    return bookmarkPresenterProvider.get();
  }

  /**
   * Goes through the unscoped Context provider, so each call asks AndroidModule again.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Sets Equalizer and LoudnessGain on the controller. Nothing is returned; the target is changed
   * in place.
   */
  @Override
  public void inject(BookPlayController bookPlayController) {
    bookPlayControllerMembersInjector.injectMembers(bookPlayController);
  }

  @Override
  public void inject(BookPlayPresenter bookPlayPresenter) {
    bookPlayPresenterMembersInjector.injectMembers(bookPlayPresenter);
  }

  /**
   * A new presenter per call, like getBookmarkPresenter. Two callers therefore never share
   * presenter state through this method.
   */
  @Override
  public BookShelfPresenter getBookShelfPresenter() {
    return bookShelfPresenterProvider.get();
  }

  @Override
  public void inject(BookShelfAdapter bookShelfAdapter) {
    bookShelfAdapterMembersInjector.injectMembers(bookShelfAdapter);
  }

  @Override
  public void inject(BookShelfController bookShelfController) {
    bookShelfControllerMembersInjector.injectMembers(bookShelfController);
  }

  @Override
  public void inject(FolderChooserPresenter folderChooserPresenter) {
    folderChooserPresenterMembersInjector.injectMembers(folderChooserPresenter);
  }

  @Override
  public void inject(FolderOverviewPresenter folderOverviewPresenter) {
    folderOverviewPresenterMembersInjector.injectMembers(folderOverviewPresenter);
  }

  @Override
  public void inject(ImagePickerController imagePickerController) {
    imagePickerControllerMembersInjector.injectMembers(imagePickerController);
  }

  @Override
  public void inject(LoudnessDialog target) {
    loudnessDialogMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsController settingsController) {
    settingsControllerMembersInjector.injectMembers(settingsController);
  }

  /**
   * Collects the Application and supplies default modules. Only application(...) is exposed, so
   * prefsModule and androidModule are created in build.
   */
  private static final class Builder implements AppComponent.Builder {
    private PrefsModule prefsModule;

    private AndroidModule androidModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null immediately with Preconditions.checkNotNull, instead of letting build fail
      // later. Calling this again replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fills default modules first and then checks the required Application. A missing Application
     * throws IllegalStateException naming the class, and no component is created.
     */
    @Override
    public AppComponent build() {
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, which reads application, prefsModule and
      // androidModule from it during initialize.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Builder produced on each MainActivity injection. The dispatching injector is expected to seed
   * it with the activity before calling build.
   */
  private final class MainActivitySubcomponentBuilder
      extends BindingModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity arg0) {
      // A null activity fails here with NullPointerException, so build never sees a half-set seed.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_MainActivity.MainActivitySubcomponent build() {
      // Guards against build without a seed, throwing IllegalStateException with the class's
      // canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * Per-activity graph for MainActivity. It adds its own cached search parser and handler on top
   * of the root's shared providers.
   */
  private final class MainActivitySubcomponentImpl
      implements BindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<BookSearchParser> bookSearchParserProvider;

    private Provider<BookSearchHandler> bookSearchHandlerProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // SingleCheck here caches per subcomponent instance, so each MainActivity injection gets a
      // fresh parser and handler rather than ones shared across activities.
      this.bookSearchParserProvider =
          SingleCheck.provider(BookSearchParser_Factory.create());
      // Built from the root's repository, PrefsManager and player controller. This handler is
      // separate from the one the playback service subcomponent builds.
      this.bookSearchHandlerProvider =
          SingleCheck.provider(
              BookSearchHandler_Factory.create(
                  DaggerAppComponent.this.bookRepositoryProvider,
                  DaggerAppComponent.this.prefsManagerProvider,
                  DaggerAppComponent.this.playerControllerProvider));
      // Must come after both local providers, since it captures them. The activity receives three
      // root singletons plus the two activity-local objects.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider,
              DaggerAppComponent.this.playerControllerProvider,
              DaggerAppComponent.this.bookRepositoryProvider,
              bookSearchParserProvider,
              bookSearchHandlerProvider);
    }

    @Override
    public void inject(MainActivity arg0) {
      mainActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for FolderChooserActivity injections, with the same seed rules as the MainActivity
   * builder.
   */
  private final class FolderChooserActivitySubcomponentBuilder
      extends BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Builder {
    private FolderChooserActivity seedInstance;

    @Override
    public void seedInstance(FolderChooserActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FolderChooserActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FolderChooserActivitySubcomponentImpl(this);
    }
  }

  /**
   * Minimal subcomponent: FolderChooserActivity only receives PrefsManager from the root.
   */
  private final class FolderChooserActivitySubcomponentImpl
      implements BindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent {
    private MembersInjector<FolderChooserActivity> folderChooserActivityMembersInjector;

    private FolderChooserActivitySubcomponentImpl(FolderChooserActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FolderChooserActivitySubcomponentBuilder builder) {

      this.folderChooserActivityMembersInjector =
          FolderChooserActivity_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider);
    }

    @Override
    public void inject(FolderChooserActivity arg0) {
      folderChooserActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder used for BaseActivity instances whose runtime class is exactly BaseActivity, since the
   * map lookup is by exact class.
   */
  private final class BaseActivitySubcomponentBuilder
      extends BindingModule_BaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public void seedInstance(BaseActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_BaseActivity.BaseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }
  }

  /**
   * Injects only PrefsManager into a BaseActivity.
   */
  private final class BaseActivitySubcomponentImpl
      implements BindingModule_BaseActivity.BaseActivitySubcomponent {
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivitySubcomponentBuilder builder) {

      this.baseActivityMembersInjector =
          BaseActivity_MembersInjector.create(DaggerAppComponent.this.prefsManagerProvider);
    }

    @Override
    public void inject(BaseActivity arg0) {
      baseActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the playback service's subcomponent. Unlike the others, it also owns a
   * PlaybackModule.
   */
  private final class PlaybackServiceSubcomponentBuilder
      extends BindingModule_PlaybackService.PlaybackServiceSubcomponent.Builder {
    private PlaybackModule playbackModule;

    private PlaybackService seedInstance;

    @Override
    public void seedInstance(PlaybackService arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_PlaybackService.PlaybackServiceSubcomponent build() {
      // Creates a default PlaybackModule because the builder exposes no setter for it. The module
      // is used by the component-name, pending-intent and media-session providers.
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      // The seed is required here: seedInstanceProvider wraps it, and the media session and button
      // receiver providers read the service instance from it.
      if (seedInstance == null) {
        throw new IllegalStateException(PlaybackService.class.getCanonicalName() + " must be set");
      }
      return new PlaybackServiceSubcomponentImpl(this);
    }
  }

  /**
   * Per-service graph. It builds the media session, its callback, notification and Android Auto
   * helpers, and audio focus handling, while reusing the root's player, repository and
   * preferences.
   */
  private final class PlaybackServiceSubcomponentImpl
      implements BindingModule_PlaybackService.PlaybackServiceSubcomponent {
    private Provider<NotificationAnnouncer> notificationAnnouncerProvider;

    private Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

    /**
     * Wraps the PlaybackService being injected, so module methods that need the service itself can
     * receive it.
     */
    private Provider<PlaybackService> seedInstanceProvider;

    /**
     * Unscoped. The pending-intent provider and the media-session provider each get it separately.
     */
    private Provider<ComponentName> provideMediaButtonReceiverComponentNameProvider;

    private Provider<PendingIntent> provideButtonRecieverPendingIntentProvider;

    private Provider<BookSearchHandler> bookSearchHandlerProvider;

    /**
     * Holds a DelegateFactory placeholder at first and is later reassigned to the real cached
     * provider. Objects created in between keep the placeholder, which forwards to the real one
     * once it is set.
     */
    private Provider<MediaSessionCompat> provideMediaSessionProvider;

    /**
     * Unscoped. AndroidAutoConnection keeps the ChangeNotifier it was built with, and the service
     * injector asks for another; both read the same cached media session.
     */
    private Provider<ChangeNotifier> changeNotifierProvider;

    private Provider<AndroidAutoConnection> androidAutoConnectionProvider;

    private Provider<BookSearchParser> bookSearchParserProvider;

    private Provider<MediaSessionCallback> mediaSessionCallbackProvider;

    private Provider<AudioFocusHandler> audioFocusHandlerProvider;

    private MembersInjector<PlaybackService> playbackServiceMembersInjector;

    private PlaybackServiceSubcomponentImpl(PlaybackServiceSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlaybackServiceSubcomponentBuilder builder) {
      // Unscoped. One announcer is built per injection of the service, reading the root's Context,
      // ImageHelper, ServiceController and NotificationChannelCreator.
      this.notificationAnnouncerProvider =
          NotificationAnnouncer_Factory.create(
              DaggerAppComponent.this.provideContextProvider,
              DaggerAppComponent.this.imageHelperProvider,
              DaggerAppComponent.this.serviceControllerProvider,
              DaggerAppComponent.this.notificationChannelCreatorProvider);
      // Cached per subcomponent. Its BookUriConverter factory is created inline, so it gets its
      // own converter instead of a shared one.
      this.mediaBrowserHelperProvider =
          SingleCheck.provider(
              MediaBrowserHelper_Factory.create(
                  BookUriConverter_Factory.create(),
                  DaggerAppComponent.this.bookRepositoryProvider,
                  DaggerAppComponent.this.prefsManagerProvider,
                  DaggerAppComponent.this.provideContextProvider));
      // The seed is fixed when this subcomponent is built. A different service instance needs a
      // new builder and subcomponent.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideMediaButtonReceiverComponentNameProvider =
          PlaybackModule_ProvideMediaButtonReceiverComponentNameFactory.create(
              builder.playbackModule, seedInstanceProvider);
      // Cached per subcomponent, so the media session provider and any later reader share one
      // PendingIntent built from the component name.
      this.provideButtonRecieverPendingIntentProvider =
          DoubleCheck.provider(
              PlaybackModule_ProvideButtonRecieverPendingIntentFactory.create(
                  builder.playbackModule, seedInstanceProvider, provideMediaButtonReceiverComponentNameProvider));
      // This subcomponent's own BookSearchHandler. It is built from the same root providers as
      // MainActivity's handler, but it is a separate instance.
      this.bookSearchHandlerProvider =
          SingleCheck.provider(
              BookSearchHandler_Factory.create(
                  DaggerAppComponent.this.bookRepositoryProvider,
                  DaggerAppComponent.this.prefsManagerProvider,
                  DaggerAppComponent.this.playerControllerProvider));
      // Placeholder that breaks a dependency cycle: ChangeNotifier needs the media session, while
      // the session needs the callback, which needs AndroidAutoConnection, which needs
      // ChangeNotifier. The placeholder must be given its real delegate before any get on it.
      this.provideMediaSessionProvider = new DelegateFactory<>();
      // Receives the placeholder, not the real session provider, because the real one cannot be
      // created until the callback exists.
      this.changeNotifierProvider =
          ChangeNotifier_Factory.create(
              provideMediaSessionProvider,
              DaggerAppComponent.this.imageHelperProvider,
              DaggerAppComponent.this.provideContextProvider,
              DaggerAppComponent.this.playStateManagerProvider);
      // Cached per subcomponent. It captures changeNotifierProvider, so the cycle through the
      // media session runs back through the placeholder.
      this.androidAutoConnectionProvider =
          DoubleCheck.provider(
              AndroidAutoConnection_Factory.create(
                  changeNotifierProvider,
                  DaggerAppComponent.this.bookRepositoryProvider,
                  DaggerAppComponent.this.prefsManagerProvider));
      this.bookSearchParserProvider =
          SingleCheck.provider(BookSearchParser_Factory.create());
      // Unscoped callback provider with a noOp members injector, so the callback is built only
      // through its constructor. It reads the cached AndroidAutoConnection and the root's
      // MediaPlayer.
      this.mediaSessionCallbackProvider =
          MediaSessionCallback_Factory.create(
              MembersInjectors.<MediaSessionCallback>noOp(),
              BookUriConverter_Factory.create(),
              DaggerAppComponent.this.prefsManagerProvider,
              bookSearchHandlerProvider,
              androidAutoConnectionProvider,
              DaggerAppComponent.this.mediaPlayerProvider,
              bookSearchParserProvider);
      // Keeps a typed handle on the placeholder before the field is overwritten on the next
      // assignment, because that handle is needed to close the cycle.
      DelegateFactory<MediaSessionCompat> provideMediaSessionProviderDelegate =
          (DelegateFactory<MediaSessionCompat>) provideMediaSessionProvider;
      // Real media session provider, cached per subcomponent. It is built from the service seed,
      // the callback, the component name and the pending intent.
      this.provideMediaSessionProvider =
          DoubleCheck.provider(
              PlaybackModule_ProvideMediaSessionFactory.create(
                  builder.playbackModule,
                  seedInstanceProvider,
                  mediaSessionCallbackProvider,
                  provideMediaButtonReceiverComponentNameProvider,
                  provideButtonRecieverPendingIntentProvider));
      // Closes the cycle. From here on, get on the placeholder held by ChangeNotifier returns the
      // same cached session as the field itself. Moving this call below any code that resolves
      // ChangeNotifier's session would break that code.
      provideMediaSessionProviderDelegate.setDelegatedProvider(provideMediaSessionProvider);
      // Unscoped. One handler is created when the service is injected, using the root's cached
      // AudioManager, TelephonyManager, player, play state and preferences.
      this.audioFocusHandlerProvider =
          AudioFocusHandler_Factory.create(
              DaggerAppComponent.this.provideAudioManagerProvider,
              DaggerAppComponent.this.provideTelephonyManagerProvider,
              DaggerAppComponent.this.mediaPlayerProvider,
              DaggerAppComponent.this.playStateManagerProvider,
              DaggerAppComponent.this.prefsManagerProvider);
      // Must come last, since it captures the final provideMediaSessionProvider and every local
      // provider above. The twelve arguments follow the injector's parameter order, including a
      // third inline BookUriConverter factory.
      this.playbackServiceMembersInjector =
          PlaybackService_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider,
              DaggerAppComponent.this.mediaPlayerProvider,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.provideNotificationManagerProvider,
              notificationAnnouncerProvider,
              DaggerAppComponent.this.playStateManagerProvider,
              BookUriConverter_Factory.create(),
              mediaBrowserHelperProvider,
              provideMediaSessionProvider,
              changeNotifierProvider,
              androidAutoConnectionProvider,
              audioFocusHandlerProvider);
    }

    @Override
    public void inject(PlaybackService arg0) {
      playbackServiceMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for widget-provider injections; it requires a seed like the other builders.
   */
  private final class BaseWidgetProviderSubcomponentBuilder
      extends BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent.Builder {
    private BaseWidgetProvider seedInstance;

    @Override
    public void seedInstance(BaseWidgetProvider arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseWidgetProvider.class.getCanonicalName()
            + " must be set");
      }
      return new BaseWidgetProviderSubcomponentImpl(this);
    }
  }

  /**
   * Gives the widget provider the root's cached WidgetUpdater, the same one TriggerWidgetOnChange
   * uses.
   */
  private final class BaseWidgetProviderSubcomponentImpl
      implements BindingModule_BaseWidgetProvider.BaseWidgetProviderSubcomponent {
    private MembersInjector<BaseWidgetProvider> baseWidgetProviderMembersInjector;

    private BaseWidgetProviderSubcomponentImpl(BaseWidgetProviderSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseWidgetProviderSubcomponentBuilder builder) {

      this.baseWidgetProviderMembersInjector =
          BaseWidgetProvider_MembersInjector.create(DaggerAppComponent.this.widgetUpdaterProvider);
    }

    @Override
    public void inject(BaseWidgetProvider arg0) {
      baseWidgetProviderMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AutoRewindDialogFragment. Each fragment injection creates and seeds its own
   * builder.
   */
  private final class AutoRewindDialogFragmentSubcomponentBuilder
      extends BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent.Builder {
    private AutoRewindDialogFragment seedInstance;

    @Override
    public void seedInstance(AutoRewindDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AutoRewindDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new AutoRewindDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Injects only PrefsManager into the auto-rewind dialog.
   */
  private final class AutoRewindDialogFragmentSubcomponentImpl
      implements BindingModule_AutoRewindDialogFragment.AutoRewindDialogFragmentSubcomponent {
    private MembersInjector<AutoRewindDialogFragment> autoRewindDialogFragmentMembersInjector;

    private AutoRewindDialogFragmentSubcomponentImpl(
        AutoRewindDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutoRewindDialogFragmentSubcomponentBuilder builder) {

      this.autoRewindDialogFragmentMembersInjector =
          AutoRewindDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider);
    }

    @Override
    public void inject(AutoRewindDialogFragment arg0) {
      autoRewindDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EditCoverDialogFragment, with the usual seed requirement.
   */
  private final class EditCoverDialogFragmentSubcomponentBuilder
      extends BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent.Builder {
    private EditCoverDialogFragment seedInstance;

    @Override
    public void seedInstance(EditCoverDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditCoverDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new EditCoverDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Gives the cover dialog the root repository and the cached ImageHelper.
   */
  private final class EditCoverDialogFragmentSubcomponentImpl
      implements BindingModule_EditCoverDialogFragment.EditCoverDialogFragmentSubcomponent {
    private MembersInjector<EditCoverDialogFragment> editCoverDialogFragmentMembersInjector;

    private EditCoverDialogFragmentSubcomponentImpl(
        EditCoverDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditCoverDialogFragmentSubcomponentBuilder builder) {

      this.editCoverDialogFragmentMembersInjector =
          EditCoverDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.imageHelperProvider);
    }

    @Override
    public void inject(EditCoverDialogFragment arg0) {
      editCoverDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EditBookTitleDialogFragment; build fails with IllegalStateException without a
   * seed.
   */
  private final class EditBookTitleDialogFragmentSubcomponentBuilder
      extends BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent.Builder {
    private EditBookTitleDialogFragment seedInstance;

    @Override
    public void seedInstance(EditBookTitleDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditBookTitleDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new EditBookTitleDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The title dialog needs only the root BookRepository.
   */
  private final class EditBookTitleDialogFragmentSubcomponentImpl
      implements BindingModule_EditBookTitleDialogFragment.EditBookTitleDialogFragmentSubcomponent {
    private MembersInjector<EditBookTitleDialogFragment> editBookTitleDialogFragmentMembersInjector;

    private EditBookTitleDialogFragmentSubcomponentImpl(
        EditBookTitleDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditBookTitleDialogFragmentSubcomponentBuilder builder) {

      this.editBookTitleDialogFragmentMembersInjector =
          EditBookTitleDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.bookRepositoryProvider);
    }

    @Override
    public void inject(EditBookTitleDialogFragment arg0) {
      editBookTitleDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for JumpToPositionDialogFragment, following the same seed checks.
   */
  private final class JumpToPositionDialogFragmentSubcomponentBuilder
      extends BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent.Builder {
    private JumpToPositionDialogFragment seedInstance;

    @Override
    public void seedInstance(JumpToPositionDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JumpToPositionDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new JumpToPositionDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Supplies PrefsManager, repository and player controller, the same three roots the playback
   * speed dialog receives.
   */
  private final class JumpToPositionDialogFragmentSubcomponentImpl
      implements BindingModule_JumpToPositionDialogFragment.JumpToPositionDialogFragmentSubcomponent {
    private MembersInjector<JumpToPositionDialogFragment> jumpToPositionDialogFragmentMembersInjector;

    private JumpToPositionDialogFragmentSubcomponentImpl(
        JumpToPositionDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JumpToPositionDialogFragmentSubcomponentBuilder builder) {

      this.jumpToPositionDialogFragmentMembersInjector =
          JumpToPositionDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.playerControllerProvider);
    }

    @Override
    public void inject(JumpToPositionDialogFragment arg0) {
      jumpToPositionDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PlaybackSpeedDialogFragment.
   */
  private final class PlaybackSpeedDialogFragmentSubcomponentBuilder
      extends BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent.Builder {
    private PlaybackSpeedDialogFragment seedInstance;

    @Override
    public void seedInstance(PlaybackSpeedDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaybackSpeedDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new PlaybackSpeedDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Injects PrefsManager, BookRepository and PlayerController, in the order the injector's factory
   * expects.
   */
  private final class PlaybackSpeedDialogFragmentSubcomponentImpl
      implements BindingModule_PlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent {
    private MembersInjector<PlaybackSpeedDialogFragment> playbackSpeedDialogFragmentMembersInjector;

    private PlaybackSpeedDialogFragmentSubcomponentImpl(
        PlaybackSpeedDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlaybackSpeedDialogFragmentSubcomponentBuilder builder) {

      this.playbackSpeedDialogFragmentMembersInjector =
          PlaybackSpeedDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.prefsManagerProvider,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.playerControllerProvider);
    }

    @Override
    public void inject(PlaybackSpeedDialogFragment arg0) {
      playbackSpeedDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SeekDialogFragment.
   */
  private final class SeekDialogFragmentSubcomponentBuilder
      extends BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent.Builder {
    private SeekDialogFragment seedInstance;

    @Override
    public void seedInstance(SeekDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SeekDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new SeekDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The seek dialog receives only PrefsManager.
   */
  private final class SeekDialogFragmentSubcomponentImpl
      implements BindingModule_SeekDialogFragment.SeekDialogFragmentSubcomponent {
    private MembersInjector<SeekDialogFragment> seekDialogFragmentMembersInjector;

    private SeekDialogFragmentSubcomponentImpl(SeekDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SeekDialogFragmentSubcomponentBuilder builder) {

      this.seekDialogFragmentMembersInjector =
          SeekDialogFragment_MembersInjector.create(DaggerAppComponent.this.prefsManagerProvider);
    }

    @Override
    public void inject(SeekDialogFragment arg0) {
      seekDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SleepTimerDialogFragment.
   */
  private final class SleepTimerDialogFragmentSubcomponentBuilder
      extends BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder {
    private SleepTimerDialogFragment seedInstance;

    @Override
    public void seedInstance(SleepTimerDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SleepTimerDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new SleepTimerDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Widest fragment graph: it pulls five root providers, including the cached SleepTimer and
   * ShakeDetector that the root's other objects also hold.
   */
  private final class SleepTimerDialogFragmentSubcomponentImpl
      implements BindingModule_SleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent {
    private MembersInjector<SleepTimerDialogFragment> sleepTimerDialogFragmentMembersInjector;

    private SleepTimerDialogFragmentSubcomponentImpl(
        SleepTimerDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SleepTimerDialogFragmentSubcomponentBuilder builder) {

      // The argument order is BookmarkProvider, PrefsManager, SleepTimer, BookRepository,
      // ShakeDetector, which must match the injector's factory.
      this.sleepTimerDialogFragmentMembersInjector =
          SleepTimerDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.bookmarkProvider,
              DaggerAppComponent.this.prefsManagerProvider,
              DaggerAppComponent.this.sleepTimerProvider,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.shakeDetectorProvider);
    }

    @Override
    public void inject(SleepTimerDialogFragment arg0) {
      sleepTimerDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for ThemePickerDialogFragment.
   */
  private final class ThemePickerDialogFragmentSubcomponentBuilder
      extends BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent.Builder {
    private ThemePickerDialogFragment seedInstance;

    @Override
    public void seedInstance(ThemePickerDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ThemePickerDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new ThemePickerDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The theme picker receives only PrefsManager, where the theme preference is read and written.
   */
  private final class ThemePickerDialogFragmentSubcomponentImpl
      implements BindingModule_ThemePickerDialogFragment.ThemePickerDialogFragmentSubcomponent {
    private MembersInjector<ThemePickerDialogFragment> themePickerDialogFragmentMembersInjector;

    private ThemePickerDialogFragmentSubcomponentImpl(
        ThemePickerDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ThemePickerDialogFragmentSubcomponentBuilder builder) {

      this.themePickerDialogFragmentMembersInjector =
          ThemePickerDialogFragment_MembersInjector.create(DaggerAppComponent.this.prefsManagerProvider);
    }

    @Override
    public void inject(ThemePickerDialogFragment arg0) {
      themePickerDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EditBookBottomSheet, the ninth entry in the Fragment map.
   */
  private final class EditBookBottomSheetSubcomponentBuilder
      extends BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent.Builder {
    private EditBookBottomSheet seedInstance;

    @Override
    public void seedInstance(EditBookBottomSheet arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditBookBottomSheet.class.getCanonicalName()
            + " must be set");
      }
      return new EditBookBottomSheetSubcomponentImpl(this);
    }
  }

  /**
   * The bottom sheet receives only the root BookRepository.
   */
  private final class EditBookBottomSheetSubcomponentImpl
      implements BindingModule_EditBookBottomSheet.EditBookBottomSheetSubcomponent {
    private MembersInjector<EditBookBottomSheet> editBookBottomSheetMembersInjector;

    private EditBookBottomSheetSubcomponentImpl(EditBookBottomSheetSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditBookBottomSheetSubcomponentBuilder builder) {

      this.editBookBottomSheetMembersInjector =
          EditBookBottomSheet_MembersInjector.create(DaggerAppComponent.this.bookRepositoryProvider);
    }

    /**
     * Like every inject method here, this fills fields on the given instance and returns nothing.
     * Calling it twice on the same sheet injects it again.
     */
    @Override
    public void inject(EditBookBottomSheet arg0) {
      editBookBottomSheetMembersInjector.injectMembers(arg0);
    }
  }
}
