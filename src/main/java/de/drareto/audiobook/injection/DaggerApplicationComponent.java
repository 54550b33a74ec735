/*
 * Builds and holds the application's object graph. A Builder collects an AndroidModule and falls
 * back to a default PrefsModule. The private constructor runs initialize once, and initialize
 * assigns every provider and members-injector field in dependency order. Providers wrapped in
 * DoubleCheck or SingleCheck hand out one cached instance per component, while unwrapped ones
 * build a fresh value on each get. The three getters read straight from providers, and the inject
 * overloads fill the fields of objects the platform creates itself, such as activities, fragments,
 * controllers and services.
 */
package de.drareto.audiobook.injection;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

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
import de.drareto.audiobook.features.widget.WidgetUpdateService;
import de.drareto.audiobook.features.widget.WidgetUpdateService_MembersInjector;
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
import de.drareto.audiobook.playback.MediaPlayer;
import de.drareto.audiobook.playback.MediaPlayer_Factory;
import de.drareto.audiobook.playback.PlayStateManager;
import de.drareto.audiobook.playback.PlayStateManager_Factory;
import de.drareto.audiobook.playback.PlaybackService;
import de.drareto.audiobook.playback.PlaybackService_MembersInjector;
import de.drareto.audiobook.playback.PlayerController;
import de.drareto.audiobook.playback.PlayerController_Factory;
import de.drareto.audiobook.playback.Sandman;
import de.drareto.audiobook.playback.Sandman_Factory;
import de.drareto.audiobook.playback.ShakeDetector;
import de.drareto.audiobook.playback.ShakeDetector_Factory;
import de.drareto.audiobook.playback.utils.BookUriConverter_Factory;
import de.drareto.audiobook.playback.utils.ChangeNotifier;
import de.drareto.audiobook.playback.utils.ChangeNotifier_MembersInjector;
import de.drareto.audiobook.playback.utils.DataSourceConverter;
import de.drareto.audiobook.playback.utils.DataSourceConverter_Factory;
import de.drareto.audiobook.playback.utils.MediaBrowserHelper;
import de.drareto.audiobook.playback.utils.MediaBrowserHelper_Factory;
import de.drareto.audiobook.playback.utils.NotificationAnnouncer;
import de.drareto.audiobook.playback.utils.NotificationAnnouncer_Factory;
import de.drareto.audiobook.playback.utils.ServiceController;
import de.drareto.audiobook.playback.utils.ServiceController_Factory;
import de.drareto.audiobook.playback.utils.WakeLockManager;
import de.drareto.audiobook.playback.utils.WakeLockManager_Factory;
import de.drareto.audiobook.uitools.CoverFromDiscCollector;
import de.drareto.audiobook.uitools.CoverFromDiscCollector_Factory;
import de.drareto.audiobook.uitools.ImageHelper;
import de.drareto.audiobook.uitools.ImageHelper_Factory;
import de.drareto.audiobook.uitools.ThemeUtil;

import java.util.Set;

import javax.inject.Provider;

