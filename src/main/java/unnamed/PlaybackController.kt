/*
 * Wraps the player so that loading, seeking and play or pause pass through app logic before
 * reaching it. Each call that adds or sets media items keeps only the first item and loads the
 * stored book it names. It then restores speed, skip silence, gain, file and position before
 * preparing the player. Seeks and play-state changes are reported to tracker with the current
 * session and position. Speed changes and play start background jobs on scope.
 */
package unnamed

import java.time.Instant
import java.util.Collections

class PlaybackController(
    val player: DispatcherRef,
    val bookRepository: ErrorReporter,
    val localStore: LocalStore,
    val progressDao: LocalStore2,
    val sessionProvider: SessionProvider,
    val errorHandler: ErrorHandler,
    val scope: CoroutineScope2,
    val gainProperty: GainProperty,
    val sleepTimerController: SleepTimerController,
    val eventLogger: EventLogger,
    val tracker: PlaybackController2,
    val sessionRepo: SessionRepo,
) : BasePlayer(player) {

    /**
     * Mirrors the skip-silence flag of the last book loaded by applyStoredState.
     */
    var skipSilence = false

    init {
        // Attaches two listeners and a callback at construction so the player's events reach this
        // controller.
        val stateListener = ControllerStateListener(this)
        val itemListener = ControllerItemListener(this)
        val listeners = player.listeners
        listeners.add(stateListener)
        listeners.add(itemListener)
        player.callback = ControllerCallback(this, 22)
    }

    override fun setMediaItem(item: PlaybackItem) = applyStoredState(item)

    override fun pause() = setPlayWhenReady(false)

    /**
     * Session and position are captured at call time, before the job runs; the final argument, 1
     * here and 0 in seekBack, is the only difference between the two skips.
     */
    override fun seekForward() {
        val session = sessionRepo.currentSession()
        val position = PositionSnapshots.current(player)
        val job = SkipJob(this, session, position, null, 1)

        CoroutineBuilders.launch(scope, null, null, job, 3)
    }

    override fun seekBack() {
        val session = sessionRepo.currentSession()
        val position = PositionSnapshots.current(player)
        val job = SkipJob(this, session, position, null, 0)

        CoroutineBuilders.launch(scope, null, null, job, 3)
    }

    override fun seekTo(positionMs: Long) {
        // Passes the current index, so this variant always reports Seek, never ChapterChange;
        // tracking runs before super moves the position.
        trackSeek((delegate as PlayerState).currentIndex(), positionMs)

        super.seekTo(positionMs)
    }

    override fun setMediaItems(items: List<PlaybackItem>) {
        // Only the first item is used; an empty list does nothing.
        val item = items.firstOrNull() ?: return

        applyStoredState(item)
    }

    override fun setPlaybackSpeed(speed: Float) {
        super.setPlaybackSpeed(speed)

        // Launches SpeedJob in modes 2 and 0 after the player speed is set; mode 0 is also
        // launched by setPlayWhenReady.
        CoroutineBuilders.launch(scope, null, null, SpeedJob(this, speed, null, 2), 3)

        CoroutineBuilders.launch(scope, null, null, SpeedJob(this, speed, null, 0), 3)
    }

    override fun setMediaItems(items: List<PlaybackItem>, startIndex: Int, startPositionMs: Long) {
        // startIndex and startPositionMs are ignored, since the start point comes from the stored
        // book state.
        val item = items.firstOrNull() ?: return

        applyStoredState(item)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        val wrapped = delegate as PlayerState
        // Read before super changes it, so Play or Pause is sent only on a real change, and only
        // if both a session and a position exist.
        val current = wrapped.isPlayWhenReady()

        if (playWhenReady != current) {
            val session = sessionRepo.currentSession()
            val event =
                if (playWhenReady) {
                    AnalyticsEvent.Play
                } else {
                    AnalyticsEvent.Pause
                }

            val position = PositionSnapshots.current(player)

            if (session != null && position != null) {
                tracker.track(event, session.id, position, null)
            }
        }

        // Starting playback launches BookPlayJob for the current item's book and SpeedJob with the
        // current speed; pausing launches neither.
        if (playWhenReady) {
            val boost = gainProperty.gain.value

            val map = Collections.singletonMap(
                "volume_boost",
                if (boost.compareTo(0f) > 0) "on" else "off"
            )
            map.toString()

            // Any step may yield null and then no BookPlayJob starts: no current item, no media
            // id, an id that does not parse, or no book id.
            player.currentItem()?.let { item ->
                item.mediaId
                    ?.let { mediaId ->
                        MediaIds.parse(mediaId)
                    }
                    ?.let { mediaRef ->
                        Books.idOf(mediaRef)
                    }
                    ?.let { bookId ->
                        CoroutineBuilders.launch(scope, null, null, BookPlayJob(this, bookId, null, 0), 3)
                    }
            }

            val speed = wrapped.parameters().speed

            CoroutineBuilders.launch(scope, null, null, SpeedJob(this, speed, null, 0), 3)
        }

        super.setPlayWhenReady(playWhenReady)
    }

    override fun seekToDefaultPosition(index: Int) {
        trackSeek(index, 0L)

        super.seekToDefaultPosition(index)
    }

    override fun seekTo(index: Int, positionMs: Long) {
        trackSeek(index, positionMs)

        super.seekTo(index, positionMs)
    }

    override fun setMediaItem(item: PlaybackItem, startPositionMs: Long) = applyStoredState(item)

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun addMediaItems(items: List<PlaybackItem>) {
        val item = items.firstOrNull() ?: return

        applyStoredState(item)
    }

    /**
     * Reports Seek when the target index equals the current one and ChapterChange otherwise, for
     * example a seek from index 2 to index 4. It needs a session and a current position, while the
     * target snapshot may be null.
     */
    fun trackSeek(index: Int, positionMs: Long) {
        val session = sessionRepo.currentSession() ?: return

        val event =
            if (index == (delegate as PlayerState).currentIndex()) {
                AnalyticsEvent.Seek
            } else {
                AnalyticsEvent.ChapterChange
            }

        val current = PositionSnapshots.current(player)
        val target = PositionSnapshots.at(player, index, positionMs)

        if (current != null) {
            tracker.track(event, session.id, current, target)
        }
    }

    /**
     * Loads the book by blocking the calling thread, applies its saved state to the player and
     * replaces the player's items with the book's files. Ids that do not parse or are not book ids
     * change nothing.
     */
    fun applyStoredState(item: PlaybackItem) {
        val mediaId = item.mediaId
        val mediaRef = MediaIds.parse(mediaId) ?: return

        if (mediaRef is BookMediaId) {
            val loadTask = LoadBookTask(this, mediaRef, null, 29)
            val context = EmptyContext.instance

            // With no book found, nothing is applied.
            val book = Blocking.run(context, loadTask) as Book? ?: return

            val state = book.state
            val updatedAt = state.updatedAt
            val positionMs = state.positionMs

            // A book that was never played yet takes the default speed
            val adjusted =
                if (updatedAt == Instant.EPOCH && state.speed == 1.0f) {
                    book.copy(
                        state = state.copy(
                            speed = (Blocking.run(context, DefaultSpeedTask(17, null, this)) as Number).toFloat()
                        )
                    )
                } else {
                    book
                }

            val speed = adjusted.state.speed

            player.setPlaybackSpeed(speed)

            // The speed is saved back only when it differs from the stored one; a never-played
            // book at 1.0 with a default of 1.5 plays at 1.5, and SaveSpeedJob stores it.
            if (speed != state.speed) {
                CoroutineBuilders.launch(scope, null, null, SaveSpeedJob(this, book, speed, null), 3)
            }

            val skipSilence = state.skipSilence
            // The field is updated before SkipSilenceJob launches and before the player is told.
            this.skipSilence = skipSilence

            CoroutineBuilders.launch(scope, null, null, SkipSilenceJob(this, skipSilence, null, 7), 3)

            player.setSkipSilence(skipSilence)

            gainProperty.gain = GainValue(state.gain)

            // If no file covers the stored position, speed, skip silence and gain are already
            // applied, but no items are set and the player is not prepared.
            val location = Books.locate(book, state.currentFile, positionMs) ?: return

            val fileIndex = location.index
            val file = location.file
            // Gives the offset inside the file, clamped to its duration: a position of 125000 ms
            // in a file starting at 120000 ms and lasting 3000 ms gives 3000. A position before
            // the file start gives 0.
            val offsetMs = FlowUtils.coerceIn(positionMs - file.start, 0L, MediaFiles.duration(file))

            val timeline = player.buildTimeline(book)
            // The timeline is built and the file index recorded before the inner player receives
            // any items.
            player.currentFileIndex = fileIndex

            val innerPlayer = player.innerPlayer
            val converter = player.itemConverter

            // Every file of the book becomes an item; the start index and position come from the
            // timeline entry for the located file plus the clamped offset.
            innerPlayer.setMediaItems(
                book.files
                    .map { bookFile -> converter.toMediaItem(bookFile, book) },
                timeline.startIndices[fileIndex],
                timeline.locations[fileIndex].file.start + offsetMs
            )

            // The timeline is set and prepare called only after the items are in place.
            player.setTimeline(timeline)
            player.prepare()
        } else {
            mediaRef::class.simpleName
        }
    }

    override fun addMediaItem(item: PlaybackItem) = applyStoredState(item)

    /**
     * Reads the first value of the local store as the book id and updates that book through the
     * repository; with no id nothing happens.
     */
    suspend fun updateCurrentBook(transform: (Book) -> Book) {
        val flow = localStore.store.data
        val bookId = FlowUtils.firstOrNull(flow) as BookId?

        if (bookId != null) {
            bookRepository.update(bookId, transform)
        }
    }
}
