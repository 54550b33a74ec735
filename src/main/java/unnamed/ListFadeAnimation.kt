/*
 * Adds a new list element and plays one pulse animation when the target index changes. It records
 * the index, assigns a new id, and combines the element into the shared list before animating.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ListFadeAnimation(
    private val targetIndex: Int,
    private val animatable: AnimatedFloat,
    private val counter: IdGenerator,
    private val valueFlow: MutableValue,
    private val idGenerator: Counter,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Read for its side effect of initializing the shared defaults.
        val defaults = FadeListDefaults.items
        // Repeated runs with an unchanged index do nothing, so only a change adds an element.
        if (targetIndex == counter.count()) {
            return Unit
        }
        counter.set(targetIndex)
        val value = valueFlow.value as List<*>
        // If next() returns 7, the element gets id 7 and the generator is set to 8.
        val id = idGenerator.next()
        idGenerator.set(id + 1L)
        valueFlow.value = ListOps.combine(ListElement(id, targetIndex), value)
        // Snapping first restarts the pulse from 0 even if a previous one was mid-way; it then
        // rises to 1 and springs back to 0.
        animatable.snapTo(0.0f)
        animatable.animateTo(1.0f, AnimationSpecs.tween(90, 2, EasingPresets.preset))
        animatable.animateTo(0.0f, AnimationSpecs.spring(0.35f, 400.0f, null, 4))
        return Unit
    }
}
