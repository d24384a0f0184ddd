/*
 * Saves a Bitmap or an existing video file into the device's shared media collection and reports
 * the outcome through MediaSaveCallback. Each public entry builds a file name from the model name
 * and the current time, checks it, then runs the matching private writer on an RxJava IO thread
 * and delivers success or an error message on the Android main thread. Before Android Q the
 * writers put the file in a public Pictures or Movies folder and register its path with
 * MediaStore. From Q on they insert a MediaStore row first, stream the bytes into its Uri, and
 * delete the row if writing fails.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.zhicheng.lofi.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import util.DateUtils;

public class MediaSaver {
    /**
     * Receives the outcome of one save. onSubscribe gets the Disposable when the work is
     * subscribed; afterwards onSuccess or onError follows on the main thread.
     */
    public interface MediaSaveCallback {
        void onSuccess();

        void onError(@NonNull String error);

        void onSubscribe(@NonNull Disposable d);
    }

    /**
     * Encodes bitmap in the format chosen from ext and stores it as a public image called name.
     * Any failure is thrown as an IOException with a fixed message, which saveImage passes on as
     * the callback's error text. path and title are used only before Q.
     */
    private static void writeImage(String name, long time, String ext, Context context,
                                   Bitmap bitmap, String path, String title,
                                   Integer volatileNoNeededReturnValue) throws Exception {
        // Below Q the file is written directly into path, and MediaStore is only told where it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                // The result of mkdirs is not checked. If the folder still cannot be made, opening
                // the stream below throws FileNotFoundException, which the IOException catch turns
                // into the write error.
                dir.mkdirs();
            }

            File file = new File(dir, name);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // The extension picks the codec without regard to case: jpg or jpeg give JPEG,
                // webp gives WEBP, and anything else gives PNG. PNG is lossless and ignores the
                // quality of 100.
                if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else if (ext.equalsIgnoreCase("webp")) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
                outputStream.flush();
                // The stream is closed before the row is inserted, so the file is complete by the
                // time it is registered.
                outputStream.close();

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, title);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                // time goes into both date columns unconverted. MediaStore defines these columns
                // in seconds since the epoch, so the caller must pass seconds.
                values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time);
                values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
                // DATA holds the absolute path, which is what ties this row to the file written
                // above.
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());

                context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IOException e) {
                // Any IOException from opening, compressing or closing lands here. The stream is
                // closed again in case the failure came before the first close, and the original
                // cause is replaced by a fixed message.
                e.printStackTrace();
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                throw new IOException("写入错误！");
            }
        } else {
            // From Q on no path or DATA is given. The provider creates the item, and the bytes are
            // written through the Uri it returns.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));

            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = context.getContentResolver().insert(external, values);
            // A null Uri means the provider created no row, so there is nothing to write into or
            // clean up.
            if (insertUri == null) {
                throw new IOException("系统错误！");
            } else {
                OutputStream outputStream = null;
                try {
                    outputStream = context.getContentResolver().openOutputStream(insertUri);
                    // This exception is thrown inside the try, so the catch below handles it too.
                    // The row is deleted and the caller sees the generic write error instead of
                    // this message.
                    if (outputStream == null) {
                        throw new IOException("无法读取文件！");
                    } else {
                        if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        } else if (ext.equalsIgnoreCase("webp")) {
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        }
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // Deleting the row keeps an empty or partial image from staying in the
                    // collection after a failed write.
                    context.getContentResolver().delete(insertUri, null, null);
                    throw new IOException("写入错误！");
                }
            }
        }
    }

    /**
     * Builds the file name and reports a bad name or an extension other than png, jpg, jpeg or
     * webp straight to callback.onError. Otherwise it writes the image in the background, passing
     * time on as the date-added and date-modified value.
     */
    public static void saveImage(@NonNull Context context, @NonNull Bitmap bitmap, long time,
                                 @NonNull MediaSaveCallback callback) {
        // The name is the model name, an underscore, the current milliseconds and .jpg, e.g.
        // FX7_123.jpg. The millisecond part makes names differ between saves made in different
        // milliseconds.
        String name = Preferences.getModelName() + "_" + System.currentTimeMillis() + ".jpg";
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String album = context.getString(R.string.app_name);
        // Splitting on a literal dot gives exactly two parts only when the model name contains no
        // dot. FX7_123.jpg yields FX7_123 and jpg, so ext is jpg.
        String[] part = name.split("\\.");
        if (part.length != 2) {
            callback.onError("文件名错误！");
        } else {
            String ext = part[1];
            if (!(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") ||
                    ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("webp"))) {
                callback.onError("文件名错误！");
            } else {

                // just(1) emits a single item whose value is only handed through to writeImage.
                // doOnNext runs the write on an IO thread, and if it throws, onNext is skipped and
                // the stream ends in onError on the main thread.
                Observable.just(1).doOnNext(
                        aLong -> writeImage(name, time, ext, context, bitmap, path, album,
                                aLong)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Observer<Integer>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Handing out the Disposable lets the caller dispose it, after
                                // which no result callback is delivered.
                                callback.onSubscribe(d);
                            }

                            @Override
                            public void onNext(@NonNull Integer value) {
                                // onNext runs only after writeImage returned without throwing, so
                                // it marks a completed save.
                                callback.onSuccess();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // The writers' fixed messages are passed through. An exception
                                // without a message gets the fallback text.
                                String message = e.getMessage();
                                callback.onError(message == null ? "保存失败！" : message);
                            }

                            // Nothing is needed here, because success was already reported from
                            // onNext for the single item.
                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    /**
     * Copies the video at file into public storage as name and registers it with MediaStore.
     * Before Q, path is the target folder and album becomes the title; from Q on neither is used.
     */
    private static void writeVideo(String name, String ext, Context context, File file, String path,
                                   String album, Integer volatileNoNeededReturnValue)
            throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            File dest = new File(dir, name);
            // The copy is skipped when the source already sits at the destination path, but the
            // row is still inserted.
            if (!dest.getAbsolutePath().equals(file.getAbsolutePath())) {
                DateUtils.copyFile(file.getAbsolutePath(), dest.getAbsolutePath());
            }

            // insert MP4 into mediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, album);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
            // As for images, DATA ties the row to the copied file. No date columns are set for
            // videos.
            values.put(MediaStore.Video.VideoColumns.DATA, dest.getAbsolutePath());

            context.getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // insert MP4 into mediaStore
            ContentValues values = new ContentValues();
            // Only the name and MIME type are given here, e.g. mp4 maps to video/mp4. The provider
            // chooses where the item lives.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));

            Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = context.getContentResolver().insert(external, values);
            // A null Uri means no row exists, so the method fails before opening any stream.
            if (insertUri == null) {
                throw new IOException("系统错误！");
            } else {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    outputStream = context.getContentResolver().openOutputStream(insertUri);
                    if (outputStream == null) {
                        throw new IOException("无法读取文件！");
                    } else {
                        // Files.newInputStream needs API 26, which this Q-and-later branch always
                        // has.
                        inputStream = Files.newInputStream(file.toPath());
                        // Copies in 1024-byte chunks until read returns -1. A 2500-byte file is
                        // normally read as 1024, 1024 and 452 bytes.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                        outputStream.close();
                        // Both streams are closed again in the catch, in case the failure happened
                        // before these closes.
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // A failed copy, including a null output stream, removes the new row before
                    // the generic write error is thrown.
                    context.getContentResolver().delete(insertUri, null, null);
                    throw new IOException("写入错误！");
                }
            }
        }
    }

    /**
     * Saves an existing video file under a generated .mp4 name in the background. Unlike
     * saveImage, it does not check the extension against a fixed list.
     */
    public static void saveVideo(@NonNull Context context, @NonNull File file,
                                 @NonNull MediaSaveCallback callback) {
        // Same naming as for images but ending in .mp4, e.g. GZ-DV_123.mp4, so the split below
        // yields the ext mp4.
        String name = Preferences.getModelName() + "_" + System.currentTimeMillis() + ".mp4";
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath();
        String album = context.getString(R.string.app_name);
        String[] part = name.split("\\.");
        if (part.length != 2) {
            callback.onError("文件名错误！");
        } else {
            String ext = part[1];

            // Same threading as saveImage: the copy runs on an IO thread, and the callbacks run on
            // the main thread.
            Observable.just(1).doOnNext(
                    aLong -> writeVideo(name, ext, context, file, path, album, aLong)).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<Integer>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            callback.onSubscribe(d);
                        }

                        @Override
                        public void onNext(@NonNull Integer value) {
                            // Reached only after writeVideo returned normally.
                            callback.onSuccess();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            String message = e.getMessage();
                            // An exception without a message gets the fallback text; otherwise the
                            // writer's fixed message is shown.
                            callback.onError(message == null ? "保存失败！" : message);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
