/*
 * Pairs each selected track with the track resolver's result for its id, then resolves a main
 * entry from the options and one track's id, or null.
 */
package unnamed

class TrackMappingTask(
    private val durationResolver: DurationResolver,
) {
    suspend fun run(selection: TrackSelection): TrackMappingResult {
        val mappings = selection.tracks.map { track ->
            TrackMapping(track, durationResolver.trackResolver.resolve(track.id))
        }
        val mainId = elementOrNull(selection.tracks)?.id
        val main = durationResolver.resolveMain(mainId, selection.options)
        return TrackMappingResult(mappings, main)
    }
}
