package voice.cover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import de.drareto.audiobook.R

/**
 * A book's cover (a file or an address), cropped to fill; the placeholder while it loads or when
 * there is none.
 */
@Composable
fun CoverImage(cover: Any?, modifier: Modifier) {
  AsyncImage(
    model = cover,
    contentDescription = null,
    placeholder = painterResource(R.drawable.cover_placeholder),
    error = painterResource(R.drawable.cover_placeholder),
    fallback = painterResource(R.drawable.cover_placeholder),
    contentScale = ContentScale.Crop,
    modifier = modifier,
  )
}
