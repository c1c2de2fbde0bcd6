/*
 * Converts date and time strings between the shapes exchanged with a server
 * ("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss") and the shapes shown in the app or typed
 * into pickers, and derives durations, day counts and leave-range labels. Formatters are created
 * inside each call rather than shared, so the only shared state is the private pattern constants
 * and the zone held in APP_TIME_ZONE. Most conversions parse with one pattern and format with
 * another. On failure they return the input unchanged, an empty string, zero, null or the current
 * time, depending on the method. Several methods cut a timestamp to local midnight by formatting
 * it as a date-only string and parsing it back, and time-only strings are parsed onto the epoch
 * day and moved by whole days before comparing.
 */
package com.rensabex.utils

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtil {

    /**
     * Server-side patterns; in the WITH_T patterns the quoted 'T' is a literal separator, so those
     * parse a date, the letter T, then a 24-hour time.
     */
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    private const val SERVER_DATE_MONTH_YEAR_FORMAT = "yyyy-MM"
    private const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val SERVER_TIME_FORMAT = "HH:mm:ss"
    private const val SERVER_DATE_TIME_FORMAT_WITH_T = "yyyy-MM-dd'T'HH:mm:ss"
    private const val SERVER_DATE_TIME_FORMAT_WITH_dayago = "yyyy-MM-ddTHH:mm:ss"
    private const val SERVER_DATE_FORMATE_STATUS = "yyyy-MM-dd'T'HH:mm:ss"
    private const val SERVER_LEAVE_DATE_TIME_FORMAT = "EEE MMM dd HH:mm:ss 'GMT'z yyyy"

    /**
     * Pieces of a leave-range label: getLeavePeriod and getEditLeavePeriod combine the day-only,
     * day-and-month and full patterns according to how far the start and end dates differ.
     */
    private const val FULL_LEAVE_DATE_MONTH_FORMAT = "dd MMMM"
    private const val FULL_LEAVE_DATE_FORMAT = "dd MMMM yyyy"
    private const val FULL_LEAVE_ONLY_DATE_FORMAT = "dd"

    /**
     * Logbook patterns; GETLOGBOOK_TIME is 12-hour with no AM/PM marker, while
     * GETLOGBOOK_PICKER_TIME reads an unpadded hour followed by AM or PM.
     */
    private const val GETLOGBOOK_TIMEDATE = "dd MMM yyyy"
    private const val SETLOGBOOK_TIMEDATE = "yyyy-MM-dd"
    private const val GETLOGBOOK_TIMEDATELIST = "yyyy-MM-dd'T'HH:mm:ss"
    private const val SETLOGBOOK_TIMEDATELIST = "HH:mm:ss"
    private const val SETLOGBOOK_TIME = "HH:mm:ss"
    private const val GETLOGBOOK_TIME = "hh:mm"
    private const val GETLOGBOOK_PICKER_TIME = "h:mm a"
    private const val GETLEAVEMANAGERDATE = "EEEE dd MMM"

    private const val GETCALENDARLEAVEATE = "yyyyMM"

    /**
     * Display patterns; "hh" with "a" gives 12-hour times, so 14:05 shows as 02:05 PM.
     */
    private const val APP_DATE_FORMAT = "dd/MM/yyyy"
    private const val APP_DATE_FORMAT_ = "yyyy/MM/dd"
    private const val APP_STATUS_DATE_FORMAT = "dd MMM yyyy"
    private const val APP_STATUS_DATE_FORMAT_ADAPTER = "dd MMM yyyy"
    private const val APP_TIME_FORMAT = "hh:mm a"
    private const val APP_DATE_TIME_FORMAT = "yyyy/MM/dd hh:mm a"
    private const val APP_CURRENT_DATE_FORMAT = "yyyy-MM-dd"
    private const val APP_ADD_RES_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    private const val SERVER_ADD_RES_DATE_FORMAT = "EEE dd MMM yyyy"

    /**
     * Day and month are unpadded, so day 5 of month 3 renders as 5/3/ followed by the year;
     * getcalendraDates and currentDate share this pattern, so their strings match for the same
     * day.
     */
    private const val DATE_PICKER_FORMAT_TASK = "d/M/yyyy"


    private const val TIME_PICKER_FORMAT = "HH:mm"
    /**
     * Pads the day but not the month when formatting; when parsing, the slashes let one-digit days
     * and months through as well.
     */
    private const val DATE_PICKER_FORMAT = "dd/M/yyyy"
    private const val GETYEAR = "yyyy"
    private const val GETMONTH = "MM"
    private const val GETDAY = "dd"

    private const val TIME_PICKER_SEPERATOR = ":"
    private const val DATE_PICKER_SEPERATOR = "/"

    /**
     * Read once when the object is first initialized; methods that set it on their formatters use
     * this zone, and the others rely on the formatter's default zone.
     */
    private val APP_TIME_ZONE = TimeZone.getDefault()

    // Pads values below 10 with a leading zero
    fun converttime(input: String): String {
        // The text is parsed to an Int first, so "007" gives "07" and "12" stays "12"; non-numeric
        // text throws NumberFormatException to the caller.
        val n = input.toInt()
        return if (n >= 10) n.toString() else "0" + n.toString()
    }

    @JvmStatic
    fun changeServerDateToUser(date: String): String {
        var parsed: Date? = null
        var outputDate = date
        // Reads a T-separated server timestamp and rewrites it as "yyyy/MM/dd hh:mm a", so a time
        // of 14:30:00 on some day becomes that day followed by 02:30 PM. A ParseException is
        // swallowed, and text that does not match comes back as it was passed in.
        val df_input = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
        val df_output = SimpleDateFormat(APP_DATE_TIME_FORMAT, Locale.ENGLISH)
        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            parsed = df_input.parse(date)
            outputDate = df_output.format(parsed)
        } catch (e: ParseException) {
        }
        return outputDate
    }

    @JvmStatic
    val currentTimeStamp: Long
        get() {
            // Setting the zone changes only the calendar's field view, not timeInMillis, so the
            // value is the current epoch millisecond count minus 1000, one second before now.
            val calender = Calendar.getInstance()
            calender.timeZone = APP_TIME_ZONE
            val timeInEpoch = calender.timeInMillis - 1 * 1000
            return timeInEpoch
        }

    @JvmStatic
    fun getServerDateFormat(millis: Long): String {
        val serverDate: String
        serverDate = try {
            // Formats in the formatter's default zone and drops milliseconds; the catch yields an
            // empty string instead of throwing.
            SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH).format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        return serverDate
    }

    fun getServerTimeFormat(millis: Long): String {
        val serverTime: String
        serverTime = try {
            // Keeps only the 24-hour time of day, so two millis values exactly one day apart give
            // the same string.
            SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        return serverTime
    }

    fun getServerDateTimeFormat(millis: Long): String {
        val serverDateTime: String
        serverDateTime = try {
            // Same as getServerDateFormat but with a space instead of the T separator.
            SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH).format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        return serverDateTime
    }

    fun getCreatedDateFormat(): String {
        val createdDate: String
        createdDate = try {
            // Uses currentTimeStamp, so the text is one second behind the clock and its seconds
            // field can read one lower than the wall time.
            SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH).format(Date(currentTimeStamp))
        } catch (e: Exception) {
            ""
        }
        return createdDate
    }

    @JvmStatic
    fun getAppDateFormat(millis: Long):String {
        val appDate: String
        appDate = try {
            // Zero-padded day/month/year; the time of day is dropped.
            SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH).format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        return appDate
    }

    @JvmStatic
    fun getAppDateTimeFormat(millis: Long): String {
        val appDate: String
        appDate = try {
            SimpleDateFormat(APP_DATE_TIME_FORMAT, Locale.ENGLISH).format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        return appDate
    }

    fun getAppTimeFormat(timeStamp: String): String {
        // The input is epoch seconds as text, and appending three zeros scales it to milliseconds:
        // "90" becomes 90000 ms, which is 00:01:30 past the epoch in UTC. Non-numeric text makes
        // Long.valueOf throw, which the catch turns into an empty string.
        val timeStampMillis = timeStamp + "000"
        val appTime: String
        appTime = try {
            SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH).format(Date(java.lang.Long.valueOf(timeStampMillis)!!))
        } catch (e: Exception) {
            ""
        }
        return appTime
    }

    @JvmStatic
    val currentDateInAppFormate: String
        get() {
            // Today as "dd/MM/yyyy" in the formatter's default zone.
            val curDate = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().time)
            return curDate
        }

    fun getServerDateFromDateAndTime(serverDate: String, serverTime: String): Date {
        val date: Date
        // The two parts are joined with one space to fit the space-separated pattern, so
        // serverDate must be "yyyy-MM-dd" and serverTime "HH:mm:ss".
        val format = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH)
        format.timeZone = APP_TIME_ZONE
        date = try {
            // The date and the appended time are parsed together. A parse failure returns the
            // current time.
            format.parse(serverDate + " " + serverTime)
        } catch (e: ParseException) {
            return Date()
        }
        return date
    }

    @JvmStatic
    fun getTimeInMilliesFromServerDate(mTimeStamp: String?): Long {
        var timeInEpoch: Long = 0
        try {
            val format = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            format.timeZone = APP_TIME_ZONE
            // A null timestamp fails the !! check and is caught like a parse error, so both cases
            // print a stack trace and return 0.
            val dateValue = format.parse(mTimeStamp!!)
            timeInEpoch = dateValue.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return timeInEpoch
    }

    fun getTimeInMilliesFromServerTime(time: String?): Long {
        var timeInMilliesFromServerTime: Long = 0
        try {
            val format = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            // With no date fields, the parsed Date falls on the epoch day in the default zone, so
            // the result is the time of day minus the zone offset. In UTC, "01:30:00" gives
            // 5400000; in a zone ahead of UTC, early times come out negative.
            val dateValue = format.parse(time)
            timeInMilliesFromServerTime = dateValue.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return timeInMilliesFromServerTime
    }

    fun getTimeDifferenceFromMillies(startMilles: String, endMilles: String): String {
        // Both arguments are epoch seconds as text, turned into milliseconds by appending "000";
        // non-numeric text fails toLong and yields "Not Available".
        val sMilles = startMilles + "000"
        val eMilles = endMilles + "000"
        val difference: String
        difference = try {
            // Each unit is the whole difference truncated, not a remainder, so a span of 90000
            // seconds counts as 25 hours.
            val diff = eMilles.toLong() - sMilles.toLong()
            val diffSeconds = diff / 1000
            val diffMinutes = diff / (60 * 1000)
            val diffHours = diff / (60 * 60 * 1000)
            val diffDays = diff / (24 * 60 * 60 * 1000)
            // These prints only write to standard output and do not affect the returned label.
            print(diffDays.toString() + " days, ")
            print(diffHours.toString() + " hours, ")
            print(diffMinutes.toString() + " minutes, ")
            print(diffSeconds.toString() + " seconds.")
            // The label uses the largest nonzero unit among hours, minutes and seconds. Starts
            // "100" and "7300" differ by 7200000 ms, which gives "2 hours", and a 90-second span
            // gives "1 minutes". A negative span fails both checks and is reported in seconds, and
            // days are never used.
            if (diffHours > 0) {
                diffHours.toString() + " hours"
            } else if (diffMinutes > 0) {
                diffMinutes.toString() + " minutes"
            } else {
                diffSeconds.toString() + " seconds"
            }
        } catch (e: Exception) {
            "Not Available"
        }

        return difference
    }

    @JvmStatic
    fun getDatePickerDate(mYear: Int, mMonth: Int, mDay: Int): String {
        val datePickerDate = StringBuilder()
        val day = mDay
        // Day padded to two digits.
        if (day < 10)
            datePickerDate.append("0" + day)
        else
            datePickerDate.append(day)
        datePickerDate.append(DATE_PICKER_SEPERATOR)
        // The month argument is zero-based, as with Calendar.MONTH, hence the increment: (year, 2,
        // 5) gives "05/03/" followed by the year, which is appended unpadded.
        var month = mMonth
        month += 1
        if (month < 10)
            datePickerDate.append("0" + month)
        else
            datePickerDate.append(month)
        datePickerDate.append(DATE_PICKER_SEPERATOR).append(mYear.toString())
        return datePickerDate.toString()
    }

    @JvmStatic
    fun getTimePickerTime(mHour: Int, mMinute: Int): String {
        val timePickerTime = StringBuilder()
        // Neither part is padded, so 9 and 5 give "9:5"; the picker-to-app and picker-to-server
        // time methods still parse this because the colon separates the numeric fields.
        timePickerTime.append(mHour.toString())
        timePickerTime.append(TIME_PICKER_SEPERATOR)
        timePickerTime.append(mMinute.toString())
        return timePickerTime.toString()
    }

    @JvmStatic
    fun getDatePickerFormatToAppDateFormat(date: String): String {
        var outputDate = date
        val df_input = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH)
        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            // Turns picker "dd/M/yyyy" text into "dd/MM/yyyy" by padding the month; unparseable
            // text is returned unchanged.
            val parsed = df_input.parse(date)
            outputDate = df_output.format(parsed)
        } catch (e: ParseException) {
        }

        return outputDate
    }

    @JvmStatic
    fun getTimePickerFormatToAppTimeFormat(time: String): String {
        var outputTime = time
        val df_input = SimpleDateFormat(TIME_PICKER_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH)
        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            // Rewrites "HH:mm" as "hh:mm a": "9:5" gives "09:05 AM" and "18:30" gives "06:30 PM".
            val parsed = df_input.parse(time)
            outputTime = df_output.format(parsed)
        } catch (e: ParseException) {
        }

        return outputTime
    }

    @JvmStatic
    fun getDatePickerFormatToServerDateFormat(date: String): String {
        var outputDate = date
        val df_input = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)

        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            // Picker date to server "yyyy-MM-dd"; both sides share APP_TIME_ZONE, so the calendar
            // day is preserved.
            val parsed = df_input.parse(date)
            outputDate = df_output.format(parsed)
        } catch (e: ParseException) {
        }

        return outputDate
    }

    @JvmStatic
    fun getTimePickerFormatToServerTimeFormat(time: String): String {
        var outputTime = time
        val df_input = SimpleDateFormat(TIME_PICKER_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            // "18:30" becomes "18:30:00"; the seconds are always zero because the input has none.
            val parsed = df_input.parse(time)
            outputTime = df_output.format(parsed)
        } catch (e: ParseException) {
        }

        return outputTime
    }


    fun getServerDateToAppDate(serverDate: String): String {
        var outputDate = serverDate
        val df_input = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH)
        try {
            // The input is trimmed first, and any Exception, not only ParseException, falls back
            // to the input. Both formatters use the default zone, so the day does not shift.
            val parsed = df_input.parse(serverDate.trim())
            outputDate = df_output.format(parsed)
        } catch (e: Exception) {
        }

        return outputDate
    }

    fun getServerDateToAppDateMutlipath(serverDate: String): String {
        try {
            val formatter = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH)
            // The time part must parse but is then dropped; text that does not fit the T pattern
            // is returned as given.
            return dateFormat.format(formatter.parse(serverDate.trim()))
        } catch (e: Exception) {
            return serverDate
        }
    }

    fun getServerTimeToAppTime(serverTime: String): String {
        try {
            val formatter = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH)
            // Expects a full "yyyy-MM-dd HH:mm:ss" value and returns only its 12-hour time:
            // 18:05:00 on any day gives "06:05 PM".
            return dateFormat.format(formatter.parse(serverTime.trim()))
        } catch (e: Exception) {
            return serverTime
        }
    }

    fun getMonthYearFromServerDate(serverDate: String): String {
        var outputDate = serverDate
        val df_input = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(SERVER_DATE_MONTH_YEAR_FORMAT, Locale.ENGLISH)
        df_input.timeZone = APP_TIME_ZONE
        df_output.timeZone = APP_TIME_ZONE
        try {
            val parsed = df_input.parse(serverDate)
            // Reduces a "yyyy-MM-dd" value to its "yyyy-MM" year and month.
            outputDate = df_output.format(parsed)
        } catch (e: ParseException) {
        }

        return outputDate
    }

    fun getNextDayDate(selectedDate: String): String {
        try {
            val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
            val date: Date = sdf.parse(selectedDate.trim())
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.add carries over into month and year, so the last day of a month moves to
            // the first day of the next; on failure the trace is printed and the input returned.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            return sdf.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return selectedDate
    }

    fun getAppDateToServerDate(appDate: String): String {
        var outputDate = appDate
        val df_input = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH)
        val df_output = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
        try {
            // Inverse of getServerDateToAppDate, from "dd/MM/yyyy" to "yyyy-MM-dd".
            val parsed = df_input.parse(appDate.trim())
            outputDate = df_output.format(parsed)
        } catch (e: Exception) {
        }

        return outputDate
    }

    fun isTimeBetweenTwoTime(argStartTime: String?, argEndTime: String?, argCurrentTime: String?): Boolean {
        try {
            val dateFormat = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            // All three times are parsed onto the epoch day and then moved forward one day
            // together, so they stay comparable on a shared base day.
            val startTime = dateFormat.parse(argStartTime)
            val startTimeCal = Calendar.getInstance()
            startTimeCal.time = startTime
            startTimeCal.add(Calendar.DATE, 1)
            val endTime = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).parse(argEndTime)
            val endTimeCal = Calendar.getInstance()
            endTimeCal.time = endTime
            endTimeCal.add(Calendar.DATE, 1)
            val currentTime = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).parse(argCurrentTime)
            val currentTimeCal = Calendar.getInstance()
            currentTimeCal.time = currentTime
            currentTimeCal.add(Calendar.DATE, 1)

            // The range wraps past midnight
            if (startTimeCal.after(endTimeCal)) {
                // For an overnight range the end moves to the following day, and res is midnight
                // at the start of that following day (epoch day plus two).
                endTimeCal.add(Calendar.DATE, 1)
                val currentDay = "00:00:00"
                val x = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).parse(currentDay)
                val res = Calendar.getInstance()
                res.time = x
                res.add(Calendar.DATE, 2)
                // A current time on the first day matches from the start up to midnight; the res
                // branch below covers the same case again.
                if (currentTimeCal.after(startTimeCal) && currentTimeCal.before(endTimeCal)) {
                    return true
                } else if (currentTimeCal.timeInMillis == startTimeCal.timeInMillis) {
                    return true

                }else if (currentTimeCal.before(res) && currentTimeCal.after(startTimeCal)) {
                return true
                } else {
                    // Otherwise the current time is treated as past midnight and moved to the
                    // following day, where it matches if it lies after midnight and before the
                    // end, or equals the end. With start 22:00:00, end 06:00:00 and current
                    // 02:00:00, the first-day checks fail, and the shifted 02:00 lies between
                    // midnight and 06:00, so the result is true.
                    currentTimeCal.add(Calendar.DATE, 1)
                    if (currentTimeCal.after(res) && currentTimeCal.before(endTimeCal)) {
                        return true
                    } else if (currentTimeCal.timeInMillis == endTimeCal.timeInMillis) {
                        return true
                    }
                }
            } else if (currentTimeCal.after(startTimeCal) && currentTimeCal.before(endTimeCal)) {
                return true
            } else if (currentTimeCal.timeInMillis == startTimeCal.timeInMillis) {
                return true
            } else if (currentTimeCal.timeInMillis == endTimeCal.timeInMillis) {
                return true
            }
        } catch (e: ParseException) {
            // Only ParseException is caught here; a failed parse ends in false.
            e.printStackTrace()
        }

        return false
    }

    fun difference(start: String, end: String): String {

        // Nothing is caught here, so a string that does not parse as "HH:mm:ss" throws to the
        // caller.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")

        val d1 = simpleDateFormat.parse(start)!!

        // Math.abs makes the argument order irrelevant. For "08:00:00" and "09:30:00" only 1 whole
        // hour survives, and 1/24 formats as "0.04"; 6 hours formats as "0.25". DecimalFormat
        // takes the decimal separator from the default locale.
        val d2 = simpleDateFormat.parse(end)!!

        // Time difference in milliseconds

        val difference_In_Time = Math.abs(d2.time - d1.time)

        // Time difference in seconds

        val difference_In_Seconds = difference_In_Time / 1000 % 60

        // Time difference in minutes

        val difference_In_Minutes = difference_In_Time / (60 * 1000) % 60

        // Time difference in hours

        val difference_In_Hours = difference_In_Time / (60 * 60 * 1000) % 24

        // Hours as a fraction of a day
        return DecimalFormat("0.00").format(difference_In_Hours.toDouble() / 24)

    }

    fun getCurrentDate(): String {
        // Today with a padded day and unpadded month, unlike currentTaskDate, which pads neither.
        return SimpleDateFormat(DATE_PICKER_FORMAT).format(Date())
    }

    fun getCurrentDateFormate(): String {
        // Today as "yyyy-MM-dd" in the default zone.
        return SimpleDateFormat(APP_CURRENT_DATE_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().time)
    }

    @Throws(ParseException::class)
    fun getCurrentDateFormateLeave(): Date {
        val dateFormat = SimpleDateFormat(APP_CURRENT_DATE_FORMAT, Locale.ENGLISH)
        val dateFormat1 = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T)
        val dateFormat2 = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
        // Formatting today to a date-only string and parsing it back gives local midnight of
        // today, which drops the time of day.
        return  dateFormat.parse(dateFormat.format(Calendar.getInstance().time))
    }

    fun getLeaveDate(millis: Long): String {
        // The millis value is read in the default zone through getCalendar and formatted as
        // "yyyy-MM-dd".
        val date = getCalendar(Date(millis))
        val mDate = date.time.toString()
        try {
            val dateFormat = SimpleDateFormat(SETLOGBOOK_TIMEDATE)
            // only the day is kept
            return dateFormat.format(date.time)
        } catch (e: Exception) {
        }

        return ""
    }

    fun getLeaveDateTime(millis: Long): String {
        val date = getCalendar(Date(millis))
        val mDate = date.time.toString()
        try {
            // Returns the 24-hour "HH:mm:ss" time of day of the given millis.
            val dateFormat = SimpleDateFormat(SETLOGBOOK_TIMEDATELIST)
            return dateFormat.format(date.time)
        } catch (e: Exception) {
        }

        return ""
    }

    fun getMilliesToHourAndMinute(millies: Long): String {
        var min: Long
        val hours: Long
        val timeText: String
        // Seconds are truncated: 5400000 ms is 90 minutes, which gives "1:30", and 300000 ms gives
        // "00:05". Hours are not padded, so 3 hours reads "3:00" and 10 hours "10:00".
        min = millies / 1000 / 60
        timeText = if (min >= 60) {
            hours = min / 60
            min %= 60
            hours.toString() + ":" + if (min < 10) "0$min" else min
        } else {
            "00:" + if (min < 10) "0$min" else min
        }
        return timeText
    }
    fun getMinutesFromHourAndMinute(hourMinutes : String): String {
        // Splits on ":" with hours first: "1:30" gives 30 + 60 = "90". A part that is not a number
        // counts as zero, and a value without a colon is taken as hours, so "2" gives "120".
        val arr : Array<String> = hourMinutes.split(":".toRegex()).toTypedArray()
        var minutes: Long = 0
        if (arr.size>1) {
            try {
                minutes = arr[1].toLong()
            } catch (e: java.lang.NumberFormatException) {

            }
        }
        if (arr.isNotEmpty()) {
            try {
                minutes += arr[0].toLong()*60
            } catch (e: java.lang.NumberFormatException) {

            }
        }
        return minutes.toString()
    }

    @JvmStatic
    fun getServerDateToAppDateUsingT(serverDate: String): String {
        try {
            val formatter = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            // Keeps only the date part, as "yyyy/MM/dd".
            return dateFormat.format(formatter.parse(serverDate.trim())).toString()
        } catch (e: Exception) {
            return serverDate
        }
    }

    @JvmStatic
    fun getDaysgo(serverDate: String):String?{

        // Today as "yyyy/MM/dd", parsed back below to get today's midnight.
        val currentDate = SimpleDateFormat(APP_DATE_FORMAT_, Locale.ENGLISH).format(Calendar.getInstance().time)
        val format = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
        val format2 = SimpleDateFormat(APP_DATE_FORMAT_, Locale.ENGLISH)
        try {
            // The server timestamp is cut to midnight the same way, so the time of day does not
            // affect the count.
            val serDate = format2.format(format.parse(serverDate.trim()))
            val format2 = SimpleDateFormat(APP_DATE_FORMAT_)
            val date2 = format2.parse(currentDate)
            val date1 = format2.parse(serDate)
            // Whole days between the two midnights: a server date three days before today gives
            // "3". Today or any later date gives "dateAfter", because compareTo is not positive
            // for those, and a ParseException gives null.
            val diffInDays =  ((Math.abs(date1.time - date2.time)) / (1000 * 60 * 60 * 24)).toString()
            return  if(date2.compareTo(date1) > 0){
                diffInDays!!
            }else
                "dateAfter"
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

    }

    @JvmStatic
    fun getServerDateToDate(serverDate: String): String {
        try {
            val formatter = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(APP_DATE_TIME_FORMAT, Locale.ENGLISH)
            // Same output as changeServerDateToUser, but the input is trimmed, every exception is
            // caught and the formatters keep their default zone.
            return dateFormat.format(formatter.parse(serverDate.trim())).toString()
        } catch (e: Exception) {
            return serverDate
        }
    }


    fun getMonth(date: String): String {
        try {
            val formatter = SimpleDateFormat(SETLOGBOOK_TIMEDATE, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(GETMONTH)
            // Returns the two-digit month of a "yyyy-MM-dd" value; getYear and getDay below work
            // the same way for the year and day. On failure each returns its whole input rather
            // than a field.
            return dateFormat.format(formatter.parse(date.trim())).toString()
        } catch (e: Exception) {
            return date
        }
    }
    fun getYear(date: String): String {
        try {
            val formatter = SimpleDateFormat(SETLOGBOOK_TIMEDATE, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(GETYEAR)
            return dateFormat.format(formatter.parse(date.trim())).toString()
        } catch (e: Exception) {
            return date
        }
    }
    fun getDay(date: String): String {
        try {
            val formatter = SimpleDateFormat(SETLOGBOOK_TIMEDATE, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(GETDAY)
            return dateFormat.format(formatter.parse(date.trim())).toString()
        } catch (e: Exception) {
            return date
        }
    }


    fun getDateFromFormattedString(pattern: String?, value: String?): Long {
        val format  = SimpleDateFormat(pattern, Locale.ENGLISH)
        try {
            // The caller supplies the pattern; a parse failure returns 0, the epoch.
            return format.parse(value!!).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }
    fun getYearFromNow(pattern: String?, value: String?):Int{
        // Distance from now in either direction, as whole days divided by 365 and truncated: 730
        // days gives 2 and 729 gives 1. Leap days are not accounted for, and a failed parse
        // measures from the epoch.
        val diff = Math.abs(getDateFromFormattedString(pattern,value) - System.currentTimeMillis())
        return (TimeUnit.MILLISECONDS.toDays(diff) / 365).toInt()
    }

    /** A calendar day in the format getcalendraDates gives a task's due date. */
    fun getcurrentDate(date: Date): String = SimpleDateFormat(DATE_PICKER_FORMAT_TASK).format(date)

    /** Today in the format getcalendraDates gives a task's due date. */
    val currentDate: String
        /**
         * The JVM name keeps this getter from clashing with fun getCurrentDate(), which has the
         * same signature; Java callers use currentTaskDate().
         */
        @JvmName("currentTaskDate") get() = getcurrentDate(Calendar.getInstance().time)

    fun getcalendraDates(serverDate: String): String {
        try {
            val formatter = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(DATE_PICKER_FORMAT_TASK)
            // Output is unpadded "d/M/yyyy", so a task's date can be compared as text with
            // currentDate.
            return dateFormat.format(formatter.parse(serverDate.trim())).toString()
        } catch (e: Exception) {
            return serverDate
        }
    }

    fun getdueDates(serverDate: String): String {
        try {
            val formatter = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(APP_STATUS_DATE_FORMAT)
            // Reads picker "dd/M/yyyy" and outputs "dd MMM yyyy"; the month abbreviation comes
            // from the default locale.
            return dateFormat.format(formatter.parse(serverDate.trim())).toString()
        } catch (e: Exception) {
            return serverDate
        }
    }


    fun getAddLogBookDate(serverDateTime: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
            // T-format value to "dd MMM yyyy", with the month name taken from the default locale.
            return outputFormat.format(inputFormat.parse(serverDateTime.trim()))
        } catch (e: Exception) {

        }

        return serverDateTime
    }

    fun getAddLogBookDateTime(serverDateTime: String): String {
        try {
            // Replacing "Sept" with "Sep" lets that four-letter abbreviation parse against the
            // English MMM field; the result is "yyyy-MM-dd", and any failure returns the input.
            val mdate = serverDateTime.replace("Sept","Sep")
            val formatter = DateTimeFormatter.ofPattern(GETLOGBOOK_TIMEDATE, Locale.ENGLISH)
            val formatter2 = DateTimeFormatter.ofPattern(SETLOGBOOK_TIMEDATE, Locale.ENGLISH)
            val date = LocalDate.parse(mdate.trim(), formatter)
            date.format(formatter2)
            return date.format(formatter2)
        } catch (e: Exception) {

        }

        return serverDateTime
    }

    fun getAddLogBookTime(serverDateTime: String): String {
        try {
            val mdate = serverDateTime.replace("Sept","Sep")
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(SETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            // Keeps the 24-hour time of a T-format value: a value ending T18:05:00 gives
            // "18:05:00".
            return outputFormat.format(inputFormat.parse(mdate.trim()))
        } catch (e: Exception) {

        }

        return serverDateTime
    }

    fun getAddLogBookNewTime(serverDateTime: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_PICKER_TIME, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(SETLOGBOOK_TIME)
            // Picker text such as "2:15 PM" becomes "14:15:00", always with zero seconds.
            return outputFormat.format(inputFormat.parse(serverDateTime.trim()))
        } catch (e: Exception) {

        }

        return serverDateTime
    }



    fun getLogBookDateTimeList(serverDateTime: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(SETLOGBOOK_TIMEDATELIST)
            // Same result as getAddLogBookTime, without the "Sept" replacement.
            return outputFormat.format(inputFormat.parse(serverDateTime.trim()))
        } catch (e: Exception) {

        }

        return serverDateTime
    }

    fun getEditLeaveimeList(serverDateTime: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(GETLOGBOOK_TIME)
            // 12-hour output with no AM/PM, so 14:15 and 02:15 both give "02:15".
            return outputFormat.format(inputFormat.parse(serverDateTime.trim()))
        } catch (e: Exception) {

        }

        return serverDateTime
    }

    fun getEditdateManager(date: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.getDefault())
            val outputFormat = SimpleDateFormat(GETLEAVEMANAGERDATE, Locale.ENGLISH)
            val parsedDate = inputFormat.parse(date.trim())
            // Output is the weekday name, the two-digit day and the short month; the year and time
            // are dropped.
            return outputFormat.format(parsedDate)
        } catch (e: Exception) {

        }

        return date
    }
    fun getmonthyear(appDate: String): String {
        try {
            val inputFormat = SimpleDateFormat(APP_ADD_RES_DATE_FORMAT, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(SERVER_ADD_RES_DATE_FORMAT)
            // The input must carry milliseconds after the seconds; the output's weekday and month
            // names come from the default locale.
            return outputFormat.format(inputFormat.parse(appDate.trim()))
        } catch (e: Exception) {

        }

        return appDate
    }


    fun getStatusDates(serverDate: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(APP_STATUS_DATE_FORMAT)
            // getStatusDates, getStatusDatesother and getStatusadapterDates all produce the same
            // "dd MMM yyyy" text from a T-format value.
            return outputFormat.format(inputFormat.parse(serverDate.trim()))
        } catch (e: Exception) {

        }

        return serverDate
    }

    fun getStatusDatesother(serverDate: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(APP_STATUS_DATE_FORMAT)
            return outputFormat.format(inputFormat.parse(serverDate.trim()))
        } catch (e: Exception) {

        }

        return serverDate
    }

    fun getStatusadapterDates(serverDate: String): String {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(APP_STATUS_DATE_FORMAT_ADAPTER)
            return outputFormat.format(inputFormat.parse(serverDate.trim()))
        } catch (e: Exception) {

        }

        return serverDate
    }

    fun getAllConvertDate(startDate: String, endDate: String): List<Date> {

        val dates = mutableListOf<Date>()
        try {
            val serverDate = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T)
            val outputFormat: DateFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
            // Both ends are cut to local midnight by a "dd MMM yyyy" round trip, so their times of
            // day do not matter.
            val startDay = outputFormat.format(serverDate.parse(startDate))
            val endDay = outputFormat.format(serverDate.parse(endDate))
            val outputFormats = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
            var date1 = outputFormats.parse(startDay)
            var date2 = outputFormats.parse(endDay)

            val endTimeStamp = date2.time
            var startTimeStamp = date1.time


            // Inclusive of both ends. Calendar.add steps one calendar day at a time, keeping local
            // midnight across a daylight-saving change where a day is not 86400000 ms. Ends three
            // days apart give four dates, and a start after the end gives an empty list.
            while (startTimeStamp <= endTimeStamp) {
                dates.add(Date(startTimeStamp))
                val nextDay = Calendar.getInstance()
                nextDay.timeInMillis = startTimeStamp
                nextDay.add(Calendar.DATE, 1) // 1 day
                startTimeStamp = nextDay.timeInMillis

            }

            // Now "dates" list contains all dates between startDate and endDate
            for (date in dates.indices) {
                // Each collected date is printed to standard output only.
                val Date_is = """ Date is ...""" + outputFormats.format(dates[date])
                println(Date_is)
            }
        }
        catch (e:Exception){

        }

        // Parsing happens before the loop, so a parse failure returns an empty list.
        return dates
        }

    @Throws(ParseException::class)
    fun getCountDayWithoutWeekend(startingDate: String,endDate : String): String {
        // Counts Monday to Friday from the start date inclusive to the end date exclusive: Monday
        // to the next Monday gives 5, and equal dates give 0. Parse errors propagate to the
        // caller.
        val simpleDateFomrat = SimpleDateFormat(SETLOGBOOK_TIMEDATE)
        val from = simpleDateFomrat.parse(startingDate)
        val To = simpleDateFomrat.parse(endDate)
        val calStartDate = Calendar.getInstance()
      val calEndDate = Calendar.getInstance()
        calStartDate.setTime(from)
        calEndDate.setTime(To)
        var workingDays =0

        while (calStartDate.before(calEndDate)) {
            if (Calendar.SATURDAY != calStartDate[Calendar.DAY_OF_WEEK] &&
                Calendar.SUNDAY != calStartDate[Calendar.DAY_OF_WEEK]
            ) {
                ++workingDays
            }
            calStartDate.add(Calendar.DATE, 1) // goes to next day
        }
        println(workingDays)
        return workingDays.toString()

    }

    fun getWorkingDaysBetweenTwoDates(startDate: String?, endDate: String?): Int {
        val simpleDateFormat = SimpleDateFormat(SETLOGBOOK_TIMEDATE)
        val from = simpleDateFormat.parse(startDate!!)
        val to = simpleDateFormat.parse(endDate!!)
        // Unlike getCountDayWithoutWeekend, both ends count here: Monday to Friday gives 5 and
        // Monday to the next Monday gives 6.
        val calStartDate = Calendar.getInstance()
        calStartDate.time = from!!
        val calEndDate = Calendar.getInstance()
        calEndDate.time = to!!

        // A single weekday counts as one working day
        if (calStartDate.timeInMillis == calEndDate.timeInMillis &&
            calStartDate[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY &&
            calStartDate[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY
        ) {
            return 1
        }

        var workingDays = 0
        // The do-while always examines the start day once, so equal weekend dates give 0, and an
        // end before the start returns 1 or 0 from the start day alone.
        do {
            if (calStartDate[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY &&
                calStartDate[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY
            ) {
                workingDays++
            }
            calStartDate.add(Calendar.DATE, 1)
        } while (calStartDate.timeInMillis <= calEndDate.timeInMillis)
        return workingDays
    }

    fun getCheckTwoDates(one: String?,two : String?): Boolean {
        var result = false
        try
        {
            // True only when the first date is strictly later; equal dates, nulls and unparseable
            // text all give false because every exception is caught.
            val format= SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
            val d1 = format.parse(one)
            val d2 = format.parse(two)

            result = if (d1.compareTo(d2)  > 0) true else false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    fun getCoverntDate(date: String): Date {
        try {
            val inputFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST)
            val outputFormat:DateFormat = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
            // Cuts a T-format value to local midnight through a "dd MMM yyyy" round trip; on
            // failure the current time is returned.
            val startDate = outputFormat.format(inputFormat.parse(date))
            val umDate: Date
            val formats = SimpleDateFormat(GETLOGBOOK_TIMEDATE)
            umDate = formats.parse(startDate)
            return umDate
        } catch (e: Exception) {

        }
        return Calendar.getInstance(Locale.US).time
    }

    fun getAppDateFromServerDateOther(serverDateTime: String): Date {
        var date: Date? = null
        try {
            val inputFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH)
            val inputDateStr = inputFormat.parse(serverDateTime.trim())
            val strCreateDATE = outputFormat.format(inputDateStr)
            // Same midnight cut through "d/M/yyyy" text; a failure returns the current time.
            date = outputFormat.parse(strCreateDATE)
        } catch (e: Exception) {
            return Date()
        }
        return date!!
    }

    fun getTimeDifferenceBetweenTwoTimeForSameDay(mStartTime: String?, mEndTime: String?): Long {
        try {
            val dateFormat = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val startTime = dateFormat.parse(mStartTime!!)
            val startTimeCal = Calendar.getInstance()
            startTimeCal.time = startTime
            // Both times are moved onto the same base day, so the result is end minus start in ms:
            // "09:00:00" to "17:30:00" gives 30600000, and an earlier end gives a negative value.
            // Only a ParseException returns 0.
            startTimeCal.add(Calendar.DATE, 1)

            val endTime = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).parse(mEndTime!!)
            val endTimeCal = Calendar.getInstance()
            endTimeCal.time = endTime
            endTimeCal.add(Calendar.DATE, 1)

            return endTimeCal.timeInMillis - startTimeCal.timeInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    fun getTimeDifferenceBetweenTwoTime(mStartTime: String?, mEndTime: String?): Long {
        try {
            val dateFormat = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val startTime = dateFormat.parse(mStartTime!!)
            val startTimeCal = Calendar.getInstance()
            startTimeCal.time = startTime
            startTimeCal.add(Calendar.DATE, 1)

            val endTime = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH).parse(mEndTime!!)
            val endTimeCal = Calendar.getInstance()
            endTimeCal.time = endTime
            endTimeCal.add(Calendar.DATE, 1)

            // A start later than the end is taken as an overnight span: "22:00:00" to "06:00:00"
            // gives 28800000. Equal times give 0, not a full day.
            if (startTimeCal.after(endTimeCal)) {
                endTimeCal.add(Calendar.DATE, 1)
            }
            return endTimeCal.timeInMillis - startTimeCal.timeInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    fun getDiffYears(first: String?, last: String?): Int {
        var a: Date? = null
        var b: Date? = null
        try {
            // Counts completed years: the year difference, minus one when the last date's month
            // and day come before the first's. From month 6 day 15 to month 6 day 14 three years
            // later gives 2. A failed parse leaves a date null, and getCalendar then throws.
            val format1 = SimpleDateFormat("yyyy-MM-dd")
            a = format1.parse(first!!)
            val format2 = SimpleDateFormat("yyyy-MM-dd")
            b = format2.parse(last!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val c = getCalendar(a)
        val d = getCalendar(b)
        var diff = d.get(Calendar.YEAR) - c.get(Calendar.YEAR)
        if (c.get(Calendar.MONTH) > d.get(Calendar.MONTH)) {
            diff--
        } else if (c.get(Calendar.MONTH) == d.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_MONTH) > d.get(Calendar.DAY_OF_MONTH)) {
            diff--
        }
        return diff
    }

    fun getEditLeavePeriod(first: String, last: String): String {
        // Parse errors are not caught and reach the caller.
        val startDate = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST).parse(first)
        val endDate = SimpleDateFormat(GETLOGBOOK_TIMEDATELIST).parse(last)


        val sLeaveDate = getCalendar(startDate)
        val eLeaveDate = getCalendar(endDate)

        // Same day gives the full end date; same month gives the start day, " - " and the full end
        // date; same year gives the start day and month, " - " and the full end date; different
        // years give both dates in full.
        if (sLeaveDate.get(Calendar.YEAR) == eLeaveDate.get(Calendar.YEAR)) {
            if (sLeaveDate.get(Calendar.MONTH) == eLeaveDate.get(Calendar.MONTH)) {
                if (sLeaveDate.get(Calendar.DAY_OF_MONTH) == eLeaveDate.get(Calendar.DAY_OF_MONTH)) {
                    try {
                        val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                        return mEndLeavePeriod.format(endDate)
                    } catch (ignored: Exception) {
                    }

                    return ""

                } else {
                    try {
                        val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_ONLY_DATE_FORMAT, Locale.ENGLISH)
                        val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                        return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
                    } catch (ignored: Exception) {
                    }

                    return ""
                }
            } else {
                try {
                    val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_MONTH_FORMAT, Locale.ENGLISH)
                    val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                    return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
                } catch (ignored: Exception) {
                }

                return ""
            }
        } else {
            try {
                val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
            } catch (ignored: Exception) {
            }

            return ""
        }
    }
    fun getCalendarDate(date: Date): String {

        try {
            val formatter = SimpleDateFormat(SERVER_LEAVE_DATE_TIME_FORMAT, Locale.ENGLISH)
            // "yyyyMM" puts the year first and then the two-digit month, so month 3 ends in "03".
            val dateFormat = SimpleDateFormat(GETCALENDARLEAVEATE)
            return dateFormat.format(date)
        } catch (e: Exception) {
        }

        return date.toString()
    }

    fun totalDaysBetweenDate(startDate: String,endDate: String): Long{
        var totalDays: Long
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
            val parsedStartDate = sdf.parse(startDate.trim())
            val workingDays = Calendar.getInstance()
            workingDays.time = parsedStartDate


            val parsedEndDate = sdf.parse(endDate.trim())
            val last = Calendar.getInstance()
            last.time = parsedEndDate

            // Both dates parse to local midnight. The whole-day difference plus one makes equal
            // dates count 1 and dates two days apart count 3, and a parse failure returns 0.
            val diff =  last.timeInMillis - workingDays.timeInMillis

            totalDays = diff / (1000 * 60 * 60 * 24)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return totalDays+1
    }

    fun getLeavePeriod(startMillis: Long, endMillis: Long): String {
        val startDate = Date(startMillis)
        val endDate = Date(endMillis)


        // Same labelling as getEditLeavePeriod, built from epoch millis read in the default zone,
        // with no parse step.
        val sLeaveDate = getCalendar(startDate)
        val eLeaveDate = getCalendar(endDate)

        if (sLeaveDate.get(Calendar.YEAR) == eLeaveDate.get(Calendar.YEAR)) {
            if (sLeaveDate.get(Calendar.MONTH) == eLeaveDate.get(Calendar.MONTH)) {
                if (sLeaveDate.get(Calendar.DAY_OF_MONTH) == eLeaveDate.get(Calendar.DAY_OF_MONTH)) {
                    try {
                        val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                        return mEndLeavePeriod.format(endDate)
                    } catch (ignored: Exception) {
                    }

                    return ""

                } else {
                    try {
                        val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_ONLY_DATE_FORMAT, Locale.ENGLISH)
                        val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                        return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
                    } catch (ignored: Exception) {
                    }

                    return ""
                }
            } else {
                try {
                    val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_MONTH_FORMAT, Locale.ENGLISH)
                    val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                    return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
                } catch (ignored: Exception) {
                }

                return ""
            }
        } else {
            try {
                val mStartLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                val mEndLeavePeriod = SimpleDateFormat(FULL_LEAVE_DATE_FORMAT, Locale.ENGLISH)
                return mStartLeavePeriod.format(startDate) + " - " + mEndLeavePeriod.format(endDate)
            } catch (ignored: Exception) {
            }

            return ""
        }
    }

    fun statusDate(serverDate: String): String? {
        val format = SimpleDateFormat(SERVER_DATE_FORMAT)
        val date = SimpleDateFormat(SERVER_DATE_TIME_FORMAT_WITH_T).parse(serverDate)
        val dateText = SimpleDateFormat(SERVER_DATE_FORMAT).format(date)
        // The task date and today are both cut to midnight, so the comparison is by calendar day.
        val date1 = format.parse(dateText)
        val date2 = format.parse(SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().time))
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1!!
        cal2.time = date2!!
        var status: String? = null
        // For calendars built this way exactly one check matches: a later day is "Future tasks",
        // an earlier day "Overdue" and the same day "TODAY". A malformed serverDate throws
        // ParseException.
        if (cal1.after(cal2)) {
            println("Date1 is after Date2")
            status = "Future tasks"
        }
        if (cal1.before(cal2)) {
            println("Date1 is before Date2")
            status = "Overdue"
        }
        if (cal1 == cal2) {
            println("Date1 is equal Date2")
            status = "TODAY"
        }
        return status
    }

    @JvmStatic
    fun changeStringToDate(serverDate: String?): Date? {
        var Dates: Date?
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            // On failure the trace is printed and null returned; the result is also printed either
            // way.
            Dates = df.parse(serverDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            Dates = null
        }
        println(Dates)
        return Dates
    }

    fun getCalendar(date: Date?): Calendar {
        // Locale.US sets the calendar's week conventions; a null date fails the !! check with a
        // NullPointerException.
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date!!
        return calendar
    }

    fun isDateValid(from: String?, to: String?): Boolean {
        // Times look like "09:00 AM". The result is false only when the start is strictly after
        // the end, such as "10:00 PM" then "09:00 AM"; equal times and null or unparseable input
        // all return true.
        val sdfe = SimpleDateFormat("hh:mm a",
            Locale.ENGLISH)
        try {
            val d1 = sdfe.parse(from!!)
            val d2 = sdfe.parse(to!!)

            val fromDate = d1.time
            val toDate = d2.time

            if (d1.after(d2)) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
