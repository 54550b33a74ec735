/*
 * Moves a time picker's hand to a touch angle as a suspending block. It snaps the angle to an hour
 * or minute slot and writes the chosen value into the selection. Then it moves the hand either by
 * animation or instantly.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimePickerScrollJob(
    val picker: Animator,
    val angle: Float,
    val animate: Boolean,
    val spec: MotionSpec,
    completion: Continuation<Any?>?,
) : SuspendBlock(1, completion), (Continuation<Any?>) -> Any? {

    /**
     * Records where the block resumes: 0 on the first run, 1 after snapTo, 2 after animateTo; any
     * other value throws.
     */
    var label: Byte = 0

    override fun invoke(completion: Continuation<Any?>): Any? =
        TimePickerScrollJob(picker, angle, animate, spec, completion).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val picker = this.picker
        val selection = picker.selection
        val label = this.label

        if (label.toInt() == 0) {
            ResultChecks.throwOnFailure(result)

            val mode = selection.mode()
            val angle = this.angle
            val angleRadians = angle.toDouble()

            // Mode 0 selects hours; any other mode selects minutes.
            if (mode == 0) {
                // Snap to one of the twelve hour positions
                picker.hourAngle =
                    ((angleRadians + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f

                // The hour is recomputed from the snapped angle. For angle 0, (0 + 1.8326) /
                // 0.5236 = 3.5 gives slot 3 and hourAngle 1.5708. Then (1.5708 + 1.8326) / 0.5236
                // = 6.5 gives hour 6, or 18 in the afternoon.
                val hour = ((picker.hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                    (if (!TimeRules.isAfternoon(picker)) 0 else 12)

                if (TimeRules.acceptsHour(selection, hour)) {
                    selection.setHour(hour)
                }

                selection.hourInput.update(hour)
            } else {
                // Snap to one of the sixty minute positions
                picker.minuteAngle =
                    ((angleRadians + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f

                val minute = ((picker.minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60

                // A negative angle can give a negative remainder, which this check keeps out of
                // the selection while minuteInput still receives it.
                if (minute >= 0 && minute < 60) {
                    selection.setMinute(minute)
                }

                selection.minuteInput.update(minute)
            }

            if (animate) {
                val shifted = angle + 1.5707964f

                // Negative shifted angles gain 6.2831855 before snapAngle; angle -2 shifts to
                // -0.4292 and becomes 5.854.
                val target = picker.snapAngle(if (shifted < 0f) shifted + 6.2831855f else shifted)

                val handAngle = picker.handAngle

                // Set before the call so that a suspended animation resumes in the label 2 branch,
                // which returns the animation's result.
                this.label = 2

                return AngleAnimatable.animateTo(handAngle, target, spec, null, null, this, 12)
            }

            val handAngle = picker.handAngle

            val shifted = angle + 1.5707964f
            // The instant path wraps the shifted angle the same way but skips snapAngle.
            val target = if (shifted < 0f) shifted + 6.2831855f else shifted

            this.label = 1

            if (handAngle.snapTo(this, target) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            if (label.toInt() != 1) {
                if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        }

        return Unit
    }
}
