/*
 * A no-argument action whose kind byte selects one of three behaviours over five untyped fields,
 * whose meaning depends on the kind. Kind 0 hands them to an ActionDispatcher. Kind 1 runs a
 * callback, updates a layer when a download has finished and starts a fade. Any other kind
 * launches a progress animation.
 */
package unnamed;

public final class LaunchedAction implements Function0 {
    public final byte kind;
    public final Object status;
    public final Object action;
    public final Object scope;
    public final Object coroutineScope;
    public final Object controller;

    /**
     * Always builds kind 1, placing the typed arguments in the fields that invoke reads for that
     * kind.
     */
    public LaunchedAction(Function0 function0, DownloadState downloadState, ShadowSpec shadowSpec, CoroutineScope coroutineScope, Animatable animatable) {
        this.kind = (byte) 1;
        this.action = function0;
        this.status = downloadState;
        this.scope = shadowSpec;
        this.coroutineScope = coroutineScope;
        this.controller = animatable;
    }

    public LaunchedAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.status = obj;
        this.action = obj2;
        this.scope = obj3;
        this.coroutineScope = obj4;
        this.controller = obj5;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.controller;
        Object obj2 = this.coroutineScope;
        Object obj3 = this.scope;
        Object obj4 = this.action;
        Object obj5 = this.status;
        switch (b) {
            case 0:
                ((ActionDispatcher) obj5).dispatch((Function0) obj4, (ActionRequest) obj3, (String) obj2, (ActionOptions) obj);
                return unit;
            case 1:
                ((Function0) obj4).invoke();
                // The layer update runs after the callback and only in the FINISHED state, while
                // the fade is launched in every case.
                if (((DownloadState) obj5) == DownloadState.FINISHED) {
                    ((ShadowSpec) obj3).layer.update(unit);
                }
                CoroutineBuilders.launch((CoroutineScope) obj2, null, null, new FadeAnimation((Animatable) obj, null, (byte) 1), 3);
                return unit;
            default:
                // For this kind, status holds the CoroutineScope, action holds the Animatable, and
                // scope, coroutineScope and controller hold the animation's state objects.
                CoroutineBuilders.launch((CoroutineScope) obj5, null, null, new ProgressAnimation((Animatable) obj4, (ProgressState) obj3, (MutableState) obj2, (MutableState) obj, null, (byte) 14), 3);
                return unit;
        }
    }
}
