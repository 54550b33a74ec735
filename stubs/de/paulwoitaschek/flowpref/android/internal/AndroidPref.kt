// Stands in for the preference library de.paulwoitaschek.flowpref (not used here): one preference of a SharedPreferences.
package de.paulwoitaschek.flowpref.android.internal

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AndroidPref<T>(
  private val preferences: SharedPreferences,
  val key: String,
  val default: T,
  private val read: SharedPreferences.() -> T,
  private val write: SharedPreferences.Editor.(T) -> Unit,
) {

  var value: T
    get() = preferences.read()
    set(value) {
      preferences.edit().apply { write(value) }.apply()
    }

  /**
   * The value now and after each change.
   */
  val flow: Flow<T> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
      if (changed == key) trySend(value)
    }
    preferences.registerOnSharedPreferenceChangeListener(listener)
    send(value)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
  }
}
