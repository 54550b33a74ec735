package unnamed

class TimedActionLambda(
    private val owner: ActionOwner,
    private val mode: Byte,
) {
    // One class serves both owner actions; the mode picks which one runs.
    suspend fun invokeSuspend() {
        // Every mode other than 0 runs runRepeat.
        when (mode.toInt()) {
            0 -> owner.runOnce()
            else -> owner.runRepeat()
        }
    }
}
