/*
 * Shared top-level instances plus two extensions: one appends a built element to a chain, the
 * other runs an offset through a mutation and packs the consumed amount.
 */
package unnamed

val defaultSettings = DefaultSettings()

val sharedHandler = SharedHandler(2.toByte())

val fallbackSettings = FallbackSettings()

fun Chain.withElement(
    state: ElementState,
    direction: Direction,
    enabled: Boolean,
    reversed: Boolean,
    source: EventSource
): Chain = append(ChainElement(state, direction, enabled, reversed, source))

suspend fun MotionTarget.dispatchOffset(offset: Long): PackedValue {
    // Written from inside the mutation block, read once it has finished
    var consumed = 0f
    mutate(Priority.Default) {
        consumed = this@dispatchOffset.consume(offset)
    }
    // consumed stays 0f if the block never ran.
    return PackedValue(toPacked(consumed))
}
