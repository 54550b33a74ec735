/*
 * Ten two-argument suspend lambdas share this class, and switchId chooses which body runs: 0 to 8,
 * plus 9 for the default branch. invoke casts its first argument to the type that body expects. It
 * then has create make a fresh instance holding that value as receiver with the caller's
 * continuation, and runs invokeSuspend on it with Unit. The bodies copy paging and sync records,
 * test enum states, log a sent event, or apply a night mode setting to AppCompat. No body makes a
 * suspending call, so each result comes back directly.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class CoroutineAction extends SuspendLambda implements SuspendFunction2
{
    /**
     * The argument stored by create for invokeSuspend to read. It stays null on an instance that
     * create did not make.
     */
    public Object receiver;
    /**
     * Selects the body. create copies it to each new instance, and any value outside 0 to 8
     * becomes 9.
     */
    public final byte switchId;

    public CoroutineAction(final int n, final Continuation continuation, final byte switchId) {
        super(n, continuation);
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit instance = Unit.INSTANCE;
        switch (this.switchId) {
            default: {
                // The night mode branch discards the body's result and returns Unit, so a setting
                // with no matching mode still reports Unit.
                final NightModeSetting nightModeSetting = (NightModeSetting)o;
                ((CoroutineAction)this.create((Continuation)o2, nightModeSetting)).invokeSuspend(instance);
                return instance;
            }
            case 8: {
                final StartupState startupState = (StartupState)o;
                return ((CoroutineAction)this.create((Continuation)o2, startupState)).invokeSuspend(instance);
            }
            case 7: {
                final PlaybackState playbackState = (PlaybackState)o;
                return ((CoroutineAction)this.create((Continuation)o2, playbackState)).invokeSuspend(instance);
            }
            case 6: {
                final PlaybackState playbackState2 = (PlaybackState)o;
                return ((CoroutineAction)this.create((Continuation)o2, playbackState2)).invokeSuspend(instance);
            }
            case 5: {
                final ControllerEvent controllerEvent = (ControllerEvent)o;
                return ((CoroutineAction)this.create((Continuation)o2, controllerEvent)).invokeSuspend(instance);
            }
            case 4: {
                // As in the night mode branch, the logging body's result is dropped and Unit is
                // returned instead.
                final SentEvent sentEvent = (SentEvent)o;
                ((CoroutineAction)this.create((Continuation)o2, sentEvent)).invokeSuspend(instance);
                return instance;
            }
            case 3: {
                final PagingEvent pagingEvent = (PagingEvent)o;
                return ((CoroutineAction)this.create((Continuation)o2, pagingEvent)).invokeSuspend(instance);
            }
            case 2: {
                final ResultBase resultBase = (ResultBase)o;
                return ((CoroutineAction)this.create((Continuation)o2, resultBase)).invokeSuspend(instance);
            }
            case 1: {
                final SyncRequest syncRequest = (SyncRequest)o;
                return ((CoroutineAction)this.create((Continuation)o2, syncRequest)).invokeSuspend(instance);
            }
            case 0: {
                final PagingEvent pagingEvent2 = (PagingEvent)o;
                return ((CoroutineAction)this.create((Continuation)o2, pagingEvent2)).invokeSuspend(instance);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object receiver) {
        switch (this.switchId) {
            default: {
                final CoroutineAction coroutineAction = new CoroutineAction(2, continuation, (byte)9);
                coroutineAction.receiver = receiver;
                return coroutineAction;
            }
            case 8: {
                final CoroutineAction coroutineAction2 = new CoroutineAction(2, continuation, (byte)8);
                coroutineAction2.receiver = receiver;
                return coroutineAction2;
            }
            case 7: {
                final CoroutineAction coroutineAction3 = new CoroutineAction(2, continuation, (byte)7);
                coroutineAction3.receiver = receiver;
                return coroutineAction3;
            }
            case 6: {
                final CoroutineAction coroutineAction4 = new CoroutineAction(2, continuation, (byte)6);
                coroutineAction4.receiver = receiver;
                return coroutineAction4;
            }
            case 5: {
                final CoroutineAction coroutineAction5 = new CoroutineAction(2, continuation, (byte)5);
                coroutineAction5.receiver = receiver;
                return coroutineAction5;
            }
            case 4: {
                final CoroutineAction coroutineAction6 = new CoroutineAction(2, continuation, (byte)4);
                coroutineAction6.receiver = receiver;
                return coroutineAction6;
            }
            case 3: {
                final CoroutineAction coroutineAction7 = new CoroutineAction(2, continuation, (byte)3);
                coroutineAction7.receiver = receiver;
                return coroutineAction7;
            }
            case 2: {
                final CoroutineAction coroutineAction8 = new CoroutineAction(2, continuation, (byte)2);
                coroutineAction8.receiver = receiver;
                return coroutineAction8;
            }
            case 1: {
                final CoroutineAction coroutineAction9 = new CoroutineAction(2, continuation, (byte)1);
                coroutineAction9.receiver = receiver;
                return coroutineAction9;
            }
            case 0: {
                final CoroutineAction coroutineAction10 = new CoroutineAction(2, continuation, (byte)0);
                coroutineAction10.receiver = receiver;
                return coroutineAction10;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        switch (this.switchId) {
            case 0: {
                final PagingEvent pagingEvent = (PagingEvent)this.receiver;
                // Rethrows if the resumed value is a failed Kotlin Result. Every branch opens with
                // the same check.
                Intrinsics.throwOnFailure(value);
                // Always returns a new event built by copyWith; the receiver itself is not
                // modified.
                return PagingEvent.copyWith(pagingEvent, false, null, 3);
            }
            case 1: {
                final SyncRequest syncRequest = (SyncRequest)this.receiver;
                Intrinsics.throwOnFailure(value);
                // A null sync request gives null rather than a copy.
                if (syncRequest != null) {
                    return SyncRequest.copyWith(syncRequest, null, null, null, true, 127);
                }
                return null;
            }
            case 2: {
                final ResultBase resultBase = (ResultBase)this.receiver;
                Intrinsics.throwOnFailure(value);
                // True for any result that is not a Placeholder, including null, because
                // instanceof is false for null.
                return !(resultBase instanceof Placeholder);
            }
            case 3: {
                final PagingEvent pagingEvent2 = (PagingEvent)this.receiver;
                Intrinsics.throwOnFailure(value);
                // An untagged event gets a copy stamped with the current time's string form. An
                // event that already has a tag is returned as the same object, so repeated calls
                // keep the first tag.
                if (pagingEvent2.tag == null) {
                    return PagingEvent.copyWith(pagingEvent2, false, ClockSource.now().toString(), 5);
                }
                return pagingEvent2;
            }
            case 4: {
                Intrinsics.throwOnFailure(value);
                final SentEvent sentEvent = (SentEvent)this.receiver;
                // Logs at verbose level, which is 2 in android.util.Log, and only when that level
                // is enabled for the Paging tag.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Sent " + sentEvent, null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.throwOnFailure(value);
                // True only for ShutDown. The comparison is by identity, since each enum constant
                // is a single instance.
                return (ControllerEvent)this.receiver == ControllerEvent.ShutDown;
            }
            case 6: {
                final PlaybackState playbackState = (PlaybackState)this.receiver;
                Intrinsics.throwOnFailure(value);
                // Cases 6 and 7 have the same body: true only while the state is Playing.
                return playbackState == PlaybackState.Playing;
            }
            case 7: {
                final PlaybackState playbackState2 = (PlaybackState)this.receiver;
                Intrinsics.throwOnFailure(value);
                return playbackState2 == PlaybackState.Playing;
            }
            case 8: {
                final StartupState startupState = (StartupState)this.receiver;
                Intrinsics.throwOnFailure(value);
                // True for every startup state except START.
                return startupState != StartupState.START;
            }
            default: {
                final NightModeSetting nightModeSetting = (NightModeSetting)this.receiver;
                Intrinsics.throwOnFailure(value);
                // Maps the setting's ordinal to an AppCompat night mode: 0 gives -1, 1 gives 1 and
                // 2 gives 2. Any other ordinal reaches noMatch and returns null.
                final int ordinal = nightModeSetting.ordinal();
                int mode;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenBranch.noMatch();
                            return null;
                        }
                        // 2 is AppCompat's mode for always-night.
                        mode = 2;
                    }
                    else {
                        // 1 is AppCompat's mode for never-night.
                        mode = 1;
                    }
                }
                else {
                    // follow the system setting
                    mode = -1;
                }
                final Object localesExecutor = AppCompatDelegate.sSerialExecutorForLocalesStorage;
                // Accepts -1, 0, 1 and 2, and every value the mapping above produces falls in that
                // set.
                if (mode != -1 && mode != 0 && mode != 1 && mode != 2) {
                    Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
                }
                else if (AppCompatDelegate.sDefaultNightMode != mode) {
                    AppCompatDelegate.sDefaultNightMode = mode;
                    final Object lock = AppCompatDelegate.sActivityDelegatesLock;
                    // Holds the lock object that AppCompatDelegate keeps for its delegate set
                    // while walking that set.
                    synchronized (lock) {
                        final ArraySet activityDelegates = AppCompatDelegate.sActivityDelegates;
                        final ArraySetIterator iterator = new ArraySetIterator(activityDelegates);
                        // re-apply the night mode on every live delegate
                        while (iterator.hasNext()) {
                            // Delegates are held through weak references, so a cleared reference
                            // gives null and is skipped.
                            final AppCompatDelegate delegate = (AppCompatDelegate)((WeakReference)iterator.next()).get();
                            if (delegate != null) {
                                ((AppCompatDelegateImpl)delegate).applyDayNight(true, true);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
