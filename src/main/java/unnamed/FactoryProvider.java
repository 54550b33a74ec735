/*
 * One Provider whose get builds one of five objects, chosen by kind: a component bundle (0), a
 * screen registry keyed by factory key (1), a media session with its launch intent, custom buttons
 * and bitmap loader chain (2), an ItemMapper (3), and a CacheStore2 for any other kind. Each
 * constructor puts its arguments into the six provider fields, and get casts those fields back to
 * the types its branch expects, so a field's meaning depends on kind. Fields cast to Lazy are read
 * through getValue and the rest through get, every time get runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import java.time.Clock;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import voice.app.MainActivity;
import voice.core.playback.session.PlaybackService;

public final class FactoryProvider implements Provider {
  // selects which object this provider builds
  public final byte kind;
  /**
   * Which argument lands in each of these fields, and its type, depends on the constructor; the
   * casts in the branch for kind show what is expected.
   */
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;
  public final Provider sixthProvider;

  /**
   * Used for kind 0; its arguments fill the fields in order, first through sixth.
   */
  public FactoryProvider(Lazy lazy, FileCopierProvider fileCopierProvider, CacheStoreProvider cacheStoreProvider, Lazy lazy2, LocalStoreProvider localStoreProvider, Lazy lazy3) {
    kind = 0;
    firstProvider = lazy;
    secondProvider = fileCopierProvider;
    thirdProvider = cacheStoreProvider;
    fourthProvider = lazy2;
    fifthProvider = localStoreProvider;
    sixthProvider = lazy3;
  }

  /**
   * Arguments do not fill the fields in order: p1 goes to first, p2 to fourth, p3 to sixth, p4 to
   * second, p5 to third and p6 to fifth. Kind 1 can only come from this constructor, because the
   * other two fix kind at 0 and 2.
   */
  public FactoryProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, byte kind) {
    this.kind = kind;
    firstProvider = p1;
    fourthProvider = p2;
    sixthProvider = p3;
    secondProvider = p4;
    thirdProvider = p5;
    fifthProvider = p6;
  }

  /**
   * Used for kind 2; serviceHolder goes to sixth and the second Lazy to fourth.
   */
  public FactoryProvider(ServiceHolder serviceHolder, Lazy lazy, TreeProvider treeProvider, InstanceProvider instanceProvider, ContextProvider contextProvider, Lazy lazy1) {
    kind = 2;
    sixthProvider = serviceHolder;
    firstProvider = lazy;
    secondProvider = treeProvider;
    thirdProvider = instanceProvider;
    fifthProvider = contextProvider;
    fourthProvider = lazy1;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // All six values are resolved before any cast, so a wrong type is detected only after
        // every provider has run.
        Object loaderValue = ((Lazy) firstProvider).getValue();
        Object copierValue = ((FileCopierProvider) secondProvider).get();
        Object storeValue = ((CacheStoreProvider) thirdProvider).get();
        Object scopeValue = ((Lazy) fourthProvider).getValue();
        Object localStoreValue = ((LocalStoreProvider) fifthProvider).get();
        Object cacheValue = ((Lazy) sixthProvider).getValue();

        PageLoader mediaLoader = (PageLoader) loaderValue;
        FileCopier atomicFileCopier = (FileCopier) copierValue;
        CacheStore2 appDatabase = (CacheStore2) storeValue;
        ScopeHolder coroutineScope = (ScopeHolder) scopeValue;
        LocalStore recentFilesStorage = (LocalStore) localStoreValue;
        PageCache localCache = (PageCache) cacheValue;

        // Only the loader, scope and cache are null-checked; the copier, database and local store
        // can reach the bundle as null.
        mediaLoader.getClass();
        coroutineScope.getClass();
        localCache.getClass();

        return new ComponentBundle(mediaLoader, atomicFileCopier, appDatabase, coroutineScope, recentFilesStorage, localCache, (byte) 7);
      }
      case 1: {
        CachedProvider bTNavigationFactory = (CachedProvider) thirdProvider;
        CachedProvider contentFactory = (CachedProvider) fourthProvider;
        CachedProvider aboutScreenFactory = (CachedProvider) fifthProvider;
        TypedFactory bookContentFactory = (TypedFactory) secondProvider;
        TypedFactory homeScreenFactory = (TypedFactory) firstProvider;
        TypedFactory bookShelfScreenFactory = (TypedFactory) sixthProvider;

        // Given this constructor's field mapping, the array below lists the factories in
        // constructor argument order, p1 through p6.
        ScreenFactory bookContentScreenFactory = (ScreenFactory) homeScreenFactory.get();

        ScreenFactory[] screenFactories = new ScreenFactory[6];
        screenFactories[0] = bookContentScreenFactory;
        screenFactories[1] = (ScreenFactory) contentFactory.get();
        screenFactories[2] = (ScreenFactory) bookShelfScreenFactory.get();
        screenFactories[3] = (ScreenFactory) bookContentFactory.get();
        screenFactories[4] = (ScreenFactory) bTNavigationFactory.get();
        screenFactories[5] = (ScreenFactory) aboutScreenFactory.get();

        Iterable screenIterable = ObjectsCompose.listOf(screenFactories);
        TrackOutputFactory screenRegistry = new TrackOutputFactory();
        screenRegistry.factories = screenIterable;

        // The map's initial capacity is derived from the list size and is never below 16.
        int initialCapacity = MapUtils.capacity(CollectionUtils.sizeOrDefault(screenIterable, 10));
        if (initialCapacity < 16) initialCapacity = 16;

        LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);

        // LinkedHashMap keeps list order; if two factories share a key, the later one replaces the
        // value but the key keeps its first position.
        for (Object next : screenIterable) {
          ScreenFactory factory = (ScreenFactory) next;
          linkedHashMap.put(factory.key(), next);
        }
        screenRegistry.factoriesByKey = linkedHashMap;

        return screenRegistry;
      }
      case 2: {
        ServiceHolder mediaActivity = (ServiceHolder) sixthProvider;
        Object controllerValue = ((Lazy) firstProvider).getValue();
        Object treeValue = ((TreeProvider) secondProvider).get();
        Object helperValue = ((InstanceProvider) thirdProvider).get();
        Object contextValue = ((ContextProvider) fifthProvider).get();
        Object holderValue = ((Lazy) fourthProvider).getValue();

        PlaybackService playbackService = (PlaybackService) mediaActivity.service;
        PlaybackController playerController = (PlaybackController) controllerValue;
        BrowserTree browserTree = (BrowserTree) treeValue;
        SafDocumentHelper safDocumentHelper = (SafDocumentHelper) helperValue;
        Context context = (Context) contextValue;
        SessionHolder localBookRepository = (SessionHolder) holderValue;

        // Only the service, controller and holder are null-checked; the browser tree, document
        // helper and context are not.
        playbackService.getClass();
        playerController.getClass();
        localBookRepository.getClass();

        SessionBuilder playbackServiceBuilder = new SessionBuilder(playbackService, playerController, browserTree);

        Context appCtx = safDocumentHelper.context;
        int mainScreen = MainActivity.defaultScreen;
        // The intent opens MainActivity with the boolean extra "niGotoBook" set to true.
        Intent contentIntent = new Intent(appCtx, MainActivity.class);
        contentIntent.putExtra("niGotoBook", true);
        // 335544320 is 0x14000000, the sum of Intent.FLAG_ACTIVITY_NEW_TASK and
        // FLAG_ACTIVITY_CLEAR_TOP.
        int flags = 335544320;
        contentIntent.setFlags(flags);
        int FLAG_IMMUTABLE = 67108864;
        int FLAG_UPDATE_CURRENT = 134217728;
        int pendingFlags = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE;
        // Request code 0 combined with FLAG_UPDATE_CURRENT means a later call with an equal intent
        // updates the same PendingIntent instead of creating another one.
        PendingIntent toBook = PendingIntent.getActivity(appCtx, 0, contentIntent, pendingFlags);

        toBook.getClass();
        // PendingIntent.isActivity exists only from API 31, so older releases skip this check.
        if (Build.VERSION.SDK_INT >= 31) {
          boolean isActivity = toBook.isActivity();
          ColorMath.checkArgument(isActivity);
        }

        playbackServiceBuilder.sessionActivity = toBook;

        // Two buttons, each built from a command code, a label from string resources, an icon
        // number and a one-element slot list; the array order becomes the order of customLayout.
        CommandButton[] commandButtons = new CommandButton[2];
        int cmdRewindCode = 57410;
        ButtonBuilder rewindButton = new ButtonBuilder(cmdRewindCode);
        String rewindDisplayName = context.getString(2131755401);
        rewindButton.displayName = rewindDisplayName;
        int rewindIcon = 11;
        rewindButton.setIcon(rewindIcon);
        int[] hybridsAndFields = new int[1];
        hybridsAndFields[0] = 2;
        rewindButton.slots = new IntList(Arrays.copyOf(hybridsAndFields, 1));
        commandButtons[0] = rewindButton.build();

        int cmdFastForwardCode = 63220;
        ButtonBuilder fastForwardButton = new ButtonBuilder(cmdFastForwardCode);
        String fastForwardDisplayName = context.getString(2131755398);
        fastForwardButton.displayName = fastForwardDisplayName;
        int fastForwardIcon = 12;
        fastForwardButton.setIcon(fastForwardIcon);
        int[] hybrids = new int[1];
        hybrids[0] = 3;
        fastForwardButton.slots = new IntList(Arrays.copyOf(hybrids, 1));
        commandButtons[1] = fastForwardButton.build();

        playbackServiceBuilder.customLayout = ImmutableList.copyOf(ObjectsCompose.listOf(commandButtons));

        // The builder is marked built right after checkState sees it unbuilt, so this builder
        // instance passes that check only once.
        boolean built = playbackServiceBuilder.built;
        ColorMath.checkState(!built);
        playbackServiceBuilder.built = true;

        Object keyObj = Session.shared;

        // Unboxed directly, so a null stored value throws NullPointerException here.
        int bitmapCacheSize = (Integer) SessionImpl.bitmapCacheSize.get();

        Context playbackCtx = playbackServiceBuilder.context;

        BitmapLoader cacheBitmapLoader = playbackServiceBuilder.bitmapLoader;
        BitmapLoader baseBitmapLoader;
        // If the builder has no loader, it gets a DefaultBitmapLoader with an enabled cache of
        // this size; otherwise the existing loader is wrapped together with the size.
        if (cacheBitmapLoader == null) {
          int initialCacheSize = bitmapCacheSize;
          CacheConfiguration cacheConfiguration = new CacheConfiguration(playbackCtx);
          cacheConfiguration.maxSize = initialCacheSize;
          cacheConfiguration.enabled = true;
          baseBitmapLoader = new DefaultBitmapLoader(cacheConfiguration);
          playbackServiceBuilder.bitmapLoader = baseBitmapLoader;
        } else {
          baseBitmapLoader = new LoaderWrapper(cacheBitmapLoader, bitmapCacheSize, (byte) 10);
          playbackServiceBuilder.bitmapLoader = baseBitmapLoader;
        }

        int androidApi = Build.VERSION.SDK_INT;
        // Only on API 29 does the loader gain an extra CodecWrapper layer that carries two crop
        // region sizes.
        if (androidApi == 29) {
          AtomicReference noAutoCropRegionsAtomicRef = SessionBuilder.cropRegions;
          Object noAutoCropRegionsObj = noAutoCropRegionsAtomicRef.get();
          IntList noAutoCropRegions = (IntList) noAutoCropRegionsObj;
          // The regions are computed the first time they are needed and kept in the static
          // reference, so later sessions reuse them instead of querying the display again.
          if (noAutoCropRegionsObj == null) {
            WindowManager windowManager = playbackCtx.getSystemService(WindowManager.class);
            Display defaultDisplay = windowManager.getDefaultDisplay();

            Point point = new Point();
            defaultDisplay.getSize(point);

            Point point2 = new Point();
            defaultDisplay.getRealSize(point2);
            // the display size as it would be in the other orientation
            int swappedX = point2.y - (point2.x - point.x);
            Point point3 = new Point(swappedX, point2.x - (point2.y - point.y));
            // Each region is the larger side divided by 6. An app area of 1080x2200 on a real
            // 1080x2340 screen gives point3 = (2340, 940), so portraitRegion = max(180, 366) = 366
            // and landscapeRegion = max(390, 156) = 390.
            int portraitRegion = Math.max(point.x / 6, point.y / 6);
            int landscapeRegion = Math.max(point3.x / 6, point3.y / 6);
            int firstRegion = portraitRegion;
            noAutoCropRegions = new IntList(new int[]{firstRegion, landscapeRegion});
            SessionBuilder.cropRegions.set(noAutoCropRegions);
          }
          CodecWrapper cropRegionsBitmapLoader = new CodecWrapper(baseBitmapLoader, noAutoCropRegions, (byte) 13);
          playbackServiceBuilder.bitmapLoader = cropRegionsBitmapLoader;
          baseBitmapLoader = cropRegionsBitmapLoader;
        }

        // DeviceContext is always applied last, so it is the outermost loader, wrapping the
        // optional crop layer and the base loader.
        BitmapLoader autoCropRegionsBitmapLoader = new DeviceContext(baseBitmapLoader);
        playbackServiceBuilder.bitmapLoader = autoCropRegionsBitmapLoader;

        // The session is built from the builder's fields, so everything set above, including
        // sessionActivity, customLayout and the wrapped loader, reaches the Session constructor.
        PendingIntent sessionActivity = playbackServiceBuilder.sessionActivity;
        ImmutableList customLayout = playbackServiceBuilder.customLayout;
        BitmapLoader bitmapLoader = playbackServiceBuilder.bitmapLoader;
        boolean buffer = playbackServiceBuilder.buffer;
        String id = playbackServiceBuilder.id;
        PlaybackController player = playbackServiceBuilder.player;
        CommandList availableCommands = playbackServiceBuilder.availableCommands;
        CommandList commandButtonsForMediaItems = playbackServiceBuilder.commandButtonsForMediaItems;
        BrowserTree browser = playbackServiceBuilder.browser;
        Bundle sessionExtras = playbackServiceBuilder.sessionExtras;
        Bundle tokenExtras = playbackServiceBuilder.tokenExtras;
        boolean emulateMediaButtons = playbackServiceBuilder.emulateMediaButtons;
        byte sessionCommandsForControllerMaxLimit = playbackServiceBuilder.commandLimit;

        Session session = new Session(playbackCtx, id, player, sessionActivity, availableCommands, customLayout, commandButtonsForMediaItems, browser, sessionExtras, tokenExtras, bitmapLoader, emulateMediaButtons, buffer, sessionCommandsForControllerMaxLimit);
        // The holder receives the same session instance that is returned.
        localBookRepository.session = session;
        return session;
      }
      case 3: {
        // Values are resolved in the order first, fourth, sixth, second, third, fifth, which is p1
        // to p6 of the seven-argument constructor; each one is null-checked before ItemMapper is
        // built.
        Object clientValue = ((Lazy) firstProvider).getValue();
        Object reporterValue = ((Lazy) fourthProvider).getValue();
        Object databaseValue = ((Lazy) sixthProvider).getValue();
        Object settingsValue = ((Lazy) secondProvider).getValue();
        Object clockValue = ((Lazy) thirdProvider).getValue();
        Object sourceValue = ((Lazy) fifthProvider).getValue();

        ApiClient unauthenticatedClient = (ApiClient) clientValue;
        ErrorReporter errorReporter = (ErrorReporter) reporterValue;
        LocalDatabase database = (LocalDatabase) databaseValue;
        Settings2 settings = (Settings2) settingsValue;
        Clock3 clock = (Clock3) clockValue;
        FlowSource dispatcherProvider = (FlowSource) sourceValue;

        unauthenticatedClient.getClass();
        errorReporter.getClass();
        database.getClass();
        settings.getClass();
        clock.getClass();
        dispatcherProvider.getClass();

        return new ItemMapper(unauthenticatedClient, errorReporter, database, settings, clock, dispatcherProvider);
      }
      default: {
        // Any kind other than 0 to 3 ends up here, including negative bytes.
        Object apiValue = ((Lazy) firstProvider).getValue();
        Object databaseValue = ((Lazy) fourthProvider).getValue();
        Object durationValue = ((CachedProvider) sixthProvider).get();
        // secondProvider is called without a cast, and its value is then cast to java.time.Clock.
        Object clockValue = secondProvider.get();
        Object handleValue = ((InstanceProvider) thirdProvider).get();

        RemoteApi api = (RemoteApi) apiValue;
        ItemDatabase database = (ItemDatabase) databaseValue;
        DurationCompanion cacheConfig = (DurationCompanion) durationValue;
        Clock clockProvider = (Clock) clockValue;
        ItemHandle coroutineContextProvider = (ItemHandle) handleValue;

        // The helper is built with tag 7 and passed as the last argument.
        FactoryLambda helper = new FactoryLambda((byte) 7);

        // Only api, database and clock are null-checked; cacheConfig and the handle pass through
        // unchecked.
        api.getClass();
        database.getClass();
        clockProvider.getClass();

        return new CacheStore2(api, database, cacheConfig, clockProvider, coroutineContextProvider, helper);
      }
    }
  }
}
