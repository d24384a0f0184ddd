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
        binding.sourceAutoButton.setOnClickListener(this::setSourceAuto);
        binding.sourceManualButton.setOnClickListener(this::setSourceManual);
        binding.firstPanelHeader.setOnClickListener(this::toggleFirstPanel);
        binding.secondPanelHeader.setOnClickListener(this::toggleSecondPanel);
        binding.hourFormatLeftButton.setOnClickListener(this::toggleHourFormatLeft);
        binding.hourFormatRightButton.setOnClickListener(this::toggleHourFormatRight);
        binding.dateFormatLeftButton.setOnClickListener(this::toggleDateFormatLeft);
        binding.dateFormatRightButton.setOnClickListener(this::toggleDateFormatRight);
        binding.pickTimeButton.setOnClickListener(this::showDatePicker);
        refreshSourceSelection();
        refreshDateTimeLabels();
        refreshSourceSelectionAndLabels();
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
        int visibility = binding.firstPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.firstPanel.setVisibility(visibility);
        binding.firstPanelArrow.setRotation(visibility == View.VISIBLE ? 180f : 0f);

    }

    private void toggleSecondPanel(View v) {
        int visibility = binding.secondPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.secondPanel.setVisibility(visibility);
        binding.secondPanelArrow.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    private void toggleHourFormatLeft(View v) {
        Preferences.setDatetime0Flag(Preferences.getDatetime0Flag() ^ 1);
        refreshDateTimeLabels();
    }

    private void toggleHourFormatRight(View v) {
        Preferences.setDatetime0Flag(Preferences.getDatetime0Flag() ^ 1);
        refreshDateTimeLabels();
    }

    private void toggleDateFormatLeft(View v) {
        Preferences.setDatetime1Flag(Preferences.getDatetime1Flag() ^ 1);
        refreshSourceSelectionAndLabels();
    }

    private void toggleDateFormatRight(View v) {
        Preferences.setDatetime1Flag(Preferences.getDatetime1Flag() ^ 1);
        refreshSourceSelectionAndLabels();
    }

    private void showDatePicker(View v) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Preferences.getDatetime1Value());
        int year = c.get(Calendar.YEAR);
        int monthOfYear = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DATE);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        DatePickerDialog.OnDateSetListener listener = (view, year1, monthOfYear1, dayOfMonth1)
            -> showTimePicker(c, hourOfDay, minute, view, year1, monthOfYear1, dayOfMonth1);
        new DatePickerDialog(this, android.R.style.Theme_Material_Dialog_Alert, listener, year, monthOfYear, dayOfMonth).show();
    }

    private void showTimePicker(Calendar c, int hourOfDay, int minute, DatePicker datePicker,
                                int year, int monthOfYear, int dayOfMonth) {
        TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay1, minute1)
            -> applyPickedTime(c, year, monthOfYear, dayOfMonth, timePicker, hourOfDay1, minute1);
        new TimePickerDialog(this, android.R.style.Theme_Material_Dialog_Alert,
            listener, hourOfDay, minute, true).show();
    }

    private void applyPickedTime(Calendar c, int year, int monthOfYear, int dayOfMonth,
                                 TimePicker timePicker, int hourOfDay, int minute) {
        c.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
        Preferences.setDatetime1Value(c.getTimeInMillis());
        refreshSourceSelectionAndLabels();
    }

    private void refreshSourceSelection() {
        binding.sourceAutoButton.setSelected(false);
        binding.sourceManualButton.setSelected(false);
        switch (Preferences.getDatetimeIndex()) {
            case 1:
                binding.sourceManualButton.setSelected(true);
                break;

            case 0:
            default:
                binding.sourceAutoButton.setSelected(true);
                break;
        }
    }

    private void refreshDateTimeLabels() {
        boolean flag = ((Preferences.getDatetime0Flag() & 1) == 1);
        binding.hourFormatLeftButton.setSelected(!flag);
        binding.hourFormatRightButton.setSelected(flag);
        if (flag) {
            binding.clockText.setFormat12Hour("yyyy.MM.dd\nHH:mm");
            binding.clockText.setFormat24Hour("yyyy.MM.dd\nHH:mm");
        } else {
            binding.clockText.setFormat12Hour("yyyy.MM.dd\nh:mm a");
            binding.clockText.setFormat24Hour("yyyy.MM.dd\nh:mm a");
        }
    }

    private void refreshSourceSelectionAndLabels() {
        boolean flag = ((Preferences.getDatetime1Flag() & 1) == 1);
        binding.dateFormatLeftButton.setSelected(!flag);
        binding.dateFormatRightButton.setSelected(flag);

        long timeInMillis = Preferences.getDatetime1Value();
        if (flag) {
            String time1 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd\nHH:mm");
            binding.manualTimePreview.setText(time1);
            String time2 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd HH:mm");
            binding.manualTimeText.setText(time2);
        } else {
            String time1 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd\nh:mm a");
            binding.manualTimePreview.setText(time1);
            String time2 = DateUtils.formatDate(timeInMillis, "yyyy.MM.dd h:mm a");
            binding.manualTimeText.setText(time2);
        }
    }

}
