/*
 * Implements a single-argument function whose behaviour is chosen by a byte tag. invoke switches
 * on classId and reads the two captured values as that case's inputs, with the call argument as a
 * third. The cases cover layer and drawing setup, lazy-list content building, child measurement
 * and placement, effect registration that returns a release action, font resolution through a
 * shared typeface cache, content URI creation for a file, and a database insert-or-update.
 * Captures are fixed at construction, so each tag must be paired with captures of the types its
 * case casts to, or invoke throws ClassCastException. Cases that act only by side effect return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared single-argument function; {@code classId} selects the behaviour and the two
 * captured values are interpreted per case.
 */
public final class DispatchLambda3 implements SingleArgFunction {
    /**
     * Picks the switch case in invoke. Any value not handled by an explicit case, including
     * everything outside 0 to 28, runs the default listener-registration branch.
     */
    public final byte classId;
    /**
     * First captured value. Its type depends on classId, for example an ItemFilter for tag 0, a
     * ResolveState for tag 5 and a CoverProvider for tag 12.
     */
    public final Object firstCapture;
    /**
     * Second captured value, cast per case. Tag 16 is the only case that passes it on as a plain
     * Object without a cast.
     */
    public final Object secondCapture;

    /**
     * Stores the captures unchanged. The tag comes last here, so the parameter order differs from
     * the field order.
     */
    public DispatchLambda3(Object first, Object second, byte classId) {
        this.classId = classId;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    /**
     * Casts the argument and both captures as the current tag requires and returns that case's
     * result. Results range from unit and null to a match, a URI, a row id, a list or a release
     * action.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = this.classId;
        // Shared loop counter. Cases 8, 14 and 18 each start counting from this zero.
        int index = 0;
        // Holds case 12's result. It stays null when the canonical path of the file cannot be
        // resolved.
        Uri uri = null;
        switch (kind) {
            case 0:
                {
                    ItemFilter filter = (ItemFilter) this.firstCapture;
                    MatchResult match = (MatchResult) this.secondCapture;
                    // Returns the captured match object only when the filter accepts the item, and
                    // null otherwise.
                    return ((Boolean) filter.test((Item) arg)).booleanValue() ? match : null;
                }
            case 1:
                {
                    Combiner combiner = (Combiner) this.firstCapture;
                    SlotSource slotSource = (SlotSource) this.secondCapture;
                    Slot slot = (Slot) arg;
                    // getClass() throws a NullPointerException on a null slot before the combiner
                    // sees it.
                    slot.getClass();
                    return (Slot) combiner.combine(slotSource, slot);
                }
            case 2:
                {
                    LayerShape shape = (LayerShape) this.firstCapture;
                    ValueHolder elevation = (ValueHolder) this.secondCapture;
                    LayerScope layer = (LayerScope) arg;
                    // Elevation is held in dp and converted to pixels with the layer's density, so
                    // 4 dp at density 2.5 gives a shadow elevation of 10.
                    float elevationDp = ((DpValue) elevation.getValue()).value;
                    layer.setShadowElevation(layer.density.getDensity() * elevationDp);
                    // The shape is set and clipping turned on, so the layer's content is cut to
                    // the shape as well as shadowed by it.
                    layer.setShape(shape);
                    layer.setClip(true);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    FlowOptions options = (FlowOptions) this.firstCapture;
                    FlowObserver observer = (FlowObserver) this.secondCapture;
                    // The throwable argument is not read. The observer is applied to the options
                    // whatever the cause.
                    Throwable cause = (Throwable) arg;
                    options.apply(observer);
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    String prefix = (String) this.firstCapture;
                    DocumentRequest request = (DocumentRequest) this.secondCapture;
                    SemanticsReceiver receiver = (SemanticsReceiver) arg;
                    receiver.getClass();
                    // Joins prefix and title with a comma, so prefix "Open" and title "Notes" give
                    // the description "Open, Notes".
                    Semantics.setContentDescription(receiver, prefix + ", " + request.title);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Resolves a typeface for the request. Listing sources are matched by tier and
                    // loaded through the shared cache. Any other source skips to the platform
                    // branch near the end, which loads from a file, a resource or the default.
                    ResolveState state = (ResolveState) this.firstCapture;
                    Request request = (Request) this.secondCapture;
                    SingleArgFunction onAsyncResult = (SingleArgFunction) arg;
                    ResolveSession session = state.session;
                    TypefaceHelper helper = state.helper;
                    FallbackAction actions = state.actions;
                    FontSource source = request.source;
                    Object result;
                    // Sources that are not a Listing, including null, leave result null here. The
                    // block after the Listing branch picks them up.
                    if (!(source instanceof Listing)) {
                        result = null;
                    } else {
                        ArrayList fonts = ((Listing) source).entries;
                        Tier tier = request.tier;
                        int mode = request.mode;
                        ArrayList matches = new ArrayList<>(fonts.size());
                        int totalCount = fonts.size();
                        // The first pass keeps entries whose tier equals the requested tier, and
                        // only when mode is 0. Any other mode leaves matches empty and sends the
                        // request down the nearest-tier search.
                        for (int j = 0; j < totalCount; j++) {
                            Object font = fonts.get(j);
                            if (Checks.areEqual(((Scored) font).tier, tier) && mode == 0) {
                                matches.add(font);
                            }
                        }
                        // No exact match: narrow by style, then pick the closest tier
                        if (matches.isEmpty()) {
                            // Style pass: with mode 0 every entry is kept, otherwise none. fonts
                            // is replaced only when this list is non-empty, so an empty result
                            // here does not empty the set searched below.
                            ArrayList styleMatches = new ArrayList<>(fonts.size());
                            int styleCount = fonts.size();
                            for (int j = 0; j < styleCount; j++) {
                                Object font = fonts.get(j);
                                ((Scored) font).getClass();
                                if (mode == 0) {
                                    styleMatches.add(font);
                                }
                            }
                            if (!styleMatches.isEmpty()) {
                                fonts = styleMatches;
                            }
                            // Requested tiers ordered before UNKNOWN search with a preference for
                            // the nearest lower tier. All others go on to the HIGHEST comparison.
                            int order = tier.compareTo(Tier.UNKNOWN);
                            int level = tier.level;
                            if (order < 0) {
                                int scanCount = fonts.size();
                                Tier below = null;
                                Tier above = null;
                                // The scan tracks the nearest tier below the requested level and
                                // the nearest above it. A tier at exactly the requested level sets
                                // both and stops the scan. With levels 300 and 500 and a request
                                // of 400, below is 300 and above is 500.
                                for (int j = 0; j < scanCount; j++) {
                                    Tier candidate = ((Scored) fonts.get(j)).tier;
                                    int candidateLevel = candidate.level;
                                    if (Checks.compare(candidateLevel, level) < 0) {
                                        if (below == null || Checks.compare(candidateLevel, below.level) > 0) {
                                            below = candidate;
                                        }
                                    } else {
                                        if (Checks.compare(candidateLevel, level) <= 0) {
                                            below = candidate;
                                            above = below;
                                            break;
                                        }
                                        if (above == null || Checks.compare(candidateLevel, above.level) < 0) {
                                            above = candidate;
                                        }
                                    }
                                }
                                // The closer lower tier is preferred, and the upper one is used
                                // only when no lower tier exists.
                                if (below == null) {
                                    below = above;
                                }
                                // Keeps every entry whose tier equals the chosen tier, so several
                                // faces of the same tier all stay candidates.
                                matches = new ArrayList<>(fonts.size());
                                int filterCount = fonts.size();
                                for (int j = 0; j < filterCount; j++) {
                                    Object font = fonts.get(j);
                                    if (Checks.areEqual(((Scored) font).tier, below)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                Tier upper = Tier.HIGHEST;
                                // Requested tiers ordered after HIGHEST run the same scan but then
                                // prefer the nearest upper tier.
                                if (tier.compareTo(upper) > 0) {
                                    int scanCount = fonts.size();
                                    Tier below = null;
                                    Tier above = null;
                                    for (int j = 0; j < scanCount; j++) {
                                        Tier candidate = ((Scored) fonts.get(j)).tier;
                                        int candidateLevel = candidate.level;
                                        if (Checks.compare(candidateLevel, level) < 0) {
                                            if (below == null || Checks.compare(candidateLevel, below.level) > 0) {
                                                below = candidate;
                                            }
                                        } else {
                                            if (Checks.compare(candidateLevel, level) <= 0) {
                                                below = candidate;
                                                above = below;
                                                break;
                                            }
                                            if (above == null || Checks.compare(candidateLevel, above.level) < 0) {
                                                above = candidate;
                                            }
                                        }
                                    }
                                    // The upper neighbour wins here when present, the reverse of
                                    // the preference in the branch above.
                                    if (above != null) {
                                        below = above;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int j = 0; j < filterCount; j++) {
                                        Object font = fonts.get(j);
                                        if (Checks.areEqual(((Scored) font).tier, below)) {
                                            matches.add(font);
                                        }
                                    }
                                } else {
                                    // Requested tiers from UNKNOWN up to HIGHEST first scan only
                                    // candidates whose level is at most HIGHEST's level, again
                                    // preferring the nearest upper tier.
                                    int scanCount = fonts.size();
                                    Tier below = null;
                                    Tier above = null;
                                    for (int j = 0; j < scanCount; j++) {
                                        Tier candidate = ((Scored) fonts.get(j)).tier;
                                        // Candidates whose level exceeds HIGHEST's level are
                                        // ignored in this first scan.
                                        if (Checks.compare(candidate.level, upper.level) <= 0) {
                                            int candidateLevel = candidate.level;
                                            if (Checks.compare(candidateLevel, level) < 0) {
                                                if (below == null || Checks.compare(candidateLevel, below.level) > 0) {
                                                    below = candidate;
                                                }
                                            } else {
                                                if (Checks.compare(candidateLevel, level) <= 0) {
                                                    below = candidate;
                                                    above = below;
                                                    break;
                                                }
                                                if (above == null || Checks.compare(candidateLevel, above.level) < 0) {
                                                    above = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int j = 0; j < filterCount; j++) {
                                        Object font = fonts.get(j);
                                        if (Checks.areEqual(((Scored) font).tier, below)) {
                                            matches.add(font);
                                        }
                                    }
                                    // If the restricted scan matched nothing, this rescans only
                                    // candidates at or above HIGHEST's level, with the same
                                    // upper-first preference.
                                    if (matches.isEmpty()) {
                                        Tier threshold = Tier.HIGHEST;
                                        int fallbackCount = fonts.size();
                                        Tier fallbackBelow = null;
                                        Tier fallbackAbove = null;
                                        for (int j = 0; j < fallbackCount; j++) {
                                            Tier candidate = ((Scored) fonts.get(j)).tier;
                                            if (threshold == null || Checks.compare(candidate.level, threshold.level) >= 0) {
                                                int candidateLevel = candidate.level;
                                                if (Checks.compare(candidateLevel, level) < 0) {
                                                    if (fallbackBelow == null
                                                            || Checks.compare(candidateLevel, fallbackBelow.level) > 0) {
                                                        fallbackBelow = candidate;
                                                    }
                                                } else {
                                                    if (Checks.compare(candidateLevel, level) <= 0) {
                                                        fallbackBelow = candidate;
                                                        fallbackAbove = fallbackBelow;
                                                        break;
                                                    }
                                                    if (fallbackAbove == null
                                                            || Checks.compare(candidateLevel, fallbackAbove.level) < 0) {
                                                        fallbackAbove = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        if (fallbackAbove != null) {
                                            fallbackBelow = fallbackAbove;
                                        }
                                        matches = new ArrayList<>(fonts.size());
                                        int fallbackFilterCount = fonts.size();
                                        for (int j = 0; j < fallbackFilterCount; j++) {
                                            Object font = fonts.get(j);
                                            if (Checks.areEqual(((Scored) font).tier, fallbackBelow)) {
                                                matches.add(font);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The cache keeps an LRU store in first, a store of recorded misses in
                        // second and the lock in third. Every read and write of the two stores
                        // below holds that lock.
                        SharedHolder cache = session.cache;
                        ResultPair pair;
                        if (matches.size() > 0) {
                            // Only the first match is loaded, so ties resolve in the source
                            // listing's order.
                            Scored font = (Scored) matches.get(0);
                            font.getClass();
                            LockObject lock = (LockObject) cache.third;
                            Object typeface;
                            lookup: {
                                // Checks the LRU store first and then the miss store. A hit in
                                // either leaves the labeled block with its value, which is null
                                // for a recorded miss.
                                synchronized (lock) {
                                    CacheKey key = new CacheKey(font);
                                    CacheValue cached = (CacheValue) ((LruStore) cache.first).get(key);
                                    if (cached == null) {
                                        cached = (CacheValue) ((MissStore) cache.second).get(key);
                                    }
                                    if (cached != null) {
                                        typeface = cached.value;
                                        break lookup;
                                    }
                                }
                                // Creation runs outside the lock, so the lock is not held while
                                // the typeface is built. Any exception falls back to the request's
                                // fallback action.
                                try {
                                    typeface = helper.createTypeface(font);
                                } catch (Exception e) {
                                    typeface = actions.invoke(request);
                                }
                                cache.getClass();
                                CacheKey key = new CacheKey(font);
                                // A null typeface is recorded in the miss store and a real one in
                                // the LRU store. A later request for the same font then hits the
                                // cache either way.
                                synchronized ((LockObject) cache.third) {
                                    if (typeface == null) {
                                        ((MissStore) cache.second).put(key, new CacheValue(null));
                                    } else {
                                        ((LruStore) cache.first).put(key, new CacheValue(typeface));
                                    }
                                }
                            }
                            // A null from the cache or from loading still falls back to the
                            // action. Synthesis then adapts the loaded typeface to the requested
                            // tier and mode.
                            Object loaded = typeface == null ? actions.invoke(request) : typeface;
                            Object synthesized = ClockRoute.resolve(request.synthesis, loaded, font, request.tier, request.mode);
                            pair = new ResultPair(null, synthesized);
                        } else {
                            // With no candidate at all, the fallback action supplies the value
                            // directly.
                            Object fallback = actions.invoke(request);
                            pair = new ResultPair(null, fallback);
                        }
                        // A null pending list makes the value final and wraps it in an immutable
                        // result. Otherwise a Loader, given onAsyncResult and the cache, is
                        // launched undispatched in the session scope and returned wrapped in
                        // Pending.
                        List pending = (List) pair.first;
                        Object value = pair.second;
                        if (pending == null) {
                            result = new ImmutableResult(value, true);
                        } else {
                            Loader loader = new Loader(pending, value, request, session.cache, onAsyncResult, helper);
                            KotlinHelpers.launch(session.scope, null, StartMode.UNDISPATCHED,
                                    new TimerRunnable((byte) 18, null, loader), 1);
                            result = new Pending(loader);
                        }
                    }
                    // Reached only for sources that are not a Listing. Null and UnknownFont load
                    // the default typeface, FileFont loads by path, and ResourceFont reuses the
                    // typeface its holder keeps. Any other source type ends in the "Could not load
                    // font" failure.
                    if (result == null) {
                        FontSource fontSource = request.source;
                        int style = request.mode;
                        Tier weight = request.tier;
                        ImmutableResult immutable;
                        platform: {
                            Typeface typeface;
                            if (fontSource != null && !(fontSource instanceof UnknownFont)) {
                                if (fontSource instanceof FileFont) {
                                    typeface = TypefaceLoader.load(((FileFont) fontSource).path, weight, style);
                                } else {
                                    if (!(fontSource instanceof ResourceFont)) {
                                        result = null;
                                        immutable = null;
                                        break platform;
                                    }
                                    typeface = (Typeface) ((ResourceFont) fontSource).holder.typeface;
                                }
                                result = null;
                            } else {
                                result = null;
                                typeface = TypefaceLoader.load(null, weight, style);
                            }
                            immutable = new ImmutableResult(typeface, true);
                        }
                        if (immutable != null) {
                            result = immutable;
                        } else {
                            ErrorHandler.fail("Could not load font");
                        }
                    }
                    return result;
                }
            case 6:
                {
                    AtomicBoolean resumed = (AtomicBoolean) this.firstCapture;
                    Resumable continuation = (CancellableResumable) this.secondCapture;
                    UnitValue unit = UnitValue.INSTANCE;
                    // compareAndSet lets only the first call resume the continuation. Later calls
                    // just return unit, so the continuation is resumed at most once.
                    if (resumed.compareAndSet(false, true)) {
                        continuation.resume(unit);
                    }
                    return unit;
                }
            case 7:
                {
                    DelayedRemover remover = (DelayedRemover) this.firstCapture;
                    RemovalTask task = (RemovalTask) this.secondCapture;
                    Throwable cause = (Throwable) arg;
                    // Whatever the cause, the pending removal task is taken off the handler so it
                    // does not run afterwards.
                    remover.handler.removeCallbacks(task);
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    ValueSource phaseSource = (ValueSource) this.firstCapture;
                    List colors = (List) this.secondCapture;
                    DrawScope2 scope = (DrawScope2) arg;
                    scope.getClass();
                    // The size packs width into the high 32 bits and height into the low 32 as
                    // float bit patterns. Halving each gives the center, which is repacked the
                    // same way.
                    float centerX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0F;
                    float centerY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    // The radius is 90% of half the smaller side, so a 200 by 100 area gives 45.
                    float radius = PackedSize.minDimension(scope.getSize()) / 2.0F * 0.9F;
                    float phase = ((Number) phaseSource.get()).floatValue();
                    // Draws one small rounded rect per color on a wobbling ellipse around the center
                    for (Object color : colors) {
                        int next = index + 1;
                        // The index can only turn negative through int overflow, which is reported
                        // before anything is drawn.
                        if (index < 0) {
                            ObjectsCompose.throwIndexOverflow();
                            throw null;
                        }
                        long colorValue = ((ColorConstants) color).color;
                        // Colors are spread evenly around the ring, 2πi/n radians apart, and the
                        // whole ring turns by 0.35 radians per unit of phase. With 4 colors at
                        // phase 0 the angles are 0, π/2, π and 3π/2.
                        float angle = (index << 1) * 3.1415927F / colors.size() + 0.35F * phase;
                        // Each dot's distance changes by up to 4% of the radius. The index added
                        // inside the sine keeps neighbours from moving in step.
                        float wobble = (float) Math.sin(1.3F * phase + index) * radius * 0.04F;
                        float originX = Float.intBitsToFloat((int) (center >> 32));
                        double angleRad = angle;
                        float cos = (float) Math.cos(angleRad);
                        float distance = radius + wobble;
                        float originY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                        // Vertical offsets are scaled by 0.55, which flattens the circle into an
                        // ellipse.
                        float dotY = (float) Math.sin(angleRad) * distance * 0.55F + originY;
                        // The rect is 0.18r wide and 0.24r tall, and subtracting half that size
                        // from the dot point centres it there. With r = 100 that is an 18 by 24
                        // rect starting 9 left of and 12 above the point.
                        long topLeft = OffsetMath.subtract((long) Float.floatToRawIntBits(cos * distance + originX) << 32
                                | Float.floatToRawIntBits(dotY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(0.09F * radius) << 32
                                | Float.floatToRawIntBits(0.12F * radius) & 0xffffffffL);
                        long size = (long) Float.floatToRawIntBits(0.18F * radius) << 32
                                | Float.floatToRawIntBits(0.24F * radius) & 0xffffffffL;
                        // The corner radius is 4% of r on both axes.
                        float corner = radius * 0.04F;
                        DrawScope2.drawRoundRect(scope, colorValue, topLeft, size,
                                (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                                null, 0.0F, 240);
                        index = next;
                    }
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    Days days = (Days) this.firstCapture;
                    SingleArgFunction onClick = (SingleArgFunction) this.secondCapture;
                    LazyScope scope = (LazyScope) arg;
                    scope.getClass();
                    // An empty day list adds one placeholder header keyed "empty", and the loop
                    // below then adds nothing.
                    if (days.entries.isEmpty()) {
                        LazyScope.addHeader(scope, "empty", Placeholders.EMPTY, 2);
                    }
                    for (Day day : (List<Day>) days.entries) {
                        // Header keys come from each day's date, so two days with the same date
                        // produce the same key.
                        String key = "day-" + day.date;
                        ComposeLambda header = new ComposeLambda(day, (byte) 13);
                        LazyScope.addHeader(scope, key, new ComposableBlock(-1729856120, true, header), 2);
                        List items = day.items;
                        KeyFactory keyFactory = new KeyFactory((byte) 24);
                        int size = items.size();
                        // Each day's items are added as one indexed block. A key block, a
                        // content-type block and a content block are built over the same items
                        // list, and onClick goes to the content.
                        DayItemsBlock keys = new DayItemsBlock(keyFactory, items, (byte) 13);
                        IndexedBlock contentTypes = new IndexedBlock(items, (byte) 2);
                        DayContent content = new DayContent(items, onClick, (byte) 1);
                        scope.items(size, keys, contentTypes, new ComposableBlock(802480018, true, content));
                    }
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    RecentBrowse recentBrowse = (RecentBrowse) this.firstCapture;
                    Callbacks callbacks = (Callbacks) this.secondCapture;
                    LazyScope scope = (LazyScope) arg;
                    scope.getClass();
                    // The header and the recent row are added only when there are recent entries.
                    if (!recentBrowse.recent.isEmpty()) {
                        ComposeLambda header = new ComposeLambda(callbacks, (byte) 14);
                        scope.addItem("recentHeader", "header", new ComposableBlock(-1490237668, true, header));
                        ComposeLambdaDispatcher2 recent = new ComposeLambdaDispatcher2(recentBrowse, callbacks, (byte) 18);
                        scope.addItem("recent", "recent", new ComposableBlock(470432453, true, recent));
                    }
                    BrowseSection browse = recentBrowse.browse;
                    // The browse header, the tab row and one item per tab are added only when a
                    // browse section exists.
                    if (browse != null) {
                        scope.addItem("browseHeader", "header", TemplateResolver.defaultTemplate);
                        ComposeLambdaDispatcher2 tabsContent = new ComposeLambdaDispatcher2(browse, callbacks, (byte) 19);
                        scope.addItem("browseTabs", "browseTabs", new ComposableBlock(-525452754, true, tabsContent));
                        List tabs = browse.tabs;
                        // Item keys for the tabs come from a factory built on the browse section.
                        // Content types are indexed over the same tabs list.
                        ComposeLambdaDispatcher keyFactory = new ComposeLambdaDispatcher(browse, (byte) 3);
                        int size = tabs.size();
                        DayItemsBlock keys = new DayItemsBlock(keyFactory, tabs, (byte) 14);
                        IndexedBlock contentTypes = new IndexedBlock(tabs, (byte) 3);
                        TabItems content = new TabItems(tabs, browse, callbacks, (byte) 0);
                        scope.items(size, keys, contentTypes, new ComposableBlock(2039820996, true, content));
                    }
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    SingleArgFunction callback = (SingleArgFunction) this.firstCapture;
                    Refresher refresher = (Refresher) this.secondCapture;
                    ((Boolean) arg).booleanValue();
                    // The boolean argument does not change what happens: the callback always
                    // receives the captured refresher.
                    callback.invoke(refresher);
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    CoverProvider provider = (CoverProvider) this.firstCapture;
                    File file = (File) this.secondCapture;
                    ((File) arg).getClass();
                    // Builds a content URI for the captured file under the authority made from the
                    // package name plus ".coverprovider", then grants the URI to a fixed list of
                    // packages. The argument is only null-checked.
                    Context context = provider.context;
                    RootPathStrategy strategy = FileProvider.getPathStrategy(context, context.getPackageName() + ".coverprovider", 0);
                    String canonicalPath;
                    try {
                        // If the canonical path cannot be resolved, the failure is reported and
                        // null is returned.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        FileErrors.reportFailure(file, "Failed to resolve canonical path for ");
                        return uri;
                    }
                    // Pick the most specific configured root containing the file
                    Map.Entry best = null;
                    // A root matches only on a path-segment boundary, because "/" is appended
                    // first, so a root /data/covers does not match /data/covers2/a.jpg. Among
                    // matching roots the one with the longest path wins.
                    for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        String rootPath = ((File) root.getValue()).getPath();
                        if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(rootPath).concat("/"))
                                && (best == null || rootPath.length() > ((File) best.getValue()).getPath().length())) {
                            best = root;
                        }
                    }
                    if (best != null) {
                        String rootPath = ((File) best.getValue()).getPath();
                        // The relative part drops the root and its separator unless the root
                        // already ends with "/". Root /data/covers and file /data/covers/a/b.jpg
                        // give a/b.jpg.
                        String relative = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                : canonicalPath.substring(rootPath.length() + 1);
                        // The root name is fully encoded, while the relative path keeps its
                        // slashes unescaped.
                        String encodedPath = Uri.encode((String) best.getKey()) + "/" + Uri.encode(relative, "/");
                        uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                        Iterator iterator = ObjectsCompose.listOf(new String[]{"com.android.systemui",
                                "com.google.android.autosimulator", "com.google.android.carassistant",
                                "com.google.android.googlequicksearchbox", "com.google.android.projection.gearhead",
                                "com.google.android.wearable.app"}).iterator();
                        while (iterator.hasNext()) {
                            // Each listed package receives a grant for the URI with mode flag 1.
                            context.grantUriPermission((String) iterator.next(), uri, 1);
                        }
                        uri.getClass();
                    } else {
                        // With no root containing the file, an argument failure naming the
                        // canonical path is raised.
                        ErrorHandler.failArgument(MiscUtils.concat("Failed to find configured root that contains ", canonicalPath));
                    }
                    return uri;
                }
            case 13:
                {
                    Toggle toggle = (Toggle) this.firstCapture;
                    Change change = (Change) this.secondCapture;
                    EffectScope scope = (EffectScope) arg;
                    // The change is applied and the toggle marked active before the release action
                    // is returned. The release action is built from the same toggle and change.
                    toggle.changes.apply(change);
                    toggle.active.setValue(Boolean.TRUE);
                    return new ReleaseAction(toggle, change, (byte) 1);
                }
            case 14:
                {
                    Grid grid = (Grid) this.firstCapture;
                    Measurer measurer = (Measurer) this.secondCapture;
                    // Produces one pair per span in the requested row: the item index and the
                    // constraints measured from the running start column. Spans 1 and 2 starting
                    // at item 5 give (5, measure(0,1)) and (6, measure(1,2)).
                    LineInfo line = grid.rowAt((Integer) arg);
                    int itemIndex = line.firstIndex;
                    List spans = (List) line.spans;
                    ArrayList list = new ArrayList<>(spans.size());
                    int size = spans.size();
                    int startColumn = 0;
                    for (; index < size; index++) {
                        int span = (int) ((SpanInfo) spans.get(index)).span;
                        Integer boxedIndex = itemIndex;
                        long constraints = measurer.measure(startColumn, span);
                        PackedConstraints packed = new PackedConstraints(constraints);
                        list.add(new ResultPair(boxedIndex, packed));
                        itemIndex++;
                        startColumn += span;
                    }
                    return list;
                }
            case 15:
                {
                    Measurer measurer = (Measurer) this.firstCapture;
                    ChildMeasurer childMeasurer = (ChildMeasurer) this.secondCapture;
                    int lineIndex = (Integer) arg;
                    Grid grid = (Grid) measurer.grid;
                    int itemCount = grid.count;
                    // The whole line is measured from column 0 across all its columns. The child
                    // measurer then places it using its own spacing.
                    int columns = grid.columnsFor(lineIndex);
                    return childMeasurer.placeChildren(lineIndex, measurer.measure(0, columns), 0, columns, childMeasurer.spacing);
                }
            case 16:
                {
                    SaveableHolder holder = (SaveableHolder) this.firstCapture;
                    Object value = this.secondCapture;
                    EffectScope scope = (EffectScope) arg;
                    // Registers the value, then returns a release action built from the same
                    // holder and value.
                    holder.registry.register(value);
                    return new ReleaseAction(holder, value, (byte) 2);
                }
            case 17:
                {
                    SaveableOwner owner = (SaveableOwner) this.firstCapture;
                    SaveableEntry entry = (SaveableEntry) this.secondCapture;
                    Map map = (Map) arg;
                    // Builds a holder from the owner, the entry and the restored map passed in.
                    return new SaveableHolder(owner, map, entry);
                }
            case 18:
                {
                    List children = (List) this.firstCapture;
                    Layouter layouter = (Layouter) this.secondCapture;
                    Measure scope = (Measure) arg;
                    // A null match list places nothing. A matched child without an offset source
                    // is placed at packed offset 0.
                    ArrayList matched = ChildMatcher.match(children, (ValueSource) layouter.offsetProvider);
                    if (matched != null) {
                        int size = matched.size();
                        for (; index < size; index++) {
                            ResultPair entry = (ResultPair) matched.get(index);
                            MeasuredChild child = (MeasuredChild) entry.first;
                            ValueSource offset = (ValueSource) entry.second;
                            Measure.placeChild(scope, child, offset != null ? ((PackedOffset) offset.get()).value : 0L);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    MeasuredChild child = (MeasuredChild) this.firstCapture;
                    // The child is placed at the origin with a z-index read from the provider when
                    // placement runs.
                    FloatProvider zIndex = (FloatProvider) this.secondCapture;
                    ((Measure) arg).place(child, 0, 0, zIndex.getValue());
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    ListeningEventRepository repository = (ListeningEventRepository) this.firstCapture;
                    EventRecord record = (EventRecord) this.secondCapture;
                    DbConnection connection = (DbConnection) arg;
                    connection.getClass();
                    // Writes the record through the repository's transaction helper on the given
                    // connection.
                    repository.transactionHelper.write(connection, record);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    EventStore store = (EventStore) this.firstCapture;
                    TimerSnapshot snapshot = (TimerSnapshot) this.secondCapture;
                    DbConnection connection = (DbConnection) arg;
                    connection.getClass();
                    // Tries an insert first and returns the inserted row id. When the insert hits
                    // a conflict and the update path runs instead, the result is -1.
                    UpsertAdapter adapter = store.upsertAdapter;
                    adapter.getClass();
                    long id;
                    try {
                        id = ((Dao) adapter.insertAdapter).insertSession(connection, snapshot);
                    } catch (SQLException e) {
                        // Upsert: on a uniqueness conflict update the existing row instead
                        String message = e.getMessage();
                        if (message == null) {
                            throw e;
                        }
                        // A failure counts as a conflict only if its message contains "unique"
                        // (ignoring case) or the codes 2067 or 1555. Any other SQLException, or
                        // one with no message, is rethrown.
                        if (!TextUtils2.contains(message, "unique", true) && !TextUtils2.contains(message, "2067", false)
                                && !TextUtils2.contains(message, "1555", false)) {
                            throw e;
                        }
                        PreferenceStore updater = (PreferenceStore) adapter.updateAdapter;
                        // A null snapshot skips the update but still returns -1.
                        if (snapshot != null) {
                            // The statement has nine placeholders, eight column values plus the id
                            // in the WHERE clause, and bind fills all of them.
                            DbStatement statement = connection.compileStatement("UPDATE `listening_session` SET `bookId` = ?,`startedAtMillis` = ?,`endedAtMillis` = ?,`listenedMillis` = ?,`audioMillis` = ?,`utcOffsetSeconds` = ?,`reachedEnd` = ?,`id` = ? WHERE `id` = ?");
                            try {
                                updater.bind(statement, snapshot);
                                statement.execute();
                            } catch (Throwable failure) {
                                // If binding or execution fails, the statement is closed through
                                // closeFinally with that failure and the failure is rethrown. On
                                // success it is closed after execution.
                                try {
                                    throw failure;
                                } finally {
                                    KotlinHelpers.closeFinally(statement, failure);
                                }
                            }
                            KotlinHelpers.closeFinally(statement, null);
                            // The changed-row count is queried, but the returned id is -1
                            // regardless.
                            DbUtils.getTotalChangedRows(connection);
                        }
                        id = -1L;
                    }
                    return id;
                }
            case 22:
                {
                    Payload keyPayload = (Payload) this.firstCapture;
                    Payload valuePayload = (Payload) this.secondCapture;
                    BuilderImpl builder = (BuilderImpl) arg;
                    builder.getClass();
                    // Both payloads are stored in encoded form under the fixed names "key" and
                    // "value".
                    BuilderImpl.put(builder, "key", keyPayload.encode());
                    BuilderImpl.put(builder, "value", valuePayload.encode());
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    EventRecorder recorder = (EventRecorder) this.firstCapture;
                    EventContext context = (EventContext) this.secondCapture;
                    // Each call appends one event made of the argument and the captured context.
                    recorder.events.add(new Event2(arg, context));
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    JobHandle job = (JobImpl) this.firstCapture;
                    Sink sink = (Sink) this.secondCapture;
                    Outcome outcome = (Outcome) arg;
                    // The job is cancelled before the outcome is emitted, so cancellation is
                    // already requested when the sink receives it.
                    job.cancel(null);
                    sink.emit(outcome);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    OffsetNode node = (OffsetNode) this.firstCapture;
                    MeasuredChild child = (MeasuredChild) this.secondCapture;
                    Measure scope = (Measure) arg;
                    boolean rtlAware = node.rtlAware;
                    float x = node.x;
                    // rtlAware nodes go through placeRelative, and others are placed directly with
                    // z-index 0. Both paths round the node's x and y to whole pixels first.
                    if (rtlAware) {
                        Measure.placeRelative(scope.roundToPx(x), scope.roundToPx(node.y), scope, child);
                    } else {
                        scope.place(child, scope.roundToPx(x), scope.roundToPx(node.y), 0.0F);
                    }
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    SizeState sizeState = (SizeState) this.firstCapture;
                    InsetValues insets = (InsetValues) this.secondCapture;
                    DrawContentScope scope = (DrawContentScope) arg;
                    long indicatorSize = ((PackedSize) sizeState.get()).packedValue;
                    float width = Float.intBitsToFloat((int) (indicatorSize >> 32));
                    // A zero or negative indicator width skips clipping and draws the content
                    // unchanged.
                    if (width > 0.0F) {
                        // A 4 dp margin is added on each side of the indicator before clipping.
                        float margin = scope.toPx(4.0F);
                        DrawState drawState = scope.drawState;
                        float start = scope.toPx(insets.calculateStart(scope.getLayoutDirection()));
                        float end = scope.toPx(insets.calculateEnd(scope.getLayoutDirection()));
                        int widthPx = MathHelpers.roundToInt(width);
                        int availablePx = MathHelpers.roundToInt(Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - start - end);
                        // The factor is 0 for Ltr and 2 otherwise, so the indicator starts at the
                        // start inset in Ltr and at start plus all the free space otherwise. With
                        // 300 px available, a 100 px indicator and start 16, that gives 16 or 216.
                        float left = Math.round((1.0F + (scope.getLayoutDirection() != Direction.Ltr ? -1.0F * -1.0F : -1.0F))
                                * ((availablePx - widthPx) / 2.0F)) + start;
                        float halfWidth = width / 2.0F;
                        float centerX = left + halfWidth;
                        // The clip spans the indicator plus its margin, clamped to 0 and the draw
                        // width. Left 16, width 100 and margin 10 give a clip from 6 to 126.
                        float rawLeft = centerX - halfWidth - margin;
                        float clipLeft = rawLeft < 0.0F ? 0.0F : rawLeft;
                        float rawRight = centerX + halfWidth + margin;
                        float drawWidth = Float.intBitsToFloat((int) (drawState.getSize() >> 32));
                        float clipRight = rawRight > drawWidth ? drawWidth : rawRight;
                        float height = Float.intBitsToFloat((int) (indicatorSize & 0xffffffffL));
                        // The vertical clip is centred on y = 0 and reaches half the indicator
                        // height up and down.
                        float top = -height / 2.0F;
                        float bottom = height / 2.0F;
                        SharedHolder drawContext = drawState.drawContext;
                        long previousSize = drawContext.getSize();
                        // The canvas is saved before clipping and restored in finally together
                        // with the previous size, so the clip does not outlive this draw even if
                        // drawing throws.
                        drawContext.getCanvas().save();
                        try {
                            ((DrawTransform) drawContext.first).clipRect(clipLeft, top, clipRight, bottom, 0);
                            scope.drawContent();
                        } finally {
                            MiscUtils.restoreCanvas(drawContext, previousSize);
                        }
                    } else {
                        scope.drawContent();
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    // Uses the same placement rule as tag 25, here for a PaddingOffsetNode.
                    PaddingOffsetNode node = (PaddingOffsetNode) this.firstCapture;
                    MeasuredChild child = (MeasuredChild) this.secondCapture;
                    Measure scope = (Measure) arg;
                    boolean rtlAware = node.rtlAware;
                    float x = node.x;
                    if (rtlAware) {
                        Measure.placeRelative(scope.roundToPx(x), scope.roundToPx(node.y), scope, child);
                    } else {
                        scope.place(child, scope.roundToPx(x), scope.roundToPx(node.y), 0.0F);
                    }
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    SwipeState swipe = (SwipeState) this.firstCapture;
                    ItemBounds bounds = (ItemBounds) this.secondCapture;
                    LayerScope layer = (LayerScope) arg;
                    layer.getClass();
                    // fraction is the horizontal offset relative to the item width. Rotation is 12
                    // degrees per full width, and alpha drops by half the fraction, capped at a
                    // drop of 0.5. An offset of 150 on a 300 wide item gives 6 degrees and alpha
                    // 0.75.
                    float fraction = ((Number) swipe.animatable.value.getValue()).floatValue() / bounds.getWidth();
                    // The layer moves horizontally by the animated value itself, while rotation
                    // and alpha use its width-relative fraction.
                    layer.setTranslationX(((Number) swipe.animatable.value.getValue()).floatValue());
                    layer.setRotationZ(12.0F * fraction);
                    float abs = Math.abs(fraction);
                    layer.setAlpha(1.0F - (abs > 1.0F ? 1.0F : abs) * 0.5F);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ListenerRegistry registry = (ListenerRegistry) this.firstCapture;
                    RegisteredListener listener = (RegisteredListener) this.secondCapture;
                    EffectScope scope = (EffectScope) arg;
                    // Adds the listener, then returns a release action built from the same
                    // registry and listener.
                    registry.add(listener);
                    return new ReleaseAction(registry, listener, (byte) 4);
                }
        }
    }
}
