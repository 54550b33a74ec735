package unnamed

import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Splits [text] into the words that the search compares: runs of letters, marks and digits,
 * lower-cased code point by code point. Each char of a word keeps the first and last index of
 * the code point of [text] it came from, so that a match can be marked in the text.
 */
class WordTokenizer(text: String) {

  /** A word and, for each of its chars, the inclusive range of [text] it stands for. */
  class Token(val word: String, val starts: List<Int>, val ends: List<Int>)

  val tokens: List<Token>

  init {
    val found = ArrayList<Token>()
    val output = StringBuilder()
    val starts = ArrayList<Int>()
    val ends = ArrayList<Int>()
    val cursor = Ref.IntRef()
    while (cursor.element < text.length) {
      val codePoint = text.codePointAt(cursor.element)
      val length = Character.charCount(codePoint)
      String(Character.toChars(codePoint)).lowercase(Locale.ROOT).codePoints()
        .forEach(CodePointAppender(output, starts, cursor, ends, length, found))
      cursor.element += length
    }
    flushWord(output, found, starts, ends)
    tokens = found
  }

  companion object {

    /** The character types that make up words; any other type ends one. */
    @JvmField
    val wordCharTypes: Set<Int> = setOf(
      Character.UPPERCASE_LETTER, Character.LOWERCASE_LETTER, Character.TITLECASE_LETTER,
      Character.MODIFIER_LETTER, Character.OTHER_LETTER, Character.NON_SPACING_MARK,
      Character.COMBINING_SPACING_MARK, Character.ENCLOSING_MARK, Character.DECIMAL_DIGIT_NUMBER,
      Character.LETTER_NUMBER, Character.OTHER_NUMBER,
    ).map { it.toInt() }.toSet()

    /** Adds the word in [output], if any, to [tokens] and starts the next one. */
    @JvmStatic
    fun flushWord(output: StringBuilder, tokens: ArrayList<*>, starts: ArrayList<*>, ends: ArrayList<*>) {
      if (output.isNotEmpty()) {
        @Suppress("UNCHECKED_CAST")
        (tokens as ArrayList<Token>).add(Token(output.toString(), (starts as List<Int>).toList(), (ends as List<Int>).toList()))
      }
      output.setLength(0)
      starts.clear()
      ends.clear()
    }
  }
}
