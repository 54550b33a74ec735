package unnamed

/** The login's address step: what is typed, whether it is being looked up, and its message. */
interface AddressItem

/** The message under the address: one of the discovery's results, or [DefaultError] before any. */
interface ErrorState

/** No lookup has run yet: nothing to tell. */
class DefaultError private constructor() : ErrorState {
  override fun toString() = "DefaultError"

  companion object {
    @JvmField
    val instance = DefaultError()
  }
}
