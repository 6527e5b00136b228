package com.lormerix.newsreader.ui.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.lormerix.newsreader.R
import java.util.Calendar

/**
 * Hosts a date picker whose range runs from a fixed lower bound to the moment the dialog is built,
 * and reports the picked date to the listener. The default null listener gives the no-argument
 * constructor that restores the fragment; a restored picker has no listener to report to.
 */
class DatePickerDialogFragment(private val datePickerListener: DatePickerListener? = null) :
    AppCompatDialogFragment(), DatePickerDialog.OnDateSetListener {

    private var startDate: Long = 0
    private val calendar: Calendar = Calendar.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Create a new instance of DatePickerDialog and return it
        val datePickerDialog = DatePickerDialog(activity!!, this, year, month, day)

        with(datePickerDialog.datePicker) {
            // Set before calendar is moved back, so the upper bound is the current moment. Moving
            // this line below the sets would collapse the range.
            maxDate = calendar.timeInMillis
            calendar.set(Calendar.YEAR, 2014)
            // Calendar months count from zero.
            calendar.set(Calendar.MONTH, 9)
            calendar.set(Calendar.DATE, 1)
            minDate = calendar.timeInMillis
            // Kept as the lower bound for the clamp in onDateSet.
            startDate = calendar.timeInMillis
        }

        val tv = TextView(requireActivity()).apply {
            layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // These padding values are pixels, unlike the text size, which is in dp.
            setPadding(16, 32, 16, 0)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            text = getString(R.string.daily_news_filter)
            setTextColor(Color.WHITE)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
        datePickerDialog.setCustomTitle(tv)
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // calendar still holds the time of day from its creation, so picking the first allowed day
        // gives exactly startDate.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, day)
        // Clamp any result before the lower bound up to startDate.
        if (calendar.timeInMillis < startDate) {
            calendar.timeInMillis = startDate
        }
        datePickerListener?.onDateSet(calendar.time)
    }
}
