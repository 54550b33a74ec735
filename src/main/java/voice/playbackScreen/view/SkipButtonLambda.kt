/*
 * Wraps one of three composables as a composable lambda object chosen by classId: a skip button, a
 * predictive back handler, or a text field's selection toolbar and handles. onClick holds the
 * callback or manager that the chosen branch casts to, and forward is passed as that composable's
 * Boolean argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package voice.playbackScreen.view

import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.foundation.text.SelectionToolbarAndHandles
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class SkipButtonLambda(
    val classId: Int,
    val onClick: Any,
    val forward: Boolean,
) : @Composable () -> Unit {

    /**
     * Builds the text-selection case directly, with classId fixed to 2, which reaches the else
     * branch.
     */
    constructor(manager: TextFieldSelectionManager, forward: Boolean) : this(
        classId = 2,
        onClick = manager,
        forward = forward,
    )

    /**
     * Takes the same values in a different order, with onClick typed as a function, which fits
     * classIds 0 and 1.
     */
    constructor(
        forward: Boolean,
        onClick: Function<*>,
        classId: Int,
    ) : this(
        classId,
        onClick,
        forward,
    )

    @Composable
    override fun invoke() = when (classId) {
        0 -> SkipButton(forward, onClick as () -> Unit)
        // forward is used as the handler's enabled flag.
        1 -> PredictiveBackHandler(forward, onClick as suspend (Flow<BackEventCompat>) -> Unit)
        else -> SelectionToolbarAndHandles(
            onClick as TextFieldSelectionManager,
            forward,
        )
    }
}
