/*
 * Robolectric tests of the gallery inside MainActivity, with a MediaStore provider registered and
 * camera and audio granted: media saved through MediaSaver is listed with photos first, rows open
 * the image or video viewer, selected rows are deleted from the provider, and an image picked
 * through ACTION_GET_CONTENT is imported.
 */
package com.draromex.education;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.ImageActivity;
import com.draromex.education.activity.other.VideoActivity;
import com.zhicheng.lofi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.media.MediaSaver;
import io.reactivex.disposables.Disposable;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import media.MediaStoreStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give bitmaps real pixels, which the thumbnail colour check needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        // Registered under MediaStore.AUTHORITY so the app's inserts and queries on MediaStore
        // URIs, and count() here, reach this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Granted before MainActivity is built, so its checks at start find them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Bitmap photo() {
        // A 40 by 30 solid red bitmap; red has no green, which the thumbnail check relies on.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private void save(boolean video, long time) throws Exception {
        // A one-element array lets the anonymous callback set a flag the waiting lambda reads.
        boolean[] saved = new boolean[1];
        MediaSaver.MediaSaveCallback callback = new MediaSaver.MediaSaveCallback() {
            @Override
            public void onSuccess() {
                saved[0] = true;
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        };
        if (video) {
            File file = File.createTempFile("clip", ".mp4");
            // The video is a small temp file of a few fixed bytes; time is not used for videos.
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
            MediaSaver.saveVideo(app, file, callback);
        } else {
            MediaSaver.saveImage(app, photo(), time, callback);
        }
        TestServer.waitUntil(() -> saved[0]);
    }

    private RecyclerView openGallery(int items) throws Exception {
        main.findViewById(R.id.iv_gallary).performClick();
        TestServer.waitUntil(() -> main.findViewById(R.id.rv_image) != null);
        RecyclerView list = main.findViewById(R.id.rv_image);
        // Waiting on the child count as well makes sure every row is laid out, not just counted.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == items && list.getChildCount() == items);
        return list;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // A holder is null until its row is laid out, so the wait covers that and any pending
        // adapter changes.
        TestServer.waitUntil(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(Uri collection) {
        // A query with no projection, selection or order returns every row of the collection; the
        // cursor is closed after counting.
        try (Cursor cursor = app.getContentResolver().query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void savedPhotoAndVideoShowPhotosFirstAndOpenTheirViewers() throws Exception {
        // The photo's time is in seconds, one minute before now; the video's is 0. Row 0 must be
        // the photo, with an empty duration label, and row 1 the video.
        save(false, System.currentTimeMillis() / 1000 - 60);
        save(true, 0);
        RecyclerView list = openGallery(2);
        assertEquals("", row(list, 0).<TextView>findViewById(R.id.tv_duration).getText().toString());
        assertEquals("视频", row(list, 1).<TextView>findViewById(R.id.tv_duration).getText().toString());
        ImageView tile = row(list, 0).findViewById(R.id.iv_image);
        // the photo's own red, not the error or placeholder image
        TestServer.waitUntil(() -> {
            Bitmap shown = ((BitmapDrawable) tile.getDrawable()).getBitmap();
            // Checks the centre pixel of whatever bitmap the tile shows; pure red has green 0.
            return Color.green(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) < 40;
        });

        row(list, 1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        Robolectric.buildActivity(VideoActivity.class, video).setup();
        row(list, 0).performClick();
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("url").startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        ImageViewTouch viewer = Robolectric.buildActivity(ImageActivity.class, image).setup().get().findViewById(R.id.ivt);
        // the photo opens whole and centred in the viewer
        TestServer.waitUntil(() -> viewer.getDrawable() instanceof BitmapDrawable && viewer.getBitmapRect().width() > 200);
        RectF shown = viewer.getBitmapRect();
        assertTrue(shown.top >= 0 && shown.bottom <= viewer.getHeight());
        // Inside the view vertically and centred within one pixel.
        assertEquals(viewer.getHeight() / 2f, shown.centerY(), 1);

        main.findViewById(R.id.btn_back).performClick();
        TestServer.waitUntil(() -> main.findViewById(R.id.camera_view) != null);
    }

    @Test
    public void selectedItemsAreDeleted() throws Exception {
        // Two photos and one video give three rows, photos first, so row 2 is the video.
        save(false, 100);
        save(false, 200);
        save(true, 0);
        RecyclerView list = openGallery(3);
        main.findViewById(R.id.btn_delete).performClick();
        // Outside selection mode the delete button stays hidden, even after a click on it.
        assertEquals(View.GONE, main.findViewById(R.id.btn_delete).getVisibility());

        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_delete).getVisibility());
        main.findViewById(R.id.btn_delete).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_import).getVisibility());
        // Deleting at this point ends selection mode, showing import again, and removes nothing.
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).performLongClick();
        main.findViewById(R.id.btn_quan).performClick();
        main.findViewById(R.id.btn_quan).performClick();
        row(list, 0).performClick();
        row(list, 2).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        // One row remains and the provider holds no video and one image, so the rows deleted were
        // a photo and the video.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertEquals(1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void pickedImageIsImported() throws Exception {
        openGallery(0);
        // An empty gallery shows the no-data image.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_nodata).getVisibility());
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.findViewById(R.id.btn_import).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The picker result is returned by hand with a file URI to the PNG written above.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        RecyclerView list = main.findViewById(R.id.rv_image);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The imported image lands in the MediaStore images collection and the no-data image
        // hides.
        assertEquals(1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(View.GONE, main.findViewById(R.id.iv_nodata).getVisibility());
    }
}
