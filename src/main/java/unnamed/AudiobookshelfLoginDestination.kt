package unnamed

/**
 * The Audiobookshelf login, opened from [origin]; [renew] renews the login of the stored account.
 */
data class AudiobookshelfLoginDestination(
  @JvmField val origin: LoginOrigin,
  @JvmField val renew: Boolean = false,
) : LayoutRoot
