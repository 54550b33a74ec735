/*
 * A provider whose create output depends on which constructor ran, as recorded in mode. The first
 * constructor (mode 0) leads to a new LibrarySync built from eight lazy values and a context. The
 * second (mode 1) builds a configured PlayerInstance through PlayerBuilder, attaches several
 * collaborators to the player's listener registry, and returns the player. The same fields hold
 * different kinds of object in each mode, so read create together with the matching constructor.
 */
package unnamed;

import android.content.Context;

public final class PlayerProvider implements Provider
{
    public final Lazy audioAttributesProvider;
    public final Lazy analyticsProvider;
    public final Lazy loadControlProvider;

    public final Lazy bandwidthMeterProvider;
    public final Provider cacheProvider;

    public final Lazy renderersFactoryProvider;

    public final Lazy trackSelectorProvider;

    public final Provider builderProvider;

    public final Provider httpFactoryProvider;

    public final ContextSupplier contextProvider;
    /**
     * 0 for the first constructor and 1 for the second. create takes the player path for any value
     * other than 0.
     */
    public final byte mode;

    /**
     * Mode 0: every field receives a Lazy, including cacheProvider and httpFactoryProvider, which
     * create casts back to Lazy.
     */
    public PlayerProvider(final Lazy lazy, final Lazy lazy2, final Lazy lazy3, final Lazy lazy4, final Lazy lazy5, final Lazy lazy6, final Lazy lazy7, final Lazy lazy8, final ContextSupplier contextSupplier, final TypedFactory typedFactory) {
        super();
        this.mode = 0;
        this.bandwidthMeterProvider = lazy;
        this.renderersFactoryProvider = lazy2;
        this.trackSelectorProvider = lazy3;
        this.loadControlProvider = lazy4;
        this.analyticsProvider = lazy5;
        this.audioAttributesProvider = lazy6;
        this.cacheProvider = lazy7;
        this.httpFactoryProvider = lazy8;
        this.contextProvider = contextSupplier;
        this.builderProvider = typedFactory;
    }

