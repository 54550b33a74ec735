/*
 * Each instance holds a kind byte and up to four captured objects. On each call, b(obj) casts
 * those captures back to their real types for the chosen body. The constructors differ only in
 * which field each capture lands in: the typed ones fix kind to 8, 7 or 4, and the generic one
 * takes kind from the caller. The bodies are independent of each other. Any throwable raised
 * inside one leaves b through rethrow, without being wrapped.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One class for several small lambdas; kind selects which body runs.
public final class DispatchLambda implements yg2 {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The parameter order (arg2, arg3, arg1, arg4) differs from the field order. Callers must
     * place each capture in the slot that the matching case reads.
     */
    public DispatchLambda(Object arg2, Object arg3, Object arg1, Object arg4, byte kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg4 = arg4;
    }

    public DispatchLambda(ArrayList arrayList, n65 counter, List list, int unusedFlags, aa3 layoutOwner) {
        this.kind = (byte) 8;
        this.arg2 = arrayList;
        this.arg3 = counter;
        this.arg1 = list;
        this.arg4 = layoutOwner;
    }

    public DispatchLambda(f94 timeState, yw2 transition, ValueHolder scaleHolder, j71 scope) {
        this.kind = (byte) 7;
        this.arg1 = timeState;
        this.arg2 = transition;
        this.arg3 = scaleHolder;
        this.arg4 = scope;
    }

    public DispatchLambda(Set set, String key, Set otherSet, f94 state) {
        this.kind = (byte) 4;
        this.arg2 = set;
        this.arg3 = key;
        this.arg4 = otherSet;
        this.arg1 = state;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // The uri and mode are written into the two captured states before anything is
                    // opened, so both are set even when opening fails. Ordinal 0 passes the uri to
                    // arg2. Ordinals 1 to 3 first turn the tree uri into the document uri of its
                    // root through DocumentsContract, then pass that to arg3. Any other ordinal
                    // throws.
                    DocumentRequest documentRequest = (DocumentRequest) obj;
                    Uri uri = documentRequest.uri;
                    ((f94) this.arg1).setValue(uri);
                    PickerMode mode = documentRequest.mode;
                    ((f94) this.arg4).setValue(mode);
                    try {
                        switch (mode.ordinal()) {
                            case 0:
                                ((DocumentOpener) this.arg2).q0(uri);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                ((DocumentOpener) this.arg3).q0(DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
                                break;
                            default:
                                throw new qy0();
                        }
                    } catch (ActivityNotFoundException unused) {
                    }
                    return iu6.a;
                case 1:
                    kk animationScope = (kk) obj;
                    si animatable = (si) this.arg2;
                    Preconditions3.o0(animationScope, animatable.c);
                    Object clamped = animatable.b(animationScope.e.getValue());
                    // When animatable.b returns a value equal to the scope's current value, only
                    // the optional callback runs.
                    if (a13.x(clamped, animationScope.e.getValue())) {
                        yg2 callback = (yg2) this.arg1;
                        if (callback != null) {
                            callback.b(animatable);
                        }
                    } else {
                        // Otherwise the returned value is written into animatable.c.n and into
                        // arg3's n. The callback runs, animationScope.a() is called, and arg4's m
                        // flag is set to true.
                        animatable.c.n.setValue(clamped);
                        ((mk) this.arg3).n.setValue(clamped);
                        yg2 callback2 = (yg2) this.arg1;
                        if (callback2 != null) {
                            callback2.b(animatable);
                        }
                        animationScope.a();
                        ((l65) this.arg4).m = true;
                    }
                    return iu6.a;
                case 2:
                    // Looks up a key from arg2's keys at the integer argument, then scans arg3's
                    // entries for the first entry with an equal key. Example: keys [a, b, c] with
                    // obj 2 give c, and entries [x, c] give index 1, which is passed to
                    // PlaybackActionTask.
                    String selectedKey = (String) ((KeySource) this.arg2).keys.get(((Integer) obj).intValue());
                    Iterator iterator = ((EntryGroup) this.arg3).entries.iterator();
                    int indexOf = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            indexOf = -1;
                            break;
                        }
                        if (((KeyedEntry) iterator.next()).getKey().equals(selectedKey)) {
                            break;
                        }
                        indexOf++;
                    }
                    // When no entry matches, indexOf stays -1 and nothing is launched.
                    if (indexOf != -1) {
                        CoroutineBuilders.c0((j71) this.arg1, null, null, new PlaybackActionTask((ListPosition) this.arg4, indexOf, null, (byte) 2), 3);
                    }
                    return iu6.a;
                case 3:
                    de3 fieldState = (de3) this.arg2;
                    mi6 inputService = (mi6) this.arg3;
                    fi6 fieldValue = (fi6) this.arg1;
                    su2 options = (su2) this.arg4;
                    // Runs only when fieldState.b() holds. The qg result is returned either way.
                    if (fieldState.b()) {
                        DeviceContext deviceContext = fieldState.d;
                        d61 firstHandler = fieldState.v;
                        d61 secondHandler = fieldState.w;
                        // sessionRef is handed to the edit handler while still empty and is filled
                        // only after qi6 is built. This lets the handler reach the session created
                        // after it.
                        p65 sessionRef = new p65();
                        yk5 editHandler = new yk5(deviceContext, firstHandler, sessionRef, (byte) 7);
                        iu4 platformService = inputService.a;
                        platformService.e(fieldValue, options, editHandler, secondHandler);
                        qi6 session = new qi6(inputService, platformService);
                        // The new session is stored in both inputService.b and fieldState.e.
                        inputService.b.set(session);
                        sessionRef.m = session;
                        fieldState.e = session;
                    }
                    return new qg((byte) 1);
                case 4:
                    Set set = (Set) this.arg2;
                    String str = (String) this.arg3;
                    // Adding a key already in the set leaves the set unchanged, but a new
                    // KeyRegistration is still returned for it.
                    set.add(str);
                    return new KeyRegistration(set, str, (Set) this.arg4, (f94) this.arg1);
                case 5:
                    ym5 semantics = (ym5) obj;
                    FractionState toggleState = (f94) this.arg1;
                    boolean booleanValue = ((Boolean) toggleState.getValue()).booleanValue();
                    CallbackAction action = new CallbackAction((yg2) this.arg4, (byte) 5);
                    CallbackAction action2 = new CallbackAction((yg2) this.arg4, (byte) 4);
                    // When the boolean state is true, the label comes from arg3 with a kind-4
                    // CallbackAction. When it is false, the label comes from arg2 with a kind-5
                    // one. Both actions wrap arg4, and the one-element list is set under im5.x.
                    List actions = ObjectsCompose.R(booleanValue ? new aa1((String) this.arg3, action2) : new aa1((String) this.arg2, action));
                    semantics.a(im5.x, actions);
                    return iu6.a;
                case 6:
                    ((ot4) ((bn2) this.arg2)).a(6);
                    CoroutineBuilders.c0((j71) this.arg3, null, null, new LoaderLambda((si) this.arg1, (List) this.arg4, null, (byte) 9), 3);
                    return iu6.a;
                case 7:
                    FractionState timeState = (f94) this.arg1;
                    yw2 transition = (yw2) this.arg2;
                    ValueHolder scaleHolder = (ValueHolder) this.arg3;
                    j71 scope = (j71) this.arg4;
                    long frameTime = ((Long) obj).longValue();
                    FractionState overrideTime = (FractionState) timeState.getValue();
                    // obj is the frame time. When arg1 holds a nested state, that state's long
                    // value replaces the frame time as playTime.
                    long playTime = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : frameTime;
                    long startTime = transition.c;
                    j94 animations = transition.a;
                    // The timeline restarts when no start time is set yet (Long.MIN_VALUE) or the
                    // scale read from scope has changed. The start time becomes the frame time,
                    // and every animation's r flag is set so that it takes a fresh offset on its
                    // next step.
                    if (startTime == Long.MIN_VALUE || scaleHolder.m != Preconditions3.U(scope.s())) {
                        transition.c = frameTime;
                        Object[] items = animations.m;
                        int count = animations.o;
                        for (int index = 0; index < count; index++) {
                            ((ww2) items[index]).r = true;
                        }
                        scaleHolder.m = Preconditions3.U(scope.s());
                    }
                    float scale = scaleHolder.m;
                    // A scale of 0 jumps every animation to p.c and marks it for a new offset
                    // without advancing time. transition.d is left unchanged in this branch.
                    if (scale == 0.0f) {
                        Object[] items2 = animations.m;
                        int count2 = animations.o;
                        for (int index2 = 0; index2 < count2; index2++) {
                            ww2 animation = (ww2) items2[index2];
                            animation.o.setValue(animation.p.c);
                            animation.r = true;
                        }
                    } else {
                        // Elapsed time is divided by the scale. Example: playTime 1000, start 200
                        // and scale 2.0 give 400.
                        long elapsed = (long) ((playTime - transition.c) / scale);
                        Object[] items3 = animations.m;
                        int count3 = animations.o;
                        boolean allFinished = true;
                        for (int index3 = 0; index3 < count3; index3++) {
                            ww2 animation2 = (ww2) items3[index3];
                            // Animations with q set are skipped. The others take s on their first
                            // step after a restart, then set o from p.f and q from p.e at elapsed
                            // minus s.
                            if (!animation2.q) {
                                animation2.t.b.setValue(Boolean.FALSE);
                                if (animation2.r) {
                                    animation2.r = false;
                                    animation2.s = elapsed;
                                }
                                long animationTime = elapsed - animation2.s;
                                animation2.o.setValue(animation2.p.f(animationTime));
                                animation2.q = animation2.p.e(animationTime);
                            }
                            allFinished = allFinished && animation2.q;
                        }
                        // True while any animation is unfinished. With no animations, it becomes
                        // false.
                        transition.d.setValue(Boolean.valueOf(!allFinished));
                    }
                    return iu6.a;
                case 8:
                    az4 layout = (az4) obj;
                    aa3 layoutOwner = (aa3) this.arg4;
                    b76 sizes = layout.e;
                    // When layout.e is null, the item count is 0 and the total stays 0.
                    int itemCount = sizes != null ? sizes.d() : 0;
                    int total = 0;
                    for (int position = 0; position < itemCount; position++) {
                        b76 currentSizes = layout.e;
                        // Each packed long contributes its low 32 bits when vertical, otherwise
                        // its high 32 bits. Example: 0x0000000A00000014 adds 20 when vertical and
                        // 10 otherwise.
                        if (layoutOwner.r == FlowScope.Vertical) {
                            total += (int) ((currentSizes != null ? currentSizes.c(position) : 0L) & 4294967295L);
                        } else {
                            total += (int) ((currentSizes != null ? currentSizes.c(position) : 0L) >> 32);
                        }
                    }
                    ArrayList arrayList = (ArrayList) this.arg2;
                    if (arrayList != null) {
                        arrayList.add(Integer.valueOf(total));
                    }
                    n65 counter = (n65) this.arg3;
                    // The counter stops once it equals the size of list arg1, so it never passes
                    // that size.
                    if (counter.m != ((List) this.arg1).size()) {
                        counter.m++;
                    }
                    return iu6.a;
                case 9:
                    PrefetchScheduler scheduler = (PrefetchScheduler) this.arg2;
                    // The new ft is stored in the scheduler before the CleanupTask for that same
                    // scheduler is returned.
                    scheduler.compositionOwner = new ft((eb3) this.arg3, (c76) this.arg1, (bz4) this.arg4);
                    return new CleanupTask(scheduler, (byte) 9);
                case 10:
                    String sql = (String) this.arg2;
                    BookIdConverter converter = ((BookDao) this.arg3).converters;
                    BookId bookId = (BookId) this.arg1;
                    ArrayList otherIds = (ArrayList) this.arg4;
                    m86 connection = (m86) obj;
                    connection.getClass();
                    // bookId binds to parameter 1, and each id in otherIds binds to parameters 2,
                    // 3 and so on in list order. The sql must therefore hold 1 + otherIds.size()
                    // placeholders. Example: two other ids bind indexes 2 and 3.
                    x86 statement = connection.b(sql);
                    try {
                        converter.getClass();
                        statement.b(bookId.value, 1);
                        int size = otherIds.size();
                        int bindIndex = 2;
                        int listIndex = 0;
                        while (listIndex < size) {
                            Object element = otherIds.get(listIndex);
                            listIndex++;
                            BookId otherId = (BookId) element;
                            converter.getClass();
                            otherId.getClass();
                            statement.b(otherId.value, bindIndex);
                            bindIndex++;
                        }
                        statement.j();
                    } finally {
                        // Closing in finally releases the statement even when binding or j()
                        // throws.
                        statement.close();
                    }
                    return iu6.a;
                case 11:
                    kk scrollScope = (kk) obj;
                    ValueHolder consumed = (ValueHolder) this.arg2;
                    // delta is the part of the scope's current value not yet added to consumed.
                    float delta = ((Number) scrollScope.e.getValue()).floatValue() - consumed.m;
                    if (!my1.J(delta)) {
                        // When my1.J accepts neither delta nor the remainder left after arg3.c,
                        // a() is called and the body returns early, leaving consumed unchanged.
                        // Otherwise delta is added to consumed.
                        if (!my1.J(delta - ((i64) this.arg3).c((ch5) this.arg1, delta))) {
                            scrollScope.a();
                            return iu6.a;
                        }
                        consumed.m += delta;
                    }
                    // Even after a normal step, arg4's predicate on the consumed total can still
                    // stop the scope.
                    if (((Boolean) ((c8) this.arg4).b(consumed.m)).booleanValue()) {
                        scrollScope.a();
                    }
                    return iu6.a;
                case 12:
                    bc3 builder = (bc3) obj;
                    SettingsState settings = (SettingsState) this.arg2;
                    SettingsHost host = (SettingsHost) this.arg3;
                    SettingsCallbacks callbacks = (SettingsCallbacks) this.arg1;
                    AboutDetails aboutDetails = (AboutDetails) this.arg4;
                    // Nothing is added unless both settings and host exist. All calls share
                    // itemCounter. Support and developerMenu are added only when their flags are
                    // set, so six to eight routes are registered.
                    if (settings != null && host != null) {
                        n65 itemCounter = new n65();
                        SettingsItemLambda libraryItem = new SettingsItemLambda(settings, callbacks, (byte) 0);
                        AppHelpers.addNavItem(itemCounter, builder, host, "library", new kz0(-2105507821, true, libraryItem));
                        if (settings.supportEnabled) {
                            SettingsItemLambda supportItem = new SettingsItemLambda(settings, callbacks, (byte) 1);
                            AppHelpers.addNavItem(itemCounter, builder, host, "support", new kz0(91983342, true, supportItem));
                        }
                        SettingsItemLambda appearanceItem = new SettingsItemLambda(settings, callbacks, (byte) 2);
                        AppHelpers.addNavItem(itemCounter, builder, host, "appearance", new kz0(1935352778, true, appearanceItem));
                        SettingsItemLambda listeningItem = new SettingsItemLambda(settings, callbacks, (byte) 3);
                        AppHelpers.addNavItem(itemCounter, builder, host, "listening", new kz0(-1394051701, true, listeningItem));
                        SettingsItemLambda sleepTimerItem = new SettingsItemLambda(settings, callbacks, (byte) 4);
                        AppHelpers.addNavItem(itemCounter, builder, host, "sleepTimer", new kz0(-428488884, true, sleepTimerItem));
                        SettingsItemLambda helpItem = new SettingsItemLambda(settings, callbacks, (byte) 5);
                        AppHelpers.addNavItem(itemCounter, builder, host, "help", new kz0(537073933, true, helpItem));
                        ContentLambda aboutItem = new ContentLambda(settings, callbacks, aboutDetails, (byte) 12);
                        AppHelpers.addNavItem(itemCounter, builder, host, "about", new kz0(1502636750, true, aboutItem));
                        if (settings.developerMenuEnabled) {
                            ComposeLambda composeLambda = new ComposeLambda(callbacks, (byte) 29);
                            AppHelpers.addNavItem(itemCounter, builder, host, "developerMenu", new kz0(600450789, true, composeLambda));
                        }
                    }
                    return iu6.a;
                case 13:
                    de6 closeable = (de6) obj;
                    ((BackCallback) this.arg2).a();
                    j40 condition = (j40) this.arg3;
                    if (condition != null ? ((Boolean) condition.a()).booleanValue() : true) {
                        closeable.close();
                    }
                    ((ActionTarget) this.arg1).x((xj6) this.arg4);
                    return iu6.a;
                default:
                    ((ot4) ((bn2) this.arg2)).a(26);
                    CoroutineBuilders.c0((j71) this.arg3, null, null, new AnimatableTask((si) this.arg1, null, (byte) 9), 3);
                    CoroutineBuilders.c0((j71) this.arg3, null, null, new FadeAnimation((si) this.arg4, null, (byte) 6), 3);
                    return iu6.a;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
