// Stands in for Compose's androidx.compose.ui.graphics.colorspace.DoubleFunction (its invoke renamed apply).
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public interface TransferFunction extends DoubleFunction {
    double apply(double x);

    @Override
    default double invoke(double x) {
        return apply(x);
    }
}
