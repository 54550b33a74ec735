/*
 * Builds the app's object graph by hand. AppComponentImpl holds one Provider field for each shared
 * object, and each field wraps a SwitchingProvider whose integer id picks a construction branch in
 * its get(). Nothing is built when the component is constructed. An object is made on the first
 * get() of its provider, and that get() calls get() on the providers of its dependencies, so the
 * graph is created on demand in dependency order. DoubleCheck-wrapped providers keep one instance
 * per component, SingleCheck ones cache without locking, and the unwrapped player controller
 * provider builds a new object on every call. BookOverviewComponentAImpl and the playback branches
 * share PlaybackComponentImpl.SwitchingProvider, which tells them apart by classId, and both read
 * the app component's providers for shared state.
 */
package voice.app.injection

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.room.Room
import androidx.room.migration.Migration
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import de.paulwoitaschek.flowpref.android.AndroidPreferences
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import java.time.Clock
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Request
import unnamed.CustomMetadataRepository
import unnamed.EditSessionController
import unnamed.ColorStyle
import unnamed.FlowSource
import unnamed.FolderSyncState
import unnamed.ListeningEventRepository
import unnamed.ListeningEvents
import unnamed.PlaybackTimer
import unnamed.PlayerCore
import unnamed.PlayerStateListener
import unnamed.Preconditions3
import unnamed.PreferenceStore
import unnamed.SafDocumentHelper
import unnamed.SessionLauncher
import unnamed.Settings2
import unnamed.ThemeMode
import voice.app.features.widget.TriggerWidgetOnChange
import voice.app.features.widget.WidgetUpdater
import voice.app.scanner.BookParser
import voice.app.scanner.BookmarkMigrator
import voice.app.scanner.DuplicateMerger
import voice.app.scanner.ChapterParser
import voice.app.scanner.CoverSaver
import voice.app.scanner.CoverScanner
import voice.app.scanner.FFProbeAnalyze
import voice.app.scanner.MediaAnalyzer
import voice.app.scanner.MediaScanTrigger
import voice.app.scanner.MediaScanner
import voice.app.serialization.UriSerializer
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.bookOverview.bottomSheet.BottomSheetViewModel
import voice.bookOverview.deleteBook.DeleteBookViewModel
import voice.bookOverview.di.BookOverviewComponent
import voice.bookOverview.editBookCategory.EditBookCategoryViewModel
import voice.bookOverview.fileCover.FileCoverViewModel
import voice.bookOverview.internetCover.InternetCoverViewModel
import voice.bookOverview.overview.BookOverviewViewModel
import voice.audiobookshelf.Audiobookshelf
import voice.audiobookshelf.BookmarkSync
import voice.audiobookshelf.ServerSync
import voice.audiobookshelf.serverSync
import voice.audiobookshelf.ServerStreams
import voice.audiobookshelf.audiobookshelf
import voice.audiobookshelf.bookmarkSync
import unnamed.DownloadNotificationController
import unnamed.DownloadServiceHolder
import voice.bookOverview.bottomSheet.DownloadBottomSheetViewModel
import voice.core.audiobookshelf.download.downloads
import voice.common.BookId
import voice.common.DispatcherProvider
import voice.common.grid.GridCount
import voice.common.grid.GridMode
import voice.common.navigation.Navigator
import voice.data.folders.AudiobookFolders
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.BookmarkRepo
import voice.data.repo.ChapterRepo
import voice.data.repo.internals.AppDb
import voice.data.repo.internals.dao.LegacyBookDao
import voice.data.repo.internals.migrations.Migration31to32
import voice.data.repo.internals.migrations.Migration32to34
import voice.data.repo.internals.migrations.Migration34to35
import voice.data.repo.internals.migrations.Migration39to40
import voice.data.repo.internals.migrations.Migration44
import voice.data.repo.internals.migrations.Migration44to45
import voice.data.repo.internals.migrations.Migration45to46
import voice.data.repo.internals.migrations.Migration46to47
import voice.playback.PlayerController
import voice.playback.di.PlaybackModule
import voice.playback.misc.VolumeGain
import voice.playback.player.OnlyAudioRenderersFactory
import voice.playback.player.VoicePlayer
import voice.playback.player.onAudioSessionIdChanged
import voice.playback.playstate.PlayStateDelegatingListener
import voice.playback.playstate.PlayStateManager
import voice.playback.playstate.PositionUpdater
import voice.playback.session.LibrarySessionCallback
import voice.playback.session.MediaItemProvider
import voice.playback.session.PlaybackService
import voice.playback.session.search.BookSearchHandler
import voice.playback.session.search.BookSearchParser
import voice.search.BookSearch
import voice.sleepTimer.ShakeDetector
import voice.sleepTimer.SleepTimer
import voice.datastore.VoiceDataStoreFactory

/**
 * Holds the component implementations and has no members of its own.
 */
