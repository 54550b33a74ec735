package unnamed

suspend fun syncCount(
    target: ValueHolder,
    processor: Connector,
    count: IntHolder,
    source: suspend (Boolean) -> Int,
    flag: Boolean,
) {
    try {
        // If either step throws, the fallback counts from whatever target holds at that point.
        target.value = awaitOnDispatcher(ProcessBlock(processor, null, 1))
        count.value = source(flag)
    } catch (e: RecoverableException) {
        // Falls back to computing the count from the value obtained so far.
        count.value = processor.computeCount(target.value, true)
    }
}
