package com.rensabex.utils

import android.content.Context

/**
 * Relative time in words, such as "5 minutes ago" or "about 2 hours ago", for a time in
 * milliseconds before now.
 */
class TimeAgo(private val context: Context) {

    fun timeAgo(millis: Long): String {
        // Whole minutes, rounded down. A millis in the future gives a negative count, which reads
        // "less than a minute ago".
        val minutes = (System.currentTimeMillis() - millis) / 60_000
        val days = minutes / (60 * 24)
        return when {
            minutes < 1 -> "less than a minute ago"
            minutes < 2 -> "about a minute ago"
            minutes < 45 -> "$minutes minutes ago"
            minutes < 90 -> "about an hour ago"
            // Rounds to the nearest hour: 100 minutes gives (100 + 30) / 60 = 2 hours.
            minutes < 60 * 24 -> "about ${(minutes + 30) / 60} hours ago"
            minutes < 60 * 48 -> "a day ago"
            days < 30 -> "$days days ago"
            days < 45 -> "about a month ago"
            // Rounds to the nearest 30-day month: 50 days gives (50 + 15) / 30 = 2 months.
            days < 365 -> "${(days + 15) / 30} months ago"
            days < 730 -> "about a year ago"
            else -> "${days / 365} years ago"
        }
    }
}
