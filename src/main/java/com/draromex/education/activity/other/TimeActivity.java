/*
 * Lets the user choose whether pictures use the live clock or a fixed time they pick, and how each
 * is shown. Every tap writes a value into Preferences and then calls a refresh method that reads
 * it back, so the screen reflects stored state rather than fields of this class. The datetime
 * index selects the source, two flag values choose 12- or 24-hour display for each source, and the
 * picked time is stored as epoch milliseconds. The three refresh calls at the end of onCreate
 * paint the initial state.
 */
package com.draromex.education.activity.other;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import app.media.Preferences;

import com.draromex.education.databinding.TimeActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.util.Calendar;

import util.DateUtils;

public class TimeActivity extends BaseActivity {

    private TimeActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TimeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLightStatusBar(true);

        binding = TimeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // The two check icons work as radio buttons over the datetime index: 0 for the live clock,
        // 1 for the stored time.
        binding.ivChk0.setOnClickListener(this::setSourceAuto);
        binding.ivChk1.setOnClickListener(this::setSourceManual);
        binding.layoutTag0.setOnClickListener(this::toggleFirstPanel);
        binding.layoutTag1.setOnClickListener(this::toggleSecondPanel);
        binding.tv12hour0.setOnClickListener(this::setHourFormatLeft);
        binding.tv24hour0.setOnClickListener(this::setHourFormatRight);
        binding.tv12hour1.setOnClickListener(this::setDateFormatLeft);
        binding.tv24hour1.setOnClickListener(this::setDateFormatRight);
        // Tapping the stored time opens a date picker, which then leads into a time picker.
        binding.tvDatetimeTag1.setOnClickListener(this::showDatePicker);
        refreshSourceSelection();
        refreshDateTimeLabels();
        refreshManualTimeLabels();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setSourceAuto(View v) {
        Preferences.setDatetimeIndex(0);
        refreshSourceSelection();
    }

    private void setSourceManual(View v) {
        Preferences.setDatetimeIndex(1);
        refreshSourceSelection();
    }

    private void toggleFirstPanel(View v) {
        // Flips the panel between visible and gone; the arrow turns 180 degrees while the panel is
        // open and back to 0 when it closes. toggleSecondPanel does the same for the second panel.
        int visibility = binding.layoutShow0.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow0.setVisibility(visibility);
        binding.ivTag0.setRotation(visibility == View.VISIBLE ? 180f : 0f);

    }

    private void toggleSecondPanel(View v) {
        int visibility = binding.layoutShow1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow1.setVisibility(visibility);
        binding.ivTag1.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    private void setHourFormatLeft(View v) {
        // Only bit 0 of this flag is read later, so 0 means the 12-hour style and 1 means the
        // 24-hour style.
        Preferences.setDatetime0Flag(0);
        refreshDateTimeLabels();
    }

    private void setHourFormatRight(View v) {
        Preferences.setDatetime0Flag(1);
        refreshDateTimeLabels();
    }

    private void setDateFormatLeft(View v) {
        Preferences.setDatetime1Flag(0);
        refreshManualTimeLabels();
    }

    private void setDateFormatRight(View v) {
        Preferences.setDatetime1Flag(1);
        refreshManualTimeLabels();
    }

    private void showDatePicker(View v) {
        // The dialogs start from the stored time, not from now. This Calendar is captured by the
        // listeners and later overwritten with the picked values.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Preferences.getDatetime1Value());
        int year = c.get(Calendar.YEAR);
        int monthOfYear = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DATE);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Nothing is saved at this step; the chosen date is only passed on to the time picker.
        // Cancelling either dialog therefore leaves the stored time unchanged.
        DatePickerDialog.OnDateSetListener listener = (view, year1, monthOfYear1, dayOfMonth1)
            -> showTimePicker(c, hourOfDay, minute, view, year1, monthOfYear1, dayOfMonth1);
        new DatePickerDialog(this, android.R.style.Theme_Material_Dialog_Alert, listener, year, monthOfYear, dayOfMonth).show();
    }

    private void showTimePicker(Calendar c, int hourOfDay, int minute, DatePicker datePicker,
                                int year, int monthOfYear, int dayOfMonth) {
        TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay1, minute1)
            -> applyPickedTime(c, year, monthOfYear, dayOfMonth, timePicker, hourOfDay1, minute1);
        // The final true gives the time picker a 24-hour face, whatever display flag is set.
        new TimePickerDialog(this, android.R.style.Theme_Material_Dialog_Alert,
            listener, hourOfDay, minute, true).show();
    }

    private void applyPickedTime(Calendar c, int year, int monthOfYear, int dayOfMonth,
                                 TimePicker timePicker, int hourOfDay, int minute) {
        // Calendar and both dialogs use zero-based months, so monthOfYear passes through
        // unchanged. Seconds and milliseconds are not reset: if the old stored value had 42
        // seconds, the new value keeps those 42 seconds.
        c.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
        Preferences.setDatetime1Value(c.getTimeInMillis());
        refreshManualTimeLabels();
    }

    private void refreshSourceSelection() {
        // Both icons are cleared first so exactly one ends up selected; any index other than 1
        // falls to the default case and selects the first icon.
        binding.ivChk0.setSelected(false);
        binding.ivChk1.setSelected(false);
        switch (Preferences.getDatetimeIndex()) {
            case 1:
                binding.ivChk1.setSelected(true);
                break;

            case 0:
            default:
                binding.ivChk0.setSelected(true);
                break;
        }
    }

    private void refreshDateTimeLabels() {
        // Only the lowest bit counts: a stored 3 gives 3 & 1 = 1, the 24-hour style, while 2 gives
        // 0, the 12-hour style.
        boolean flag = ((Preferences.getDatetime0Flag() & 1) == 1);
        binding.tv12hour0.setSelected(!flag);
        binding.tv24hour0.setSelected(flag);
        // The 12-hour and 24-hour patterns get the same string, so the clock shows the chosen
        // style whichever of the two the view applies under the device's time setting.
        if (flag) {
            binding.tcDatetime0.setFormat12Hour("yyyy.MM.dd\nHH:mm");
            binding.tcDatetime0.setFormat24Hour("yyyy.MM.dd\nHH:mm");
        } else {
            binding.tcDatetime0.setFormat12Hour("yyyy.MM.dd\nh:mm a");
            binding.tcDatetime0.setFormat24Hour("yyyy.MM.dd\nh:mm a");
        }
    }

    private void refreshManualTimeLabels() {
        boolean flag = ((Preferences.getDatetime1Flag() & 1) == 1);
        binding.tv12hour1.setSelected(!flag);
        binding.tv24hour1.setSelected(flag);

        // The stored time is rendered twice in the style the flag chooses: a two-line version for
        // the preview and a one-line version for the value row.
        long timeInMillis = Preferences.getDatetime1Value();
        if (flag) {
            String time1 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd\nHH:mm");
            binding.tvDatetime1.setText(time1);
            String time2 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd HH:mm");
            binding.tvDatetimeValue1.setText(time2);
        } else {
            String time1 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd\nh:mm a");
            binding.tvDatetime1.setText(time1);
            String time2 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd h:mm a");
            binding.tvDatetimeValue1.setText(time2);
        }
    }

}
