/*
 * Runs a sleep timer for playback. startTimer cancels any earlier run and launches a job in
 * timerScope. runSleepTimer resets the shown time and volume, reads an extension value from
 * playerScope's data store, and runs a CountdownBlock inside coroutineScope. A non-null
 * PlaybackState from that round counts as an extension: it is logged, reported to sleepTimerSink,
 * and the same duration starts again, until a round yields null. runTimerLoop counts a given time
 * down in steps, waits through awaitPlaying whenever playback stops, fades volume in the last
 * part, and publishes the time left into shakeStateFlow. cancelTimer stops the job and restores
 * idle state and full volume.
 */
package unnamed

import java.util.Collections

class SleepTimerController(
    @JvmField val playerState: PlayerStateHolder,
    @JvmField val clock: MapStorage,
    @JvmField val settings: PlayerSettings,
    @JvmField val sleepTimerSink: FlowSource,
    @JvmField val playerScope: ClockSource,
    context: CoroutineContext,
    @JvmField val eventLogger: EventLogger
) {
    /**
     * The job from the latest startTimer, or null when none runs. cancelTimer cancels it and
     * clears it.
     */
    @JvmField
    var timerJob: Job? = null

    /**
     * Built once from the constructor's context; every timer job launches here.
     */
    @JvmField
    val timerScope: ContextScope = ScopeFactory.create(context)

    /**
     * Holds SleepTimerIdle when no timer runs, and SleepTimerRemaining with the time left while
     * runSleepTimer or runTimerLoop is counting.
     */
    @JvmField
    val shakeStateFlow: MutableStateFlow = StateFlows.mutableStateFlow(SleepTimerIdle.INSTANCE)

    /**
     * Counts [remainingTime] down while playback runs, fading the volume once less than
     * [fadeWindow] is left. Returns [PlaybackState.ShakeWhileFading] when the detector
     * reports a shake, or null once the time is used up.
     */
    fun runTimerLoop(remainingTime: Long, fadeWindow: Long, detector: ShakeDetector, continuation: ContinuationImpl?): Enum<*>? {
        val frame: TimerLoopFrame
        // A frame of this type with the top bit of label set is this method's own frame being
        // resumed; the bit is cleared so label picks the resume point. Any other continuation is
        // wrapped in a new frame.
        if (continuation is TimerLoopFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = TimerLoopFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val milliseconds = DurationUnit.MILLISECONDS
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val sensor: ShakeSensor
        var step: Long
        val initial: Long
        var remaining: Long = remainingTime
        val fadeDuration: Long
        // label 1 resumes after awaitPlaying: the saved locals are restored and control goes
        // straight into the loop below. label 2 resumes after a delay.
        if (label == 1) {
            step = frame.step
            remaining = frame.remaining
            fadeDuration = frame.fadeWindow
            initial = frame.initial
            sensor = frame.sensor
            CoroutineIntrinsics.throwOnFailure(result)
        } else {
            if (label != 0) {
                if (label != 2) {
                    ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                step = frame.step
                val previous = frame.remaining
                fadeDuration = frame.fadeWindow
                initial = frame.initial
                sensor = frame.sensor
                CoroutineIntrinsics.throwOnFailure(result)
                // A shake reported after a delay ends the countdown with ShakeWhileFading before
                // any time is subtracted.
                if (sensor.isShaken()) {
                    return PlaybackState.ShakeWhileFading
                }
                // Time left drops by one step and is floored at zero. For example, 1100 ms minus a
                // 500 ms step leaves 600 ms, and 300 ms minus 500 ms leaves 0.
                remaining = DurationKt.toDuration(Math.max(Duration.inWholeMilliseconds(Duration.minus(previous, step)), 0L), milliseconds)
                shakeStateFlow.updateState(null, SleepTimerRemaining(remaining))
            } else {
                CoroutineIntrinsics.throwOnFailure(result)
                // The first pass starts with 500 ms steps. The step switches to 200 ms once the
                // fade window is reached and stays there, because later passes keep it.
                step = DurationKt.toDuration(500, milliseconds)
                sensor = detector
                initial = remaining
                fadeDuration = fadeWindow
            }
            // A zero or negative time left ends the loop with null before any wait, including when
            // the method is first called with zero.
            if (Duration.compareTo(remaining, 0L) <= 0) {
                return null
            }
            // Locals are copied into the frame before each suspension so the resumed call can
            // restore them.
            frame.sensor = sensor
            frame.initial = initial
            frame.fadeWindow = fadeDuration
            frame.remaining = remaining
            frame.step = step
            frame.label = 1
            // Counting pauses here until the player is playing again, so paused time is not
            // subtracted.
            if (awaitPlaying(frame) === suspended) {
                return suspended
            }
        }
        while (true) {
            if (Duration.compareTo(remaining, fadeDuration) < 0) {
                sensor.start()
                step = DurationKt.toDuration(200, milliseconds)
                // progress is the share of the fade window still left, kept within 0 to 1, and the
                // volume is 1 minus the curve applied to the elapsed share. For example, 15 s left
                // of a 30 s window gives progress 0.5, so the volume is 1 − curve(0.5).
                val progress = Extensions.coerceIn(Duration.div(remaining, fadeDuration).toFloat(), 0.0f, 1.0f)
                val volume = 1.0f - FadeInterpolator(FadeInterpolator.CURVE).getInterpolation(1.0f - progress)
                sleepTimerSink.setVolume(volume)
            }
            frame.sensor = sensor
            frame.initial = initial
            frame.fadeWindow = fadeDuration
            frame.remaining = remaining
            frame.step = step
            frame.label = 2
            // Waits one step. On resuming, label 2 sends control into the shake check and
            // subtraction in the branch above.
            if (Delays.delay(step, frame) === suspended) {
                return suspended
            }
            if (sensor.isShaken()) {
                break
            }
            remaining = DurationKt.toDuration(Math.max(Duration.inWholeMilliseconds(Duration.minus(remaining, step)), 0L), milliseconds)
            shakeStateFlow.updateState(null, SleepTimerRemaining(remaining))
            // Running out after a step ends the loop with null; the caller reads null as a timer
            // that was not extended.
            if (Duration.compareTo(remaining, 0L) <= 0) {
                return null
            }
            frame.sensor = sensor
            frame.initial = initial
            frame.fadeWindow = fadeDuration
            frame.remaining = remaining
            frame.step = step
            // Back to label 1, so every step waits for playback again before the next delay.
            frame.label = 1
            if (awaitPlaying(frame) === suspended) {
                return suspended
            }
        }
        // Reached only through the break that follows a shake.
        return PlaybackState.ShakeWhileFading
    }

    /**
     * Cancels any running job, then resets shakeStateFlow to idle and volume to 1.0, undoing a
     * fade in progress. With no job, only the reset steps take effect.
     */
    fun cancelTimer() {
        val job = timerJob
        if (job != null) {
            job.cancel(null)
        }
        timerJob = null
        shakeStateFlow.updateState(null, SleepTimerIdle.INSTANCE)
        sleepTimerSink.setVolume(1.0f)
    }

    /**
     * Names the mode for analytics: END_OF_CHAPTER, the TimedWithDefault instance, or any Timed
     * value. Any other mode returns here before the old timer is cancelled. Otherwise it cancels
     * the old timer, reports SleepTimerStarted, and launches a new job.
     */
    fun startTimer(mode: SleepTimerMode) {
        val properties = MapBuilder()
        val isEndOfChapter = mode == SleepTimerModes.END_OF_CHAPTER
        val timedWithDefault = TimedWithDefault.INSTANCE
        val modeName: String
        if (isEndOfChapter) {
            modeName = "end_of_chapter"
        } else if (mode == timedWithDefault) {
            modeName = "timed_with_default"
        } else {
            if (mode !is Timed) {
                ErrorHandler.noWhenBranchMatched()
                return
            }
            modeName = "timed_with_duration"
        }
        properties.put("mode", modeName)
        if (mode is Timed) {
            val duration = mode.duration
            // Converted to whole minutes by truncation; for example, 90 s gives "1".
            properties.put("duration_minutes", Duration.toLong(duration, DurationUnit.MINUTES).toString())
        }
        properties.build().toString()
        cancelTimer()
        // Only TimedWithDefault reports its source as SleepTimer; END_OF_CHAPTER and Timed modes
        // report App.
        val source = if (mode == timedWithDefault) NotificationSource.SleepTimer else NotificationSource.App
        sleepTimerSink.onEvent(AnalyticsEvent.SleepTimerStarted, source)
        val block = CaseDispatchSuspendLambda(mode, this, null, 15)
        // Stored so that the next cancelTimer or startTimer can stop this job.
        timerJob = CoroutineBuilders.launch(timerScope, null, null, block, 3)
    }

    /**
     * Runs the sleep timer for [duration] and starts it again each time it is extended,
     * until a round ends without an extension.
     */
    fun runSleepTimer(duration: Long, continuation: ContinuationImpl?): Any? {
        val frame: SleepTimerFrame
        // Same resume check as runTimerLoop; a foreign or fresh continuation gets a new frame.
        if (continuation is SleepTimerFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = SleepTimerFrame(this, continuation)
        }
        var value = frame.result
        val label = frame.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var timerDuration: Long = duration
        val controllerRef: ObjectRef
        var resumeLoop = false
        // label 1 resumes with the extension value from first. label 2 resumes with a round's
        // result and goes straight to the loop through resumeLoop.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                timerDuration = frame.duration
                controllerRef = frame.controllerRef
                CoroutineIntrinsics.throwOnFailure(value)
                resumeLoop = true
            } else {
                timerDuration = frame.duration
                controllerRef = frame.controllerRef
                CoroutineIntrinsics.throwOnFailure(value)
            }
        } else {
            CoroutineIntrinsics.throwOnFailure(value)
            // The ref holds this controller and is passed into each CountdownBlock, so every round
            // works on the same controller.
            controllerRef = ObjectRef()
            controllerRef.element = this
            Duration.toString(timerDuration)
            (controllerRef.element as SleepTimerController).shakeStateFlow.updateState(null, SleepTimerRemaining(timerDuration))
            (controllerRef.element as SleepTimerController).sleepTimerSink.setVolume(1.0f)
            // One value is read from this flow for each round and passed to CountdownBlock with
            // the timer duration.
            val extensionFlow = (controllerRef.element as SleepTimerController).playerScope.dataStore.data
            frame.controllerRef = controllerRef
            frame.duration = timerDuration
            frame.label = 1
            value = Extensions.first(extensionFlow, frame)
            if (value === suspended) {
                return suspended
            }
        }
        if (!resumeLoop) {
            // The store value must be a Duration; its raw value is what CountdownBlock receives.
            val extension = (value as Duration).rawValue
            val block = CountdownBlock(controllerRef, timerDuration, extension, null)
            frame.controllerRef = controllerRef
            frame.duration = timerDuration
            frame.label = 2
            // coroutineScope waits for the block and all it launches. Its result is the round's
            // PlaybackState, or null when the timer ran out.
            value = ScopeBuilder.coroutineScope(block, frame)
            if (value === suspended) {
                return suspended
            }
        }
        // Each pass handles one round's result. Null ends the timer with Unit; otherwise the
        // trigger is named, reported, and a new round of the same timerDuration starts.
        do {
            val trigger = value as PlaybackState?
            if (trigger == null) {
                return Unit.INSTANCE
            }
            trigger.toString()
            val eventLogger = (controllerRef.element as SleepTimerController).eventLogger
            val ordinal = trigger.ordinal
            val triggerName: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorHandler.noWhenBranchMatched()
                        return null
                    }
                    triggerName = "play"
                } else {
                    triggerName = "shake_after_pause"
                }
            } else {
                triggerName = "shake_while_fading"
            }
            val properties = Collections.singletonMap("trigger", triggerName)
            properties.toString()
            val triggerOrdinal = trigger.ordinal
            val extendedEvent = AnalyticsEvent.SleepTimerExtended
            val sleepTimerSource = NotificationSource.SleepTimer
            // A shake while fading reports SleepTimerExtended. A shake after pause reports it and
            // then calls resume on the sink. A play trigger reports SleepTimerStarted instead.
            if (triggerOrdinal != 0) {
                if (triggerOrdinal != 1) {
                    if (triggerOrdinal != 2) {
                        ErrorHandler.noWhenBranchMatched()
                        return null
                    }
                    (controllerRef.element as SleepTimerController).sleepTimerSink.onEvent(AnalyticsEvent.SleepTimerStarted, sleepTimerSource)
                } else {
                    (controllerRef.element as SleepTimerController).sleepTimerSink.onEvent(extendedEvent, sleepTimerSource)
                    (controllerRef.element as SleepTimerController).sleepTimerSink.resume(null)
                }
            } else {
                (controllerRef.element as SleepTimerController).sleepTimerSink.onEvent(extendedEvent, sleepTimerSource)
            }
            controllerRef.element = controllerRef.element as SleepTimerController
            // Each extension restarts from the original timerDuration, not from what was left. For
            // example, a 10 min timer extended with 2 min left runs a full 10 min again.
            Duration.toString(timerDuration)
            (controllerRef.element as SleepTimerController).shakeStateFlow.updateState(null, SleepTimerRemaining(timerDuration))
            (controllerRef.element as SleepTimerController).sleepTimerSink.setVolume(1.0f)
            val extensionFlow = (controllerRef.element as SleepTimerController).playerScope.dataStore.data
            frame.controllerRef = controllerRef
            frame.duration = timerDuration
            frame.label = 1
            // If this read suspends, the loop exits and the frame later resumes at label 1, which
            // rejoins the path above the loop.
            val extensionResult = Extensions.first(extensionFlow, frame)
            if (extensionResult === suspended) {
                break
            }
            val extension = (extensionResult as Duration).rawValue
            val block = CountdownBlock(controllerRef, timerDuration, extension, null)
            frame.controllerRef = controllerRef
            frame.duration = timerDuration
            frame.label = 2
            value = ScopeBuilder.coroutineScope(block, frame)
        } while (value !== suspended)
        return suspended
    }

    /**
     * Suspends until the player reports [PlayerStatus.Playing].
     */
    fun awaitPlaying(continuation: ContinuationImpl?): Any? {
        val frame: AwaitPlayingFrame
        if (continuation is AwaitPlayingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = AwaitPlayingFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val done = Unit.INSTANCE
        if (label != 0) {
            // Resumed at label 1: the status wait has finished, so the method returns Unit.
            if (label == 1) {
                CoroutineIntrinsics.throwOnFailure(result)
                return done
            }
            ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineIntrinsics.throwOnFailure(result)
        val player = playerState
        // If the player is already playing, the method returns Unit without suspending. Otherwise
        // it waits for the first status the predicate accepts.
        if (player.currentStatus() != PlayerStatus.Playing) {
            val statusFlow = player.statusFlow
            val predicate = SuspendBlock(2, null, 7)
            frame.label = 1
            val first = Extensions.firstWhere(statusFlow, predicate, frame)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (first === suspended) {
                return suspended
            }
        }
        return done
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Kept as a Duration raw value, like the other Long durations here, so it compares
         * directly with them through Duration.compareTo.
         */
        @JvmField
        val FADE_DURATION: Long = DurationKt.toDuration(30, DurationUnit.SECONDS)
    }
}
