package com.rensabex.custom_calendar

import com.google.android.gms.internal.measurement.v4_2

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Converts epoch milliseconds to local date-time in the device's default zone; returns null if
 * conversion throws.
 */
fun toLocalDateTime(timestamp: Long): LocalDateTime? {
    return try {
        val instant = Instant.ofEpochMilli(timestamp)
        instant.atZone(ZoneId.systemDefault())
            .toLocalDateTime()


    } catch (e: Exception) {
        v4_2.O(e)
        null
    }


}
