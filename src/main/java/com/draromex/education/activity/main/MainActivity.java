/*
 * Hosts the camera screen: it places a control frame fragment in the main container and, inside
 * that frame, swaps one camera fragment and one gallery fragment. Presses from the frame arrive
 * through the public press methods. These do nothing while the gallery is shown; otherwise they
 * hand the camera action to checkPermissions, which asks for camera, microphone and, before
 * Android 10, storage access. On the first resume of each instance it initialises ads, may start a
 * per-minute device report and checks for a newer version, which it installs from a market page or
 * from a package downloaded into the cache. It also keeps the screen on and needs two back presses
 * within two seconds to exit.
 */
package com.draromex.education.activity.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.main.content.CameraFragment;
import com.draromex.education.activity.main.content.GallaryFragment;
import com.draromex.education.databinding.MainActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.zhicheng.lofi.R;

import ad.AdManager;

import api.ApiManager;
import api.ApiService;

import app.media.Preferences;

import config.DemoConfig;

import device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import permission.PermissionItem;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;

    /**
     * Created once in onCreate and reused: each replace moves these same instances in and out of
     * the frame's child container.
     */
    private CameraFragment cameraFragment;
    private GallaryFragment galleryFragment;
    /**
     * The frame placed in layout_content, set only by showMainFrame; its child fragment manager
     * holds the camera and gallery slot.
     */
    private FrameFragment currentFragment;

    /**
     * adShown limits the interstitial to one display and updateChecked limits initSdk to one run,
     * both per activity instance.
     */
    private boolean adShown;
    private boolean updateChecked;
    /**
     * True while the gallery occupies the frame; every press method except settings and gallery
     * returns early then.
     */
    private boolean galleryShown;

    /**
     * Starts at 0, so the first back press always shows the hint.
     */
    private long lastBackPressTime;

    /**
     * Called by the frame at the end of its onViewCreated, when layout_frame_content exists, so
     * the camera fragment is put back whenever a frame view is built.
     */
    public void restoreCameraFrame() {
        showCameraFrame();
    }

    public void pressMenu() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::toggleAdjustPanel);
    }

    /**
     * Uses currentFragment, so it needs showMainFrame to have run; clearing galleryShown lets the
     * press methods act again.
     */
    public void showCameraFrame() {
        currentFragment.getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_frame_content, cameraFragment)
                .commit();
        galleryShown = false;
    }

    public void toggleGallery() {
        if (galleryShown) {
            showCameraFrame();
            return;
        }

        // From Android 10 the gallery opens without a storage request; earlier versions first ask
        // for read access and open it from the grant callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            currentFragment.getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_frame_content, galleryFragment)
                    .commit();
            galleryShown = true;
        } else {
            List<PermissionItem> list = new ArrayList<>();
            list.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, R.mipmap.permission_storage, "读取外部存储", "我们需要读取外部存储权限，以便读取图片。"));
            checkPermissions(list, this::showGalleryFrame);
        }
    }

    public void openSettings() {
        // Tells the ad manager the page is being left before the settings screen opens.
        AdManager.getInstance().onPageLeave();
        SettingActivity.start(this);
    }

    public void pressZoomIn() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::zoomInCamera);
    }

    public void pressZoomOut() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::zoomOutCamera);
    }

    private void showGalleryFrame() {
        currentFragment.getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_frame_content, galleryFragment)
                .commit();
        galleryShown = true;
    }

    /**
     * Takes camera and gallery out of the old frame's child manager before building a new frame,
     * since one fragment instance cannot be added to two managers; the new frame adds the camera
     * again from its onViewCreated.
     */
    private void showMainFrame() {
        if (currentFragment != null) {
            currentFragment.getChildFragmentManager().beginTransaction()
                    .remove(cameraFragment)
                    .remove(galleryFragment)
                    .commit();
        }
        Preferences.getFrameType();
        currentFragment = new Frame1Fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, currentFragment)
                .commit();
    }

    private void toggleAdjustPanel() {
        cameraFragment.onToggleAdjustPanel();
    }

    private void releaseShutter() {
        cameraFragment.onShutterPressed();
    }

    private void zoomInCamera() {
        cameraFragment.zoomIn();
    }

    private void zoomOutCamera() {
        cameraFragment.zoomOut();
    }

    private void switchLens() {
        cameraFragment.onLensSwitch();
    }

    private void switchTimer() {
        cameraFragment.onTimerClick();
    }

    private void switchFlash() {
        cameraFragment.onFlashClick();
    }

    private void toggleMode() {
        // The camera returns its new mode as a boolean, which the frame uses as its photo-mode
        // flag to swap icons.
        currentFragment.setPhotoMode(cameraFragment.onModeToggle());
    }

    public void pressStart() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::releaseShutter);
    }

    public void pressTimer() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::switchTimer);
    }

    public void pressFlash() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::switchFlash);
    }

    public void pressLens() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::switchLens);
    }

    public void pressMode() {
        if (galleryShown) {
            return;
        }
        requestPermissions(this::toggleMode);
    }

    /**
     * Builds the list afresh on each call: camera and microphone always, write storage only below
     * Android 10. Wrapping the callback lets a null one, as passed from onCreate, ask for
     * permissions with no action afterwards.
     */
    private void requestPermissions(PermissionCallback callback) {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem(Manifest.permission.CAMERA, R.mipmap.permission_camera, "摄像头", "我们需要摄像头权限，以便拍摄照片或录像。"));
        list.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, R.mipmap.permission_record_audio, "麦克风", "我们需要麦克风权限，以便录像时同时录音。"));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            list.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.mipmap.permission_storage, "写入外部存储", "我们需要写入外部存储权限，以便保存照片或视频。"));
        }

        checkPermissions(list, () -> runIfNotNull(callback));
    }

    private static void runIfNotNull(PermissionCallback callback) {
        if (callback != null) {
            callback.onGranted();
        }
    }

    /**
     * Loads an interstitial on every resume, but the adShown check lets it be shown only the first
     * time one loads in this instance.
     */
    private void showAd() {
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial only once per activity instance.
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showInterstitial(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    /**
     * onResume calls this on every resume, but the body runs once per instance; the heartbeat
     * starts only when DemoConfig.DEMO_FLAG is 0.
     */
    private void initSdk() {
        if (updateChecked) {
            return;
        }
        updateChecked = true;

        AdManager.getInstance().init();
        if (DemoConfig.DEMO_FLAG == 0) {
            startHeartbeat();
        }
        checkVersion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set up here, before the version dialog can start any download.
        FileDownloader.setup(MainActivity.this);
        // Both content fragments must exist before showMainFrame, since building the frame's view
        // leads back into showCameraFrame.
        cameraFragment = new CameraFragment();
        galleryFragment = new GallaryFragment();
        showMainFrame();

        // The stored flag limits this up-front permission request to the first launch; the null
        // callback means nothing runs after it.
        if (!Preferences.getCheckPremissions()) {
            Preferences.setCheckPremissions(true);
            requestPermissions(null);
        }
    }

    @Override
    protected void onDestroy() {
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the hint and records t; another at t+1500 is within
        // 2000 ms and exits, while one at t+2500 shows the hint again and records the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再一次则退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAd();
        initSdk();
    }

    private void checkVersion() {
        // The subscription goes into compositeDisposable; errors are ignored, so a failed check
        // shows nothing.
        ApiManager.getInstance().getVersionRetrofit().create(ApiService.class).getLatestVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull JsonObject o) {
                // Expects code 200 and a non-null data object holding is_enforce, version, content
                // and download_url; any other code or null data shows no dialog.
                if (o.get("code").getAsInt() == 200) {
                    if (!o.get("data").isJsonNull()) {
                        JsonObject json = o.get("data").getAsJsonObject();
                        int enforce = json.get("is_enforce").getAsInt();
                        String version = json.get("version").getAsString();
                        String content = json.get("content").getAsString();
                        String url = json.get("download_url").getAsString();

                        String msg = "新版本：" + version;
                        // An is_enforce of 1 marks a forced update: cancelling the dialog or a
                        // failed download then closes the activity.
                        msg += "\n类型：" + (enforce == 1 ? "强制" : "非强制");
                        msg += "\n更新内容：" + content;

                        VersionDialog versionDialog = new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                            @Override
                            public void onUpdate() {
                                // Phones whose brand matches the build's market update through that market.
                                String brand = Build.BRAND.toLowerCase();
                                String marketName = getString(R.string.market_name);
                                // The build's market_name string is compared with the lower-cased
                                // device brand, and one further brand pairing is also routed
                                // there; a match opens this package's market page and finishes the
                                // activity.
                                if (brand.equals(marketName) || (brand.equals("honor") && marketName.equals("huawei"))) {
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any other brand downloads the package directly.
                                    downloadUpdate(url, enforce);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (enforce == 1) {
                                    MainActivity.this.finish();
                                }
                            }
                        });
                        versionDialog.showMessage(msg);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startHeartbeat() {
        ApiService api = ApiManager.getInstance().getHeartbeatRetrofit().create(ApiService.class);
        // The first report goes out after one minute and then one each minute; fetchStatus turns
        // each tick into a request, and responses, errors and completion are ignored here.
        Observable.interval(1, TimeUnit.MINUTES)
                .flatMap(aLong -> fetchStatus(api, aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the same compositeDisposable as the version check's
                        // subscription.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void downloadUpdate(String url, int enforce) {
        showLoading();
        // The file name is the text after the last slash, so a/b/c.apk gives c.apk; with no slash
        // lastIndexOf gives -1, the start becomes 0 and the whole text is used.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String path = new File(getCacheDir(), fileName).getAbsolutePath();
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        MainActivity.this.hideLoading();
                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The cached file is shared through a FileProvider whose authority is the
                        // package name plus .fileprovider, with read access granted and typed as
                        // an Android package so the installer opens it; the activity then
                        // finishes.
                        intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                        startActivity(intent);
                        MainActivity.this.finish();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        MainActivity.this.hideLoading();
                        MainActivity.this.showToast("网络连接错误，请重试！");
                        // Only a forced update closes the activity after a failed download.
                        if (enforce == 1) {
                            MainActivity.this.finish();
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int code, int count) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int downloadedCount, int totalCount) {
                        // Multiplying by 100f first makes the division run in floating point: 512
                        // of 2048 gives 25, where integer division of 512 by 2048 would already be
                        // 0.
                        int progress = (int) (downloadedCount * 100f / totalCount);
                        MainActivity.this.updateLoading("下载新版本：" + progress + "%");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int downloadedCount, int totalCount) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Each tick sends the device id, brand, model and SDK level with a fixed version string; the
     * tick value itself is unused.
     */
    private static ObservableSource<JsonObject> fetchStatus(ApiService api, Long aLong) throws Exception {
        // A failed report is skipped, so the interval goes on to the next minute.
        return api.reportDevice(DeviceUtil.getDeviceId(), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, "1.11")
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Action passed to checkPermissions through runIfNotNull.
     */
    @FunctionalInterface
    private interface PermissionCallback {
        void onGranted();
    }
}
