// Stands in for Compose ui-graphics' colour-space helpers (androidx.compose.ui.graphics.colorspace.ColorSpaceKt.inverse3x3).
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;

public final class AppHelpers {
    private AppHelpers() {}

    public static float[] invertMatrix3x3(float[] matrix) {
        return ColorSpaceKt.inverse3x3(matrix);
    }
}
