/*
 * Builds three state streams and shares each with shareIn in the given scope under one
 * SharingPolicy. Their inputs are player state, the stored book, both preference stores, the sleep
 * timer, the now-playing source and settings changes. The stored book and the merged preferences
 * each feed both combined streams. resolveColor turns a cover URL into an ARGB colour through
 * ImageCache.
 */
package unnamed

class DurationResolver(
    val bookRepository: ErrorReporter,
    nowPlaying: NowPlayingSource,
    settingsSource: SettingsSource,
    val stateResolver: PlaybackStateResolver,
    localStore: LocalStore,
    val errorHandler: ErrorHandler,
    playerStateHolder: PlayerStateHolder,
    sleepTimerController: SleepTimerController,
    preferenceStore: PreferenceStore,
    extraPreferenceStore: ExtraPreferenceStore,
    val imageCache: ImageCache,
    val coverLoader: CoverBitmapLoader,
    scope: CoroutineScope2,
) {

    val playerStateFlow: ValueFlow

    val combinedState: SharedValueFlow

    val settingsState: SharedValueFlow

    init {
        val started = SharingPolicy(0L)

        val playerState = playerStateHolder.state
        // Only changed mapped values pass, so collectors of playerStateFlow never see the same
        // state twice in a row.
        playerStateFlow = Flows.distinctUntilChanged(MappedFlow(playerState, 6))

        val storedBook = Flows.distinctUntilChanged(localStore.store.data)

        val preferences = preferenceStore.store.data
        val extraPreferences = extraPreferenceStore.store.data
        val preferencesCombined = CombinedFlow(preferences, extraPreferences, PreferenceCombiner.instance, 1)

        // The stored book is resolved twice with different ResolveStep modes. This result is
        // shared, while the mode 0 one below is only deduplicated, and both feed combinedState.
        val resolved = SharedFlows.shareIn(
            FlowTransforms.transformLatest(storedBook, ResolveStep(null, this, 1)),
            scope,
            started
        )

        val timerState = sleepTimerController.timerState

        val resolvedDistinct = Flows.distinctUntilChanged(
            FlowTransforms.transformLatest(storedBook, ResolveStep(null, this, 0))
        )

        val groupCombiner = GroupCombiner(null)
        // Array order fixes which argument position GroupCombiner gets each source in, so
        // reordering these five flows changes what the combiner reads.
        val flows = arrayOf<ValueFlow>(resolved, playerStateFlow, timerState, preferencesCombined, resolvedDistinct)

        // combinedState emits again only when the combined value differs from the previous one.
        combinedState = SharedFlows.shareIn(
            Flows.distinctUntilChanged(CombineAllFlow(flows, groupCombiner, 11)),
            scope,
            started
        )

        val current = nowPlaying.current
        val sourceStep = SourceStep(nowPlaying, null, 0)
        val transformed = TransformedFlow(current, sourceStep)
        val wrapped = WrappedFlow(transformed, 7)

        val equivalence = EquivalenceCheck(0)
        val keySelector = Flows.defaultKeySelector
        TypeChecks.requireArity(2, equivalence)
        // requireArity checks that the equivalence takes two arguments before it compares
        // now-playing values by the default key.
        val distinctSource = Flows.distinctUntilChangedBy(wrapped, keySelector, equivalence)

        val settings = settingsSource.changes()
        val settingsStep = SettingsStep(2, null, this)
        // Each deduplicated now-playing value is paired with the latest settings value through
        // SettingsStep.
        val sourceAndSettings = CombinedFlow(distinctSource, settings, settingsStep, 1)

        val stateCombiner = StateCombiner(5, null)
        // As above, the position of each flow in this array decides which StateCombiner argument
        // it becomes.
        val settingsFlows = arrayOf<ValueFlow>(sourceAndSettings, storedBook, playerStateFlow, preferencesCombined)

        settingsState = SharedFlows.shareIn(
            Flows.distinctUntilChanged(CombineAllFlow(settingsFlows, stateCombiner, 10)),
            scope,
            started
        )
    }

    suspend fun resolveColor(coverUrl: String?, request: ColorRequest): ColorResult {
        // The colour is null when there is no cover URL, when the request is disabled, when the
        // cache yields no thumbnail, or when its value is 16.
        val color =
            if (coverUrl != null && request.enabled) {
                // A colour value of 16 counts as no colour
                imageCache.getOrLoadThumbnail(coverUrl)?.takeIf { it.value != 16L }
            } else {
                null
            }

        // A cached value such as 5 is converted to ARGB, while null passes through, so the result
        // carries a null colour with the original payload.
        val argb = color?.let { ColorValues.toArgb(it.value) }

        return ColorResult(argb, request.payload)
    }
}
