package unnamed

import kotlinx.serialization.Serializable

/**
 * The app's colours: the platform's dynamic colours, or a scheme grown from a fixed seed.
 */
@Serializable
enum class ColorStyle {
  Dynamic,
  BlueLavender,
  OceanDeep,
  PineGreenLeaf,
  SunsetOrange,
  GrayMinimalist,
  PurpleHaze,
}
