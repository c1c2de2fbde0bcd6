/*
 * Bundles several two-argument functions behind one callable and picks the behaviour by kind. Kind
 * 0 passes a rating bar, an observable and a value to the pathway adapter's end-of-pathway
 * handler. Kinds 1 and 2 search text for delimiters. Any other kind checks one element against a
 * stored map and updates a running count. Payload and kind are fixed at construction, and each
 * invoke call supplies only the per-call arguments.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.utils.NotificationObservable
import com.willy.ratingbar.ScaleRatingBar
import i8.c1_2
import i8.k1_2
import i8.w_2

class RatingObserver(@JvmField val payload: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(input: Any?, value: Any?): Any? {
        return when (kind) {
            0 -> PathwayCardPagerAdapter.handleEndOfPathway(payload as ScaleRatingBar, input as NotificationObservable, value)
            // next single-character delimiter: (index, length 1)
            1 -> (input as CharSequence).indexOfAny(payload as CharArray, value as Int, false)
                .let { if (it < 0) null else it to 1 }
            // next string delimiter: (index, matched length)
            2 -> (input as CharSequence).findAnyOf(payload as List<String>, value as Int, false)
                ?.let { it.first to it.second.length }
            else -> {
                val collector = payload as m8.o_2
                var count = input as Int
                val element = value as m7.f_2
                val key = element.key
                // The element stored under the same key decides whether this element counts as a
                // match.
                val collectElement = collector.A.get(key)
                if (key === w_2.A) {
                    val collectJob = collectElement as c1_2?
                    // walk up through scope coroutines to the job that emits
                    var emissionParentJob: c1_2? = element as c1_2
                    // The climb stops at the stored element, at null, or at the first ancestor
                    // that is not an n8.s_2. For example, an n8.s_2 whose parent is the stored
                    // element reaches it in one step and passes the check.
                    while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is n8.s_2) {
                        val parentHandle = k1_2.A.get(emissionParentJob) as i8.n_2?
                        emissionParentJob = parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When nothing is stored under this key and the climb ended at null, the check
                    // passes but the count stays the same.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // For other keys, any mismatch forces the count to Int.MIN_VALUE, so a count
                    // of 3 becomes -2147483648.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
