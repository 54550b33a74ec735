/*
 * Library layout: always a list, always a grid, or the device's default.
 */
package voice.common.grid

enum class GridMode {
  LIST,
  GRID,
  FOLLOW_DEVICE,
}
