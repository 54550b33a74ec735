/*
 * Tracks listening time per book in sessions. start begins or continues a session and launches a
 * job. tick adds the wall-clock time since the previous tick to the session, both as raw time and
 * scaled by playback speed. stop ticks once more, cancels the job and flushes. flush launches an
 * asynchronous save of a snapshot when time was listened or a save is forced. running,
 * lastTickMillis, currentSession and speed are shared state read and written by these four
 * methods.
 */
package unnamed;

import java.time.Clock;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import voice.common.BookId;

public final class PlaybackTimer {
    public static final int ZERO;
    public static final long TIMEOUT;
    public static final long MAX_ELAPSED;
    /**
     * start does not continue a session that has been idle longer than this limit.
     */
    public static final long DEBOUNCE_LIMIT;
    public final PreferenceStore store;
    public final Clock clock;
    public final CoroutineScope scope;
    public final Mutex mutex;
    public TimerSession currentSession;
    public long lastTickMillis;
    public boolean running;
    public Job job;
    public float speed;

    public PlaybackTimer(PreferenceStore store, Clock clock, CoroutineScope scope) {
        this.store = store;
        this.clock = clock;
        this.scope = scope;
        this.speed = 1.0F;
        this.mutex = MutexKt.Mutex(false);
    }
    static {
        ZERO = 0;
        kotlin.time.Duration.Companion companion = Duration2.Companion;
        // All three are in milliseconds: 30000, 120000 and 300000.
        TIMEOUT = Duration2.toMillis(DurationKt.toDuration(30, DurationUnit.SECONDS));
        DurationUnit minutes = DurationUnit.MINUTES;
        MAX_ELAPSED = Duration2.toMillis(DurationKt.toDuration(2, minutes));
        DEBOUNCE_LIMIT = Duration2.toMillis(DurationKt.toDuration(5, minutes));
    }

    /** Adds the time since the last tick, capped at {@link #MAX_ELAPSED}, to the current session. */
    public final void tick() {
        if (this.running) {
            TimerSession localSession = this.currentSession;
            if (localSession != null) {
                long now = this.clock.millis();
                // A negative gap, such as a clock moving backwards, counts as 0, and a gap longer
                // than two minutes counts as 120000 ms, even if ten minutes passed.
                long delta = RangesKt.coerceIn(now - this.lastTickMillis, 0L, MAX_ELAPSED);
                localSession.listenedMillis += delta;
                long previousNormalizedMillis = localSession.normalizedListenedMillis;
                // The normalized time scales the gap by speed: at speed 1.5, a 10000 ms gap adds
                // 15000 ms.
                long additionalNormalizedMillis = MathKt.roundToLong(delta * this.speed);
                localSession.normalizedListenedMillis = additionalNormalizedMillis + previousNormalizedMillis;
                long lastUpdated = localSession.lastUpdatedAtMillis;
                // lastUpdatedAtMillis never moves backwards.
                localSession.lastUpdatedAtMillis = lastUpdated < now ? now : lastUpdated;
                this.lastTickMillis = now;
            }
        }

    }

    public final void start(BookId bookId, float speed) {
        // For the same book, the time so far is ticked at the old speed before the new speed
        // applies, so both spans are counted correctly.
        if (this.running) {
            TimerSession session = this.currentSession;
            if (Intrinsics.areEqual(session != null ? session.bookId : null, bookId)) {
                tick();
                this.speed = speed;
                return;
            }
        }
        // stop first ticks and flushes any previous session before a new one is chosen.
        stop();
        Clock clock = this.clock;
        long now = clock.millis();
        // A new session records the zone's UTC offset at now in seconds (7200 for UTC+2), together
        // with now and the book.
        TimerSession session = this.currentSession;
        // Continue the previous session unless the book changed or it went stale.
        this.currentSession = session == null
                || !session.bookId.equals(bookId)
                || now - session.lastUpdatedAtMillis > DEBOUNCE_LIMIT
                ? new TimerSession(clock.getZone().getRules()
                        .getOffset(Instant.ofEpochMilli(now)).getTotalSeconds(), now, bookId)
                : session;
        this.speed = speed;
        this.running = true;
        this.lastTickMillis = now;
        TimerRunnable runJob = new TimerRunnable((byte) 23, null, this);

        this.job = CoroutineBuilders.launch(this.scope, null, null, runJob, 3);
    }

    public final void flush() {
        TimerSession localSession = this.currentSession;
        if (localSession != null) {
            long listenedMillis = localSession.listenedMillis;
            // Sessions with no listened time are not saved unless forceSave is set.
            if (listenedMillis != 0L || localSession.forceSave) {
                // The snapshot captures the session's values at this moment, while the session
                // itself can keep accumulating time.
                TimerSnapshot snapshot = new TimerSnapshot(localSession.bookId, localSession.startedAtMillis,
                        localSession.lastUpdatedAtMillis, listenedMillis, localSession.normalizedListenedMillis,
                        localSession.utcOffsetSeconds, localSession.forceSave, localSession.extras);

                TimerJobTask save = new TimerJobTask(this, localSession, snapshot, null, (byte) 2);

                CoroutineBuilders.launch(this.scope, null, null, save, 3);
            }
        }
    }

    public final void stop() {
        // Stopping an idle timer does nothing, so it triggers no extra tick or flush.
        if (!this.running) {
            return;
        }
        this.tick();
        this.running = false;
        Job runningJob = this.job;
        if (runningJob != null) {
            runningJob.cancel(null);
        }

        this.job = null;
        this.flush();
    }
}
