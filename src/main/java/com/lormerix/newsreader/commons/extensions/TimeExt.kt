/*
 * Formats a past moment, given in seconds since the epoch, as relative text or as an absolute
 * date. The elapsed time is split into seconds, minutes, hours, days, 30-day months and 12-month
 * years. A span of six days or more gives a date in DATE_FORMAT. Anything shorter gives a phrase
 * in English or in the other language, followed by a suffix.
 */
package com.lormerix.newsreader.commons.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.getFriendlyTime(locale: Locale) : String {
  val MILLIS_PER_SECOND = 1000
  // The receiver is in seconds; multiplying by 1000 gives the milliseconds Date needs.
  val date = Date(((this)* MILLIS_PER_SECOND))
  val friendlyTime = StringBuffer()
  val currentDate: Calendar = Calendar.getInstance()
  val now: Date = currentDate.time
  val diff = (now.time - date.time) / MILLIS_PER_SECOND
  val totalSeconds = diff.toInt()
  // Each unit keeps only its remainder. Example: 200000 seconds gives sec 20, min 33, hour 7 and
  // day 2, which prints in English as "2 days and 7 hours ago".
  val sec = if (totalSeconds >= 60) totalSeconds % 60 else totalSeconds
  val totalMinutes = totalSeconds / 60
  val min = if (totalMinutes >= 60) totalMinutes % 60 else totalMinutes
  val totalHours = totalMinutes / 60
  val hour = if (totalHours >= 24) totalHours % 24 else totalHours
  val totalDays = totalHours / 24
  // Months count as 30 days and years as 12 such months. Any nonzero month or year switches to the
  // absolute date.
  val day = if (totalDays >= 30) totalDays % 30 else totalDays
  val totalMonths = totalDays / 30
  val month = if (totalMonths >= 12) totalMonths % 12 else totalMonths
  val year = totalMonths / 12
  
  // Equality with Locale.ENGLISH needs a language-only locale. en-US, for example, is not equal
  // and takes the other branch.
  if(locale == Locale.ENGLISH) {
    if (year > 0 || month > 0 || day >= 6) {
      val formatter = SimpleDateFormat(
        DATE_FORMAT,
        locale
      )

      friendlyTime.append(
        formatter.format(date)
      )
    } else {
      if (day > 0) {
        if (day == 1) {
          friendlyTime.append("a day")
        } else {
          friendlyTime.append("$day days")
        }
        // Hours are added only for spans of up to three days.
        if (day <= 3 && hour > 0) {
          if (hour == 1) {
            friendlyTime.append(" and an hour")
          } else {
            friendlyTime.append(" and $hour hours")
          }
        }
      } else {
        if (hour > 0) {
          if (hour == 1) {
            friendlyTime.append("an hour")
          } else {
            friendlyTime.append("$hour hours")
          }
          // With exactly one minute past the hour, no minutes are shown.
          if (min > 1) {
            friendlyTime.append(" and $min minutes")
          }
        } else {
          if (min > 0) {
            if (min == 1) {
              friendlyTime.append("a minute")
            } else {
              friendlyTime.append("$min minutes")
            }
            if (sec > 1) {
              friendlyTime.append(" and $sec seconds")
            }
          } else {
            if (sec > 1) {
              friendlyTime.append("about $sec seconds")
            } else {
              friendlyTime.append("about a second")
            }
          }
        }
      }
    }

    // The suffix is added only to relative text, never after an absolute date.
    if (year > 0 || month > 0 || day >= 6) {

    } else {
      friendlyTime.append(" ago")
    }
    
  } else {
    if (year > 0 || month > 0 || day >= 6) {
      val formatter = SimpleDateFormat(
        DATE_FORMAT,
        locale
      )

      friendlyTime.append(
        formatter.format(date)
      )
    } else {
      if (day > 0) {
        friendlyTime.append("$day hari")
      } else {
        if (hour > 0) {
          friendlyTime.append("$hour jam")
        } else {
          // Zero or one minute both give the fixed phrase.
          if (min > 1) {
            friendlyTime.append("$min menit")
          } else {
            friendlyTime.append("Beberapa saat")
          }
        }
      }
    }

    if (year > 0 || month > 0 || day >= 6) {

    } else {
      friendlyTime.append(" yang lalu")
    }
  }

  return friendlyTime.toString()
}


/**
 * Shared by both language branches; month names follow the locale passed in.
 */
const val DATE_FORMAT = "dd MMM yyyy"
