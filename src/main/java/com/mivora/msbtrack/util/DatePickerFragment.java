/*
 * Shows a date dialog that stops at today and writes the chosen day as dd/MM/yyyy into the edit
 * text handed to showDatePickerDialog. It then opens a TimePickerFragment on that same field, so
 * the time step starts from the new text.
 */
package com.mivora.msbtrack.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import unnamed.MiscUtils;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public Calendar calendar;
    public AppCompatEditText dateField;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The max date is the current moment read above, so future days are disabled.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // A fragment recreated by the system has no field to fill.
        if (dateField == null) return;
        String day_;
        String month_;

        if (day < 10)
            day_ = MiscUtils.concatInt("0", day);
        else
            day_ = MiscUtils.concatInt("", day);


        // DatePicker months are zero-based, and the pre-increment turns them into calendar months.
        // For example, index 2 becomes 3 and gets the "0" prefix for "03", while 11 becomes 12
        // with an empty prefix.
        if (++month < 10)
            month_ = MiscUtils.concatInt("0", month);
        else
            month_ = MiscUtils.concatInt("", month);

        dateField.setText(day_ + "/" + month_ + "/" + year);

        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.showTimePicker(dateField, getActivity().getSupportFragmentManager(), "timePicker");
    }

    /**
     * Stores the target field before show() so that onDateSet can write to it.
     */
    public void showDatePickerDialog(AppCompatEditText current_edit, FragmentManager manager, String tag, int dateType) {
        dateField = current_edit;
        show(manager, tag);
    }
}
