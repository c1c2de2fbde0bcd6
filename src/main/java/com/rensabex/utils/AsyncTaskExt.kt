package com.rensabex.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AsyncTask shape on coroutines: [onPreExecute] and [onPostExecute] on the main thread,
 * [doInBackground] on the IO dispatcher.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: suspend () -> R,
    onPostExecute: (R) -> Unit
): Job = launch(Dispatchers.Main) {
    // Runs on the main thread before the background work starts.
    onPreExecute()
    // If the job is cancelled during the IO work, withContext throws and onPostExecute never runs.
    val result = withContext(Dispatchers.IO) { doInBackground() }
    onPostExecute(result)
}

/**
 * Without its own JVM name this would clash with the extension above, which compiles to the same
 * signature.
 */
@JvmName("executeAsyncTaskIn")
fun <R> executeAsyncTask(
    scope: CoroutineScope,
    onPreExecute: () -> Unit,
    doInBackground: suspend () -> R,
    onPostExecute: (R) -> Unit
): Job = scope.executeAsyncTask(onPreExecute, doInBackground, onPostExecute)
