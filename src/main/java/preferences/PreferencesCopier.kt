package preferences

import com.google.android.gms.internal.measurement.v4_2
import datastore.MutablePrefs
import datastore.PrefsState
import datastore.key
import sharedprefs.PrefsHolder

/**
 * Copies the values of a [PrefsHolder] that its key set allows and that the given [PrefsState]
 * does not hold yet into a copy of that state, and returns that copy frozen.
 */
val preferencesCopier: suspend (PrefsHolder, PrefsState) -> MutablePrefs = { prefs, state ->
    val edits = state.asMap().keys.map { it.name }
    val prefsMapCopy = prefs.prefs.all.filterKeys { prefs.keySet?.contains(it) ?: true }.map {
        // Sets are rebuilt with toSet, so the copy never shares the holder's set instance.
        val value = if (it.value is Set<*>) {
            (it.value as Set<*>).toSet()
        } else {
            it.value
        }
        it.key to value
    }.toMap().filterKeys {
        // Keys already present in the state are skipped, so existing state values win.
        !edits.contains(it)
    }

    val mutableCopy = MutablePrefs(state.asMap().toMutableMap(), false)

    prefsMapCopy.forEach {
        // Values of any other type are dropped, and set elements are assumed to be strings without
        // a check.
        when (val value = it.value) {
            is Boolean -> mutableCopy[key(it.key)] = value
            is Float -> mutableCopy[key(it.key)] = value
            is Int -> mutableCopy[key(it.key)] = value
            is Long -> mutableCopy[key(it.key)] = value
            is String -> mutableCopy[key(it.key)] = value
            is Set<*> -> @Suppress("UNCHECKED_CAST")
            {mutableCopy[v4_2.P(it.key)] = value as Set<String>}
        }
    }

    MutablePrefs(mutableCopy.asMap().toMutableMap(), true)
}
