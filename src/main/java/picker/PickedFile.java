package picker;

import android.net.Uri;

/**
 * A file the user picked with the system picker.
 */
public class PickedFile {
    public Uri uri;
}
