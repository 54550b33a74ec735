/*
 * Functions that show a jumpBack panel for a JumpBackViewState. JumpBackLayer gets its time value
 * from currentTimeOffset, keeps the state only while tt1.c ranks its elapsed value below that
 * time, and hands content built from the same value to r45.b. AnimateOffsetSlide caches values
 * keyed on viewState.id and passes the callbacks to t96.c. Each skips its body when composer2.S
 * returns false, then stores a block holding its original arguments in the scope from u().
 */
package unnamed;

public abstract class JumpBackAnimations {

    public static final int DEFAULT_DELAY_MS = 0;
    /**
     * Built by p20.X from 10 and au1.SECONDS; currentTimeOffset starts from this value rather than
     * from a clock reading.
     */
    public static final long DEFAULT_DURATION;

    static {
        st1 durationCompanion = tt1.n;
        DEFAULT_DURATION = p20.X(10, au1.SECONDS);
    }

    public static final void JumpBackLayer(JumpBackViewState viewState, 
                                           yg2 onBack, 
                                           yg2 onHide, 
                                           d54 modifier, 
                                           q01 composer, 
                                           int $changed) {
        ji2 composer2 = (ji2) composer;
        composer2.e0(-428054193);
        
        // Each argument sets one of two bits in its own group: 4 or 2 for viewState, 32 or 16 for
        // onBack, 256 or 128 for onHide.
        int dirty = $changed;
        dirty |= composer2.g(viewState) ? 4 : 2;
        dirty |= composer2.i(onBack) ? 32 : 16;
        dirty |= composer2.i(onHide) ? 256 : 128;
        
        // 1171 masks bit 1 and the low bit of each group; 1170 is that mask without bit 1. With
        // $changed 1024 and all three checks false, dirty & 1171 is 1170, so S gets false.
        if (composer2.S(dirty & 1, (dirty & 1171) != 1170)) {
            long currentTime = currentTimeOffset(composer2);
            
            // When tt1.c is not negative, r45.b receives null, just as it does for a null
            // viewState.
            JumpBackViewState activeState = (viewState != null && tt1.c(viewState.elapsed, currentTime) < 0) 
                ? viewState : null;

            c60 bottomCenter = vu0.x;
            
            Object initialSupport = composer2.N();
            // Each helper lambda is built only when N() returns the p01.a marker and is then
            // stored with m0; otherwise the object N() returned is reused.
            if (initialSupport == p01.a) {
                initialSupport = new ComposeLambda((byte)14);
                composer2.m0(initialSupport);
            }
            yg2 onInitialSupport = (yg2) initialSupport;

            Object dismissSupport = composer2.N();
            if (dismissSupport == p01.a) {
                dismissSupport = new ComposeLambda((byte)15);
                composer2.m0(dismissSupport);
            }

            r45.b(
                activeState, 
                modifier, 
                onInitialSupport, 
                bottomCenter, 
                "jumpBack", 
                (yg2) dismissSupport,
                hs6.L(2000684989, new JumpBackContent(currentTime, onBack, onHide), composer2), 
                composer2, 
                1797552, 
                0
            );
        } else {
            composer2.V();
        }

        y55 scope = composer2.u();
        if (scope != null) {
            scope.d = new RecomposeBlock(viewState, onBack, onHide, modifier, $changed, (byte)8);
        }
    }

