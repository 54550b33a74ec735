/*
 * Composable pieces for displaying a PlayerState or WidgetState, each taking a Composer and a
 * changed bitmask. Every function folds its arguments into a dirty mask, several bits per argument
 * slot. It builds content only when composerImpl.S, given dirty & 1 and a mask test, returns true,
 * and otherwise calls V. Size, Context and colors are read from LocalContextProvider entries
 * through composerImpl.k. Afterwards, when composerImpl.u() returns a scope, its d field gets an
 * object holding the same arguments and the caller's original changed value, not dirty.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.Instant;
import java.util.Date;
import java.util.List;

public abstract class ReaderScreens {
    public static final r72 defaultBrush;

    static {
        defaultBrush = new r72(hv0.c(hv0.c, 0.4f));
    }

    public static final void CoverHeader(PlayerState state, BookStyle bookStyle, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(1281664327);
        // Each argument sets the higher of its slot's two bits when composerImpl.i returns true
        // for it and the lower one otherwise: state 4 or 2, bookStyle 0x20 or 16, coverLoader
        // 0x100 or 128, launcher 0x800 or 0x400.
        int dirty = changed | (composerImpl.i(state) ? 4 : 2) | (composerImpl.i(bookStyle) ? 0x20 : 16) | (composerImpl.i(coverLoader) ? 0x100 : 128) | (composerImpl.i(launcher) ? 0x800 : 0x400);
        // The mask 0x493 covers bit 0 and the lower bit of each of the four slots; the test is
        // false only when all four lower bits (0x492) are set and bit 0 is clear. Example: all
        // four i calls false and changed zero give dirty 0x492, so S receives false; if state
        // alone is true, dirty is 0x494, dirty & 0x493 is 0x490 and S receives true.
        if(composerImpl.S(dirty & 1, (dirty & 0x493) != 0x492)) {
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            Context context = (Context)composerImpl.k(LocalContextProvider.LocalContext);
            // The smaller of lq1.b(size) and lq1.a(size) is scaled by 0.32 and handed to a62.u
            // together with 40 and 64; a smaller value of 150 passes 48.
            float coverSize = a62.u(Math.min(lq1.b(size), lq1.a(size)) * 0.32f, 40f, 64f);
            // Taps carry launcher.createGotoBookIntent(), the LocalColors A value goes to
            // withConditionalBackground with false, and size, coverSize and the Context travel
            // into CoverHeaderContent.
            r45.i(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, false), launcher.createGotoBookIntent()), null, hs6.L(-303058139, new CoverHeaderContent(coverLoader, bookStyle, size, state, coverSize, launcher, context), composerImpl), composerImpl, 0x180, 2);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            // Shares PlayerCardRestart with PlayPauseButton and differs from that call only in the
            // trailing byte, 1 here and 0 there.
            scope.d = new PlayerCardRestart(state, bookStyle, coverLoader, launcher, changed, ((byte)1));
        }
    }

    public static final void SoftBurstEffect(float size, CoverBitmapLoader coverLoader, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(518565597);
        // size contributes 4 or 2 only when changed & 6 is 0; otherwise the caller's bits for that
        // slot are kept as given. coverLoader always adds 0x20 or 16.
        int dirty = ((changed & 6) == 0 ? (composerImpl.d(size) ? 4 : 2) | changed : changed) | (composerImpl.i(coverLoader) ? 0x20 : 16);
        // 0x13 tests bit 0 and the lower bits of the two slots, 2 and 16; dirty & 0x13 equal to 18
        // is the only case that gives S false.
        if(composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            vu1 colors = LocalContextProvider.LocalColors;
            // The start and end colors are the k and l values read from the same LocalColors
            // entry.
            pv0 startColor = ((yu1)composerImpl.k(colors)).k;
            pv0 endColor = ((yu1)composerImpl.k(colors)).l;
            // The flags move this function's slots into EffectImage's: dirty << 3 & 0x70 shifts
            // size's bits 1 to 3 up to bits 4 to 6, its second parameter, and dirty << 9 & 0xe000
            // shifts coverLoader's bits 4 to 6 up to bits 13 to 15, its fifth. Reordering
            // parameters on either side means redoing these shifts.
            ClockSource.EffectImage(EffectStyle.SoftBurst, size, 2131165421, null, coverLoader, null, null, startColor, endColor, 0.0f, composerImpl, dirty << 3 & 0x70 | 0x38c06 | dirty << 9 & 0xe000, 576);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new SoftBurstRestart(size, coverLoader, changed);
        }
    }

    /**
     * Takes no values of its own, so changed is passed to S unmodified, and the object stored on
     * the scope holds only changed.
     */
    public static final void IconRow(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-458168171);
        if(composerImpl.S(changed & 1, changed != 0)) {
            // Three drawable resource ids, paired with the a, i and e values of LocalColors and
            // drawn in array order by the loop below.
            jo4[] icons = new jo4[3];
            vu1 colors = LocalContextProvider.LocalColors;
            icons[0] = new jo4(2131165417, ((yu1)composerImpl.k(colors)).a);
            icons[1] = new jo4(2131165418, ((yu1)composerImpl.k(colors)).i);
            icons[2] = new jo4(2131165419, ((yu1)composerImpl.k(colors)).e);
            // Each pair is unpacked from its m field as an Integer drawable and its n field as a
            // pv0 tint; the tint is wrapped in an AudioHost inside iv0 for g12.a.
            for(jo4 icon: (List<jo4>)wh0.S(icons)) {
                int drawable = ((Number)icon.m).intValue();
                pv0 tint = (pv0)icon.n;
                g12.a(new xg(drawable), null, rk4.s(ck2.a), 2, new iv0(new AudioHost(tint, ((byte)4))), composerImpl, 0x8030, 0);
            }
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new TypedBinaryOperator(changed);
        }
    }

    public static final void Banner(PlayerState state, float size, int maxLines, CoverBitmapLoader coverLoader, CodecWrapper launcher, float spacing, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(1859719708);
        // state always contributes 4 or 2. size and maxLines add their bits only when changed
        // leaves 0x30 and 0x180 clear respectively, while coverLoader and launcher always add
        // 0x800 or 0x400 and 0x4000 or 0x2000.
        int dirty = (composerImpl.i(state) ? 4 : 2) | changed;
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.d(size) ? 0x20 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composerImpl.e(maxLines) ? 0x100 : 0x80) : dirty) | (composerImpl.i(coverLoader) ? 0x800 : 0x400) | (composerImpl.i(launcher) ? 0x4000 : 0x2000);
        // 0x12493 also tests bit 0x10000 for the sixth slot, spacing, which no call here sets, so
        // that bit can come only from changed.
        if(composerImpl.S(dirtyAll & 1, (0x12493 & dirtyAll) != 0x12492)) {
            // All six values go into BannerContent, which is handed to vy1.a.
            vy1.a(null, 0, 1, hs6.L(957807928, new BannerContent(maxLines, size, coverLoader, launcher, spacing, state), composerImpl), composerImpl, 0xC00, 3);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new BannerRestart(state, size, maxLines, coverLoader, launcher, spacing, changed);
        }
    }

    public static final void PlayPauseButton(PlayerState state, BookStyle bookStyle, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(1014792219);
        int dirty = (composerImpl.i(state) ? 4 : 2) | changed | (composerImpl.i(bookStyle) ? 0x20 : 16) | (composerImpl.i(coverLoader) ? 0x100 : 128) | (composerImpl.i(launcher) ? 0x800 : 0x400);
        if(composerImpl.S(dirty & 1, (dirty & 0x493) != 0x492)) {
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            // The button size is the smaller lq1 value less 8; a smaller value of 100 gives 92.
            float buttonSize = Math.min(lq1.b(size), lq1.a(size)) - 8.0f;
            // The content description switches between two string resources on state.isPlaying, so
            // it changes whenever that flag flips.
            String description = ((Context)composerImpl.k(LocalContextProvider.LocalContext)).getString(state.isPlaying ? 2131755399 : 2131755400);
            description.getClass();
            // Taps carry the intent from buildLaunchIntent(LaunchRequest.PlayPause), not the
            // go-to-book intent used by the card layouts.
            ek2 modifier = gr3.g(rk4.s(ck2.a).d(ep.a), launcher.buildLaunchIntent(LaunchRequest.PlayPause));
            boolean descriptionChanged = composerImpl.g(description);
            Object semantics = composerImpl.N();
            // The semantics block is remembered and rebuilt only when the description changes
            if(descriptionChanged || semantics == p01.a) {
                // N returning p01.a also leads here, building a DescriptionSemantics regardless of
                // descriptionChanged.
                semantics = new DescriptionSemantics(description, ((byte)17));
                composerImpl.m0(semantics);
            }
            // The remembered semantics are layered with my1.m0 on top of the launch modifier built
            // above.
            ek2 describedModifier = my1.m0(modifier, (yg2)semantics);
            kz0 content = hs6.L(-1485074823, new PlayPauseContent(buttonSize, bookStyle, state, coverLoader), composerImpl);
            r45.i(describedModifier, ca.e, content, composerImpl, 0x180, 0);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new PlayerCardRestart(state, bookStyle, coverLoader, launcher, changed, ((byte)0));
        }
    }

    public static final void Spacer(int icon, float size, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-1142607812);
        // icon always adds 4 or 2; size adds 0x20 or 16 only when changed leaves 0x30 clear.
        int dirty = (composerImpl.e(icon) ? 4 : 2) | changed;
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.d(size) ? 0x20 : 16;
        }
        if(composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            // The same size is applied through both rk4.Y and rk4.E, and SizedIconContent receives
            // icon and size again.
            ek2 modifier = rk4.E(rk4.Y(ck2.a, size), size);
            kz0 content = hs6.L(1878518302, new SizedIconContent(icon, size), composerImpl);
            r45.i(modifier, ca.e, content, composerImpl, 0x180, 0);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new SizedIconRestart(size, icon, changed);
        }
    }

    public static final void ActionButton(PlayerState state, BookStyle bookStyle, LayoutMode layoutMode, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-1628536902);
        // layoutMode enters through its ordinal via composerImpl.e, so the five slots are state,
        // bookStyle, layoutMode, coverLoader and launcher, tested with mask 0x2493 against 9362
        // (0x2492).
        int dirty = changed | (composerImpl.i(state) ? 4 : 2) | (composerImpl.i(bookStyle) ? 0x20 : 16) | (composerImpl.e(layoutMode.ordinal()) ? 0x100 : 0x80) | (composerImpl.i(coverLoader) ? 0x800 : 0x400) | (composerImpl.i(launcher) ? 0x4000 : 0x2000);
        if(composerImpl.S(dirty & 1, (0x2493 & dirty) != 9362)) {
            Context context = (Context)composerImpl.k(LocalContextProvider.LocalContext);
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            // Title and subtitle are resolved once up front; ordinal 0 uses only the subtitle, the
            // other branches both.
            String title = context.getString(2131755564);
            title.getClass();
            String subtitle = context.getString(2131755563);
            subtitle.getClass();
            // Ordinals 3, 4 and 5 share one branch and pass layoutMode into ActionCardContent; any
            // other ordinal outside 0 to 5 throws from HashCombiner.missingBranch.
            switch(layoutMode.ordinal()) {
                case 0: {
                    // Every branch opens with c0 and its own key and ends with r(false), so a
                    // branch added here should keep that pair.
                    composerImpl.c0(-1655853173);
                    // Ordinal 0 taps fire the StartOver launch intent instead of the go-to-book
                    // intent used by ordinals 1 to 5.
                    ek2 modifier = gr3.g(rk4.s(ck2.a).d(ep.a), launcher.buildLaunchIntent(LaunchRequest.StartOver));
                    kz0 content = hs6.L(1221134864, new StartOverContent(size, bookStyle, coverLoader, subtitle), composerImpl);
                    r45.i(modifier, ca.e, content, composerImpl, 0x180, 0);
                    composerImpl.r(false);
                    break;
                }
                case 1: {
                    composerImpl.c0(-1655826033);
                    // Ordinal 1 builds a ColumnCardContent through vy1.a, with 8.0f passed to
                    // my1.T and true given to withConditionalBackground; ordinal 2 also passes
                    // true, ordinals 3 to 5 pass false.
                    vy1.a(my1.T(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, true), launcher.createGotoBookIntent()), 8.0f), 0, 1, hs6.L(606137279, new ColumnCardContent(size, subtitle, coverLoader, launcher, title, state), composerImpl), composerImpl, 0xC00, 2);
                    composerImpl.r(false);
                    break;
                }
                case 2: {
                    composerImpl.c0(-1655796728);
                    r45.i(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, true), launcher.createGotoBookIntent()), null, hs6.L(-2094994728, new ActionBoxContent(size, coverLoader, subtitle, launcher, title, state, context), composerImpl), composerImpl, 0x180, 2);
                    composerImpl.r(false);
                    break;
                }
                case 3: 
                case 4: 
                case 5: {
                    composerImpl.c0(-1655765363);
                    r45.i(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, false), launcher.createGotoBookIntent()), null, hs6.L(1538383095, new ActionCardContent(layoutMode, coverLoader, title, state, context, subtitle, launcher, bookStyle, ((byte)2)), composerImpl), composerImpl, 0x180, 2);
                    composerImpl.r(false);
                    break;
                }
                default: {
                    throw HashCombiner.missingBranch(composerImpl, -1655851477, false);
                }
            }
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new DispatchLambda2(state, bookStyle, layoutMode, coverLoader, launcher, changed, ((byte)11));
        }
    }

    public static final void ResizedCard(PlayerState state, BookStyle bookStyle, CoverBitmapLoader coverLoader, CodecWrapper launcher, boolean expanded, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-417178666);
        int dirty = changed | (composerImpl.i(state) ? 4 : 2) | (composerImpl.i(bookStyle) ? 0x20 : 16) | (composerImpl.i(coverLoader) ? 0x100 : 128) | (composerImpl.i(launcher) ? 0x800 : 0x400);
        if(composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            float width = lq1.b(size) - 28.0f;
            // With lq1.b at 300 and lq1.a at 250, width is 272; expanded sends min(60, 122.4) = 60
            // to a62.u with 72 and 180, while collapsed sends min(222, 87.04) = 87.04 with 56 and
            // 160.
            float coverSize = expanded ? a62.u(Math.min(lq1.a(size) - 190.0f, 0.45f * width), 72.0f, 180.0f) : a62.u(Math.min(lq1.a(size) - 28.0f, 0.32f * width), 56.0f, 160.0f);
            // 14.0f goes through my1.T, and the content receives expanded, width, coverSize and
            // size so it draws from the same measurements.
            r45.i(my1.T(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, false), launcher.createGotoBookIntent()), 14.0f), null, hs6.L(1684408248, new ResizedCardContent(expanded, width, coverSize, size, state, coverLoader, bookStyle, launcher), composerImpl), composerImpl, 0x180, 2);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new ComposeRenderer(state, bookStyle, coverLoader, launcher, expanded, changed, ((byte)3));
        }
    }

    public static final void ErrorBanner(PlayerState state, float size, CoverBitmapLoader coverLoader, boolean compact, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(1740250051);
        // state, size and coverLoader always set their bits, while compact adds 0x800 or 0x400
        // only when changed leaves 0xC00 clear.
        int dirty = (composerImpl.i(state) ? 4 : 2) | changed | (composerImpl.d(size) ? 0x20 : 16) | (composerImpl.i(coverLoader) ? 0x100 : 0x80);
        if((changed & 0xC00) == 0) {
            dirty |= (composerImpl.h(compact) ? 0x800 : 0x400);
        }
        if(composerImpl.S(dirty & 1, (dirty & 0x493) != 0x492)) {
            Context context = (Context)composerImpl.k(LocalContextProvider.LocalContext);
            // The Context read above travels into ContextualContent together with state, size,
            // coverLoader and compact.
            a13.g(null, 0, 0, hs6.L(-859338567, new ContextualContent(state, size, coverLoader, compact, context), composerImpl), composerImpl, 0xC00, 7);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new ErrorBannerRestart(state, size, coverLoader, compact, changed);
        }
    }

    public static final void Loader(PlayerState state, int count, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-621275969);
        // count's bits 0x20 or 16 are computed only when changed leaves 0x30 clear; state always
        // adds 4 or 2.
        int dirty = (composerImpl.i(state) ? 4 : 2) | changed;
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.e(count) ? 0x20 : 16;
        }
        if(composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            // This layout starts from rk4.t(ck2.a) rather than rk4.s and attaches no click intent.
            vy1.a(rk4.t(ck2.a), 0, 1, hs6.L(-1245089829, new LoaderContent(state, count), composerImpl), composerImpl, 0xC00, 2);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new LoaderRestart(state, count, changed);
        }
    }

    public static final void ProgressSection(WidgetState sectionState, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        // Both getClass calls throw NullPointerException before any composing if sectionState or
        // coverLoader is null; launcher gets no such check.
        sectionState.getClass();
        coverLoader.getClass();
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-905546956);
        // sectionState is tested with composerImpl.g while coverLoader and launcher use i; the
        // three-slot mask 0x93 gives S false only when it equals 146 (0x92).
        int dirty = (composerImpl.g(sectionState) ? 4 : 2) | changed | (composerImpl.i(coverLoader) ? 0x20 : 16) | (composerImpl.i(launcher) ? 0x100 : 0x80);
        if(composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            PlayerState playerState;
            boolean timerVisible;
            // A timer is shown only for a loaded state that has a timer which is not hidden
            if(sectionState instanceof LoadedWidgetState && (playerState = ((LoadedWidgetState)sectionState).playerState).timer != null && !playerState.hideTimer) {
                timerVisible = true;
            }
            else {
                timerVisible = false;
            }
            // The theme comes from sectionState.getTheme() for loaded and other states alike, with
            // timerVisible as the second argument.
            AppThemeKt.AppTheme(sectionState.getTheme(), timerVisible, hs6.L(1243273905, new ProgressSectionLambda(sectionState, coverLoader, launcher), composerImpl), composerImpl, 0x180, 0);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            // The scope reuses ProgressSectionLambda through its constructor that also takes
            // changed, while the content above uses the three-argument one.
            scope.d = new ProgressSectionLambda(sectionState, coverLoader, launcher, changed);
        }
    }

    public static final void StatusText(boolean active, LayoutMode layoutMode, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(812916785);
        // active is read with h and layoutMode by its ordinal through e, giving four slots tested
        // with 0x493 against 0x492.
        int dirty = changed | (composerImpl.h(active) ? 4 : 2) | (composerImpl.e(layoutMode.ordinal()) ? 0x20 : 16) | (composerImpl.i(coverLoader) ? 0x100 : 128) | (composerImpl.i(launcher) ? 0x800 : 0x400);
        if(composerImpl.S(dirty & 1, (dirty & 0x493) != 0x492)) {
            Context context = (Context)composerImpl.k(LocalContextProvider.LocalContext);
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            int titleRes;
            int icon;
            // active picks one icon and three strings together, true the first resource set and
            // false the second; each string is null-checked by getClass.
            if(active) {
                icon = 2131165423;
                titleRes = 2131755562;
            }
            else {
                icon = 2131165424;
                titleRes = 2131755567;
            }
            String title = context.getString(titleRes);
            title.getClass();
            String subtitle = context.getString(active ? 2131755561 : 2131755566);
            subtitle.getClass();
            String caption = context.getString(active ? 2131755560 : 2131755565);
            caption.getClass();
            // Ordinal 0 builds a StatusBoxContent with no click intent, ordinals 1 and 2 a
            // clickable column through createMainIntent with 8.0f, and 3 to 5 a clickable a13.g
            // row with 14.0f; other ordinals throw.
            switch(layoutMode.ordinal()) {
                case 0: {
                    composerImpl.c0(-470993643);
                    ek2 modifier = rk4.s(ck2.a).d(ep.a);
                    // Of the three strings, the box receives only the caption.
                    kz0 content = hs6.L(-591725689, new StatusBoxContent(size, icon, caption, coverLoader, launcher), composerImpl);
                    r45.i(modifier, ca.e, content, composerImpl, 0x180, 0);
                    composerImpl.r(false);
                    break;
                }
                case 1: 
                case 2: {
                    composerImpl.c0(-470975840);
                    vy1.a(my1.T(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, true), launcher.createMainIntent()), 8.0f), 0, 1, hs6.L(-888362058, new StatusColumnContent(icon, size, layoutMode, caption, launcher, title, subtitle), composerImpl), composerImpl, 0xC00, 2);
                    composerImpl.r(false);
                    break;
                }
                case 3: 
                case 4: 
                case 5: {
                    composerImpl.c0(-1714453715);
                    a13.g(my1.T(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, false), launcher.createMainIntent()), 14.0f), 1, 1, hs6.L(-797044633, new StatusRowContent(icon, title, layoutMode, subtitle, caption, launcher), composerImpl), composerImpl, 0xC00, 0);
                    composerImpl.r(false);
                    break;
                }
                default: {
                    throw HashCombiner.missingBranch(composerImpl, -470993420, false);
                }
            }
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            scope.d = new StatusTextRestart(active, layoutMode, coverLoader, launcher, changed);
        }
    }

    public static final void PlayFabButton(PlayerState state, BookStyle bookStyle, PlaybackAction action, CoverBitmapLoader coverLoader, CodecWrapper launcher, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-1017070642);
        // action is compared with g while the other arguments use i, and the five-slot mask
        // matches ActionButton's 0x2493 against 9362.
        int dirty = changed | (composerImpl.i(state) ? 4 : 2) | (composerImpl.i(bookStyle) ? 0x20 : 16) | (composerImpl.g(action) ? 0x100 : 0x80) | (composerImpl.i(coverLoader) ? 0x800 : 0x400) | (composerImpl.i(launcher) ? 0x4000 : 0x2000);
        if(composerImpl.S(dirty & 1, (0x2493 & dirty) != 9362)) {
            long size = ((lq1)composerImpl.k(LocalContextProvider.LocalSize)).a;
            // ColumnCardContent is reused here through its constructor taking bookStyle, action,
            // coverLoader, state, launcher and size, with the same 8.0f and true background
            // setting as ActionButton's ordinal 1.
            vy1.a(my1.T(gr3.g(AppThemeKt.withConditionalBackground(rk4.s(ck2.a).d(ep.a), ((yu1)composerImpl.k(LocalContextProvider.LocalColors)).A, true), launcher.createGotoBookIntent()), 8.0f), 0, 1, hs6.L(888991466, new ColumnCardContent(bookStyle, action, coverLoader, state, launcher, size), composerImpl), composerImpl, 0xC00, 2);
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            // DispatchLambda2 is shared with ActionButton, with byte 12 here and 11 there.
            scope.d = new DispatchLambda2(state, bookStyle, action, coverLoader, launcher, changed, ((byte)12));
        }
    }

    public static final void MessageText(PlayerState state, boolean compact, int maxLines, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.e0(-1613700315);
        int dirty = (composerImpl.i(state) ? 4 : 2) | changed;
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.h(compact) ? 0x20 : 16;
        }
        // Bit 4 of defaults marks maxLines as defaulted: its slot is then set to 0x180 without
        // reading maxLines, and the body replaces the value with 1.
        int defaultMaxLines = defaults & 4;
        if(defaultMaxLines != 0) {
            dirty |= 0x180;
        }
        else if((changed & 0x180) == 0) {
            dirty |= (composerImpl.e(maxLines) ? 0x100 : 0x80);
        }
        if(composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            if(defaultMaxLines != 0) {
                maxLines = 1;
            }
            Context context = (Context)composerImpl.k(LocalContextProvider.LocalContext);
            TimerState timer = state.timer;
            String chapterTitle = state.chapterTitle;
            // Text is chosen in priority order: any timer first, then the chapter line when not
            // compact and a title exists, else the formatted time left.
            if(timer != null) {
                composerImpl.c0(-282802036);
                String text;
                // A TimerUntil end Instant is formatted with DateFormat.getTimeFormat for this
                // Context and inserted into a string resource; a TimerRemaining duration goes
                // through DurationFormat with false; TimerEndOfChapter reads a fixed string; any
                // other timer kind reaches Unreachable.fail and returns.
                if(timer instanceof TimerUntil) {
                    Object[] formatArgs = new Object[1];
                    Instant endTime = ((TimerUntil)timer).endTime;
                    context.getClass();
                    formatArgs[0] = DateFormat.getTimeFormat(context).format(Date.from(endTime));
                    formatArgs[0].getClass();
                    text = context.getString(2131755575, formatArgs);
                }
                else if(timer instanceof TimerRemaining) {
                    text = DurationFormat.format(context, ((TimerRemaining)timer).remaining, false);
                }
                else {
                    if(!timer.equals(TimerEndOfChapter.INSTANCE)) {
                        Unreachable.fail();
                        return;
                    }
                    text = context.getString(2131755497);
                }
                text.getClass();
                ClockSource.TimerText(text, null, null, composerImpl, 0);
                composerImpl.r(false);
            }
            else if(!compact && chapterTitle != null) {
                composerImpl.c0(-282783463);
                // The string resource takes the chapter number and the title as its two format
                // arguments.
                String text = context.getString(2131755558, Integer.valueOf(state.chapterNumber), chapterTitle);
                text.getClass();
                // dirty & 0x380 passes maxLines' slot bits 7 to 9 unshifted, since maxLines is
                // also InfoText's third parameter.
                ClockSource.InfoText(text, null, maxLines, 0L, null, composerImpl, dirty & 0x380, 26);
                composerImpl.r(false);
            }
            else {
                composerImpl.c0(-282786445);
                // The fallback shows state.timeLeft, passing compact on to DurationFormat and 0 as
                // InfoText's line count.
                ClockSource.InfoText(DurationFormat.format(context, state.timeLeft, compact), null, 0, 0L, null, composerImpl, 0, 30);
                composerImpl.r(false);
            }
        }
        else {
            composerImpl.V();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if(scope != null) {
            // The scope receives maxLines after any defaulting to 1, together with the original
            // defaults.
            scope.d = new MessageTextRestart(state, compact, maxLines, changed, defaults);
        }
    }
}