    /**
     * Mode 1: cacheProvider holds a CodecProvider, while httpFactoryProvider and builderProvider
     * hold ValueProviders. Each of these is called once per create.
     */
    public PlayerProvider(final ContextSupplier contextSupplier, final CodecProvider codecProvider, final Lazy lazy, final ValueProvider valueProvider, final Lazy lazy2, final Lazy lazy3, final ValueProvider valueProvider2, final Lazy lazy4, final Lazy lazy5, final Lazy lazy6) {
        super();
        this.mode = 1;
        this.contextProvider = contextSupplier;
        this.cacheProvider = codecProvider;
        this.bandwidthMeterProvider = lazy;
        this.httpFactoryProvider = valueProvider;
        this.renderersFactoryProvider = lazy2;
        this.trackSelectorProvider = lazy3;
        this.builderProvider = valueProvider2;
        this.loadControlProvider = lazy4;
        this.analyticsProvider = lazy5;
        this.audioAttributesProvider = lazy6;
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            default: {
                // Player path: every dependency is resolved first, before the builder is made.
                final Context value = (Context)this.contextProvider.get();
                final CodecProvider provider = (CodecProvider)this.cacheProvider;
                final CodecWrapper value2 = (CodecWrapper)provider.create();
                final RenderersFactory renderersFactory = (RenderersFactory)this.bandwidthMeterProvider.getValue();
                final ValueProvider valueProvider = (ValueProvider)this.httpFactoryProvider;
                final SessionListener sessionListener = (SessionListener)valueProvider.create();
                final PlaybackHolder playbackHolder = (PlaybackHolder)this.renderersFactoryProvider.getValue();
                final LoudnessController loudnessController = (LoudnessController)this.trackSelectorProvider.getValue();
                final PlayerBinder playerBinder = (PlayerBinder)((ValueProvider)this.builderProvider).create();
                final ListenerHub listenerHub = (ListenerHub)this.loadControlProvider.getValue();
                final PlaybackTimer playbackTimer = (PlaybackTimer)this.analyticsProvider.getValue();
                final FlagHolder flagHolder = (FlagHolder)this.audioAttributesProvider.getValue();
                final AudioAttributesHolder playerInstance = new AudioAttributesHolder(1, 0, 1, 1, 0, false, true);
                final PlayerBuilder playerBuilder = new PlayerBuilder(value, value2, renderersFactory);
                final boolean built = playerBuilder.built;
                // Each option is written only after a checkState on !built, the guard that keeps a
                // finished builder from being changed.
                Preconditions3.checkState(built ^ true);
                playerBuilder.audioAttributes = playerInstance;
                playerBuilder.handleAudioFocus = true;
                final boolean built2 = playerBuilder.built;
                Preconditions3.checkState(built2 ^ true);
                playerBuilder.handleAudioBecomingNoisy = true;
                final boolean built3 = playerBuilder.built;
                Preconditions3.checkState(built3 ^ true);
                playerBuilder.skipSilence = true;
                playerBuilder.pauseAtEndOfMediaItems = true;
                final boolean built4 = playerBuilder.built;
                Preconditions3.checkState(built4 ^ true);
                // Seek-back step of 2000 ms, which is two seconds.
                playerBuilder.seekBackMs = 2000;
                final boolean built5 = playerBuilder.built;
                Preconditions3.checkState(built5 ^ true);
                // Marks the builder as built before the player is constructed from it, which
                // closes it to further option changes.
                playerBuilder.built = true;
                final PlayerInstance playerInstance2 = new PlayerInstance(playerBuilder);
                final Boolean b = (Boolean)flagHolder.flag.get();
                final boolean booleanValue = b;
                // When the flag is true, an item obtained from the player is rebuilt with a config
                // of level 1, enabled and active. It is set back on the player before any listener
                // is attached.
                if (booleanValue) {
                    final MediaItem build = (MediaItem)playerInstance2.build();
                    final ItemBuilder item = new ItemBuilder(build);
                    final ConfigBuilder configBuilder = new ConfigBuilder();
                    configBuilder.level = 1;
                    configBuilder.enabled = true;
                    configBuilder.active = true;
                    item.config = new ConfigHolder(configBuilder);
                    final MediaItem setMediaItem = new MediaItem(item);
                    playerInstance2.setMediaItem(setMediaItem);
                }
                // Listeners go onto the player's single registry in this order: session listener,
                // playback holder, binder, hub adapter, state listener, payload listener, session
                // releaser.
                sessionListener.player = playerInstance2;
                final ListenerRegistry listeners = playerInstance2.listeners;
                listeners.add(sessionListener);
                // The session listener is started only after it holds the player and has been
                // registered.
                sessionListener.start();
                final PlayerInstance player = playbackHolder.player;
                // If the holder is still bound to an earlier player, it is detached from that
                // player before the new one is assigned.
                if (player != null) {
                    player.detach(playbackHolder);
                }
                playbackHolder.player = playerInstance2;
                listeners.add(playbackHolder);
                // Launches the widget refresh coroutine in the holder's scope and keeps its job on
                // the holder.
                playbackHolder.job = CoroutineBuilders.launch(playbackHolder.scope, null, null, new WidgetRefreshCoroutine(playbackHolder, null, (byte)0), 3);
                playerBinder.player = playerInstance2;
                listeners.add(playerBinder);
                listeners.add(new ListenerAdapter(listenerHub, playerInstance2));
                listeners.add(new PlayerStateListener(playerInstance2, playbackTimer));
                final PayloadWrapper payloadWrapper = new PayloadWrapper(loudnessController, (byte)3);
                final int audioSessionId = playerInstance2.getAudioSessionId();
                // a session id of 0 means none is set
                if (audioSessionId != 0) {
                    payloadWrapper.setAudioSessionId(audioSessionId);
                }
                else {
                    // When there is no session id, a null Integer is passed instead of 0.
                    payloadWrapper.setAudioSessionId((Integer)null);
                }
                listeners.add(new PayloadListener(payloadWrapper));
                listeners.add(new SessionReleaser(playerInstance2));
                return playerInstance2;
            }
            case 0: {
                // Library sync path: every dependency is a Lazy resolved here, along with the
                // context.
                final SilentPlaybackMonitor silentPlaybackMonitor = (SilentPlaybackMonitor)this.bandwidthMeterProvider.getValue();
                final SyncPlaybackHolder playbackHolder2 = (SyncPlaybackHolder)this.renderersFactoryProvider.getValue();
                final SyncLoudnessController loudnessController2 = (SyncLoudnessController)this.trackSelectorProvider.getValue();
                final SnippetManager snippetManager = (SnippetManager)this.loadControlProvider.getValue();
                final PlaylistRepository playlistRepository = (PlaylistRepository)this.analyticsProvider.getValue();
                final NetworkMonitor networkMonitor = (NetworkMonitor)this.audioAttributesProvider.getValue();
                final ItemRepository itemRepository = (ItemRepository)((Lazy)this.cacheProvider).getValue();
                final PlaybackController2 playbackController2 = (PlaybackController2)((Lazy)this.httpFactoryProvider).getValue();
                final Context context = (Context)this.contextProvider.get();
                // A new ParamHolder is created for each LibrarySync.
                final ParamHolder paramHolder = new ParamHolder((byte)7);
                return new LibrarySync(silentPlaybackMonitor, playbackHolder2, loudnessController2, snippetManager, playlistRepository, networkMonitor, itemRepository, playbackController2, context, paramHolder);
            }
        }
    }
}
