/*
 * Suspend lambda that replaces a TimerSettings duration with a fixed number of minutes. invoke
 * builds a fresh instance bound to the given settings through create and runs it at once. Both
 * variant values behave the same.
 */
package unnamed;

public final class DurationLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create to the TimerSettings being transformed, and read by invokeSuspend.
     */
    public Object settings;
    public final byte variant;
    public final int minutes;

    public DurationLambda(int minutes, Continuation continuation, byte variant) {
        // Declares arity 2 to the superclass; minutes and variant are carried into every copy.
        super(2, continuation);
        this.variant = variant;
        this.minutes = minutes;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TimerSettings timerSettings = (TimerSettings) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((DurationLambda) create(continuation, timerSettings)).invokeSuspend(unit);
            default:
                return ((DurationLambda) create(continuation, timerSettings)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                DurationLambda first = new DurationLambda(this.minutes, continuation, (byte) 0);
                first.settings = obj;
                return first;
            default:
                DurationLambda second = new DurationLambda(this.minutes, continuation, (byte) 1);
                second.settings = obj;
                return second;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        DurationUnit minutesUnit = DurationUnit.MINUTES;
        int minutes = this.minutes;
        TimerSettings timerSettings = (TimerSettings) this.settings;
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                DurationCompanion duration = Duration2.COMPANION;
                return TimerSettings.copy(timerSettings, DurationKt.toDuration(minutes, minutesUnit), false, null, null, 14);
            default:
                ResultKt.throwOnFailure(obj);
                DurationCompanion duration2 = Duration2.COMPANION;
                return TimerSettings.copy(timerSettings, DurationKt.toDuration(minutes, minutesUnit), false, null, null, 14);
        }
    }
}