internal class DaggerAppComponent {
  /**
   * Application-level graph: it keeps the Application passed in, and every Context-taking object
   * built here receives that Application.
   */
  class AppComponentImpl(
    @JvmField val application: Application,
  ) : AppComponent {
    @JvmField val appComponentImpl: AppComponentImpl = this

    /**
     * The Room database built by case 0. Every repository and DAO accessor in this file reads it
     * through this provider, so they all share one AppDb instance.
     */
    lateinit var appDbProvider: Provider<*>

    /**
     * One PlayStateManager, shared by the sleep timer, the widget classes, the overview model and
     * the player's listeners.
     */
    lateinit var playStateManagerProvider: Provider<*>

    lateinit var shakeDetectorProvider: Provider<*>

    /**
     * The raw SharedPreferences file. prefsProvider wraps it, and every AndroidPref value here is
     * read from it.
     */
    lateinit var provideSharedPreferencesProvider: Provider<*>

    lateinit var prefsProvider: Provider<*>

    lateinit var provideSleepTimePreferenceProvider: Provider<*>

    /**
     * The Json instance used by voiceDataStoreFactory() to serialize every named DataStore in this
     * component.
     */
    lateinit var jsonProvider: Provider<*>

    /**
     * Store holding the current book's id, or null when there is none. One instance is read by the
     * controller, widgets, search, session callback, duplicate merger and overview.
     */
    lateinit var currentBookProvider: Provider<*>

    lateinit var chapterRepoProvider: Provider<*>

    lateinit var bookContentRepoProvider: Provider<*>

    lateinit var bookRepositoryProvider: Provider<*>

    /**
     * One VolumeGain. The player branch writes the audio session id into it, and FlowSource's
     * repository reads from the same object.
     */
    lateinit var volumeGainProvider: Provider<*>

    /**
     * Typed as SwitchingProvider and never wrapped, so each get() runs case 7 again and returns a
     * new PlayerController.
     */
    lateinit var playerControllerProvider: SwitchingProvider

    lateinit var sleepTimerProvider: Provider<*>

    lateinit var dispatcherProvider: Provider<*>

    lateinit var navigatorProvider: Provider<*>

    /**
     * Count of battery optimization requests. It starts at 0 on a fresh install.
     */
    lateinit var amountOfBatteryOptimizationsRequestedStoreProvider: Provider<*>

    /**
     * Three separate lists of folder URIs, each persisted under its own name and combined by
     * audiobookFolders().
     */
    lateinit var audiobookFoldersProvider: Provider<*>

    lateinit var singleFolderAudiobookFoldersProvider: Provider<*>

    lateinit var singleFileAudiobookFoldersProvider: Provider<*>

    lateinit var mediaScanTriggerProvider: Provider<*>

    lateinit var widgetUpdaterProvider: Provider<*>

    lateinit var triggerWidgetOnChangeProvider: Provider<*>

    lateinit var darkThemePrefProvider: Provider<*>

    lateinit var bookSearchParserProvider: Provider<*>

    lateinit var internalApiProvider: Provider<*>

    /**
     * Built by case 25, which hands this SwitchingProvider to the object it creates.
     */
    lateinit var factoryProvider: Provider<*>

    lateinit var provideAutoRewindAmountPreferenceProvider: Provider<*>

    lateinit var provideSeekTimePreferenceProvider: Provider<*>

    lateinit var gridViewPrefProvider: Provider<*>

    lateinit var bookMigrationExplanationShownProvider: Provider<*>

    /**
     * The relay given to every PlayerController as a provider rather than as an instance.
     */
    lateinit var flowSourceProvider: Provider<*>

    lateinit var onboardingCompletedProvider: Provider<*>

    lateinit var themeModeStoreProvider: Provider<*>

    lateinit var pureBlackStoreProvider: Provider<*>

    lateinit var themeColorSchemeStoreProvider: Provider<*>

    lateinit var coverColorsStoreProvider: Provider<*>

    /**
     * One Clock shared by the listening timer, the listening events and the folder sync, so all
     * three read time from the same source.
     */
    lateinit var clockProvider: Provider<*>

    lateinit var listeningEventRepositoryProvider: Provider<*>

    lateinit var playbackTimerProvider: Provider<*>

    lateinit var listeningEventsProvider: Provider<*>

    lateinit var folderSyncProvider: Provider<*>

    /**
     * This block only assigns providers and builds no object. Every lateinit provider must be set
     * before any get() runs, because branches read other providers' fields. Since all of them are
     * assigned here before the constructor returns, their order inside this block does not matter.
     */
    init {
      // The numbers select the matching case in SwitchingProvider.get().
      this.appDbProvider = DoubleCheck.provider(SwitchingProvider(this, 0))
      // DoubleCheck locks on the first get(), so at most one PlayStateManager exists per component
      // and later calls return it.
      this.playStateManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 2))
      // SingleCheck caches without a lock. Threads racing on the first get() may each build a
      // ShakeDetector, but once one is stored every later get() returns it.
      this.shakeDetectorProvider = SingleCheck.provider(SwitchingProvider(this, 3))
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
      // Case 5 wraps the SharedPreferences from case 6, so every AndroidPref below shares one
      // preferences object.
      this.prefsProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
      this.provideSleepTimePreferenceProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
      this.jsonProvider = DoubleCheck.provider(SwitchingProvider(this, 9))
      // Case 8 needs jsonProvider through voiceDataStoreFactory(). The store is built once, so the
      // whole app reads and writes one current-book store.
      this.currentBookProvider = DoubleCheck.provider(SwitchingProvider(this, 8))
      this.chapterRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
      this.bookContentRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
      // Case 10 combines the chapter and content repositories above with a custom-metadata
      // repository over the same database.
      this.bookRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
      this.volumeGainProvider = DoubleCheck.provider(SwitchingProvider(this, 13))
      // Left unwrapped on purpose of the code's shape: every caller of get() receives its own
      // controller with its own MediaItemProvider. Code that needs one shared controller has to
      // keep the instance it got.
      this.playerControllerProvider = SwitchingProvider(this, 7)
      // Case 1 pulls the play state manager, shake detector, sleep-time preference, a new player
      // controller and the listening events. Its first get() therefore builds all of them.
      this.sleepTimerProvider = DoubleCheck.provider(SwitchingProvider(this, 1))
      this.dispatcherProvider = DoubleCheck.provider(SwitchingProvider(this, 14))
      this.navigatorProvider = DoubleCheck.provider(SwitchingProvider(this, 15))
      this.amountOfBatteryOptimizationsRequestedStoreProvider =
        DoubleCheck.provider(SwitchingProvider(this, 16))
      this.audiobookFoldersProvider = DoubleCheck.provider(SwitchingProvider(this, 18))
      this.singleFolderAudiobookFoldersProvider = DoubleCheck.provider(SwitchingProvider(this, 19))
      this.singleFileAudiobookFoldersProvider = DoubleCheck.provider(SwitchingProvider(this, 20))
      // Case 17 builds the whole scan pipeline on its first get(). The folder sync it calls into
      // is fetched only when the trigger runs its callback.
      this.mediaScanTriggerProvider = DoubleCheck.provider(SwitchingProvider(this, 17))
      // SingleCheck again: a race on the first get() can build two WidgetUpdaters, and one of them
      // is kept.
      this.widgetUpdaterProvider = SingleCheck.provider(SwitchingProvider(this, 22))
      this.triggerWidgetOnChangeProvider = DoubleCheck.provider(SwitchingProvider(this, 21))
      this.darkThemePrefProvider = DoubleCheck.provider(SwitchingProvider(this, 23))
      this.bookSearchParserProvider = SingleCheck.provider(SwitchingProvider(this, 24))
      this.internalApiProvider = DoubleCheck.provider(SwitchingProvider(this, 26))
      // Cached with SingleCheck, like the shake detector and search parser.
      this.factoryProvider = SingleCheck.provider(SwitchingProvider(this, 25))
      this.provideAutoRewindAmountPreferenceProvider = DoubleCheck.provider(SwitchingProvider(this, 27))
      this.provideSeekTimePreferenceProvider = DoubleCheck.provider(SwitchingProvider(this, 28))
      this.gridViewPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 29))
      this.bookMigrationExplanationShownProvider = DoubleCheck.provider(SwitchingProvider(this, 30))
      // One relay, and so one controller connection, for the app.
      this.flowSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 31))
      this.onboardingCompletedProvider = DoubleCheck.provider(SwitchingProvider(this, 32))
      this.themeModeStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 33))
      this.pureBlackStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 34))
      this.themeColorSchemeStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 35))
      this.coverColorsStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 36))
      // The listening history: its clock, its events, and the timer of its sessions.
      this.clockProvider = DoubleCheck.provider(SwitchingProvider(this, 37))
      this.listeningEventRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 38))
      this.playbackTimerProvider = DoubleCheck.provider(SwitchingProvider(this, 39))
      this.listeningEventsProvider = DoubleCheck.provider(SwitchingProvider(this, 40))
      // FolderSyncState is built once. MediaScanTrigger reaches it only through this provider, at
      // call time.
      this.folderSyncProvider = DoubleCheck.provider(SwitchingProvider(this, 41))
    }

    /**
     * Returns a new MediaItemProvider on each call, wired to the shared repositories, the shared
     * current-book store and a new MediaAnalyzer. The player controller, FlowSource and session
     * callback each get their own.
     */
    @Suppress("UNCHECKED_CAST")
    fun mediaItemProvider(): MediaItemProvider {
      return MediaItemProvider(
        this.bookRepositoryProvider.get() as BookRepository,
        this.application,
        this.chapterRepoProvider.get() as ChapterRepo,
        this.bookContentRepoProvider.get() as BookContentRepo,
        MediaAnalyzer(this.application),
        this.currentBookProvider.get() as DataStore<BookId?>,
      )
    }

    /** The Audiobookshelf account, its server's calls and the import of its books. */
    val audiobookshelf: Audiobookshelf by lazy { audiobookshelf(this) }

    /** The Audiobookshelf bookmark sync. */
    val bookmarkSync: BookmarkSync by lazy { bookmarkSync(this) }

    /** The Audiobookshelf account's listening sessions and progress sync. */
    val serverSync: ServerSync by lazy { serverSync(this) }

    /** The server books' downloads: media3's download manager and its cache, and their controller. */
    val downloadServiceHolder by lazy { DownloadServiceHolder(getContext()) { ServerStreams.factory(DefaultDataSource.Factory(getContext()), audiobookshelf) } }
    /**
     * Built on first read by downloads(this). Kotlin's lazy synchronizes by default, so concurrent
     * first reads still produce one controller.
     */
    val downloads: DownloadNotificationController by lazy { downloads(this) }

    /**
     * Returns a new factory per call, over the shared Json and the Application. Each named store
     * is created inside a cached provider branch, so one store object per name comes from that
     * caching, not from this factory.
     */
    fun voiceDataStoreFactory(): VoiceDataStoreFactory {
      return VoiceDataStoreFactory(this.jsonProvider.get() as Json, this.getContext())
    }

    /**
     * A new AudiobookFolders on each call. The three URI stores it wraps are the cached stores of
     * cases 18 to 20, so every instance sees the same folder lists.
     */
    @Suppress("UNCHECKED_CAST")
    fun audiobookFolders(): AudiobookFolders {
      return AudiobookFolders(
        this.audiobookFoldersProvider.get() as DataStore<List<Uri>>,
        this.singleFolderAudiobookFoldersProvider.get() as DataStore<List<Uri>>,
        this.singleFileAudiobookFoldersProvider.get() as DataStore<List<Uri>>,
        this.getContext(),
        GridCount(this.getContext(), 2),
      )
    }

    /**
     * Both reads come from one DoubleCheck provider and so return the same AppDb. checkNotNull
     * throws IllegalStateException if the DAO accessor returns null.
     */
    fun bookmarkRepo(): BookmarkRepo {
      val bookmarkDao = checkNotNull((this.appDbProvider.get() as AppDb).bookmarkDao())
      return BookmarkRepo(bookmarkDao, this.appDbProvider.get() as AppDb)
    }

    /**
     * Every getContext() caller receives the Application itself. Objects that hold it cannot
     * retain an Activity through it.
     */
    fun getContext(): Application {
      return application
    }

    /**
     * Returns the legacy DAO of the shared database. A null DAO becomes an IllegalStateException
     * here.
     */
    fun legacyBookDao(): LegacyBookDao {
      return checkNotNull((this.appDbProvider.get() as AppDb).legacyBookDao())
    }

    /**
     * Resolves one app-level binding per instance: id is fixed at construction and decides which
     * branch of get() runs. It caches nothing itself; caching comes from the DoubleCheck or
     * SingleCheck wrapped around it.
     */
    class SwitchingProvider(
      @JvmField val appComponentImpl: AppComponentImpl,
      @JvmField val id: Int,
    ) : Provider<Any?> {

      /**
       * The return type is Any?, so every caller casts the result. An id paired with the wrong
       * cast fails at runtime with ClassCastException, not at compile time.
       */
      @Suppress("UNCHECKED_CAST")
      override fun get(): Any? {
        val appComponentImpl = this.appComponentImpl
        return when (id) {
          // Opens the database file autoBookDB with every listed schema migration. Everything
          // database-backed in this file depends on this branch.
          0 -> {
            val context = appComponentImpl.getContext()
            // Room picks migrations by their start and end versions, so the order in this set does
            // not decide which one runs. ImmutableSet drops any entry equal to an earlier one.
            val migrations = ImmutableSet.of<Migration>(
              Migration44(1),
              Migration44(2),
              Migration34to35(),
              Migration44(9),
              Migration44(10),
              Migration44(11),
              Migration44(12),
              Migration39to40(),
              Migration44(13),
              Migration44(14),
              Migration44(15),
              Migration44(16),
              Migration44(3),
              Migration44(0),
              Migration44(17),
              Migration44(18),
              Migration44(19),
              Migration44(20),
              Migration44(21),
              Migration44(22),
              Migration44(23),
              Migration44(4),
              Migration44(5),
              Migration44(6),
              Migration44(7),
              Migration44(8),
              Migration31to32(),
              Migration32to34(0),
              Migration44to45(),
              Migration45to46(),
              Migration46to47(),
            )
            // build() does not open the database. Room opens it and runs pending migrations on
            // first access, so a missing upgrade path shows up then, not here.
            Room.databaseBuilder(context, AppDb::class.java, "autoBookDB")
              .addMigrations(*migrations.toTypedArray())
              .build()
          }
          // The sleep timer takes a PlayerController from the unwrapped provider, so it holds its
          // own controller.
          1 -> {
            val manager = appComponentImpl.playStateManagerProvider.get() as PlayStateManager
            val detector = appComponentImpl.shakeDetectorProvider.get() as ShakeDetector
            val pref = appComponentImpl.provideSleepTimePreferenceProvider.get() as AndroidPref<Int>
            val controller = appComponentImpl.playerControllerProvider.get() as PlayerController
            SleepTimer(manager, detector, pref, controller, appComponentImpl.listeningEventsProvider.get() as ListeningEvents)
          }
          2 -> PlayStateManager()
          3 -> ShakeDetector(appComponentImpl.getContext())
          // Sleep time is stored under SLEEP_TIME, and 20 is returned while the key is absent.
          4 -> {
            val preferences = appComponentImpl.prefsProvider.get() as AndroidPreferences
            preferences.int("SLEEP_TIME", 20)
          }
          5 -> {
            val preferences = appComponentImpl.provideSharedPreferencesProvider.get() as SharedPreferences
            AndroidPreferences(preferences)
          }
          // Mode 0 is Context.MODE_PRIVATE. The file name fixes where every AndroidPref value
          // lives, so changing it leaves stored settings behind in the old file.
          6 -> appComponentImpl.getContext()
            .getSharedPreferences("com.example.audiobook_preferences", 0)
          // The controller receives flowSourceProvider itself, not a FlowSource. The relay is
          // resolved only when the controller asks for it, and every controller built here gets
          // the same cached relay.
          7 -> {
            val context = appComponentImpl.getContext()
            val store = appComponentImpl.currentBookProvider.get() as DataStore<BookId?>
            val repository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
            val provider = appComponentImpl.mediaItemProvider()
            PlayerController(context, store, repository, provider, appComponentImpl.flowSourceProvider)
          }
          // The value is a nullable BookId defaulting to null, so on a fresh install there is no
          // current book and every reader must handle null.
          8 -> appComponentImpl.voiceDataStoreFactory()
            .create(BookId.serializer().nullable, null, "currentBook")
          9 -> {
            val json: Json? = Json.Default
            if (json == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            json
          }
          // This branch runs once, so the CustomMetadataRepository created here is a single
          // instance. Case 17 reaches it again through the repository's customMetadataRepo.
          10 -> {
            val chapterRepo = appComponentImpl.chapterRepoProvider.get() as ChapterRepo
            val bookContentRepo = appComponentImpl.bookContentRepoProvider.get() as BookContentRepo
            BookRepository(chapterRepo, bookContentRepo, CustomMetadataRepository(appComponentImpl.appDbProvider.get() as AppDb))
          }
          // checkNotNull turns a null chapter DAO into IllegalStateException on the first get().
          11 -> {
            val db = appComponentImpl.appDbProvider.get() as AppDb
            ChapterRepo(checkNotNull(db.chapterDao()))
          }
          // Same rule for the content DAO: a null here fails the first get() of the content
          // repository and of everything built on it.
          12 -> {
            val db = appComponentImpl.appDbProvider.get() as AppDb
            BookContentRepo(checkNotNull(db.bookContentDao()))
          }
          // Cached, so the audio session id written by the player branch lands on the VolumeGain
          // that FlowSource's repository also holds.
          13 -> VolumeGain(MediaAnalyzer(2))
          // Main for UI work and IO for blocking work. Consumers pick a dispatcher by its role,
          // not by naming Dispatchers directly.
          14 -> DispatcherProvider(Dispatchers.Main, Dispatchers.IO)
          15 -> Navigator()
          16 -> appComponentImpl.voiceDataStoreFactory()
            .create(Int.serializer(), 0, "amountOfBatteryOptimizationsRequestedStore")
          // Builds the scan pipeline. MediaScanner parses chapters and books, CoverScanner stores
          // covers through CoverSaver, and MediaScanTrigger drives them over the configured
          // folders.
          17 -> {
            val audiobookFolders = appComponentImpl.audiobookFolders()
            val bookContentRepo = appComponentImpl.bookContentRepoProvider.get() as BookContentRepo
            val chapterRepo = appComponentImpl.chapterRepoProvider.get() as ChapterRepo
            // The chapter parser and the book parser each receive a separate MediaAnalyzer over
            // its own FFProbeAnalyze.
            val chapterParser = ChapterParser(
              chapterRepo,
              MediaAnalyzer(FFProbeAnalyze(appComponentImpl.getContext())),
            )
            // The same BookContentRepo as bookContentRepo above, since both come from one
            // DoubleCheck provider.
            val parserBookContentRepo = appComponentImpl.bookContentRepoProvider.get() as BookContentRepo
            val parserMediaAnalyzer = MediaAnalyzer(FFProbeAnalyze(appComponentImpl.getContext()))
            val legacyBookDao = appComponentImpl.legacyBookDao()
            val application = appComponentImpl.application
            // A second legacyBookDao() call. The BookmarkMigrator gets this DAO together with the
            // shared database's bookmark DAO.
            val migratorLegacyBookDao = appComponentImpl.legacyBookDao()
            val db = appComponentImpl.appDbProvider.get() as AppDb
            val bookmarkDao = checkNotNull(db.bookmarkDao())
            val bookmarkMigrator = BookmarkMigrator(migratorLegacyBookDao, bookmarkDao)
            val parserGridCount = GridCount(appComponentImpl.getContext(), 2)
            // DuplicateMerger is given the bookmark DAO, the listening event repository, a
            // PreferenceStore over the database, the current-book store and the custom metadata
            // repository.
            val bookParser = BookParser(
              parserBookContentRepo,
              parserMediaAnalyzer,
              legacyBookDao,
              application,
              bookmarkMigrator,
              parserGridCount,
              chapterRepo,
              DuplicateMerger(
                bookmarkDao,
                appComponentImpl.listeningEventRepositoryProvider.get() as ListeningEventRepository,
                PreferenceStore(db),
                appComponentImpl.currentBookProvider.get() as DataStore<BookId?>,
                (appComponentImpl.bookRepositoryProvider.get() as BookRepository).customMetadataRepo,
              ),
            )
            val mediaScanner = MediaScanner(bookContentRepo, chapterParser, bookParser)
            val coverContext = appComponentImpl.getContext()
            // saverRepository and bookRepository are the same cached BookRepository, read twice
            // from one provider.
            val saverRepository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
            val coverSaver = CoverSaver(saverRepository, appComponentImpl.getContext())
            val coverScanner = CoverScanner(coverContext, coverSaver)
            val bookRepository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
            val gridCount = GridCount(appComponentImpl.getContext(), 2)
            // The trailing lambda reads folderSyncProvider only when it is invoked. Building
            // FolderSyncState, which needs a new AudiobookFolders and the content repository, is
            // therefore deferred until the trigger calls it.
            MediaScanTrigger(audiobookFolders, mediaScanner, coverScanner, bookRepository, gridCount) {
              Preconditions3.sync(appComponentImpl.folderSyncProvider.get() as FolderSyncState)
            }
          }
          // Each folder list starts empty on first run and is persisted under its own store name.
          // Renaming a name starts that list empty again.
          18 -> appComponentImpl.voiceDataStoreFactory()
            .create(ListSerializer(UriSerializer), emptyList(), "audiobookFolders")
          19 -> appComponentImpl.voiceDataStoreFactory()
            .create(ListSerializer(UriSerializer), emptyList(), "SingleFolderAudiobookFolders")
          20 -> appComponentImpl.voiceDataStoreFactory()
            .create(ListSerializer(UriSerializer), emptyList(), "SingleFileAudiobookFolders")
          // Ties the widget to the current book, the book repository and the play state. The
          // updater comes from SingleCheck case 22.
          21 -> {
            val store = appComponentImpl.currentBookProvider.get() as DataStore<BookId?>
            val repository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
            val manager = appComponentImpl.playStateManagerProvider.get() as PlayStateManager
            val updater = appComponentImpl.widgetUpdaterProvider.get() as WidgetUpdater
            TriggerWidgetOnChange(store, repository, manager, updater)
          }
          22 -> {
            val context = appComponentImpl.getContext()
            val repository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
            val store = appComponentImpl.currentBookProvider.get() as DataStore<BookId?>
            val manager = appComponentImpl.playStateManagerProvider.get() as PlayStateManager
            WidgetUpdater(context, repository, store, manager)
          }
          23 -> {
            val preferences = appComponentImpl.prefsProvider.get() as AndroidPreferences
            // Dark theme is stored under darkTheme and reads false until it is set.
            preferences.boolean("darkTheme", false)
          }
          24 -> BookSearchParser()
          25 -> `DaggerAppComponent$AppComponentImpl$SwitchingProvider$1`(this)
          26 -> throw AssertionError(id)
          // Auto rewind is stored under AUTO_REWIND and reads 2 while the key is absent.
          27 -> {
            val preferences = appComponentImpl.prefsProvider.get() as AndroidPreferences
            preferences.int("AUTO_REWIND", 2)
          }
          28 -> {
            val preferences = appComponentImpl.prefsProvider.get() as AndroidPreferences
            // Seek time is stored under SEEK_TIME and reads 20 while the key is absent.
            preferences.int("SEEK_TIME", 20)
          }
          29 -> {
            val preferences = appComponentImpl.prefsProvider.get() as AndroidPreferences
            // Stored by enum under gridView. It reads FOLLOW_DEVICE until another mode is saved.
            preferences.enum("gridView", GridMode.FOLLOW_DEVICE)
          }
          // Reads false until set, so the explanation counts as not yet shown.
          30 -> appComponentImpl.voiceDataStoreFactory()
            .create(Boolean.serializer(), false, "bookMigrationExplanationShown2")
          // FlowSource receives two different types that share a name:
          // voice.data.repo.BookRepository, and unnamed.BookRepository built over a new
          // MediaItemProvider and the shared VolumeGain.
          31 -> FlowSource(
            appComponentImpl.getContext(),
            Settings2(appComponentImpl.currentBookProvider.get() as DataStore<BookId?>),
            appComponentImpl.bookRepositoryProvider.get() as BookRepository,
            unnamed.BookRepository(appComponentImpl.mediaItemProvider(), appComponentImpl.volumeGainProvider.get() as VolumeGain),
            SessionLauncher(),
          )
          // Set when the last onboarding step is left; the app then starts on the library.
          32 -> appComponentImpl.voiceDataStoreFactory()
            .create(Boolean.serializer(), false, "onboardingCompleted")
          // The theme follows the system until one is chosen; pure black is off.
          33 -> appComponentImpl.voiceDataStoreFactory()
            .create(ThemeMode.serializer(), ThemeMode.System, "themeMode")
          34 -> appComponentImpl.voiceDataStoreFactory()
            .create(Boolean.serializer(), false, "pureBlack")
          // The color scheme reads ColorStyle.Dynamic until one is chosen.
          35 -> appComponentImpl.voiceDataStoreFactory()
            .create(ColorStyle.serializer(), ColorStyle.Dynamic, "themeColorScheme")
          // Cover-based colors read false until enabled.
          36 -> appComponentImpl.voiceDataStoreFactory()
            .create(Boolean.serializer(), false, "coverColors")
          // One Clock in the system default zone for the whole listening history and the folder
          // sync. Swapping this branch changes the time source for all of them together.
          37 -> Clock.systemDefaultZone()
          // Reads and writes listening events in the shared database.
          38 -> ListeningEventRepository(appComponentImpl.appDbProvider.get() as AppDb)
          // This scope runs on Main with a SupervisorJob, so a failing child coroutine does not
          // cancel its siblings or the scope.
          39 -> PlaybackTimer(
            PreferenceStore(appComponentImpl.appDbProvider.get() as AppDb),
            appComponentImpl.clockProvider.get() as Clock,
            CoroutineScope(Dispatchers.Main + SupervisorJob()),
          )
          // ListeningEvents gets its own scope, separate from the timer's, so a failure in one
          // scope's coroutines does not reach the other.
          40 -> ListeningEvents(
            appComponentImpl.listeningEventRepositoryProvider.get() as ListeningEventRepository,
            appComponentImpl.clockProvider.get() as Clock,
            CoroutineScope(Dispatchers.Main + SupervisorJob()),
          )
          // The folder sync; this device's name is made once and kept in its own store.
          41 -> FolderSyncState(
            SafDocumentHelper(appComponentImpl.getContext(), 3),
            appComponentImpl.audiobookFolders(),
            appComponentImpl.bookContentRepoProvider.get() as BookContentRepo,
            appComponentImpl.bookmarkRepo(),
            appComponentImpl.voiceDataStoreFactory().create(String.serializer(), "", "folderSyncDevice"),
            appComponentImpl.clockProvider.get() as Clock,
          )
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Book overview component. It holds one DoubleCheck provider per screen model, each a
   * PlaybackComponentImpl.SwitchingProvider with classId 1 and this component as the second
   * argument. The overview branches cast that argument back to reach these providers and the
   * shared app component.
   */
  class BookOverviewComponentAImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : BookOverviewComponent {
    lateinit var bookOverviewViewModelProvider: Provider<*>

    /**
     * Its branch, id 1, returns an EditSessionController.
     */
    lateinit var editBookTitleViewModelProvider: Provider<*>

    lateinit var deleteBookViewModelProvider: Provider<*>

    lateinit var editBookCategoryViewModelProvider: Provider<*>

    lateinit var internetCoverViewModelProvider: Provider<*>

    lateinit var fileCoverViewModelProvider: Provider<*>

    /**
     * Built by id 2, which reads the five item providers above on its first get().
     */
    lateinit var bottomSheetViewModelProvider: Provider<*>

    init {
      // classId 1 selects the book overview cases of the shared switching provider.
      this.bookOverviewViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 0, 1))
      this.editBookTitleViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 1, 1))
      this.deleteBookViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 3, 1))
      this.editBookCategoryViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 4, 1))
      this.internetCoverViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 5, 1))
      this.fileCoverViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 6, 1))
      // Assigned last, although its branch reads the other five providers. Order matters only if a
      // get() ran inside this block, and none does.
      this.bottomSheetViewModelProvider =
        DoubleCheck.provider(PlaybackComponentImpl.SwitchingProvider(appComponentImpl, this, 2, 1))
    }
  }

  /**
   * Never instantiated: the private constructor leaves it as a holder for the switching provider
   * shared by the playback and book overview components.
   */
  class PlaybackComponentImpl private constructor() {

    /**
     * classId 0 serves the playback component, any other value the book overview component.
     */
    class SwitchingProvider(
      @JvmField val appComponentImpl: AppComponentImpl,
      @JvmField val playbackComponentImpl: Any,
      @JvmField val id: Int,
      @JvmField val classId: Int,
    ) : Provider<Any?> {

      /**
       * classId picks the component and id picks the binding. playbackComponentImpl is typed Any
       * and is cast per branch to PlaybackComponentAImpl or BookOverviewComponentAImpl, so a
       * provider created with a mismatched pair fails with ClassCastException.
       */
      @Suppress("UNCHECKED_CAST")
      override fun get(): Any? {
        return when (classId) {
          // Playback bindings, ids 0 to 3. An unknown id throws AssertionError.
          0 -> {
            when (id) {
              // Builds the media library session. It assembles a LibrarySessionCallback, then
              // passes it with the service, player, Application, a scope, the sleep timer and a
              // GridCount to PlaybackModule.session.
              0 -> {
                val playbackComponentImpl = this.playbackComponentImpl as PlaybackComponentAImpl
                // mContext is cast to the PlaybackService and mContentView to the app component.
                // mTmpDisplayFrame is read as a provider of CoroutineScope.
                val service = playbackComponentImpl.mContext as PlaybackService
                val player: VoicePlayer = playbackComponentImpl.voicePlayer()
                val mContentView = playbackComponentImpl.mContentView as AppComponentImpl
                val mediaItemProvider = mContentView.mediaItemProvider()
                val scope = (playbackComponentImpl.mTmpDisplayFrame as Provider<*>).get() as CoroutineScope
                val callbackPlayer = playbackComponentImpl.voicePlayer()
                val bookSearchParser = mContentView.bookSearchParserProvider.get() as BookSearchParser
                val bookRepository = mContentView.bookRepositoryProvider.get() as BookRepository
                val searchBookStore = mContentView.currentBookProvider.get() as DataStore<BookId?>
                // The search handler resolves parsed queries against the book repository and the
                // current-book store.
                val bookSearchHandler = BookSearchHandler(bookRepository, searchBookStore)
                val currentBookStore = mContentView.currentBookProvider.get() as DataStore<BookId?>
                // The callback gets the unwrapped provider, so each get() it makes yields a new
                // PlayerController.
                val playerControllerProvider = mContentView.playerControllerProvider
                val gridCount = GridCount(mContentView.getContext(), 3)
                val sleepTimer = mContentView.sleepTimerProvider.get() as SleepTimer
                val callback = LibrarySessionCallback(
                  mediaItemProvider,
                  scope,
                  callbackPlayer,
                  bookSearchParser,
                  bookSearchHandler,
                  currentBookStore,
                  playerControllerProvider,
                  gridCount,
                  sleepTimer,
                )
                val context = appComponentImpl.getContext()
                val sessionScope = (playbackComponentImpl.mTmpDisplayFrame as Provider<*>).get() as CoroutineScope
                val sessionSleepTimer = appComponentImpl.sleepTimerProvider.get() as SleepTimer
                val sessionGridCount = GridCount(mContentView.getContext(), 3)
                PlaybackModule.session(
                  service = service,
                  player = player,
                  callback = callback,
                  context = context,
                  scope = sessionScope,
                  sleepTimer = sessionSleepTimer,
                  gridCount = sessionGridCount,
                )
              }
              // Builds the ExoPlayer with only the renderers from OnlyAudioRenderersFactory and
              // the media source factory read from mLayoutParams's provider. It then attaches
              // every listener that tracks the player's state.
              1 -> {
                val playbackComponentImpl = this.playbackComponentImpl as PlaybackComponentAImpl
                val mContentView = playbackComponentImpl.mContentView as AppComponentImpl
                val context = appComponentImpl.getContext()
                val renderersFactory = OnlyAudioRenderersFactory(mContentView.getContext())
                val mediaSourceFactory = (playbackComponentImpl.mLayoutParams as Provider<*>).get()
                  as ProgressiveMediaSource.Factory
                // Forwards player state changes to the shared PlayStateManager.
                val playStateDelegatingListener =
                  PlayStateDelegatingListener(mContentView.playStateManagerProvider.get() as PlayStateManager)
                // Writes playback position through the book repository, using the scope from
                // mTmpDisplayFrame and the play state manager.
                val positionUpdater = PositionUpdater(
                  mContentView.bookRepositoryProvider.get() as BookRepository,
                  (playbackComponentImpl.mTmpDisplayFrame as Provider<*>).get() as CoroutineScope,
                  mContentView.playStateManagerProvider.get() as PlayStateManager,
                )
                val volumeGain = appComponentImpl.volumeGainProvider.get() as VolumeGain
                // Speech content with media usage. Passing true to setAudioAttributes lets
                // ExoPlayer request and release audio focus itself.
                val audioAttributes = AudioAttributes.Builder()
                  .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                  .setUsage(C.USAGE_MEDIA)
                  .build()
                // setHandleAudioBecomingNoisy pauses playback when the output becomes noisy, such
                // as when headphones are unplugged.
                val player = ExoPlayer.Builder(context, renderersFactory, mediaSourceFactory)
                  .setAudioAttributes(audioAttributes, true)
                  .setHandleAudioBecomingNoisy(true)
                  .build()
                // The listener gets the player before it is added, and updatePlayState() then
                // copies the player's current state, because adding a listener fires no event for
                // a state the player already has.
                playStateDelegatingListener.player = player
                player.addListener(playStateDelegatingListener)
                playStateDelegatingListener.updatePlayState()
                positionUpdater.attachTo(player)
                // Reading serverSync builds it on first use. Its playback part then holds this
                // player.
                appComponentImpl.serverSync.playback.player = player
                // Copies each new audio session id into the shared VolumeGain, so the gain follows
                // the player across session changes.
                player.onAudioSessionIdChanged { volumeGain.audioSessionId = it }
                // The listening history: its sessions' timer and its events.
                player.addListener(PlayerStateListener(PlayerCore(player), appComponentImpl.playbackTimerProvider.get() as PlaybackTimer))
                (appComponentImpl.listeningEventsProvider.get() as ListeningEvents).attachTo(player)
                // The timer and the listening events are attached after the other listeners. The
                // player is returned only after everything is wired.
                player
              }
              2 -> {
                // Constant bitrate seeking lets ExoPlayer seek in streams that have no seek index
                // by assuming a fixed bitrate. In variable bitrate files the landing position can
                // be approximate.
                // Server books' chapters (abs://item/...) stream from the server with the account's token.
                // A downloaded chapter plays from the download cache.
                val dataSourceFactory = appComponentImpl.downloadServiceHolder.playerFactory()
                val extractorsFactory = DefaultExtractorsFactory()
                  .setConstantBitrateSeekingEnabled(true)
                // ProgressiveMediaSource plays single-container media, not adaptive formats such
                // as HLS or DASH.
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
              }
              // Each run of this branch returns a new Main scope with a SupervisorJob.
              3 -> CoroutineScope(Dispatchers.Main + SupervisorJob())
              else -> throw AssertionError(id)
            }
          }
          else -> {
            val playbackComponentImpl = this.playbackComponentImpl
            val appComponentImpl = this.appComponentImpl
            when (id) {
              // Builds the library screen's model from the shared repositories, the scan trigger,
              // the play state, a new player controller, the grid preference and count, the
              // stores, the legacy DAO, the navigator and search.
              0 -> {
                val repository = appComponentImpl.bookRepositoryProvider.get() as BookRepository
                val trigger = appComponentImpl.mediaScanTriggerProvider.get() as MediaScanTrigger
                val manager = appComponentImpl.playStateManagerProvider.get() as PlayStateManager
                val controller = appComponentImpl.playerControllerProvider.get() as PlayerController
                val currentBookStore = appComponentImpl.currentBookProvider.get() as DataStore<BookId?>
                val gridViewPref = appComponentImpl.gridViewPrefProvider.get() as AndroidPref<GridMode>
                val gridCount = GridCount(appComponentImpl.getContext())
                val migrationExplanationShown =
                  appComponentImpl.bookMigrationExplanationShownProvider.get() as DataStore<Boolean>
                val legacyBookDao = appComponentImpl.legacyBookDao()
                val navigator = appComponentImpl.navigatorProvider.get() as Navigator
                val db = appComponentImpl.appDbProvider.get() as AppDb
                // checkNotNull throws IllegalStateException if the database returns no
                // recent-search DAO.
                val recentBookSearchDao = checkNotNull(db.recentBookSearchDao())
                // The search database and repository are reached through the overview component's
                // own appComponentImpl.
                val overviewAppComponent = (playbackComponentImpl as BookOverviewComponentAImpl).appComponentImpl
                val searchDb = overviewAppComponent.appDbProvider.get() as AppDb
                val bookContentDao = checkNotNull(searchDb.bookContentDao())
                val searchRepository = overviewAppComponent.bookRepositoryProvider.get() as BookRepository
                val bookSearch = BookSearch(bookContentDao, searchRepository)
                val bookContentRepo = appComponentImpl.bookContentRepoProvider.get() as BookContentRepo
                BookOverviewViewModel(
                  repository,
                  trigger,
                  manager,
                  controller,
                  currentBookStore,
                  gridViewPref,
                  gridCount,
                  migrationExplanationShown,
                  legacyBookDao,
                  navigator,
                  recentBookSearchDao,
                  bookSearch,
                  bookContentRepo,
                )
              }
              // Bound as the edit-title item, this branch yields an EditSessionController, which
              // case 2 casts to BottomSheetItemViewModel.
              1 -> EditSessionController(appComponentImpl.bookRepositoryProvider.get() as BookRepository)
              2 -> {
                val overviewComponent = playbackComponentImpl as BookOverviewComponentAImpl
                // The bottom sheet items come from this component's own DoubleCheck providers.
                // They are therefore the same instances injected anywhere else in the component.
                // ImmutableSet keeps this order: delete, title, category, internet cover, file
                // cover, downloads.
                val items = ImmutableSet.of(
                  overviewComponent.deleteBookViewModelProvider.get() as BottomSheetItemViewModel,
                  overviewComponent.editBookTitleViewModelProvider.get() as BottomSheetItemViewModel,
                  overviewComponent.editBookCategoryViewModelProvider.get() as BottomSheetItemViewModel,
                  overviewComponent.internetCoverViewModelProvider.get() as BottomSheetItemViewModel,
                  overviewComponent.fileCoverViewModelProvider.get() as BottomSheetItemViewModel,
                  DownloadBottomSheetViewModel(appComponentImpl.downloads),
                )
                BottomSheetViewModel(items)
              }
              // Deleting a book needs the application and the shared scan trigger.
              3 -> {
                val application = appComponentImpl.application
                val trigger = appComponentImpl.mediaScanTriggerProvider.get() as MediaScanTrigger
                DeleteBookViewModel(application, trigger)
              }
              4 -> EditBookCategoryViewModel(appComponentImpl.bookRepositoryProvider.get() as BookRepository)
              // Both cover models share the app's single Navigator.
              5 -> InternetCoverViewModel(appComponentImpl.navigatorProvider.get() as Navigator)
              6 -> FileCoverViewModel(appComponentImpl.navigatorProvider.get() as Navigator)
              else -> throw AssertionError(id)
            }
          }
        }
      }
    }
  }
}
