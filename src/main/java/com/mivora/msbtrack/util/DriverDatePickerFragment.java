/*
 * Date dialog with two modes: it either fills an edit text and chains into a TimePickerFragment,
 * or hands the dd/MM/yyyy string to a listener. The starting day can be shifted by whole years,
 * and that shifted day can serve as the upper bound, the lower bound, both or neither.
 * onCreateDialog and onDateSet read the fields set by a showDatePickerDialog overload, so those
 * fields must be set before show().
 */
package com.mivora.msbtrack.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import unnamed.MiscUtils;

public class DriverDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public AppCompatEditText dateField;
    /**
     * Years added to today for the initial date and for any bound. Negative values go back; for
     * example, -18 opens eighteen years before today.
     */
    public int yearOffset = 0;
    public boolean fillEditText = true;
    public boolean limitMinDate = false, limitMaxDate = true;
    public OnSelectedDateListener selectedDateListener;

    /**
     * Edit-text mode keeps the defaults: no year shift, max date capped at today, and the result
     * written into current_edit.
     */
    public void showDatePickerDialog(AppCompatEditText current_edit, FragmentManager manager, String tag) {
        dateField = current_edit;
        show(manager, "date_picker");
    }

    /**
     * Listener mode leaves dateField unset, so onDateSet reaches the listener even when
     * fillEditText is true.
     */
    public void showDatePickerDialog(FragmentManager manager, int year, boolean limitMaxDate, boolean limitMinDate, boolean fillEditText, OnSelectedDateListener selectedDateListener) {
        yearOffset = year;
        this.fillEditText = fillEditText;
        this.selectedDateListener = selectedDateListener;
        this.limitMaxDate = limitMaxDate;
        this.limitMinDate = limitMinDate;
        show(manager, "date_picker");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        if (yearOffset != 0)
            calendar.add(Calendar.YEAR, yearOffset);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        datePickerDialog.setCanceledOnTouchOutside(false);

        if (limitMaxDate)
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        // With both limits on, min and max are the same instant, which restricts the picker to
        // that single day.
        if (limitMinDate)
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        // Back dismisses the dialog and consumes the key, while other keys fall through to default
        // handling.
        datePickerDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        });

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String day_;
        String month_;

        if (day < 10)
            day_ = MiscUtils.concatInt("0", day);
        else
            day_ = MiscUtils.concatInt("", day);


        if (++month < 10)
            month_ = MiscUtils.concatInt("0", month);
        else
            month_ = MiscUtils.concatInt("", month);

        String selectedDate = day_ + "/" + month_ + "/" + year;

        // Edit-text mode wins when a field is set and fillEditText is true. If neither branch
        // applies, the selected date goes nowhere.
        if (fillEditText && dateField != null) {
            dateField.setText(selectedDate);

            TimePickerFragment timePickerFragment = new TimePickerFragment();
            timePickerFragment.showTimePicker(dateField, getActivity().getSupportFragmentManager(), "timePicker");
        } else if (selectedDateListener != null) {
            selectedDateListener.onSelectedDate(selectedDate);
        }
    }

    public interface OnSelectedDateListener {
        void onSelectedDate(String date);
    }
}
