/*
 * A plain mutable holder for one media entry's name, URI, timestamps, MIME type, path, size, type
 * and duration.
 */
package app.media;

import android.net.Uri;

public class MediaItem {
    public String displayName;
    public Uri uri;
    public long dateAdded;
    public String mimeType;
    public String path;
    public long size;
    public int type;
    public long dateModified;
    public int duration;
}
