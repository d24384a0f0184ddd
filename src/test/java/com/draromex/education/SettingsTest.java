/*
 * Tests check that the settings screens keep choices in Preferences and read them back. They cover
 * the setting switches and navigation rows, the watermark style and parts, the manually picked
 * time, and the watermark bitmaps BitmapEffects draws. Most tests make a change in one activity
 * and then build a second instance, named again, without carrying any state over. Whatever that
 * second screen shows must therefore come from storage rather than from the first screen's views.
 * The initial states asserted (mirror off, vibrate on, style 0) are the defaults each test expects
 * to start from.
 */
package com.draromex.education;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.draromex.education.activity.MyAboutActivity;
import com.draromex.education.activity.MyContractActivity;
import com.draromex.education.activity.MyFeedbackListActivity;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.TimeActivity;
import com.draromex.education.activity.other.WatermarkActivity;
import com.zhicheng.lofi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.media.BitmapEffects;
import app.media.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks a row and returns the class name of the activity it launched. getNextStartedActivity
     * removes that intent from the shadow's queue, so each call reads the launch caused by its own
     * click as long as each click starts exactly one activity.
     */
    private static String next(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Assumes the view holds a BitmapDrawable; the bitmap inside may still be null, which is how a
     * hidden watermark part shows up below.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void switchesAreStoredAndRowsLeadOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_setting).performClick();
        // Reuses the intent main's settings icon produced, so SettingActivity opens exactly as it
        // does from the main screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        CompoundButton mirror = settings.findViewById(R.id.sw_jingxiang);
        CompoundButton vibrate = settings.findViewById(R.id.sw_zhen);
        assertFalse(mirror.isChecked());
        assertTrue(vibrate.isChecked());
        mirror.performClick();
        vibrate.performClick();

        // A new instance built without any intent; its switch states can only come from what the
        // first instance stored.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.<CompoundButton>findViewById(R.id.sw_jingxiang).isChecked());
        assertFalse(again.<CompoundButton>findViewById(R.id.sw_zhen).isChecked());
        // Each row is clicked on the same instance, and the launched activities are read back one
        // at a time in click order.
        assertEquals(WatermarkActivity.class.getName(), next(again, R.id.tv_watermark));
        assertEquals(TimeActivity.class.getName(), next(again, R.id.tv_time));
        assertEquals(MyFeedbackListActivity.class.getName(), next(again, R.id.tv_feedback));
        assertEquals(MyContractActivity.class.getName(), next(again, R.id.tv_contract));
        assertEquals(MyAboutActivity.class.getName(), next(again, R.id.tv_about));
    }

    @Test
    public void watermarkStyleAndPartsAreStoredAndShown() {
        WatermarkActivity watermark = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        // Style 0 is selected on a fresh install; clicking iv_chk_2 must move the selection to
        // style 2.
        assertTrue(watermark.findViewById(R.id.iv_chk_0).isSelected());
        watermark.findViewById(R.id.iv_chk_2).performClick();
        // Clicks toggle individual watermark parts. tv_info_1 and tv_time_1 are switched off for
        // the top watermark, and tv_date_2 and tv_time_2 for the bottom one.
        watermark.findViewById(R.id.tv_info_1).performClick();
        watermark.findViewById(R.id.tv_time_1).performClick();
        watermark.findViewById(R.id.tv_date_2).performClick();
        watermark.findViewById(R.id.tv_time_2).performClick();

        WatermarkActivity again = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.iv_chk_0).isSelected());
        assertTrue(again.findViewById(R.id.iv_chk_2).isSelected());
        // Flag 2 comes back with date on and time off. Together with the heights in
        // watermarkBitmapsHoldTheChosenLines (1 gives one line, 3 gives two), the flag works as a
        // bit set: 2 for date, 1 for time.
        assertEquals(2, Preferences.getWatermark1Flag());
        assertTrue(again.findViewById(R.id.tv_date_1).isSelected());
        assertFalse(again.findViewById(R.id.tv_time_1).isSelected());
        assertFalse(again.findViewById(R.id.tv_info_1).isSelected());
        // A part that is switched off keeps its ImageView drawable but with a null bitmap; the
        // date-time preview still draws because date_1 remains on.
        assertNull(bitmapOf(again.findViewById(R.id.iv_info_1)));
        assertNotNull(bitmapOf(again.findViewById(R.id.iv_datetime_1)));
        assertFalse(again.findViewById(R.id.tv_time_2).isSelected());
        // Both bottom parts were clicked off, so the bottom preview has nothing to draw.
        assertNull(bitmapOf(again.findViewById(R.id.iv_datetime_2)));
    }

    @Test
    public void manualTimeIsPickedStoredAndShown() {
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        // Selects the manual-time option (iv_chk_1) and its 24-hour display before opening the
        // pickers.
        time.findViewById(R.id.iv_chk_1).performClick();
        time.findViewById(R.id.tv_24hour_1).performClick();
        time.findViewById(R.id.tv_datetime_tag_1).performClick();
        // The tag click shows a DatePickerDialog, which becomes the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2020, Calendar.MARCH, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the date confirmation, which opens the TimePickerDialog read on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(21, 5);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the time confirmation's posted work run, so the value is stored before the second
        // instance is built.
        shadowOf(Looper.getMainLooper()).idle();

        TimeActivity again = Robolectric.buildActivity(TimeActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.iv_chk_1).isSelected());
        assertFalse(again.findViewById(R.id.iv_chk_0).isSelected());
        assertTrue(again.findViewById(R.id.tv_24hour_1).isSelected());
        // Date and time are stored and shown as "yyyy.MM.dd HH:mm" in 24-hour form, for example
        // 2020.03.04 21:05.
        assertEquals("2020.03.04 21:05", again.<TextView>findViewById(R.id.tv_datetime_value_1).getText().toString());

        WatermarkActivity watermark = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        // The top watermark shows the chosen date on one line and the time below it. The bottom
        // watermark shows "'20 03 04", a quote mark followed by two-digit year, month and day,
        // then the time on the next line.
        assertEquals("2020.03.04\n21:05", watermark.<TextView>findViewById(R.id.tv_watermark_1).getText().toString());
        assertEquals("'20 03 04\n21:05", watermark.<TextView>findViewById(R.id.tv_watermark_2).getText().toString());
    }

    @Test
    public void watermarkBitmapsHoldTheChosenLines() {
        // Flag 1 draws one line and flag 3 draws two. Both bitmaps are rendered at the same size
        // argument of 30.
        Preferences.setWatermark1Flag(1);
        Bitmap time = BitmapEffects.createTopWatermark(RuntimeEnvironment.getApplication(), 30);
        Preferences.setWatermark1Flag(3);
        Bitmap dateAndTime = BitmapEffects.createTopWatermark(RuntimeEnvironment.getApplication(), 30);
        // Two lines make the bitmap twice as tall, within one pixel for rounding; it is also wider
        // because the date line is longer than the time line.
        assertEquals(2 * time.getHeight(), dateAndTime.getHeight(), 1);
        assertTrue(dateAndTime.getWidth() > time.getWidth());

        Preferences.setWatermark2Flag(1);
        Bitmap bottomTime = BitmapEffects.createBottomWatermark(RuntimeEnvironment.getApplication(), 30);
        Preferences.setWatermark2Flag(3);
        Bitmap bottomBoth = BitmapEffects.createBottomWatermark(RuntimeEnvironment.getApplication(), 30);
        // The bottom watermark keeps date and time on one line, so turning both on widens the
        // bitmap without changing its height.
        assertEquals(bottomTime.getHeight(), bottomBoth.getHeight());
        assertTrue(bottomBoth.getWidth() > bottomTime.getWidth());
        // By default the top time line uses a 12-hour pattern; Datetime0Flag 1 switches it to
        // 24-hour "HH:mm".
        assertEquals("h:mm a", BitmapEffects.getTopLine2());
        Preferences.setDatetime0Flag(1);
        assertEquals("HH:mm", BitmapEffects.getTopLine2());
    }
}
