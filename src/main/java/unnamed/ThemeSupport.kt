/*
 * Builds the colour scheme for a Compose theme and the background modifiers used with it.
 * provideDynamicColorScheme takes the scheme from a seed colour, from the style's own factory or,
 * on API 31 and later, from the system dynamic scheme. It caches the scheme with remember and
 * hands it to MaterialThemeProvider together with the content. The modifier helpers add to the end
 * of the caller's Modifier either a drawable background or, on API 31 and later without cover art,
 * a clip and a shadow.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.materialkolor.dynamicColorScheme

object ThemeSupport {
    /**
     * Colour wrapped from ColorConstants.Default and exposed to callers.
     */
    val fallbackColor = ColorWrapper(ColorConstants.Default)

    @Composable
    fun provideDynamicColorScheme(
        config: ColorSource,
        dark: Boolean = false,
        content: ContentSlot
    ) {
        val style = config.style
        val context = LocalContext.current

        // Kept across recompositions and rebuilt only when config or dark changes, since those are
        // the remember keys.
        val holder = remember(config, dark) {
            val seed = config.seedColor
            // A null seed leaves seedColor null, which sends both branches to ColorSchemeFactory
            // or to the system scheme; otherwise the seed is read as an Int ARGB value.
            val seedColor = seed?.let { ColorConstants(ColorUtils.fromArgb(it.toInt())) }
            // Every seed-based scheme in both branches uses this spec and the Vibrant variant, so
            // the light and dark results stay consistent.
            val spec = ColorSpec.SPEC_2025
            val variant = ColorVariant.Vibrant

            // Dark mode stores one colour per entry, while light mode below stores light and dark
            // pairs.
            if (dark) {
                // Seed colour wins over the style; otherwise the app's own scheme for the style
                val dark = if (seedColor != null) dynamicColorScheme(seedColor, true, style = variant, specVersion = spec)
                    else ColorSchemeFactory.create(context, style, true, false)
                // The arguments are positional, so this order, with e after u and then the colour
                // derived from h, has to match the light branch and ColorSchemeHolder's
                // parameters.
                ColorSchemeHolder(
                    ColorWrapper(dark.a),
                    ColorWrapper(dark.b),
                    ColorWrapper(dark.c),
                    ColorWrapper(dark.d),

                    ColorWrapper(dark.f),
                    ColorWrapper(dark.g),
                    ColorWrapper(dark.h),
                    ColorWrapper(dark.i),

                    ColorWrapper(dark.j),
                    ColorWrapper(dark.k),
                    ColorWrapper(dark.l),
                    ColorWrapper(dark.m),

                    ColorWrapper(dark.w),
                    ColorWrapper(dark.y),
                    ColorWrapper(dark.x),
                    ColorWrapper(dark.z),

                    ColorWrapper(dark.n),
                    ColorWrapper(dark.o),
                    ColorWrapper(dark.p),
                    ColorWrapper(dark.q),

                    ColorWrapper(dark.r),
                    ColorWrapper(dark.s),
                    ColorWrapper(dark.A),
                    ColorWrapper(dark.v),

                    ColorWrapper(dark.u),
                    ColorWrapper(dark.e),

                    ColorWrapper(MathUtils.deriveColor(dark.h))
                )
            } else {
                // Without a seed colour the Dynamic style uses the system scheme on API 31+
                if (seedColor == null && style == ColorStyle.Dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ColorSchemeHolder.SystemDynamic
                } else {
                    // With a seed, both schemes come from dynamicColorScheme and differ only in
                    // the dark flag; without one, ColorSchemeFactory.create is called first with
                    // false and then with true.
                    val light = if (seedColor != null) {
                        dynamicColorScheme(seedColor, false, style = variant, specVersion = spec)
                    } else {
                        ColorSchemeFactory.create(context, style, false, false)
                    }
                    val dark  = if (seedColor != null) {
                        dynamicColorScheme(seedColor, true, style = variant, specVersion = spec)
                    } else {
                        ColorSchemeFactory.create(context, style, true, false)
                    }
                    // Each entry pairs the light colour with its dark counterpart
                    ColorSchemeHolder(
                        ColorPair(light.a, dark.a),
                        ColorPair(light.b, dark.b),
                        ColorPair(light.c, dark.c),
                        ColorPair(light.d, dark.d),
                        ColorPair(light.f, dark.f),
                        ColorPair(light.g, dark.g),
                        ColorPair(light.h, dark.h),
                        ColorPair(light.i, dark.i),
                        ColorPair(light.j, dark.j),
                        ColorPair(light.k, dark.k),
                        ColorPair(light.l, dark.l),
                        ColorPair(light.m, dark.m),
                        ColorPair(light.w, dark.w),
                        ColorPair(light.y, dark.y),
                        ColorPair(light.x, dark.x),
                        ColorPair(light.z, dark.z),
                        ColorPair(light.n, dark.n),
                        ColorPair(light.o, dark.o),
                        ColorPair(light.p, dark.p),
                        ColorPair(light.q, dark.q),
                        ColorPair(light.r, dark.r),
                        ColorPair(light.s, dark.s),
                        ColorPair(light.A, dark.A),
                        ColorPair(light.v, dark.v),
                        ColorPair(light.u, dark.u),
                        ColorPair(light.e, dark.e),
                        ColorPair(
                            MathUtils.deriveColor(light.h),
                            MathUtils.deriveColor(dark.h)
                        )
                    )
                }
            }
        }

        // The holder is built before the content is provided, so the content always sees a scheme
        // for the current config and dark.
        MaterialThemeProvider(holder, content)
    }

    /**
     * Adds an ImageBackground that draws R.drawable.rebake with a painter wrapping blurRadius
     * through ColorFilterSource with a byte of 4, placed after the modifier's existing chain.
     */
    fun withBackgroundImage(
        modifier: Modifier,
        blurRadius: ImageSource
    ): Modifier {
        val drawable = DrawableResId(R.drawable.rebake)
        val image = PainterSource(ColorFilterSource(blurRadius, 4.toByte()))
        return modifier.then(ImageBackground(drawable, image))
    }

    /**
     * For example, hasCoverArt true gives the same result as withBackgroundImage; false on API 31
     * or later clips to roundRectCornerRadius and adds a shadow with a default ShadowConfig; false
     * below API 31 falls back to the rounded_rect drawable.
     */
    fun withConditionalBackground(
        modifier: Modifier,
        roundRectCornerRadius: ImageSource,
        hasCoverArt: Boolean
    ): Modifier = if (hasCoverArt) {
        withBackgroundImage(modifier, roundRectCornerRadius)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier
            .then(ClipElement(roundRectCornerRadius))
            .then(ShadowElement(ShadowConfig()))
    } else {
        // Uses the same painter wrapping as withBackgroundImage, only with the rounded_rect
        // drawable.
        val drawable = DrawableResId(R.drawable.rounded_rect)
        val fill = PainterSource(ColorFilterSource(roundRectCornerRadius, 4.toByte()))
        modifier.then(ImageBackground(drawable, fill))
    }
}
