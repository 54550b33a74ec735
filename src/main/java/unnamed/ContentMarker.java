/*
 * Marker type that adds no members to IntrinsicMeasureScope.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public interface ContentMarker extends IntrinsicMeasureScope {}