/**
 * The raw and unchecked warnings are silenced because the factories and providers below are passed
 * around with their generic types left loose. All fields are written only inside initialize and
 * never reassigned afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Unscoped, so each get calls the AndroidModule method again. Most other providers take this one
  // as their Context source.
  private Provider<Context> provideContextProvider;

  // Wrapped in DoubleCheck, so every consumer in this component, BookStorage and SqlBookmarkStore
  // included, reads the same InternalDb instance.
  private Provider<InternalDb> internalDbProvider;

  private Provider<Moshi> provideMoshiProvider;

  // Left unscoped. Each get builds a new BookStorage, but the only consumer,
  // bookRepositoryProvider, is cached and calls it at most once.
  private Provider<BookStorage> bookStorageProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  // Unscoped. It is reached only through the SingleCheck RxSharedPreferences provider, so in
  // practice it is asked for one value.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // The wrapper that every Preference provider from 155 to 177 is derived from. SingleCheck caches
  // the first value but does not lock, so two threads racing on the first get could each create
  // one.
  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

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

  private Provider<Preference<Long>> provideCurrentBookIdPreferenceProvider;

  // The most widely shared object in the graph. Almost every members injector and several
  // factories receive this same cached PrefsManager.
  private Provider<PrefsManager> prefsManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<WindowManager> provideWindowManagerProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<CoverFromDiscCollector> coverFromDiscCollectorProvider;

  private Provider<DataSourceConverter> dataSourceConverterProvider;

  private Provider<DurationAnalyzer> durationAnalyzerProvider;

  private Provider<MediaAnalyzer> mediaAnalyzerProvider;

  private Provider<BookAdder> bookAdderProvider;

  // Kept as one instance per component, so the presenters, MediaPlayer, Sandman and the service
  // all observe one play state.
  private Provider<PlayStateManager> playStateManagerProvider;

  private Provider<PlayerController> playerControllerProvider;

  // Not cached, so each getBookShelfPresenter call returns a new presenter wired to the shared
  // singletons.
  private Provider<BookShelfPresenter> bookShelfPresenterProvider;

  private Provider<Equalizer> equalizerProvider;

  private Provider<LoudnessGain> loudnessGainProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<WakeLockManager> wakeLockManagerProvider;

  private Provider<MediaPlayer> mediaPlayerProvider;

  private Provider<SqlBookmarkStore> sqlBookmarkStoreProvider;

  private Provider<BookmarkProvider> bookmarkProvider;

  private Provider<BookmarkPresenter> bookmarkPresenterProvider;

  // Each MembersInjector field pairs with one inject overload below. It holds the providers whose
  // values it writes into the target's fields.
  private MembersInjector<App> appMembersInjector;

  private MembersInjector<AutoRewindDialogFragment> autoRewindDialogFragmentMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<LoudnessDialog> loudnessDialogMembersInjector;

  private MembersInjector<BookPlayController> bookPlayControllerMembersInjector;

  private Provider<SensorManager> provideSensorManagerProvider;

  private Provider<ShakeDetector> shakeDetectorProvider;

  // Cached with DoubleCheck, so the presenter and the sleep timer dialog get the same Sandman
  // instance and the same ShakeDetector inside it.
  private Provider<Sandman> sandmanProvider;

  private MembersInjector<BookPlayPresenter> bookPlayPresenterMembersInjector;

  private MembersInjector<BookShelfAdapter> bookShelfAdapterMembersInjector;

  private MembersInjector<BookShelfController> bookShelfControllerMembersInjector;

  private MembersInjector<ChangeNotifier> changeNotifierMembersInjector;

  private MembersInjector<EditBookBottomSheet> editBookBottomSheetMembersInjector;

  private MembersInjector<EditBookTitleDialogFragment> editBookTitleDialogFragmentMembersInjector;

  private MembersInjector<EditCoverDialogFragment> editCoverDialogFragmentMembersInjector;

  private MembersInjector<FolderChooserActivity> folderChooserActivityMembersInjector;

  private Provider<StorageDirFinder> storageDirFinderProvider;

  private MembersInjector<FolderChooserPresenter> folderChooserPresenterMembersInjector;

  private MembersInjector<FolderOverviewPresenter> folderOverviewPresenterMembersInjector;

  private MembersInjector<ImagePickerController> imagePickerControllerMembersInjector;

  private MembersInjector<JumpToPositionDialogFragment> jumpToPositionDialogFragmentMembersInjector;

  private Provider<BookSearchParser> bookSearchParserProvider;

  // SingleCheck-cached, so MainActivity and PlaybackService use one handler instance unless a
  // first-call race creates two.
  private Provider<BookSearchHandler> bookSearchHandlerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<NotificationAnnouncer> notificationAnnouncerProvider;

  private Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private MembersInjector<PlaybackService> playbackServiceMembersInjector;

  private MembersInjector<PlaybackSpeedDialogFragment> playbackSpeedDialogFragmentMembersInjector;

  private MembersInjector<SeekDialogFragment> seekDialogFragmentMembersInjector;

  private MembersInjector<SettingsController> settingsControllerMembersInjector;

  private MembersInjector<SleepTimerDialogFragment> sleepTimerDialogFragmentMembersInjector;

  private MembersInjector<ThemePickerDialogFragment> themePickerDialogFragmentMembersInjector;

  private MembersInjector<WidgetUpdateService> widgetUpdateServiceMembersInjector;

  // Private, so instances come only from Builder.build, which has already checked that
  // androidModule is set.
  private DaggerApplicationComponent(Builder builder) {  
    // This only runs when Java assertions are enabled. Otherwise a null builder fails at the first
    // field access in initialize.
    assert builder != null;
    initialize(builder);
  }

  // Entry point for creating the component. Call androidModule(...) and then build() on the
  // returned builder.
  public static Builder builder() {  
    return new Builder();
  }

  // Order matters here. Each create call stores the provider references it is given at that
  // moment, so every field must be assigned before a later line passes it on. Moving a line above
  // its dependencies would hand a null provider to a factory, and that only fails later, when get
  // is called.
  private void initialize(final Builder builder) {  
    // Comes first because nearly every later provider depends on the Context.
    this.provideContextProvider = AndroidModule_ProvideContextFactory.create(builder.androidModule);
    // The noOp injector means no field injection runs after the InternalDb constructor.
    this.internalDbProvider = DoubleCheck.provider(InternalDb_Factory.create(MembersInjectors.<InternalDb>noOp(), provideContextProvider));
    // Moshi is needed by BookStorage on the next line, so it is built before it.
    this.provideMoshiProvider = DoubleCheck.provider(AndroidModule_ProvideMoshiFactory.create(builder.androidModule));
    // Combines the cached database and Moshi. This one is not cached itself, since BookRepository
    // caches its single copy.
    this.bookStorageProvider = BookStorage_Factory.create(internalDbProvider, provideMoshiProvider);
    // BookRepository is cached once. It is the usual way the rest of the graph reaches stored
    // books.
    this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(bookStorageProvider));
    // Takes the prefsModule that build has already defaulted. It is never null when initialize
    // runs.
    this.provideSharedPreferencesProvider = PrefsModule_ProvideSharedPreferencesFactory.create(builder.prefsModule, provideContextProvider);
    // Each Preference provider on the following lines is built on top of this one.
    this.provideRxSharedPreferencesProvider = SingleCheck.provider(PrefsModule_ProvideRxSharedPreferencesFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    // Each Preference provider from here to 321 follows the same pattern: one module method over
    // the shared RxSharedPreferences, cached with SingleCheck.
    this.provideThemePreferenceProvider = SingleCheck.provider(PrefsModule_ProvideThemePreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideResumeOnReplugPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideResumeOnReplugPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideBookmarkOnSleepTimerPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideBookmarkOnSleepTimerPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideShakeToResetPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideShakeToResetPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideResumeAfterCallPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideResumeAfterCallPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideAutoRewindAmountPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideAutoRewindAmountPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSeekTimePreferenceProvider = SingleCheck.provider(PrefsModule_ProvideSeekTimePreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideDisplayModePreferenceProvider = SingleCheck.provider(PrefsModule_ProvideDisplayModePreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSleepTimePreferenceProvider = SingleCheck.provider(PrefsModule_ProvideSleepTimePreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideSingleBookFoldersPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideSingleBookFoldersPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideCollectionFoldersPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideCollectionFoldersPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideCurrentBookIdPreferenceProvider = SingleCheck.provider(PrefsModule_ProvideCurrentBookIdPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    // The twelve Preference providers above go into PrefsManager in this exact argument order.
    // Reordering them would swap settings of the same type, such as the Integer preferences.
    this.prefsManagerProvider = DoubleCheck.provider(PrefsManager_Factory.create(provideThemePreferenceProvider, provideResumeOnReplugPreferenceProvider, provideBookmarkOnSleepTimerPreferenceProvider, provideShakeToResetPreferenceProvider, provideResumeAfterCallPreferenceProvider, provideAutoRewindAmountPreferenceProvider, provideSeekTimePreferenceProvider, provideDisplayModePreferenceProvider, provideSleepTimePreferenceProvider, provideSingleBookFoldersPreferenceProvider, provideCollectionFoldersPreferenceProvider, provideCurrentBookIdPreferenceProvider));
    // The system service providers on this and later lines each take the Context and are cached
    // with DoubleCheck, so every lookup happens once per component.
    this.provideActivityManagerProvider = DoubleCheck.provider(AndroidModule_ProvideActivityManagerFactory.create(builder.androidModule, provideContextProvider));
    this.provideWindowManagerProvider = DoubleCheck.provider(AndroidModule_ProvideWindowManagerFactory.create(builder.androidModule, provideContextProvider));
    // ImageHelper depends only on the WindowManager provider assigned just above.
    this.imageHelperProvider = DoubleCheck.provider(ImageHelper_Factory.create(provideWindowManagerProvider));
    this.coverFromDiscCollectorProvider = DoubleCheck.provider(CoverFromDiscCollector_Factory.create(provideContextProvider, provideActivityManagerProvider, imageHelperProvider));
    // SingleCheck here, because DurationAnalyzer and MediaPlayer both draw from this one cached
    // converter.
    this.dataSourceConverterProvider = SingleCheck.provider(DataSourceConverter_Factory.create(provideContextProvider));
    // Unscoped. MediaAnalyzer and BookAdder receive the provider rather than a fixed instance.
    this.durationAnalyzerProvider = DurationAnalyzer_Factory.create(dataSourceConverterProvider, provideContextProvider);
    // The metadata factory is created inline and not kept in a field, because nothing else in the
    // graph needs it.
    this.mediaAnalyzerProvider = MediaAnalyzer_Factory.create(durationAnalyzerProvider, MetaDataAnalyzer_Factory.create());
    // BookAdder needs five dependencies that must already be assigned: Context, prefs, repository,
    // cover collector and media analyzer.
    this.bookAdderProvider = DoubleCheck.provider(BookAdder_Factory.create(provideContextProvider, prefsManagerProvider, bookRepositoryProvider, coverFromDiscCollectorProvider, mediaAnalyzerProvider));
    // PlayStateManager takes no dependencies, so its factory is created with no arguments.
    this.playStateManagerProvider = DoubleCheck.provider(PlayStateManager_Factory.create());
    this.playerControllerProvider = DoubleCheck.provider(PlayerController_Factory.create(provideContextProvider));
    // The noOp injector means the presenter gets everything through its constructor, and no field
    // injection happens afterwards.
    this.bookShelfPresenterProvider = BookShelfPresenter_Factory.create(MembersInjectors.<BookShelfPresenter>noOp(), bookRepositoryProvider, bookAdderProvider, prefsManagerProvider, playStateManagerProvider, playerControllerProvider, coverFromDiscCollectorProvider);
    this.equalizerProvider = DoubleCheck.provider(Equalizer_Factory.create(provideContextProvider));
    this.loudnessGainProvider = DoubleCheck.provider(LoudnessGain_Factory.create());
    this.providePowerManagerProvider = DoubleCheck.provider(AndroidModule_ProvidePowerManagerFactory.create(builder.androidModule, provideContextProvider));
    // Unscoped. Only the cached MediaPlayer uses it, and that player is built at most once.
    this.wakeLockManagerProvider = WakeLockManager_Factory.create(providePowerManagerProvider);
    // MediaPlayer depends on the player-related providers built above: play state, prefs,
    // equalizer, loudness, wake locks and data source conversion. That is why it comes after all
    // of them.
    this.mediaPlayerProvider = DoubleCheck.provider(MediaPlayer_Factory.create(provideContextProvider, playStateManagerProvider, prefsManagerProvider, equalizerProvider, loudnessGainProvider, wakeLockManagerProvider, dataSourceConverterProvider));
    // The unscoped store shares the cached InternalDb, and BookmarkProvider on the next line
    // caches the single store it receives.
    this.sqlBookmarkStoreProvider = SqlBookmarkStore_Factory.create(internalDbProvider);
    this.bookmarkProvider = DoubleCheck.provider(BookmarkProvider_Factory.create(sqlBookmarkStoreProvider));
    // Like BookShelfPresenter, this presenter is new on each get and gets no field injection after
    // construction.
    this.bookmarkPresenterProvider = BookmarkPresenter_Factory.create(MembersInjectors.<BookmarkPresenter>noOp(), prefsManagerProvider, bookRepositoryProvider, bookmarkProvider, playStateManagerProvider, playerControllerProvider);
    // App receives BookAdder and PrefsManager through fields when inject(App) runs.
    this.appMembersInjector = App_MembersInjector.create(bookAdderProvider, prefsManagerProvider);
    this.autoRewindDialogFragmentMembersInjector = AutoRewindDialogFragment_MembersInjector.create(prefsManagerProvider);
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(prefsManagerProvider);
    this.loudnessDialogMembersInjector = LoudnessDialog_MembersInjector.create(bookRepositoryProvider, playerControllerProvider);
    this.bookPlayControllerMembersInjector = BookPlayController_MembersInjector.create(equalizerProvider, loudnessGainProvider);
    // The SensorManager must exist before ShakeDetector, which depends only on it.
    this.provideSensorManagerProvider = DoubleCheck.provider(AndroidModule_ProvideSensorManagerFactory.create(builder.androidModule, provideContextProvider));
    // ShakeDetector is cached with SingleCheck and is used by both Sandman and the sleep timer
    // dialog.
    this.shakeDetectorProvider = SingleCheck.provider(ShakeDetector_Factory.create(provideSensorManagerProvider));
    // Sandman is built after the shake detector, since it needs that provider along with the
    // player controller, play state and prefs.
    this.sandmanProvider = DoubleCheck.provider(Sandman_Factory.create(playerControllerProvider, playStateManagerProvider, prefsManagerProvider, shakeDetectorProvider));
    // Sandman is assigned on the previous line, so this injector can capture it.
    this.bookPlayPresenterMembersInjector = BookPlayPresenter_MembersInjector.create(bookRepositoryProvider, playerControllerProvider, playStateManagerProvider, sandmanProvider);
    this.bookShelfAdapterMembersInjector = BookShelfAdapter_MembersInjector.create(prefsManagerProvider);
    this.bookShelfControllerMembersInjector = BookShelfController_MembersInjector.create(prefsManagerProvider);
    this.changeNotifierMembersInjector = ChangeNotifier_MembersInjector.create(imageHelperProvider, provideContextProvider, playStateManagerProvider);
    this.editBookBottomSheetMembersInjector = EditBookBottomSheet_MembersInjector.create(bookRepositoryProvider);
    this.editBookTitleDialogFragmentMembersInjector = EditBookTitleDialogFragment_MembersInjector.create(bookRepositoryProvider);
    this.editCoverDialogFragmentMembersInjector = EditCoverDialogFragment_MembersInjector.create(bookRepositoryProvider, imageHelperProvider);
    this.folderChooserActivityMembersInjector = FolderChooserActivity_MembersInjector.create(prefsManagerProvider);
    this.storageDirFinderProvider = DoubleCheck.provider(StorageDirFinder_Factory.create(provideContextProvider));
    this.folderChooserPresenterMembersInjector = FolderChooserPresenter_MembersInjector.create(prefsManagerProvider, storageDirFinderProvider);
    this.folderOverviewPresenterMembersInjector = FolderOverviewPresenter_MembersInjector.create(prefsManagerProvider);
    this.imagePickerControllerMembersInjector = ImagePickerController_MembersInjector.create(bookRepositoryProvider, imageHelperProvider);
    this.jumpToPositionDialogFragmentMembersInjector = JumpToPositionDialogFragment_MembersInjector.create(prefsManagerProvider, bookRepositoryProvider, playerControllerProvider);
    // BookSearchParser has no dependencies. Its cached instance is shared by MainActivity and
    // PlaybackService.
    this.bookSearchParserProvider = SingleCheck.provider(BookSearchParser_Factory.create());
    // This provider is built after its three dependencies and before the two injectors that use
    // it.
    this.bookSearchHandlerProvider = SingleCheck.provider(BookSearchHandler_Factory.create(bookRepositoryProvider, prefsManagerProvider, playerControllerProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(prefsManagerProvider, playerControllerProvider, bookRepositoryProvider, bookSearchParserProvider, bookSearchHandlerProvider);
    this.provideNotificationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideNotificationManagerFactory.create(builder.androidModule, provideContextProvider));
    this.provideAudioManagerProvider = DoubleCheck.provider(AndroidModule_ProvideAudioManagerFactory.create(builder.androidModule, provideContextProvider));
    // Unscoped. NotificationAnnouncer and the widget service each get their own ServiceController
    // value.
    this.serviceControllerProvider = ServiceController_Factory.create(provideContextProvider);
    // NotificationAnnouncer is unscoped and is read only through the playback service injector.
    this.notificationAnnouncerProvider = NotificationAnnouncer_Factory.create(provideContextProvider, imageHelperProvider, serviceControllerProvider);
    this.mediaBrowserHelperProvider = SingleCheck.provider(MediaBrowserHelper_Factory.create(BookUriConverter_Factory.create(), bookRepositoryProvider, prefsManagerProvider, provideContextProvider));
    this.provideTelephonyManagerProvider = DoubleCheck.provider(AndroidModule_ProvideTelephonyManagerFactory.create(builder.androidModule, provideContextProvider));
    this.playbackServiceMembersInjector = PlaybackService_MembersInjector.create(prefsManagerProvider, mediaPlayerProvider, bookRepositoryProvider, provideNotificationManagerProvider, provideAudioManagerProvider, notificationAnnouncerProvider, playStateManagerProvider, BookUriConverter_Factory.create(), mediaBrowserHelperProvider, provideTelephonyManagerProvider, bookSearchParserProvider, bookSearchHandlerProvider);
    this.playbackSpeedDialogFragmentMembersInjector = PlaybackSpeedDialogFragment_MembersInjector.create(prefsManagerProvider, bookRepositoryProvider, playerControllerProvider);
    this.seekDialogFragmentMembersInjector = SeekDialogFragment_MembersInjector.create(prefsManagerProvider);
    this.settingsControllerMembersInjector = SettingsController_MembersInjector.create(prefsManagerProvider);
    // Like BookPlayPresenter, the sleep timer dialog gets the shared Sandman and ShakeDetector, so
    // it controls the same timer state.
    this.sleepTimerDialogFragmentMembersInjector = SleepTimerDialogFragment_MembersInjector.create(bookmarkProvider, prefsManagerProvider, sandmanProvider, bookRepositoryProvider, shakeDetectorProvider);
    this.themePickerDialogFragmentMembersInjector = ThemePickerDialogFragment_MembersInjector.create(prefsManagerProvider);
    // The last assignment. After this line every field of the component is set.
    this.widgetUpdateServiceMembersInjector = WidgetUpdateService_MembersInjector.create(prefsManagerProvider, bookRepositoryProvider, playStateManagerProvider, imageHelperProvider, serviceControllerProvider);
  }

  // Each call returns a new presenter, because its provider is not cached.
  @Override
  public BookShelfPresenter getBookShelfPresenter() {  
    return bookShelfPresenterProvider.get();
  }

  // Returns whatever the AndroidModule method gives. The provider is unscoped, so the module is
  // asked again on each call.
  @Override
  public Context getContext() {  
    return provideContextProvider.get();
  }

  // Each call builds a new BookmarkPresenter with the shared prefs, repository, bookmarks, play
  // state and controller.
  @Override
  public BookmarkPresenter getBookmarkPresenter() {  
    return bookmarkPresenterProvider.get();
  }

  // Writes the App fields from the current provider values. It must be called on an App that has
  // already been constructed.
  @Override
  public void inject(App target) {  
    appMembersInjector.injectMembers(target);
  }

  // The fragment's fields receive the shared PrefsManager.
  @Override
  public void inject(AutoRewindDialogFragment target) {  
    autoRewindDialogFragmentMembersInjector.injectMembers(target);
  }

  // Injects the shared PrefsManager. Subclasses such as FolderChooserActivity and MainActivity
  // have their own overloads for their extra fields.
  @Override
  public void inject(BaseActivity target) {  
    baseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoudnessDialog target) {  
    loudnessDialogMembersInjector.injectMembers(target);
  }

  // Fills the controller with the cached Equalizer and LoudnessGain.
  @Override
  public void inject(BookPlayController target) {  
    bookPlayControllerMembersInjector.injectMembers(target);
  }

  // Gives the presenter the same Sandman that the sleep timer dialog receives.
  @Override
  public void inject(BookPlayPresenter target) {  
    bookPlayPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BookShelfAdapter target) {  
    bookShelfAdapterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BookShelfController target) {  
    bookShelfControllerMembersInjector.injectMembers(target);
  }

  // Injects the ImageHelper, a Context and the shared PlayStateManager.
  @Override
  public void inject(ChangeNotifier target) {  
    changeNotifierMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EditBookBottomSheet target) {  
    editBookBottomSheetMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EditBookTitleDialogFragment target) {  
    editBookTitleDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EditCoverDialogFragment target) {  
    editCoverDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FolderChooserActivity target) {  
    folderChooserActivityMembersInjector.injectMembers(target);
  }

  // Supplies the cached StorageDirFinder together with PrefsManager.
  @Override
  public void inject(FolderChooserPresenter target) {  
    folderChooserPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FolderOverviewPresenter target) {  
    folderOverviewPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ImagePickerController target) {  
    imagePickerControllerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(JumpToPositionDialogFragment target) {  
    jumpToPositionDialogFragmentMembersInjector.injectMembers(target);
  }

  // Gives the activity the search parser and handler plus the prefs, controller and repository.
  @Override
  public void inject(MainActivity target) {  
    mainActivityMembersInjector.injectMembers(target);
  }

  // Uses the twelve-provider injector, so the service gets the cached MediaPlayer and the system
  // managers in one call.
  @Override
  public void inject(PlaybackService target) {  
    playbackServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlaybackSpeedDialogFragment target) {  
    playbackSpeedDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SeekDialogFragment target) {  
    seekDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsController target) {  
    settingsControllerMembersInjector.injectMembers(target);
  }

  // Injects five dependencies, including the bookmarks provider and the shared Sandman.
  @Override
  public void inject(SleepTimerDialogFragment target) {  
    sleepTimerDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ThemePickerDialogFragment target) {  
    themePickerDialogFragmentMembersInjector.injectMembers(target);
  }

  // Gives the widget service its own ServiceController along with the shared prefs, repository,
  // play state and image helper.
  @Override
  public void inject(WidgetUpdateService target) {  
    widgetUpdateServiceMembersInjector.injectMembers(target);
  }

  // Collects modules before the component is created. There is only a setter for androidModule, so
  // build always supplies prefsModule itself.
  public static final class Builder {
    /**
     * Required. build throws if this is still null.
     */
    private AndroidModule androidModule;

    /**
     * Null until build runs, where it is replaced with a new PrefsModule.
     */
    private PrefsModule prefsModule;

    /**
     * Private, so builders are obtained only through DaggerApplicationComponent.builder().
     */
    private Builder() {  
    }

    /**
     * Checks the modules and then creates the component. Calling build twice on one builder
     * creates two separate graphs, each with its own cached singletons.
     */
    public ApplicationComponent build() {  
      // A missing AndroidModule is reported here instead of surfacing as a null module inside a
      // factory later.
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      // The default is created here because no caller can set prefsModule.
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null right away through checkNotNull and returns the builder so calls can be
     * chained.
     */
    public Builder androidModule(AndroidModule androidModule) {  
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }
}
