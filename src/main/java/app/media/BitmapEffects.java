package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import util.DateUtils;

/**
 * The watermarks stamped on photos: their date patterns, typeface and bitmaps. The time is now,
 * or the manual time when the time source is manual; the bit flags in Preferences choose the parts.
 */
public class BitmapEffects {

    private static final int COLOR = Color.parseColor("#FF9A2E");

    private static Typeface typeface;

    /**
     * 24-hour when the format flag of the current time source is set, else 12-hour.
     */
    private static String getTimePattern() {
        int flag = Preferences.getDatetimeIndex() == 1 ? Preferences.getDatetime1Flag() : Preferences.getDatetime0Flag();
        return (flag & 1) == 1 ? "HH:mm" : "h:mm a";
    }

    public static String getTopLine1() {
        return "yyyy.MM.dd";
    }

    public static String getTopLine2() {
        return getTimePattern();
    }

    public static String getBottomLine1() {
        return "''yy MM dd";
    }

    public static String getBottomLine2() {
        return getTimePattern();
    }

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/watermark.ttf");
        }
        return typeface;
    }

    private static long getTime() {
        return Preferences.getDatetimeIndex() == 1 ? Preferences.getDatetime1Value() : System.currentTimeMillis();
    }

    /**
     * Date over time, each when its flag (2 date, 1 time) is set.
     */
    public static Bitmap createTopWatermark(Context context, float textSize) {
        int flag = Preferences.getWatermark1Flag();
        List<String> lines = new ArrayList<>();
        if ((flag & 2) == 2) {
            lines.add(DateUtils.formatDate(getTime(), getTopLine1()));
        }
        if ((flag & 1) == 1) {
            lines.add(DateUtils.formatDate(getTime(), getTopLine2()));
        }
        return drawLines(context, textSize, lines);
    }

    /**
     * The frame style's model name.
     */
    public static Bitmap createSideWatermark(Context context, float textSize) {
        List<String> lines = new ArrayList<>();
        lines.add(Preferences.getModelName());
        return drawLines(context, textSize, lines);
    }

    /**
     * Date and time on one line, each when its flag (2 date, 1 time) is set.
     */
    public static Bitmap createBottomWatermark(Context context, float textSize) {
        int flag = Preferences.getWatermark2Flag();
        List<String> parts = new ArrayList<>();
        if ((flag & 2) == 2) {
            parts.add(DateUtils.formatDate(getTime(), getBottomLine1()));
        }
        if ((flag & 1) == 1) {
            parts.add(DateUtils.formatDate(getTime(), getBottomLine2()));
        }
        List<String> lines = new ArrayList<>();
        lines.add(String.join("  ", parts));
        return drawLines(context, textSize, lines);
    }

    private static Bitmap drawLines(Context context, float textSize, List<String> lines) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLOR);
        paint.setTextSize(textSize);
        paint.setTypeface(getTypeface(context));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        int width = 1;
        for (String line : lines) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        int height = Math.max(1, (int) Math.ceil(lineHeight * lines.size()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            canvas.drawText(line, width - paint.measureText(line), i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }
}
