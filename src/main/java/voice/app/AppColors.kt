package voice.app

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamicColorScheme
import com.materialkolor.ktx.themeColorOrNull
import java.io.File
import unnamed.ColorStyle

/** The seed of a colour style, and of Dynamic where the platform has no dynamic colours. */
fun seedColor(colorStyle: ColorStyle): Color = when (colorStyle) {
  ColorStyle.Dynamic,
  ColorStyle.BlueLavender,
  -> Color(0xFF003B7F)
  ColorStyle.OceanDeep -> Color(0xFF00696E)
  ColorStyle.PineGreenLeaf -> Color(0xFF3B6D2A)
  ColorStyle.SunsetOrange -> Color(0xFFC4501F)
  ColorStyle.GrayMinimalist -> Color(0xFF757575)
  ColorStyle.PurpleHaze -> Color(0xFF6B4EB8)
}

/**
 * The colour that a cover's pixels suggest as a seed, or null when the file is no image or has
 * no colour to grow a scheme from.
 */
fun coverSeed(cover: File): Color? = BitmapFactory.decodeFile(cover.path)?.asImageBitmap()?.themeColorOrNull()

/**
 * The colour scheme of a style: from Android 12 on, Dynamic takes the platform's colours; every
 * other style, and Dynamic before, grows a tonal-spot scheme from its seed, or from [coverSeed]
 * when the cover's colours are used. Pure black fills the dark scheme's background and surfaces.
 */
fun colorScheme(context: Context, colorStyle: ColorStyle, darkTheme: Boolean, pureBlack: Boolean, coverSeed: Color? = null): ColorScheme {
  val scheme = if (coverSeed == null && colorStyle == ColorStyle.Dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
  } else {
    dynamicColorScheme(seedColor = coverSeed ?: seedColor(colorStyle), isDark = darkTheme, isAmoled = false, style = PaletteStyle.TonalSpot)
  }
  return if (darkTheme && pureBlack) {
    scheme.copy(background = Color.Black, surface = Color.Black, surfaceContainer = Color.Black, surfaceDim = Color.Black)
  } else {
    scheme
  }
}
