/*
 * Configures the watermark drawn on pictures: a style index of 0, 1 or 2, plus two bit masks in
 * Preferences that turn the time, date and info parts on or off for the top line and the time and
 * date parts for the bottom line. Each tap updates Preferences and calls the matching refresh,
 * which rebuilds the preview bitmaps through BitmapEffects. The activity owns the three preview
 * bitmaps, recycles each one before replacing it, and recycles all of them in onDestroy after
 * detaching them from their views. The text preview uses the stored manual time when the datetime
 * index is 1, and the current time otherwise.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.BitmapEffects;
import app.media.Preferences;

import com.draromex.education.databinding.WatermarkActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.util.Calendar;

import util.DateUtils;

public class WatermarkActivity extends BaseActivity {

    private WatermarkActivityBinding binding;
    /**
     * The top and bottom bitmaps are replaced on each refresh, while the side bitmap is built once
     * and reused.
     */
    private Bitmap topWatermark;
    private Bitmap sideWatermark;
    private Bitmap bottomWatermark;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WatermarkActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLightStatusBar(true);

        binding = WatermarkActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // 样式设置
        binding.ivChk0.setOnClickListener(this::setStyleNone);
        binding.ivChk1.setOnClickListener(this::setStyleOne);
        binding.ivChk2.setOnClickListener(this::setStyleTwo);
        // 水印设置
        binding.layoutTag1.setOnClickListener(this::toggleFirstPanel);
        binding.layoutTag2.setOnClickListener(this::toggleSecondPanel);
        binding.tvTime1.setOnClickListener(this::toggleTopTime);
        binding.tvDate1.setOnClickListener(this::toggleTopDate);
        binding.tvInfo1.setOnClickListener(this::toggleTopInfo);
        binding.tvTime2.setOnClickListener(this::toggleBottomTime);
        binding.tvDate2.setOnClickListener(this::toggleBottomDate);
        // These calls paint the stored state before any tap.
        refreshStyleSelection();
        refreshTopWatermarks();
        refreshBottomWatermarks();
        // 时间文字预览
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (Preferences.getDatetimeIndex() == 1) {
            timeInMillis = Preferences.getDatetime1Value();
        }
        // The two pattern lines from BitmapEffects are joined into a single pattern, so the
        // preview shows them on separate lines in the watermark typeface.
        String topTime = DateUtils.formatDate(timeInMillis, BitmapEffects.getTopLine1() + "\n" + BitmapEffects.getTopLine2());
        binding.tvWatermark1.setText(topTime);
        binding.tvWatermark1.setTypeface(BitmapEffects.getTypeface(this));
        String bottomTime = DateUtils.formatDate(timeInMillis, BitmapEffects.getBottomLine1() + "\n" + BitmapEffects.getBottomLine2());
        binding.tvWatermark2.setText(bottomTime);
        binding.tvWatermark2.setTypeface(BitmapEffects.getTypeface(this));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setStyleNone(View v) {
        // refreshStyleSelection maps 0, 1 and 2 to the three check icons, and any other value
        // falls back to the first icon.
        Preferences.setWatermarkIndex(0);
        refreshStyleSelection();
    }

    private void setStyleOne(View v) {
        Preferences.setWatermarkIndex(1);
        refreshStyleSelection();
    }

    private void setStyleTwo(View v) {
        Preferences.setWatermarkIndex(2);
        refreshStyleSelection();
    }

    private void toggleFirstPanel(View v) {
        int visibility = binding.layoutShow1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow1.setVisibility(visibility);
        binding.ivTag1.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    private void toggleSecondPanel(View v) {
        int visibility = binding.layoutShow2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow2.setVisibility(visibility);
        binding.ivTag2.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    private void toggleTopTime(View v) {
        // Each button flips one bit of the top mask with XOR: 1 for time, 2 for date, 4 for info.
        // For example, a mask of 5 (time and info) becomes 5 ^ 2 = 7 after tapping date, then 7 ^
        // 1 = 6 after tapping time.
        Preferences.setWatermark1Flag(Preferences.getWatermark1Flag() ^ 1);
        refreshTopWatermarks();
    }

    private void toggleTopDate(View v) {
        Preferences.setWatermark1Flag(Preferences.getWatermark1Flag() ^ 2);
        refreshTopWatermarks();
    }

    private void toggleTopInfo(View v) {
        Preferences.setWatermark1Flag(Preferences.getWatermark1Flag() ^ 4);
        refreshTopWatermarks();
    }

    private void toggleBottomTime(View v) {
        // The bottom mask uses the same bits, 1 for time and 2 for date, and has no info bit.
        Preferences.setWatermark2Flag(Preferences.getWatermark2Flag() ^ 1);
        refreshBottomWatermarks();
    }

    private void toggleBottomDate(View v) {
        Preferences.setWatermark2Flag(Preferences.getWatermark2Flag() ^ 2);
        refreshBottomWatermarks();
    }

    private void refreshStyleSelection() {
        binding.ivChk0.setSelected(false);
        binding.ivChk1.setSelected(false);
        binding.ivChk2.setSelected(false);
        switch (Preferences.getWatermarkIndex()) {
            case 2:
                binding.ivChk2.setSelected(true);
                break;

            case 1:
                binding.ivChk1.setSelected(true);
                break;

            case 0:
            default:
                binding.ivChk0.setSelected(true);
                break;
        }
    }

    private void refreshTopWatermarks() {
        // Each button's selected state mirrors one bit, and the checks below read those states
        // back, so the states must be set first.
        boolean useTime1 = ((Preferences.getWatermark1Flag() & 1) == 1);
        binding.tvTime1.setSelected(useTime1);
        boolean useDate1 = ((Preferences.getWatermark1Flag() & 2) == 2);
        binding.tvDate1.setSelected(useDate1);
        boolean useInfo1 = ((Preferences.getWatermark1Flag() & 4) == 4);
        binding.tvInfo1.setSelected(useInfo1);
        // The top bitmap is rebuilt whenever time or date is on, and the old one is recycled
        // first. When both are off, the view is cleared but the field keeps its bitmap until the
        // next rebuild or onDestroy.
        if (binding.tvTime1.isSelected() || binding.tvDate1.isSelected()) {
            recycleTopWatermark();
            topWatermark = BitmapEffects.createTopWatermark(this, DateUtils.dpToPx(this, 12f));
            binding.ivDatetime1.setImageBitmap(topWatermark);
        } else {
            binding.ivDatetime1.setImageBitmap(null);
        }
        if (binding.tvInfo1.isSelected()) {
            // The side bitmap is created on first use and reused on every later refresh; it is
            // freed only in onDestroy.
            if (sideWatermark == null) {
                sideWatermark = BitmapEffects.createSideWatermark(this, DateUtils.dpToPx(this, 12f));
            }
            binding.ivInfo1.setImageBitmap(sideWatermark);
        } else {
            binding.ivInfo1.setImageBitmap(null);
        }
    }

    private void refreshBottomWatermarks() {
        boolean useTime2 = ((Preferences.getWatermark2Flag() & 1) == 1);
        binding.tvTime2.setSelected(useTime2);
        boolean useDate2 = ((Preferences.getWatermark2Flag() & 2) == 2);
        binding.tvDate2.setSelected(useDate2);
        if (binding.tvTime2.isSelected() || binding.tvDate2.isSelected()) {
            recycleBottomWatermark();
            bottomWatermark = BitmapEffects.createBottomWatermark(this, DateUtils.dpToPx(this, 12f));
            binding.ivDatetime2.setImageBitmap(bottomWatermark);
        } else {
            binding.ivDatetime2.setImageBitmap(null);
        }
    }

    private void recycleTopWatermark() {
        // The isRecycled check prevents a second recycle, and setting the field to null lets the
        // next refresh build a fresh bitmap. The side and bottom helpers follow the same pattern.
        if (topWatermark != null && !topWatermark.isRecycled()) {
            topWatermark.recycle();
        }
        topWatermark = null;
    }

    private void recycleSideWatermark() {
        if (sideWatermark != null && !sideWatermark.isRecycled()) {
            sideWatermark.recycle();
        }
        sideWatermark = null;
    }

    private void recycleBottomWatermark() {
        if (bottomWatermark != null && !bottomWatermark.isRecycled()) {
            bottomWatermark.recycle();
        }
        bottomWatermark = null;
    }

    @Override
    protected void onDestroy() {
        // Each view drops its bitmap before that bitmap is recycled, so no view is left holding a
        // recycled bitmap to draw; super.onDestroy runs last.
        binding.ivDatetime1.setImageBitmap(null);
        recycleTopWatermark();
        binding.ivInfo1.setImageBitmap(null);
        recycleSideWatermark();
        binding.ivDatetime2.setImageBitmap(null);
        recycleBottomWatermark();
        super.onDestroy();
    }

}
