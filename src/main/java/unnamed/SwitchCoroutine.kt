/*
 * Suspending helpers that collect the owner's updates and its controller's events.
 */
package unnamed

internal suspend fun CoroutineOwner.switch() {
    collectEach(updates, UpdateTask(13, null, this))
}

internal suspend fun CoroutineOwner.observeEvents() {
    controller.events.collect(ActionCollector(ActionLambda(this, 10), 18))
}
