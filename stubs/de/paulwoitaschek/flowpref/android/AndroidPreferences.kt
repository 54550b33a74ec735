// Stands in for the preference library de.paulwoitaschek.flowpref (not used here): preferences kept in SharedPreferences.
package de.paulwoitaschek.flowpref.android

import android.content.SharedPreferences
import de.paulwoitaschek.flowpref.android.internal.AndroidPref

class AndroidPreferences(private val preferences: SharedPreferences) {

  fun int(key: String, default: Int): AndroidPref<Int> =
    AndroidPref(preferences, key, default, { getInt(key, default) }, { putInt(key, it) })

  fun boolean(key: String, default: Boolean): AndroidPref<Boolean> =
    AndroidPref(preferences, key, default, { getBoolean(key, default) }, { putBoolean(key, it) })

  inline fun <reified E : Enum<E>> enum(key: String, default: E): AndroidPref<E> = AndroidPref(
    preferencesForEnum(), key, default,
    { getString(key, null)?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: default },
    { putString(key, it.name) },
  )

  @PublishedApi
  internal fun preferencesForEnum(): SharedPreferences = preferences
}
