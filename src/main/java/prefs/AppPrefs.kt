package prefs

import android.content.Context
import app.AppState

/** The VPN's own settings, in the public_store preferences. */
object AppPrefs {
    val publicStore = Store()

    fun isDirectBootEnabled() = prefs().getBoolean("directBootAware", false)

    private fun prefs() = AppState.getContext().getSharedPreferences("public_store", Context.MODE_PRIVATE)

    class Store {
        /** Null when the key was never stored. */
        fun getLong(key: String): Long? = prefs().run { if (contains(key)) getLong(key, 0) else null }

        fun putLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()
    }
}
