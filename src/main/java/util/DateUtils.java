/*
 * Stateless static helpers: date and duration text, dp to pixel conversion, screen width, network
 * state, reading raw resources as text and copying files.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: dates and durations, sizes, network state, files.
 */
public class DateUtils {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyy.MM.dd HH:mm".
     */
    public static String formatDate(long timeInMillis, String pattern) {
        // Uses the default locale and the JVM's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * Formats a duration in milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long millis) {
        // Truncates, so 1999 ms counts as 1 s.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // E.g. 3,725,000 ms is 3725 s, that is 1 h, 2 min, 5 s, giving "1:02:05".
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        // E.g. 65,000 ms gives "1:05"; the minutes are not padded.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which reads as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Reads a raw resource (a shader source) as UTF-8 text.
     */
    public static String readRawText(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after every read keeps UTF-8 characters that straddle two 1024-byte
            // chunks intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // Also covers a failing close; callers see only an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static void copyFile(String from, String to) throws IOException {
        // Overwrites an existing target; a missing source throws.
        Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
    }
}
