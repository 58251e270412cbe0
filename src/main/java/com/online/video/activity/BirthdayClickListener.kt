/*
 * Opens a date picker seeded with today's date and writes the chosen date into the birthday text
 * view as year-MM-DD, with month and day padded to two digits.
 */
package com.online.video.activity

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.ResourceIds
import java.util.Calendar

class BirthdayClickListener(val activity: EditUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()

        val datePicker = DatePickerDialog(activity,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val sdayOfMonth: String
                    // Days 1 to 9 get a leading zero, so 5 becomes "05".
                    if (dayOfMonth > 9) {
                        sdayOfMonth = dayOfMonth.toString()
                    } else {
                        sdayOfMonth = "0" + dayOfMonth
                    }

                    // The picker's month is zero-based, so it is raised by one before padding;
                    // March arrives as 2 and is shown as "03", giving for example 2001-03-05.
                    if (month + 1 > 9) {
                        activity.findViewById<TextView>(ResourceIds.Id.birthday)
                                .text = year.toString() + "-" + (month + 1) + "-" + sdayOfMonth

                    } else {
                        activity.findViewById<TextView>(ResourceIds.Id.birthday)
                                .text = year.toString() + "-" + "0" + (month + 1) + "-" + sdayOfMonth
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The dialog window is sized to wrap its content, and the attributes are written back
        // before show so the picker opens at that size.
        val attributes = datePicker.window.attributes // 获取对话框当前的参数值
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        datePicker.getWindow().setAttributes(attributes)
        datePicker.show()
    }
}
