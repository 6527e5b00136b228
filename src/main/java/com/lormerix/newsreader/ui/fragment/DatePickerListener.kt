/*
 * Callback that receives the date picked in the date picker dialog.
 */
package com.lormerix.newsreader.ui.fragment

import java.util.Date

interface DatePickerListener {
    fun onDateSet(date: Date)
}
