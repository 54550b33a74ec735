/*
 * Builds Material color schemes for Compose from a ColorStyle and a dark or light choice.
 * ThemedContent and ThemedContentWithMode each fix the darkness, get a scheme from
 * rememberColorScheme, animate it and pass it to TextStyleKey.a together with the content.
 * rememberColorScheme only calls buildColorScheme again when one of its keys changes.
 * buildColorScheme reads system-derived colors for Dynamic on Android 12 and later, and otherwise
 * seeds dynamicColorScheme with a fixed color for each style. Dark schemes requested without
 * tinting are then passed through toNonTintedScheme.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.materialkolor.dynamicColorScheme
import com.materialkolor.ktx.animateColorScheme

object ThemeColorSchemes {

    /**
     * Used as the seed both for BlueLavender and for Dynamic when the device is below Android 12.
     */
    val fallbackColor: Long = kk0.j(0xFF003B7F)

    /**
     * TypedArray.getColor returns this value for any attribute the theme does not define; as an
     * ARGB int, 0 is fully transparent.
     */
    val defaultTint: Int = 0

    /**
     * Always asks for a dark, untinted scheme, so the result always goes through
     * toNonTintedScheme. When enabled is false, it is replaced by the scheme held in the
     * TextStyleBundle currently provided through TextStyleKey.b.
     */
    @Composable
    fun ThemedContent(
        colorStyle: ColorStyle,
        enabled: Boolean,
        content: ContentSlot,
    ) {
        // This stays cached by remember even while enabled is false, so switching enabled back
        // does not rebuild it.
        var colorScheme = rememberColorScheme(colorStyle, true, tinted = false)

        if (!enabled) {
            colorScheme = (TextStyleKey.b.current as TextStyleBundle).a
        }

        // Because both the own scheme and the fallback scheme pass through animateColorScheme,
        // switching enabled animates between them rather than jumping.
        TextStyleKey.a(colorScheme = animateColorScheme(colorScheme), content = content)
    }

    @Composable
    fun ThemedContentWithMode(
        themeMode: ThemeMode,
        colorStyle: ColorStyle,
        tinted: Boolean,
        content: ContentSlot,
    ) {
        // The when covers all three ThemeMode values with no else, so adding a mode will not
        // compile until it gets a branch here. System takes its value from Encoder.f0().
        val darkTheme = when (themeMode) {
            ThemeMode.System -> Encoder.f0()
            ThemeMode.Light -> false
            ThemeMode.Dark -> true
        }

        val colorScheme = rememberColorScheme(colorStyle, darkTheme, tinted = tinted)

        // Unlike ThemedContent, this call also passes ThemeDefaults.a as typography.
        TextStyleKey.a(
            colorScheme = animateColorScheme(colorScheme),
            typography = ThemeDefaults.a,
            content = content,
        )
    }


    @Composable
    fun rememberColorScheme(
        colorStyle: ColorStyle, darkTheme: Boolean, tinted: Boolean = false,
    ): qv0 {
        val context = CompositionLocals.b.current as Context
        // The four keys decide reuse: while context, colorStyle, darkTheme and tinted stay equal,
        // later recompositions get the same scheme instance without rebuilding it.
        return remember(context, colorStyle, darkTheme, tinted) {
            buildColorScheme(context, colorStyle, darkTheme, tinted)
        }
    }


    /**
     * Depends only on its arguments and the SDK level. Example: OceanDeep, light, tinted = true
     * seeds with 0xFF00696E and is returned unchanged. The same style dark with tinted = false
     * gets four colors replaced by toNonTintedScheme. Dynamic on SDK 30 falls through to the seed
     * branch with fallbackColor.
     */
    fun buildColorScheme(
        context: Context,
        colorStyle: ColorStyle,
        darkTheme: Boolean,
        tinted: Boolean,
    ): qv0 {
        val sdk = Build.VERSION.SDK_INT

        // Dynamic needs API 31 (S). Below that, Dynamic reaches the seed branch and shares
        // fallbackColor with BlueLavender.
        val colorScheme = if (colorStyle == ColorStyle.Dynamic && sdk >= Build.VERSION_CODES.S) {
            if (darkTheme) {
                // On API 34 and later, colors come from styled attributes read through
                // ColorAttrs.b. The theme is the context's own, or a new theme when that is null.
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Dynamic color theme overlay for the dark scheme
                    val attrs = (context.theme ?: context.resources.newTheme())
                        .obtainStyledAttributes(2131820937, ColorAttrs.b)

                    // The arguments are positional, so each attribute index is tied to one slot of
                    // ThemeAccess.c; swapping two of them swaps those colors in the scheme. All
                    // getColor calls run before the call is made, and so before recycle.
                    try {
                        ThemeAccess.c(
                            kk0.h(attrs.getColor(21, defaultTint)),
                            kk0.h(attrs.getColor(5, defaultTint)),
                            kk0.h(attrs.getColor(22, defaultTint)),
                            kk0.h(attrs.getColor(6, defaultTint)),
                            kk0.h(attrs.getColor(2, defaultTint)),
                            kk0.h(attrs.getColor(25, defaultTint)),
                            kk0.h(attrs.getColor(9, defaultTint)),
                            kk0.h(attrs.getColor(26, defaultTint)),
                            kk0.h(attrs.getColor(10, defaultTint)),
                            kk0.h(attrs.getColor(39, defaultTint)),
                            kk0.h(attrs.getColor(15, defaultTint)),
                            kk0.h(attrs.getColor(40, defaultTint)),
                            kk0.h(attrs.getColor(16, defaultTint)),
                            kk0.h(attrs.getColor(0, defaultTint)),
                            kk0.h(attrs.getColor(4, defaultTint)),
                            kk0.h(attrs.getColor(29, defaultTint)),
                            kk0.h(attrs.getColor(13, defaultTint)),
                            kk0.h(attrs.getColor(38, defaultTint)),
                            kk0.h(attrs.getColor(14, defaultTint)),
                            kk0.h(attrs.getColor(37, defaultTint)),
                            kk0.h(attrs.getColor(3, defaultTint)),
                            kk0.h(attrs.getColor(1, defaultTint)),
                            kk0.h(attrs.getColor(19, defaultTint)),
                            kk0.h(attrs.getColor(20, defaultTint)),
                            0L,
                            kk0.h(attrs.getColor(30, defaultTint)),
                            kk0.h(attrs.getColor(31, defaultTint)),
                            kk0.h(attrs.getColor(32, defaultTint)),
                            kk0.h(attrs.getColor(33, defaultTint)),
                            kk0.h(attrs.getColor(34, defaultTint)),
                            kk0.h(attrs.getColor(35, defaultTint)),
                            kk0.h(attrs.getColor(36, defaultTint)),
                            kk0.h(attrs.getColor(23, defaultTint)),
                            kk0.h(attrs.getColor(24, defaultTint)),
                            kk0.h(attrs.getColor(7, defaultTint)),
                            kk0.h(attrs.getColor(8, defaultTint)),
                            kk0.h(attrs.getColor(27, defaultTint)),
                            kk0.h(attrs.getColor(28, defaultTint)),
                            kk0.h(attrs.getColor(11, defaultTint)),
                            kk0.h(attrs.getColor(12, defaultTint)),
                            kk0.h(attrs.getColor(41, defaultTint)),
                            kk0.h(attrs.getColor(42, defaultTint)),
                            kk0.h(attrs.getColor(17, defaultTint)),
                            kk0.h(attrs.getColor(18, defaultTint)),
                            331350016,
                        )
                    } finally {
                        // Recycling in finally releases the TypedArray even if a getColor or
                        // ThemeAccess.c throws; it must not be read after this.
                        attrs.recycle()
                    }
                } else {
                    // API 31 to 33 path: the palette object comes from ColorTemplate.M, and its
                    // fields are passed positionally to ThemeAccess.c.
                    val palette = ColorTemplate.M(context)

                    ThemeAccess.c(
                        palette.x, palette.A, palette.z, palette.w, palette.y, palette.E, palette.H,
                        palette.G, palette.D, palette.L, palette.O, palette.N, palette.K, palette.s,
                        palette.g, palette.s, palette.g, palette.l, palette.i, palette.x, palette.g,
                        palette.o, palette.j, palette.l, palette.u, palette.m, palette.q, palette.p,
                        palette.n, palette.r, palette.t, palette.s, palette.w, palette.x, palette.B,
                        palette.z, palette.D, palette.E, palette.I, palette.G, palette.K, palette.L,
                        palette.P, palette.N,
                        62914560,
                    )
                }
            } else {
                // Mirrors the dark branch, but with a separate style resource and ThemeAccess.f.
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Dynamic color theme overlay for the light scheme
                    val attrs = (context.theme ?: context.resources.newTheme())
                        .obtainStyledAttributes(2131820938, ColorAttrs.b)

                    try {
                        // This list differs from the dark one: it has an extra 0L after the index
                        // 1 color and a final extra 0 argument, so the two lists cannot be copied
                        // across unchanged.
                        ThemeAccess.f(
                            kk0.h(attrs.getColor(21, defaultTint)),
                            kk0.h(attrs.getColor(5, defaultTint)),
                            kk0.h(attrs.getColor(22, defaultTint)),
                            kk0.h(attrs.getColor(6, defaultTint)),
                            kk0.h(attrs.getColor(2, defaultTint)),
                            kk0.h(attrs.getColor(25, defaultTint)),
                            kk0.h(attrs.getColor(9, defaultTint)),
                            kk0.h(attrs.getColor(26, defaultTint)),
                            kk0.h(attrs.getColor(10, defaultTint)),
                            kk0.h(attrs.getColor(39, defaultTint)),
                            kk0.h(attrs.getColor(15, defaultTint)),
                            kk0.h(attrs.getColor(40, defaultTint)),
                            kk0.h(attrs.getColor(16, defaultTint)),
                            kk0.h(attrs.getColor(0, defaultTint)),
                            kk0.h(attrs.getColor(4, defaultTint)),
                            kk0.h(attrs.getColor(29, defaultTint)),
                            kk0.h(attrs.getColor(13, defaultTint)),
                            kk0.h(attrs.getColor(38, defaultTint)),
                            kk0.h(attrs.getColor(14, defaultTint)),
                            kk0.h(attrs.getColor(37, defaultTint)),
                            kk0.h(attrs.getColor(3, defaultTint)),
                            kk0.h(attrs.getColor(1, defaultTint)),
                            0L,
                            kk0.h(attrs.getColor(19, defaultTint)),
                            kk0.h(attrs.getColor(20, defaultTint)),
                            0L,
                            kk0.h(attrs.getColor(30, defaultTint)),
                            kk0.h(attrs.getColor(31, defaultTint)),
                            kk0.h(attrs.getColor(32, defaultTint)),
                            kk0.h(attrs.getColor(33, defaultTint)),
                            kk0.h(attrs.getColor(34, defaultTint)),
                            kk0.h(attrs.getColor(35, defaultTint)),
                            kk0.h(attrs.getColor(36, defaultTint)),
                            kk0.h(attrs.getColor(23, defaultTint)),
                            kk0.h(attrs.getColor(24, defaultTint)),
                            kk0.h(attrs.getColor(7, defaultTint)),
                            kk0.h(attrs.getColor(8, defaultTint)),
                            kk0.h(attrs.getColor(27, defaultTint)),
                            kk0.h(attrs.getColor(28, defaultTint)),
                            kk0.h(attrs.getColor(11, defaultTint)),
                            kk0.h(attrs.getColor(12, defaultTint)),
                            kk0.h(attrs.getColor(41, defaultTint)),
                            kk0.h(attrs.getColor(42, defaultTint)),
                            kk0.h(attrs.getColor(17, defaultTint)),
                            kk0.h(attrs.getColor(18, defaultTint)),
                            331350016,
                            0,
                        )
                    } finally {
                        // Same recycle rule as the dark branch.
                        attrs.recycle()
                    }
                } else {
                    // API 31 to 33 light path, reading fields of the ColorTemplate.M palette in
                    // its own order.
                    val palette = ColorTemplate.M(context)

                    ThemeAccess.f(
                        palette.y, palette.v, palette.w, palette.B, palette.x, palette.F, palette.C,
                        palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b,
                        palette.r, palette.b, palette.r, palette.g, palette.l, palette.y, palette.o,
                        palette.d, 0L, palette.k, palette.i, palette.u, palette.b, palette.e,
                        palette.f, palette.g, palette.c, palette.a, palette.h, palette.w, palette.x,
                        palette.B, palette.z, palette.D, palette.E, palette.I, palette.G, palette.K,
                        palette.L, palette.P, palette.N,
                        62914560,
                        0,
                    )
                }
            }
        } else {
            // Dynamic only arrives here below API 31. The when has no else, so a new ColorStyle
            // needs a seed here before the code compiles.
            val seedColor = when (colorStyle) {
                ColorStyle.Dynamic,
                ColorStyle.BlueLavender,
                    -> fallbackColor

                ColorStyle.OceanDeep -> kk0.j(0xFF00696E)
                ColorStyle.PineGreenLeaf -> kk0.j(0xFF3B6D2A)
                ColorStyle.SunsetOrange -> kk0.j(0xFFC4501F)
                ColorStyle.GrayMinimalist -> kk0.j(0xFF757575)
                ColorStyle.PurpleHaze -> kk0.j(0xFF6B4EB8)
            }

            // Every seed uses the same TonalSpot style and SPEC_2025, so only the seed and the
            // darkness change the result.
            dynamicColorScheme(
                seedColor = seedColor,
                isDark = darkTheme,
                style = lo4.TonalSpot,
                specVersion = aw0.SPEC_2025,
            )
        }

        // Only dark schemes with tinted unset are rewritten; light schemes are returned unchanged
        // regardless of tinted.
        return if (darkTheme && !tinted) toNonTintedScheme(colorScheme) else colorScheme
    }

    // Copies the scheme, replacing four of its colors with ColorConstants.b
    fun toNonTintedScheme(scheme: qv0): qv0 {
        // Copied into four of the scheme's slots; everything else is carried over from the input.
        val fill = ColorConstants.b

        // The 48 constructor arguments are positional; fill goes into slots 14, 16, 31 and 36 (n,
        // p, E, J), in place of the input's values. If qv0 gains or reorders fields, this list has
        // to follow, or colors shift into the wrong slots.
        return qv0(
            scheme.a, scheme.b, scheme.c, scheme.d, scheme.e, scheme.f, scheme.g, scheme.h,
            scheme.i, scheme.j, scheme.k, scheme.l, scheme.m, fill, scheme.o, fill,
            scheme.q, scheme.r, scheme.s, scheme.t, scheme.u, scheme.v, scheme.w, scheme.x,
            scheme.y, scheme.z, scheme.A, scheme.B, scheme.C, scheme.D, fill, scheme.F,
            scheme.G, scheme.H, scheme.I, fill, scheme.K, scheme.L, scheme.M, scheme.N,
            scheme.O, scheme.P, scheme.Q, scheme.R, scheme.S, scheme.T, scheme.U, scheme.V,
        )
    }
}
