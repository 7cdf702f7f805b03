/*
 * Time dialog that appends an HH:mm time to the text already in a date field and passes the
 * combined string to the host activity, which must implement ReportView or the cast throws.
 * showTimePicker captures the field and its current text before showing. Each time callback
 * formats the time, concatenates it onto selectedTime, and hands the result and the field to
 * setFilterDateTime.
 */
package com.mivora.msbtrack.util;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mivora.msbtrack.R;
import com.mivora.msbtrack.ui.report.ReportView;

import io.reactivex.annotations.NonNull;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener, TimePicker.OnTimeChangedListener {
    public TimePickerDialog timePickerDialog;
    public String selectedTime = "";
    public AppCompatEditText editText;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The dialog always opens at 05:00 instead of the current time; seconds are cleared but
        // not shown.
        calendar.set(Calendar.HOUR_OF_DAY, 5);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        timePickerDialog = new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));

        timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        return timePickerDialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {

        String time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        String text = " " + time;
        // Concatenation builds on whatever selectedTime already holds. A field reading D becomes
        // "D 09:05" for hour 9 and minute 5, and each further call appends another time.
        selectedTime = selectedTime.concat(text);

        ((ReportView) getActivity()).setFilterDateTime(selectedTime, editText);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        String time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        String text = " " + time;
        selectedTime = selectedTime.concat(text);

        ((ReportView) getActivity()).setFilterDateTime(selectedTime, editText);
    }

    public void showTimePicker(AppCompatEditText dateField, FragmentManager manager, String tag) {
        // Trimmed so that the appended time is separated by exactly one space.
        selectedTime = dateField.getText().toString().trim();
        editText = dateField;
        show(manager, tag);
    }
}
