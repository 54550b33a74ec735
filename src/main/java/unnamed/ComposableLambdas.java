/*
 * Runs one of thirty bodies for the three-argument callback d, chosen by the byte given to the
 * constructor, so one class can serve many small lambdas. Each body takes the same path. It casts
 * the receiver and fails fast on null, unboxes the int flags, and derives a changed bit from them.
 * It then asks the ji2 composer through S whether to run: when S returns false only V is called,
 * otherwise the body emits its content through that same composer. Most bodies draw text with
 * wi6.b, some after an icon from qs2.a and a z32.l call. Every path returns the shared iu6.a
 * value, and no state is kept besides the final variant.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * Holds the bodies of several composable lambdas; {@link #variant} selects which one runs.
 */
public final class ComposableLambdas implements nh2 {
   /**
    * Selects the body in d. Values 0 to 28 each have their own case; any other byte, including
    * negative ones, falls through to the default OnboardingStep body. Because it is final and set
    * once in the constructor, a given instance always runs the same body.
    */
   public final byte variant;

   /**
    * Performs no range check, so an out-of-range variant is only noticed when d casts the receiver
    * in the default branch and it is not an OnboardingStep.
    */
   public ComposableLambdas(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object d(Object receiver, Object composerArg, Object flagsArg) {
      // Shared by many cases as the starting value that the kw5, a13 and tk0 helpers build on.
      a54 modifier = a54.m;
      // Returned by every branch, whether or not the composer lets the body run.
      iu6 unit = iu6.a;
      // Read once into a local; the switch dispatches on it as an int, so any byte value is legal.
      byte variant = this.variant;
      boolean changed;
      int changedFlags;
      im4 edge;
      ju2 icon;
      ji2 composer;
      q01 rawComposer;
      // The cases differ only in receiver type and emitted content; the flag test, the S/V skip
      // and the return are repeated in each.
      switch (variant) {
         case 0: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            // The receiver is not otherwise used here, but getClass makes a null receiver throw
            // NullPointerException before the composer is touched.
            scope.getClass();
            // The result is true unless bit 0 is clear and bit 4 is set. For flags 16, 16 & 0x11
            // is 16, so changed is false. For 17, 0x11 is not 16, so changed is true. For 0, the
            // result is 0, so it is also true.
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            // S receives bit 0 of the flags and the changed test. Only a false result takes the
            // skip path, which calls V and returns without emitting anything.
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Emits an icon first, then a z32.l call with a kw5.o-built value, and only then
               // the text. The same icon, spacing and text sequence recurs in cases 2, 8, 20 and
               // 21 with different icons and text ids.
               qs2.a(n07.h0, null, kw5.j(modifier, tk0.h), 0L, composer, 48, 8);
               z32.l(composer, kw5.o(modifier, tk0.n));
               // The text comes from qz1.z0 with a numeric id and the composer. This call passes 0
               // as the third-from-last argument, and every other optional argument is left at
               // null, 0 or false.
               wi6.b(
                  qz1.z0(2131755163, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 1: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  qz1.z0(2131755159, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 2: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               qs2.a(n07.y, null, kw5.j(modifier, tk0.h), 0L, composer, 48, 8);
               z32.l(composer, kw5.o(modifier, tk0.n));
               wi6.b(
                  qz1.z0(2131755153, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 3: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Literal text is passed here instead of an id lookup. These literal-text calls
               // (cases 3, 4, 5, 10 and 11) pass 6 where the id-based calls pass 0 in the same
               // position.
               wi6.b(
                  "Refresh", null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
               );
               return unit;
            }
         }
         case 4: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  "Show", null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
               );
               return unit;
            }
         }
         case 5: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  "Copy to Clipboard",
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  6,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 6: {
            OnboardingStep step = (OnboardingStep)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            step.getClass();
            // The test is inverted compared with the qc5 cases, and S is then given !changed. The
            // net condition is therefore the same as elsewhere: the body runs unless S rejects
            // (flags & 0x11) != 16.
            changed = (changedFlags & 0x11) == 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, !changed)) {
               composer.V();
               return unit;
            } else {
               // The OnboardingStep receiver is only null-checked; Encoder.Content receives just 0
               // and the composer.
               Encoder.Content(0, composer);
               return unit;
            }
         }
         case 7: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  qz1.z0(2131755159, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 8: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               qs2.a(n07.n, null, kw5.j(modifier, tk0.h), 0L, composer, 48, 8);
               z32.l(composer, kw5.o(modifier, tk0.n));
               wi6.b(
                  qz1.z0(2131755157, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 9: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  qz1.z0(2131755159, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 10: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  "Save", null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
               );
               return unit;
            }
         }
         case 11: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  "Cancel", null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
               );
               return unit;
            }
         }
         case 12: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // The edge local is assigned tk0.a but not passed on. The icon is placed with
               // tk0.k, and the following spacing is built with kw5.j and tk0.i(tk0.e) instead of
               // the kw5.o and tk0.n pair used by the other icon-and-text cases.
               icon = n07.J;
               edge = tk0.a;
               qs2.a(icon, null, kw5.j(modifier, tk0.k), 0L, composer, 48, 8);
               z32.l(composer, kw5.j(modifier, tk0.i(tk0.e)));
               // This is the only wi6.b call that passes a non-null fifteenth argument, read from
               // the composer via composer.k(fr3.b). Its last argument is 131070 (0x1FFFE), which
               // differs from the usual 262142 (0x3FFFE) only by bit 17 (0x20000).
               wi6.b(
                  qz1.z0(2131755262, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  ((cr3)composer.k(fr3.b)).b.h,
                  composer,
                  0,
                  0,
                  131070
               );
               return unit;
            }
         }
         case 13: {
            OnboardingStep step = (OnboardingStep)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            step.getClass();
            changed = (changedFlags & 0x11) == 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, !changed)) {
               composer.V();
               return unit;
            } else {
               // Same inverted flag test as case 6; the step receiver is not passed to
               // CoroutineBuilders.Content.
               CoroutineBuilders.Content(0, composer);
               return unit;
            }
         }
         case 14: {
            SpringScaleModifier springScaleModifier = (SpringScaleModifier)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            springScaleModifier.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // The SpringScaleModifier receiver is only null-checked. kk0.r gets a modifier
               // built by a13.d0 from the shared base with 0, 32, 0 and 0 and a trailing 13, plus
               // 6 as the last argument.
               kk0.r(a13.d0(modifier, 0.0F, 32.0F, 0.0F, 0.0F, 13), composer, 6);
               return unit;
            }
         }
         case 15: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               wi6.b(
                  qz1.z0(2131755292, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 16: {
            SpringScaleModifier springScaleModifier = (SpringScaleModifier)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            springScaleModifier.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Labels.Label gets the looked-up text with two null arguments and the trailing
               // ints 0 and 6.
               Labels.Label(qz1.z0(2131755276, composer), null, null, composer, 0, 6);
               return unit;
            }
         }
         case 17: {
            ThemeScope themeScope = (ThemeScope)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            themeScope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // The weakMap local is read from t57.w but never used afterwards; only the z32.l
               // call below affects output.
               WeakHashMap weakMap = t57.w;
               // Spacing is derived from field e of the value w52.v returns for this composer and
               // converted through zd1.U, so it follows whatever that composer-provided object
               // holds.
               z32.l(composer, zd1.U(w52.v(composer).e));
               return unit;
            }
         }
         case 18: {
            ui0 box = (ui0)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            box.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               icon = n07.J;
               // Both of the extra TintedIcon arguments are read from the same composer.k(fr3.b)
               // object, its a.j and a.k fields. The two calls look up the same key, so they yield
               // the same object unless that lookup changes in between.
               fc5 color = ar3.a.G();
               IntRanges.TintedIcon(
                  icon, color, ((cr3)composer.k(fr3.b)).a.j, ((cr3)composer.k(fr3.b)).a.k, null, 0.0F, 0.0F, composer, 0, 112
               );
               return unit;
            }
         }
         case 19: {
            // Here the receiver is a Boolean that is unboxed at once, so a null receiver throws
            // NullPointerException; there is no getClass check.
            boolean loading = (Boolean)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            // The 0b110 bits hold this parameter's state. Only when both are 0 is h(loading)
            // consulted, and bit 2 (4) or bit 1 (2) is ORed in. For flags 0 with h returning
            // false, flags becomes 2.
            if ((changedFlags & 6) == 0) {
               changedFlags |= ((ji2)rawComposer).h(loading) ? 4 : 2;
            }

            // Bit 1 (0x2) is now part of the test. For flags 18, 18 & 0x13 is 18, so changed is
            // false. For the traced flags 2, the result is 2, so changed is true and S decides.
            changed = (changedFlags & 0x13) != 18;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else if (loading) {
               // Each branch opens with c0 and a different constant and closes with r(false), so
               // the spinner and icon branches keep the same open/close call shape.
               composer.c0(845564225);
               LoadingIndicators.Spinner(null, 0L, null, composer, 0, 7);
               composer.r(false);
               return unit;
            } else {
               // Uses the same icon constant n07.j0 as case 20, but with a null third argument and
               // 12 instead of 8 as the last argument.
               composer.c0(845611283);
               qs2.a(n07.j0, null, null, 0L, composer, 48, 12);
               composer.r(false);
               return unit;
            }
         }
         case 20: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               qs2.a(n07.j0, null, kw5.j(modifier, tk0.h), 0L, composer, 48, 8);
               z32.l(composer, kw5.o(modifier, tk0.n));
               wi6.b(
                  qz1.z0(2131755290, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 21: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               qs2.a(n07.J, null, kw5.j(modifier, tk0.h), 0L, composer, 48, 8);
               z32.l(composer, kw5.o(modifier, tk0.n));
               wi6.b(
                  qz1.z0(2131755271, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         case 22: {
            OnboardingStep step = (OnboardingStep)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            step.getClass();
            changed = (changedFlags & 0x11) == 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, !changed)) {
               composer.V();
               return unit;
            } else {
               LazyKt.Content(null, composer, 0);
               return unit;
            }
         }
         case 23: {
            OldTextField textField = (OldTextField)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            textField.getClass();
            if ((changedFlags & 6) == 0) {
               // As in case 19, the receiver's state bits are filled in only when bits 1 and 2 are
               // both clear, this time from i(textField).
               changedFlags |= ((ji2)rawComposer).i(textField) ? 4 : 2;
            }

            changed = (changedFlags & 0x13) != 18;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Passes (flags & 0xe) | 48, since & binds tighter than |. For flags 4 this gives 4
               // | 48 = 52, so the receiver's state bits travel on while bit 0 and bit 4 of this
               // call's flags are dropped.
               ProgressIndicators.Indicator(textField, kw5.d(modifier, 1.0F), composer, changedFlags & 0xe | 48);
               return unit;
            }
         }
         case 24: {
            OldTextField textField = (OldTextField)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            textField.getClass();
            if ((changedFlags & 6) == 0) {
               changedFlags |= ((ji2)rawComposer).i(textField) ? 4 : 2;
            }

            changed = (changedFlags & 0x13) != 18;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Same flag forwarding and full-width kw5.d(modifier, 1.0F) argument as case 23,
               // but rendered through BlobSpecs.Blob.
               BlobSpecs.Blob(textField, kw5.d(modifier, 1.0F), composer, changedFlags & 0xe | 48);
               return unit;
            }
         }
         case 25: {
            OnboardingStep step = (OnboardingStep)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            step.getClass();
            changed = (changedFlags & 0x11) == 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, !changed)) {
               composer.V();
               return unit;
            } else {
               IntRanges.Content(null, composer, 0);
               return unit;
            }
         }
         case 26: {
            TransitionScope transitionScope = (TransitionScope)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            transitionScope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            // The receiver is only null-checked and nothing is emitted. V runs only when S returns
            // false, and unit is returned either way.
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
            }

            return unit;
         }
         case 27: {
            OldTextField textField = (OldTextField)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            textField.getClass();
            if ((changedFlags & 6) == 0) {
               changedFlags |= ((ji2)rawComposer).i(textField) ? 4 : 2;
            }

            changed = (changedFlags & 0x13) != 18;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // Same forwarding of (flags & 0xe) | 48 and the same modifier as cases 23 and 24,
               // delegating to AppHelpers.RenderBouncingIcon.
               AppHelpers.RenderBouncingIcon(textField, kw5.d(modifier, 1.0F), composer, changedFlags & 0xe | 48);
               return unit;
            }
         }
         case 28: {
            qc5 scope = (qc5)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            scope.getClass();
            changed = (changedFlags & 0x11) != 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, changed)) {
               composer.V();
               return unit;
            } else {
               // The last id-based text case; it follows the same argument layout as case 0
               // without the leading icon.
               wi6.b(
                  qz1.z0(2131755388, composer),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               return unit;
            }
         }
         // Catches every variant outside 0 to 28, so such values are not rejected but run the
         // Placeholders body.
         default: {
            OnboardingStep step = (OnboardingStep)receiver;
            rawComposer = (q01)composerArg;
            changedFlags = (int)(flagsArg);
            step.getClass();
            // Inverted test as in cases 6, 13, 22 and 25: S gets !changed, so flags 16 still lead
            // to the skip path when S rejects.
            changed = (changedFlags & 0x11) == 16;
            composer = (ji2)rawComposer;
            if (!composer.S(changedFlags & 1, !changed)) {
               composer.V();
               return unit;
            } else {
               // The step receiver is only null-checked; Placeholders.Content receives null, the
               // composer and 0.
               Placeholders.Content(null, composer, 0);
               return unit;
            }
         }
      }
   }
}
