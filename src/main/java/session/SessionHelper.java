package session;

import android.Manifest;
import android.os.Build;

import com.draromex.utillib.activity.BaseActivity;
import com.zhicheng.lofi.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import permission.PermissionItem;

/**
 * The session's state, and the permissions the app asks for at start.
 */
public class SessionHelper {

    public static boolean isLoggedIn() {
        return SessionStore.getToken() != null;
    }

    /**
     * Asks for the camera, microphone and (below Q) storage permissions; onGranted follows once
     * all are granted. The scene names the screen that asks.
     */
    public static void requestPermissions(BaseActivity activity, String scene, PermissionCallback callback) {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem(Manifest.permission.CAMERA, R.mipmap.permission_camera, "摄像头", "我们需要摄像头权限，以便拍摄照片或录像。"));
        list.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, R.mipmap.permission_record_audio, "麦克风", "我们需要麦克风权限，以便录像时同时录音。"));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            list.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.mipmap.permission_storage, "写入外部存储", "我们需要写入外部存储权限，以便保存照片或视频。"));
        }
        Disposable disposable = Observable.<Boolean>create(emitter -> activity.checkPermissions(list, () -> emitter.onNext(true)))
                .subscribe(granted -> callback.onGranted());
        callback.onSubscribe(disposable);
    }

    public interface PermissionCallback {
        void onSubscribe(Disposable d);

        void onGranted();
    }
}
