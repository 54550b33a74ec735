// Stand in for kotlinx.serialization's built-in Int, Long and String serializers and its nullable(), as the invented Payload type, under the invented names IntValueSerializer, LongValueSerializer, StringSerializer and NullableSerializers.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object IntValueSerializer : Payload<Int>, KSerializer<Int> by Int.serializer()

object LongValueSerializer : Payload<Long>, KSerializer<Long> by Long.serializer()

object StringSerializer : Payload<String>, KSerializer<String> by String.serializer()

object NullableSerializers {
  @JvmStatic
  fun <T : Any> nullable(serializer: KSerializer<T>): Payload<T?> = PayloadOf(serializer.nullable)
}

/** [serializer] as the invented Payload type. */
class PayloadOf<T>(serializer: KSerializer<T>) : Payload<T>, KSerializer<T> by serializer
