package androidx.camera.video;

import android.net.Uri;

import java.io.File;

/**
 * CameraX's recording events, whose factories are package-private: what a recorder delivers when
 * a recording into a file ends.
 */
public class RecordEvents {

    public static VideoRecordEvent.Finalize finished(File file) {
        RecordingStats stats = RecordingStats.of(0, file.length(),
                AudioStats.of(AudioStats.AUDIO_STATE_ACTIVE, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0));
        return VideoRecordEvent.finalize(new FileOutputOptions.Builder(file).build(), stats, OutputResults.of(Uri.fromFile(file)));
    }
}
