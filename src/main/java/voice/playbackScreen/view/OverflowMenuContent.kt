/*
 * Builds two dropdown items, one for skip silence and one for volume boost. On click, each item
 * first sets expanded to false and then calls its own callback. The skip-silence item also gets a
 * trailing element built from the current skipSilence flag, the same callback and expanded.
 */
package voice.playbackScreen.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.`TimePickerKt$ClockFace$1$2$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class OverflowMenuContent(
    val onSkipSilenceClick: () -> Unit,
    val onVolumeBoostClick: () -> Unit,
    val expanded: MutableState<Boolean>,
    val skipSilence: Boolean,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = {},
            onClick = {
                expanded.value = false
                onSkipSilenceClick()
            },
            trailingIcon = `TimePickerKt$ClockFace$1$2$1`(
                skipSilence,
                onSkipSilenceClick,
                expanded,
                3,
            ),
        )
        // Unlike the first item, this one has no trailing element.
        DropdownMenuItem(
            text = {},
            onClick = {
                expanded.value = false
                onVolumeBoostClick()
            },
        )
    }
}
