package unnamed

/**
 * Makes the serializer of a destination's element when it is first asked for, chosen by [kind]:
 * 21 is the origin of the screens that add content.
 */
class SerializerLambda(private val kind: Byte) : () -> Any {

  override fun invoke(): Any = when (kind.toInt()) {
    21 -> LoginOrigin.serializer()
    else -> throw IllegalArgumentException("kind $kind")
  }
}
