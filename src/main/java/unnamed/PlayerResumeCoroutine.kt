/*
 * Kind 0 animates progress to 1, kind 1 rewinds position and seeks to 0 then sets active false,
 * kind 2 stops position, others stop progress.
 */
package unnamed

// [kind] selects which of the player actions runs.
suspend fun playerResume(host: PlayerController, kind: Byte) {
    when (kind) { 0.toByte() -> {
        host.progress.animateTo(1.0F)
    }
     1.toByte() -> {
        host.position.animateTo(TimeValue(0L))
        host.seekTo(0L)
        host.active.value = false
    }

     2.toByte() -> {
        host.position.stop()
    }

     3.toByte() -> {
        host.progress.stop()
    }

        else -> {
            host.progress.stop()
        }
    }
}