    public static final void AnimateOffsetSlide(
            JumpBackViewState viewState, 
            long currentTime, 
            wg2 onBack, 
            wg2 onHide, 
            q01 composer, 
            int $changed) {
        
        ji2 composer2 = (ji2) composer;
        composer2.e0(1362505451);
        
        // Unlike JumpBackLayer, a group is filled from the composer checks only when $changed
        // leaves both its bits clear; otherwise the caller's bits stand.
        int dirty = $changed;
        if ((dirty & 6) == 0) dirty |= composer2.g(viewState)?4:2;
        if ((dirty & 48) == 0) dirty |= composer2.f(currentTime)?32:16;
        
        if ((dirty & 384) == 0) {
            dirty |= composer2.i(onBack)?256:128;
        }
        if ((dirty & 3072) == 0) {
            dirty |= composer2.i(onHide)?2048:1024;
        }

        if (composer2.S(dirty & 1, (dirty & 1171) != 1170)) {
            f94 backCallback = u02.a0(onHide, composer2);
            long elapsedDuration = viewState.id;
            
            boolean durationKeyChanged = composer2.f(elapsedDuration);
            Object durationSinceElapsed = composer2.N();
            if (durationKeyChanged || durationSinceElapsed == p01.a) {
                long diff = tt1.n(currentTime, viewState.elapsed);
                tt1 newVal = new tt1(diff);
                durationSinceElapsed = newVal;
                
                // A negative difference is replaced by tt1(0), so the cached value never ranks
                // below zero.
                if (newVal.compareTo(new tt1(0L)) < 0) {
                    durationSinceElapsed = new tt1(0L);
                }
                composer2.m0(durationSinceElapsed);
            }

            long progressDuration = ((tt1) durationSinceElapsed).m;
            
            boolean progressKeyChanged = composer2.f(elapsedDuration);
            Object progressAnim = composer2.N();
            // Rebuilt only when f(viewState.id) is true or the slot is empty, so a new currentTime
            // alone does not change the cached progress.
            if (progressKeyChanged || progressAnim == p01.a) {
                float progress = a62.u((float) tt1.d(progressDuration, currentTime), 0.0f, 1.0f);
                progressAnim = dp4.b(progress);
                composer2.m0(progressAnim);
            }
            
            si animatedVal = (si) progressAnim;
            
            // The non-short-circuit | runs all three checks on every pass; with || the later ones
            // would be skipped once one returned true.
            boolean animChanged = composer2.i(animatedVal) | composer2.f(progressDuration) | composer2.g(backCallback);
            Object effectObj = composer2.N();
            if (animChanged || effectObj == p01.a) {
                effectObj = new ValueRequest(progressDuration, animatedVal, backCallback, null);
                composer2.m0(effectObj);
            }
            p20.h(composer2, (mh2) effectObj, elapsedDuration);

            cr3 as = (cr3) composer2.k(fr3.b);
            qv0 scheme = as.a;
            
            long startColor = scheme.l;
            long endColor = scheme.m;
            
            d54 slideSupport = kw5.g(a54.m, 32.0f, 2);
            Object dismissObj = composer2.N();
            if (dismissObj == p01.a) {
                dismissObj = new ComposeLambda((byte)16);
                composer2.m0(dismissObj);
            }
            
            // (dirty >> 6) & 14 moves onBack's group down to bits 1 to 3: with bit 256 set, 256 >>
            // 6 is 4, and 4 & 14 keeps 4.
            t96.c(
                onBack, 
                nm5.b(slideSupport, false, (yg2) dismissObj), 
                false, 
                ec5.a, 
                startColor, 
                endColor, 
                0.0f, 
                null, 
                null, 
                hs6.L(558008000, new ComposeContentLambda(viewState, scheme, animatedVal, (byte)15), composer2), 
                composer2, 
                (dirty >> 6) & 14, 
                964
            );
        } else {
            composer2.V();
        }

        y55 scope = composer2.u();
        if (scope != null) {
            scope.d = new OffsetSlideBlock(viewState, currentTime, onBack, onHide, $changed, (byte)1);
        }
    }

    public static final long currentTimeOffset(q01 composer) {
        ji2 currComposer = (ji2) composer;
        x4 localClock = (x4) currComposer.k(q11.a);
        
        boolean clockChanged = currComposer.g(localClock);
        Object offsetVal = currComposer.N();
        // Rebuilt when g(localClock) is true or the slot is empty; the result derives from
        // DEFAULT_DURATION, not from the clock's time.
        if (clockChanged || offsetVal == p01.a) {
            long base = tt1.h(DEFAULT_DURATION);
            // With no localClock the base passes through unscaled; otherwise it must be a cc,
            // whose a(base, true) gives the value.
            long scaled = localClock != null ? ((cc) localClock).a(base, true) : base;
            
            long millis = p20.Y(scaled, au1.MILLISECONDS);
            offsetVal = new tt1(millis);
            currComposer.m0(offsetVal);
        }
        
        return ((tt1) offsetVal).m;
    }
}
