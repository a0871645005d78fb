/*
 * Turns a route into an intent for RouterActivity and reads it back from the intent's action
 * string.
 */
package io.peltelin.noscope.ui.router

import android.content.Context
import android.content.Intent
import io.peltelin.noscope.ui.RouterActivity

/**
 * Screens that a notification button opens through RouterActivity; the intent's action is the
 * constant's name.
 */
enum class Route(val code: Int) {
    Undefined(0),
    Home(1);

    fun createIntent(context: Context): Intent =
        Intent(context, RouterActivity::class.java).setAction(name)

    companion object {
        // Matching is exact and case-sensitive: "Home" gives Home, but "home" or any unknown
        // action gives Undefined. Renaming a constant changes its action.
        fun fromAction(action: String): Route = entries.firstOrNull { it.name == action } ?: Undefined
    }
}
