/*
 * Converts an epoch-millisecond timestamp into a LocalDateTime in the device's default time zone,
 * and returns null instead of throwing when the conversion fails.
 */
package com.rensabex.CustomCalendar;

import Q1.j_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class CalendarPickerKt {

    public static final LocalDateTime toLocalDateTime(long millis) {
        LocalDateTime localDateTime;
        try {
            Instant instant = Instant.ofEpochMilli(millis);
            j_2.k(instant, "ofEpochMilli(...)");
            // The result depends on ZoneId.systemDefault(), so the same millis give different
            // wall-clock values on devices set to different zones; for example 0 is midnight in
            // UTC but the previous evening in a zone west of UTC.
            localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();
        } catch (Exception exception) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            exception.printStackTrace(printWriter);

            printWriter.flush();
            String stackTrace = stringWriter.toString();
            j_2.k(stackTrace, "toString(...)");
            // Any exception raised during conversion ends here and the method returns null, so
            // callers must handle a null result.
            localDateTime = null;
        }

        return localDateTime;
    }


}
