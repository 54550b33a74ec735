/*
 * Hosts the whole app UI in one activity: a back stack held as Compose state decides which screen
 * is drawn. The stack starts from startSteps and afterwards changes only through navigate, which
 * runs the navigator's commands while the activity is started. The book-overview component is
 * built in onCreate before anything reads it. The library, the player and the search share its
 * view models, so the sheet and edit dialogs drawn by BookEditing act on the same state from the
 * library and the player. The pickers are registered as fields and hand their results to addFolder
 * or the cover view model, while the settings screens read and write stores and prefs taken
 * straight from the graph.
 */
package voice.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.datastore.core.DataStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActivityDestination
import unnamed.AddContentAction
import unnamed.AudiobookshelfLoginDestination
import unnamed.BatterySettings
import unnamed.BookmarkRoute
import unnamed.BookSearchRoute
import unnamed.Book2
import unnamed.CloseScreen
import unnamed.CustomMetadata
import unnamed.DownloadState
import unnamed.EditSessionController
import unnamed.onAuthorChange
import unnamed.onConfirm
import unnamed.onDismiss
import unnamed.onTitleChange
import unnamed.ColorStyle
import unnamed.ComposeDestination
import unnamed.LayoutRoot
import unnamed.FolderSyncState
import unnamed.LibraryRoute
import unnamed.ListeningEventRepository
import unnamed.LoginOrigin
import unnamed.NavCommand
import unnamed.Navigate
import unnamed.NavigateBack
import unnamed.OnboardingCompletionRoute
import unnamed.OnboardingExplanationRoute
import unnamed.OnboardingWelcomeRoute
import unnamed.Preconditions3
import unnamed.SetRoot
import unnamed.SettingsDetailRoute
import unnamed.SettingsRoute
import unnamed.SupportVoiceRoute
import unnamed.ThemeMode
import unnamed.WebsiteDestination
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.app.scanner.MediaScanTrigger
import voice.app.support.SupportScreen
import voice.audiobookshelf.AudiobookshelfLogin
import voice.audiobookshelf.AudiobookshelfLoginViewModel
import voice.bookmark.BookmarkScreen
import voice.bookmark.BookmarkViewModel
import voice.bookOverview.bottomSheet.BottomSheetContent
import voice.bookOverview.bottomSheet.BottomSheetViewModel
import voice.bookOverview.deleteBook.DeleteBookDialog
import voice.bookOverview.deleteBook.DeleteBookViewModel
import voice.bookOverview.editTitle.EditBookTitleDialog
import voice.bookOverview.fileCover.FileCoverViewModel
import voice.bookmark.HistoryViewModel
import voice.bookOverview.overview.BookOverviewScreen
import voice.bookOverview.overview.BookOverviewViewModel
import voice.bookOverview.overview.BookOverviewViewState
import voice.bookOverview.search.BookSearchContent
import voice.bookOverview.search.BookSearchViewModel
import voice.common.BookId
import voice.common.grid.GridMode
import voice.common.navigation.Destination
import voice.common.navigation.Navigator
import voice.cover.EditCoverScreen
import voice.cover.SelectCoverFromInternetRoute
import voice.cover.SelectCoverFromInternetViewModel
import voice.cover.api.ImageSearchApi
import voice.cover.saveCover
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.onboarding.AddContent
import voice.onboarding.OnboardingLambda
import voice.onboarding.OnboardingWelcome
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import voice.playbackScreen.BookPlayScreen
import voice.playbackScreen.BookPlayViewModel
import voice.playbackScreen.BookPlayViewState
import java.io.File
import java.time.Clock
import voice.settings.AppearanceSettings
import voice.settings.LibrarySettings
import voice.settings.ListeningSettings
import voice.settings.SettingsScreen
import voice.sleepTimer.SleepTimer
import voice.sleepTimer.SleepTimerDialog
import voice.sleepTimer.SleepTimerMode
import kotlin.time.Duration.Companion.minutes

/**
 * The app's single activity: shows the theme and the navigation root, whose back stack starts
 * on the onboarding until it is done, else on the library; the navigator's commands change it.
 */
class MainActivity : ComponentActivity() {

  /**
   * Read again on each use. The cast assumes the application's component is the generated
   * implementation, whose providers the rest of the activity reads.
   */
  private val graph get() = (application as App).appComponent as DaggerAppComponent.AppComponentImpl

