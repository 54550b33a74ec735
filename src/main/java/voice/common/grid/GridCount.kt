package voice.common.grid

import android.content.Context

/**
 * How many columns the book grid has. [kind] is the number that the graph passes with some of
 * its instances.
 */
class GridCount(
  private val context: Context,
  private val kind: Int = 0,
) {

  /**
   * Whether the library shows a grid when the user has not chosen: on wide screens.
   */
  fun useGridAsDefault(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
