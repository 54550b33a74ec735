package voice.cover.api

import kotlinx.serialization.Serializable

/**
 * One page of the image search: its images and, when there are more, the address of the next.
 */
@Serializable
data class SearchResponse(
  val results: List<ImageResult>,
  val next: String? = null,
) {

  @Serializable
  data class ImageResult(
    val image: String,
    val thumbnail: String,
    val width: Int,
    val height: Int,
  )
}