  /**
   * Each access calls the provider's get() anew; nothing here keeps the result.
   */
  private val navigator get() = graph.navigatorProvider.get() as Navigator

  /**
   * The folder type kept between pickFolder launching the tree picker and the result arriving in
   * openTree, because the tree picker's contract carries no type of its own.
   */
  private var treeType = FolderType.Root

  /**
   * The back stack, whose last entry is the screen drawn in setContent. As snapshot state, every
   * add or remove recomposes. It stays empty until startSteps returns, and nothing is drawn
   * meanwhile.
   */
  private val backStack = mutableStateListOf<Any?>()

  /**
   * Registered as a field so it exists before the activity starts, as the activity-result API
   * requires. A cancelled pick yields null and adds nothing.
   */
  private val openTree = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
    if (uri != null) addFolder(uri, treeType)
  }

  /**
   * A single picked document is added with the SingleFile type, whatever type the caller asked
   * for.
   */
  private val openFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) addFolder(uri, FolderType.SingleFile)
  }

  /**
   * Assigned in onCreate before setContent and before the commands are collected; both, and
   * openImage's callback, read it.
   */
  private lateinit var overview: DaggerAppComponent.BookOverviewComponentAImpl

  /**
   * The picked image goes to the file cover view model. The picker itself is launched from the
   * imagePicks collection in onCreate.
   */
  private val openImage = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) (overview.fileCoverViewModelProvider.get() as FileCoverViewModel).onImagePicked(uri)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Built before the reads below and before any Composable runs; reading this lateinit field any
    // earlier would throw.
    overview = DaggerAppComponent.BookOverviewComponentAImpl(graph)
    val viewModel = overview.bookOverviewViewModelProvider.get() as BookOverviewViewModel
    // One search view model for the activity's lifetime, tied to lifecycleScope; every visit to
    // the search screen uses this instance.
    val search = viewModel.searchViewModel(lifecycleScope)
    (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan()
    // The start steps are added once per creation, and the commands are collected only after that.
    // A command therefore cannot act on a stack that has no root yet.
    lifecycleScope.launch {
      backStack.addAll(startSteps())
      // Only the activity on screen runs the commands; they wait while none is.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each image request opens the document picker for any image type. It runs in its own
        // coroutine because the command collection below never returns while started.
        launch { (overview.fileCoverViewModelProvider.get() as FileCoverViewModel).imagePicks.collect { openImage.launch(arrayOf("image/*")) } }
        // The collection suspends for as long as the activity stays started, so nothing placed
        // after it in this block would run.
        navigator.navigationCommands.collect(::navigate)
      }
    }
    // The screen comes from the top of the back stack on each recomposition. Singleton routes are
    // matched by equality, the others by type.
    setContent {
      AppTheme {
        // Back is handled here only while there is something to pop; with a single entry the
        // system handles back itself.
        BackHandler(enabled = backStack.size > 1) { navigator.goBack() }
        when (val destination = backStack.lastOrNull()) {
          // Only seen before startSteps has filled the stack.
          null -> {}
          OnboardingWelcomeRoute.INSTANCE -> OnboardingWelcome(onNext = { navigator.goTo(OnboardingExplanationRoute) })
          OnboardingExplanationRoute -> OnboardingLambda({ navigator.goTo(OnboardingCompletionRoute) }, navigator::goBack, Modifier, 0, 0, 0)()
          // Leaving the last onboarding step goes through completeOnboarding, which stores the
          // flag before moving on.
          OnboardingCompletionRoute -> OnboardingLambda(::completeOnboarding, navigator::goBack, Modifier, 0, 0, 1)()
          is AddContentAction -> AddContent(onAddFolder = ::pickFolder, onAddServer = { navigator.goTo(AudiobookshelfLoginDestination(destination.origin)) })
          is AudiobookshelfLoginDestination -> ServerLogin(destination)
          is Book2 -> Box {
            // The player's book actions open the same bottom sheet as a long click in the library,
            // for this book.
            BookPlay(destination.id) { lifecycleScope.launch { openBookSheet(viewModel, destination.id) } }
            // Drawn over the player so the sheet and the dialogs it opens appear here too.
            BookEditing(Modifier.align(Alignment.BottomCenter))
          }
          SettingsRoute -> SettingsScreen(supportEnabled = true, developerMenuEnabled = false, onRowClick = ::openSettingsRow, onBack = navigator::goBack)
          SupportVoiceRoute -> SupportScreen(onBack = navigator::goBack)
          is SettingsDetailRoute -> SettingsDetail(destination.key)
          is BookmarkRoute -> Bookmarks(destination.bookId)
          is Destination.EditCover -> EditCoverScreen(destination.cover) { bitmap, crop -> saveCover(destination.bookId, bitmap, crop) }
          is Destination.CoverFromInternet -> SelectCoverFromInternetRoute(
            remember(destination) { coverSearch(destination.bookId) },
            onClose = { navigator.execute(CloseScreen(destination)) },
          )
          // The instance from onCreate, not a new one per visit.
          BookSearchRoute -> Search(search)
          else -> Box {
            // The state flow is made once while this branch stays composed, and it shows the
            // default state until the first value arrives.
            val viewState by remember { viewModel.state() }.collectAsState(BookOverviewViewState.DEFAULT)
            BookOverviewScreen(
              viewState = viewState,
              onLayoutToggle = viewModel::toggleGrid,
              onAddFolder = ::pickFolder,
              onBookClick = ::openPlayer,
              onBookLongClick = { id -> lifecycleScope.launch { openBookSheet(viewModel, id) } },
              onPlayClick = { lifecycleScope.launch { playerController().playPause() } },
              onSettingsClick = { navigator.goTo(SettingsRoute) },
              onSearchClick = { navigator.goTo(BookSearchRoute) },
              onAddServer = { lifecycleScope.launch { openServerLogin() } },
            )
            // Drawn over the library; the long click above fills the sheet that this shows.
            BookEditing(Modifier.align(Alignment.BottomCenter))
          }
        }
      }
    }
  }

  /**
   * The first back stack: the onboarding until it is done; else the library, with the current
   * book's player on top for the extra [GOTO_BOOK], or for the action [PLAY_CURRENT], which also
   * plays it. Without a current book the library stands alone.
   */
  @Suppress("UNCHECKED_CAST")
  private suspend fun startSteps(): List<LayoutRoot> {
    // If onboarding is not complete, the welcome screen stands alone; back then cannot pop it,
    // because the root is never removed.
    if (!(graph.onboardingCompletedProvider.get() as DataStore<Boolean>).data.first()) {
      return listOf(OnboardingWelcomeRoute.INSTANCE)
    }
    // A stored current book counts only if the repository still has it. A deleted book gives null,
    // and the library alone is returned.
    val book = (graph.currentBookProvider.get() as DataStore<BookId?>).data.first()
      ?.takeIf { (graph.bookRepositoryProvider.get() as BookRepository).getBook(it) != null }
    // GOTO_BOOK is checked first, so it wins when both are set. Only PLAY_CURRENT also starts
    // playback.
    return if (intent.getBooleanExtra(GOTO_BOOK, false) && book != null) {
      listOf(LibraryRoute, Book2(book))
    } else if (intent.action == PLAY_CURRENT && book != null) {
      // Launched separately so the start steps are returned without waiting for playback to begin.
      lifecycleScope.launch { playerController().play() }
      listOf(LibraryRoute, Book2(book))
    } else {
      listOf(LibraryRoute)
    }
  }

  /**
   * Runs a navigator's command on the back stack.
   */
  private fun navigate(command: NavCommand) {
    val context: Context = this
    when (command) {
      is Navigate -> {
        val destination = command.destination
        // Compose destinations go on the stack; the other kinds leave the app through intents or a
        // system settings request.
        if (destination is ComposeDestination) {
          // A destination equal to the top entry is not pushed again; an equal
          // entry deeper in the stack does not prevent the push.
          if (backStack.lastOrNull() != destination) {
            backStack.add(destination)
          }
        } else if (destination is ActivityDestination) {
          // Started through this activity's context, so no new-task flag is needed.
          context.startActivity(destination.intent)
        } else if (destination == BatterySettings) {
          val intent = Intent()
          // Asks the system to exempt a package from battery optimisation.
          intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
          // The package URI names this app as the one to exempt.
          intent.data = Uri.parse("package:" + context.packageName)
          // If no activity resolves the battery settings request, it is silently
          // ignored.
          try {
            context.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            // No activity can handle the request; ignored.
          }
          // The counter rises after every attempt, even when no activity took the request; for
          // example 2 becomes 3.
          lifecycleScope.launch { batteryOptimizationRequests().updateData { it + 1 } }
        } else if (destination is WebsiteDestination) {
          try {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(destination.url)))
          } catch (e: ActivityNotFoundException) {
            // No activity can handle the request; ignored.
          }
        } else {
          throw NoWhenBranchMatchedException()
        }
      }

      // Back from the player or any pushed screen lands on the entry below it.
      NavigateBack -> {
        // The root entry is never popped, so back on a one-entry stack does
        // nothing.
        if (backStack.size > 1) {
          backStack.removeLast()
        }
      }

      is CloseScreen -> {
        // Only the last occurrence is removed, and never from a stack of one.
        val index = backStack.lastIndexOf(command.destination)
        // Closing by value lets a screen remove itself while another lies above it. For example,
        // with [Library, A, B], CloseScreen(A) leaves [Library, B].
        if (index != -1 && backStack.size > 1) {
          backStack.removeAt(index)
        }
      }

      is SetRoot -> {
        // This always leaves exactly one entry: the new root.
        backStack.clear()
        // Anything pushed before, including the onboarding steps, is gone afterwards.
        backStack.add(command.root)
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Counts how often the battery exemption was requested; navigate adds one per request.
   */
  @Suppress("UNCHECKED_CAST")
  private fun batteryOptimizationRequests() = graph.amountOfBatteryOptimizationsRequestedStoreProvider.get() as DataStore<Int>

  /**
   * The onboarding's last step is left: the app starts on the library from now on, and the
   * folders to add are offered.
   */
  @Suppress("UNCHECKED_CAST")
  private fun completeOnboarding() {
    // The flag is written before navigating, so a restart from here on starts on the library.
    lifecycleScope.launch {
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
      // Pushed on top of the completion step. The onboarding origin tells addFolder and the login
      // to replace the whole stack with the library once content is added.
      navigator.goTo(AddContentAction(LoginOrigin.Onboarding))
    }
  }

  /** The login renews a disabled account; otherwise it logs in, or shows the stored account. */
  private suspend fun openServerLogin() {
    // Reads the stored account once. With no account, renew is false.
    val account = graph.audiobookshelf.accounts.data.first()
    navigator.goTo(AudiobookshelfLoginDestination(LoginOrigin.Default, renew = account?.disabled == true))
  }

  /** After the login the library becomes the root when it was opened from the onboarding, else it closes. */
  @Composable
  private fun ServerLogin(destination: AudiobookshelfLoginDestination) {
    // Remembered per destination, so load runs only when a view model is created, and a new login
    // destination gets a fresh one.
    val viewModel = remember(destination) {
      AudiobookshelfLoginViewModel(graph.audiobookshelf, lifecycleScope, destination.renew) {
        // Coming from the onboarding, the library replaces the whole stack. Otherwise only this
        // login screen is removed, wherever it sits.
        if (destination.origin == LoginOrigin.Onboarding) navigator.execute(SetRoot(LibraryRoute)) else navigator.execute(CloseScreen(destination))
      }.also { it.load() }
    }
    AudiobookshelfLogin(viewModel.step.collectAsState().value, viewModel)
  }

  private fun pickFolder(type: FolderType) {
    if (type == FolderType.SingleFile) {
      // Single files may be audio or video documents.
      openFile.launch(arrayOf("audio/*", "video/*"))
    } else {
      treeType = type
      // The tree picker starts without an initial location.
      openTree.launch(null)
    }
  }

  /**
   * Adds the chosen folder and scans it; added from the onboarding, the library becomes the root.
   */
  private fun addFolder(uri: Uri, type: FolderType) {
    lifecycleScope.launch {
      // The folder is stored first, so the scan that follows, restarted if one is already running,
      // includes it.
      graph.audiobookFolders().add(uri, type)
      (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan(restartIfScanning = true)
      // The top is read after the add and the scan call return. Only if it is still an add-content
      // screen from the onboarding is the stack reset to the library.
      if ((backStack.last() as? AddContentAction)?.origin == LoginOrigin.Onboarding) {
        navigator.execute(SetRoot(LibraryRoute))
      }
    }
  }

  private suspend fun openBookSheet(viewModel: BookOverviewViewModel, id: BookId) {
    // A book gone from the repository opens no sheet. The category is carried over to
    // DownloadState by enum name, so the two enums need matching constant names, or valueOf
    // throws.
    val book = (graph.bookRepositoryProvider.get() as BookRepository).getBook(id) ?: return
    (overview.bottomSheetViewModelProvider.get() as BottomSheetViewModel)
      .bookSelected(book, DownloadState.valueOf(viewModel.category(book).name))
  }

  /**
   * Over the library: the long-clicked book's sheet, and the title and delete dialogs that it opens.
   */
  @Composable
  private fun BookEditing(modifier: Modifier) {
    // Each of the three states is null while its part is hidden. Any that are shown stack in the
    // column, sheet first.
    val sheet = overview.bottomSheetViewModelProvider.get() as BottomSheetViewModel
    val edit = overview.editBookTitleViewModelProvider.get() as EditSessionController
    val delete = overview.deleteBookViewModelProvider.get() as DeleteBookViewModel
    val sheetState = sheet.state.collectAsState().value
    val session = edit.editSession.collectAsState().value
    val deleteState = delete.state.collectAsState().value
    Column(modifier) {
      if (sheetState != null) {
        // While the sheet is open, back dismisses it. Composed later, this handler takes
        // precedence over the one in setContent.
        BackHandler { sheet.dismiss() }
        BottomSheetContent(
          sheetState,
          onItemClick = { action -> lifecycleScope.launch { sheet.onItemClick(action) } },
          onCategoryClick = { category -> lifecycleScope.launch { sheet.onCategoryClick(category) } },
        )
      }
      if (session != null) {
        // Confirming suspends, so it runs in lifecycleScope; the field changes and dismissal are
        // plain calls.
        EditBookTitleDialog(session, edit::onTitleChange, edit::onAuthorChange, edit::onDismiss) { lifecycleScope.launch { edit.onConfirm() } }
      }
      if (deleteState != null) {
        // As with the title, only the confirmation suspends and is launched in lifecycleScope.
        DeleteBookDialog(deleteState, delete::onDismiss, { lifecycleScope.launch { delete.onConfirmDeletion() } }, delete::onDeleteCheckBoxChecked)
      }
    }
  }

  /**
   * Builds a new view model on each call; the CoverFromInternet branch remembers it per
   * destination.
   */
  private fun coverSearch(bookId: BookId) = SelectCoverFromInternetViewModel(
    ImageSearchApi(graph.provideSharedPreferencesProvider.get() as SharedPreferences),
    graph.bookRepositoryProvider.get() as BookRepository,
    navigator,
    bookId,
  )

  /**
   * The crop of the chosen image becomes the book's cover; back to where the cover was chosen.
   */
  private fun saveCover(bookId: BookId, bitmap: Bitmap, crop: Rect) {
    // The cropped image is written to a file first. The book's custom metadata then keeps its id,
    // name and author and takes the new file as its cover.
    lifecycleScope.launch {
      // Calls the top-level saveCover imported from voice.cover, not this method; the argument
      // types differ.
      val file = saveCover(this@MainActivity, bitmap, crop)
      (graph.bookRepositoryProvider.get() as BookRepository).updateCustomMetadata(bookId) { CustomMetadata(it.bookId, it.name, it.author, file) }
      // Pops the edit-cover screen once the cover is stored.
      navigator.goBack()
    }
  }

  private fun playerController() = graph.playerControllerProvider.get() as PlayerController

  private fun sleepTimer() = graph.sleepTimerProvider.get() as SleepTimer

  /**
   * A new view model per call. The lambda is its sync step, which runs Preconditions3.sync on the
   * folder sync state before the bookmark sync.
   */
  private fun bookmarkViewModel(book: BookId) =
    BookmarkViewModel(graph.bookRepositoryProvider.get() as BookRepository, graph.bookmarkRepo(), playerController(), book, lifecycleScope) {
      Preconditions3.sync(graph.folderSyncProvider.get() as FolderSyncState)
      graph.bookmarkSync.sync()
    }

  /**
   * The book's bookmarks, again after the server's are synced; a jump returns to the player.
   */
  @Composable
  private fun Bookmarks(book: BookId) {
    // load runs on creation and again after the server sync below, so local bookmarks show before
    // the synced ones.
    val viewModel = remember(book) { bookmarkViewModel(book).also { it.load() } }
    // Runs once per book while this screen is composed. The sync completes before the reload.
    LaunchedEffect(book) {
      graph.bookmarkSync.sync()
      viewModel.load()
    }
    val history = remember(book) {
      HistoryViewModel(
        graph.listeningEventRepositoryProvider.get() as ListeningEventRepository,
        graph.bookRepositoryProvider.get() as BookRepository,
        playerController(),
        book,
        graph.clockProvider.get() as Clock,
        lifecycleScope,
      ).also { it.load() }
    }
    // Both a bookmark click and a history entry pass goBack to their view model, which returns to
    // the screen below.
    BookmarkScreen(
      items = viewModel.items.collectAsState().value,
      onAdd = viewModel::add,
      onClick = { viewModel.jump(it, navigator::goBack) },
      onEdit = viewModel::edit,
      onDelete = viewModel::delete,
      onBack = navigator::goBack,
      history = history.history.collectAsState().value,
      onGoTo = { history.onGoTo(it, navigator::goBack) },
    )
  }

  /**
   * The library's search; a book found opens its player.
   */
  @Composable
  private fun Search(search: BookSearchViewModel) {
    val viewState by search.state.collectAsState()
    // A found book goes through openPlayer, so it also becomes the current book.
    BookSearchContent(
      viewState = viewState,
      onQueryChange = search::onQueryChange,
      onCategoryClick = search::onCategoryClick,
      onBookClick = { search.onBookClick(it, ::openPlayer) },
      onRecentSearchClick = search::onRecentSearchClick,
      onRemoveRecentSearch = search::onRemoveRecentSearch,
      onClearRecentSearches = search::onClearRecentSearches,
      onBack = navigator::goBack,
    )
  }

  /**
   * The sleep timer's choice from the SLEEP_TIME default: a changed time is the new default.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun SleepTimerChoice(close: () -> Unit) {
    // The stored minutes are the dialog's default and are rewritten only when the chosen minutes
    // differ; for example, choosing 20 over a stored 15 stores 20.
    val sleepTime = graph.provideSleepTimePreferenceProvider.get() as AndroidPref<Int>
    SleepTimerDialog(
      defaultMinutes = sleepTime.value,
      onAccept = { minutes ->
        close()
        if (minutes != sleepTime.value) sleepTime.value = minutes
        sleepTimer().setActive(SleepTimerMode.Timed(minutes.minutes))
      },
      onEndOfChapter = {
        close()
        sleepTimer().setActive(SleepTimerMode.EndOfChapter)
      },
      onDismiss = close,
    )
  }

  /**
   * The theme that the appearance settings choose: light, dark or the system's, the dark one in
   * pure black when that is set, its colours from the style or from [cover] when that is set and
   * the cover's colours are chosen.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun AppTheme(cover: File? = null, content: @Composable () -> Unit) {
    // Null until the store's first value, and the else branch below treats null like the system
    // setting.
    val themeMode by remember { (graph.themeModeStoreProvider.get() as DataStore<ThemeMode>).data }.collectAsState(null)
    val pureBlack by remember { (graph.pureBlackStoreProvider.get() as DataStore<Boolean>).data }.collectAsState(false)
    // Dynamic is assumed until the store answers.
    val colorStyle by remember { (graph.themeColorSchemeStoreProvider.get() as DataStore<ColorStyle>).data }.collectAsState(ColorStyle.Dynamic)
    val dark = when (themeMode) {
      ThemeMode.Light -> false
      ThemeMode.Dark -> true
      else -> isSystemInDarkTheme()
    }
    val coverColors by remember { (graph.coverColorsStoreProvider.get() as DataStore<Boolean>).data }.collectAsState(false)
    // A seed exists only when the cover-colours setting is on and a cover file is passed. The
    // library passes no cover, so its theme never takes a seed.
    val coverSeed = remember(cover, coverColors) { if (coverColors) cover?.let(::coverSeed) else null }
    // Recomputed only when one of its four inputs changes; colorScheme receives the activity as
    // its context.
    val colorScheme = remember(colorStyle, dark, pureBlack, coverSeed) { colorScheme(this, colorStyle, dark, pureBlack, coverSeed) }
    MaterialTheme(colorScheme = colorScheme, content = content)
  }

  /**
   * A settings row opens its settings, support its screen; the rows whose settings the app does
   * not hold do nothing.
   */
  private fun openSettingsRow(key: String) {
    // Both checks run, but no key is in both lists, so at most one screen is pushed; any other key
    // does nothing.
    if (key == "support") navigator.goTo(SupportVoiceRoute)
    if (key in listOf("library", "appearance", "listening")) navigator.goTo(SettingsDetailRoute(key))
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun SettingsDetail(key: String) {
    // Any key other than listening and appearance, library included, shows the library settings.
    when (key) {
      "listening" -> {
        val seekTime = graph.provideSeekTimePreferenceProvider.get() as AndroidPref<Int>
        val autoRewind = graph.provideAutoRewindAmountPreferenceProvider.get() as AndroidPref<Int>
        // Each pref's flow starts from its current value, and changes are written straight to the
        // pref.
        ListeningSettings(
          seekTime = remember { seekTime.flow }.collectAsState(seekTime.value).value,
          autoRewind = remember { autoRewind.flow }.collectAsState(autoRewind.value).value,
          onSeekTime = { seekTime.value = it },
          onAutoRewind = { autoRewind.value = it },
          onBack = navigator::goBack,
        )
      }
      "appearance" -> {
        val themeMode = graph.themeModeStoreProvider.get() as DataStore<ThemeMode>
        val pureBlack = graph.pureBlackStoreProvider.get() as DataStore<Boolean>
        val colorStyle = graph.themeColorSchemeStoreProvider.get() as DataStore<ColorStyle>
        val coverColors = graph.coverColorsStoreProvider.get() as DataStore<Boolean>
        // Store writes suspend, so each change launches in lifecycleScope; the shown values come
        // back through the stores' flows.
        AppearanceSettings(
          themeMode = remember { themeMode.data }.collectAsState(ThemeMode.System).value,
          pureBlack = remember { pureBlack.data }.collectAsState(false).value,
          colorStyle = remember { colorStyle.data }.collectAsState(ColorStyle.Dynamic).value,
          coverColors = remember { coverColors.data }.collectAsState(false).value,
          onThemeMode = { mode -> lifecycleScope.launch { themeMode.updateData { mode } } },
          onPureBlack = { enabled -> lifecycleScope.launch { pureBlack.updateData { enabled } } },
          onColorStyle = { style -> lifecycleScope.launch { colorStyle.updateData { style } } },
          onCoverColors = { enabled -> lifecycleScope.launch { coverColors.updateData { enabled } } },
          onBack = navigator::goBack,
        )
      }
      else -> {
        val gridMode = graph.gridViewPrefProvider.get() as AndroidPref<GridMode>
        // The grid mode is written straight to the pref.
        LibrarySettings(remember { gridMode.flow }.collectAsState(gridMode.value).value, { gridMode.value = it }, navigator::goBack)
      }
    }
  }

  @Composable
  private fun BookPlay(book: BookId, onBookActionsClick: () -> Unit) {
    // One view model per book while this player is composed.
    val viewModel = remember(book) {
      BookPlayViewModel(
        graph.bookRepositoryProvider.get() as BookRepository,
        graph.playStateManagerProvider.get() as PlayStateManager,
        playerController(),
        book,
        lifecycleScope,
        sleepTimer(),
      )
    }
    var sleepTimerDialogShown by remember { mutableStateOf(false) }
    // Nothing is drawn until the first state arrives.
    val viewState by remember(viewModel) { viewModel.state() }.collectAsState(null)
    viewState?.let { state: BookPlayViewState ->
      AppTheme(state.cover?.file) {
        BookPlayScreen(
          viewState = state,
          viewModel = viewModel,
          onCloseClick = navigator::goBack,
          onBookActionsClick = onBookActionsClick,
          onSleepTimerClick = {
            if (sleepTimer().sleepTimerActive()) sleepTimer().cancel() else sleepTimerDialogShown = true
          },
          sleepTimerDialog = { if (sleepTimerDialogShown) SleepTimerChoice { sleepTimerDialogShown = false } },
          onBookmarkClick = { navigator.goTo(BookmarkRoute(book)) },
          onBookmarkLongClick = { bookmarkViewModel(book).add(null) },
        )
      }
    }
  }

  /**
   * A book that is opened becomes the current book, which the player plays.
   */
  @Suppress("UNCHECKED_CAST")
  private fun openPlayer(id: BookId) {
    lifecycleScope.launch {
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { id }
      navigator.goTo(Book2(id))
    }
  }

  /**
   * Intent keys read by startSteps.
   */
  companion object {
    /**
     * An extra that opens the current book's player, as the playback session's activity does.
     */
    const val GOTO_BOOK = "niGotoBook"

    /**
     * An action that opens the current book's player and plays it.
     */
    const val PLAY_CURRENT = "playCurrent"
  }
}
