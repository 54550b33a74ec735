// Stands in for the preference library de.paulwoitaschek.flowpref (not used here): one preference of a SharedPreferences.
package de.paulwoitaschek.flowpref.android.internal

import android.content.SharedPreferences

class AndroidPref<T>(
  private val preferences: SharedPreferences,
  val key: String,
  val default: T,
  private val read: SharedPreferences.() -> T,
  private val write: SharedPreferences.Editor.(T) -> Unit,
)
