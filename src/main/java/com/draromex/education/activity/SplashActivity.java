/*
 * Runs startup as a chain of callbacks: agreement, then device report, then remote config, then
 * permissions, then an optional splash ad, then MainActivity. Each step starts the next from
 * inside its callback, so order holds without blocking, and every subscription is added to
 * compositeDisposable. The initialized flag is shared by the agreement path and the connectivity
 * receiver, so initApp runs once even when both react. If the network is missing at agreement
 * time, only a toast appears, and the receiver resumes startup later.
 */
package com.draromex.education.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.databinding.SplashActivityBinding;
import com.draromex.education.dialog.MyAgreementDialog;
import com.draromex.education.dialog.MyOnDisagreeDialog;
import com.draromex.utillib.activity.BaseActivity;

import ad.AdManager;
import api.ApiManager;
import api.ApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.DateUtils;
import config.AppConfig;
import session.SessionHelper;
import session.SessionStore;

import app.media.Preferences;

public class SplashActivity extends BaseActivity {

    private SplashActivityBinding binding;

    /**
     * Set at the start of initApp and never cleared, so both startInitIfNetwork and
     * networkReceiver skip any later attempt.
     */
    private boolean initialized;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before the agreement check so that connectivity returning while the dialogs
        // or the offline toast are showing can still start init. It is unregistered in onDestroy.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        binding.layoutAd.removeAllViews();
        super.onDestroy();
    }

    /**
     * Agreement is stored in Preferences, so the dialogs appear only until the user agrees once.
     * Declining the first dialog opens a second, and only declining that second one finishes the
     * activity.
     */
    private void checkAgreement() {
        if (Preferences.getAgree()) {
            startInitIfNetwork();
        } else {
            MyAgreementDialog dialog = new MyAgreementDialog(this, new MyAgreementDialog.AgreementCallback() {
                @Override
                public void onAgree() {
                    Preferences.setAgree(true);
                    startInitIfNetwork();
                }

                @Override
                public void onDisagree() {
                    new MyOnDisagreeDialog(SplashActivity.this, new MyOnDisagreeDialog.DisagreeCallback() {
                        @Override
                        public void onAgree() {
                            Preferences.setAgree(true);
                            startInitIfNetwork();
                        }

                        @Override
                        public void onDisagree() {
                            finish();
                        }
                    }).show();
                }
            });
            dialog.show();
        }
    }

    /**
     * Any config result, null included, moves on to the permission step.
     */
    private void fetchConfig() {
        AppConfig.loadConfig(new AppConfig.ConfigCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onConfig(@Nullable JsonObject object) {
                checkPermissions();
            }
        });
    }

    /**
     * The flag is set before the request, so a connectivity broadcast while the request is in
     * flight cannot start a second init. ApiManager is initialised with the slug and channel
     * before getRetrofit is used. The device report never blocks startup: a code of 200 stores the
     * returned id in AppConfig.appId, and success and error alike go on to fetchConfig.
     */
    private void initApp() {
        initialized = true;
        AppConfig.requestCount = 0;
        String slug = "YOUR_APP_SECRET";
        String channel = "107";
        ApiManager.getInstance().init(this, slug, channel);
        ApiService service = ApiManager.getInstance().getRetrofit().create(ApiService.class);
        service.reportDevice(SessionStore.getToken(), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, "1.11")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            AppConfig.appId = jsonObject.get("data").getAsJsonObject().get("id").getAsString();
                        }
                        fetchConfig();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        fetchConfig();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The chain continues only through onGranted.
     */
    private void checkPermissions() {
        SessionHelper.requestPermissions(this, "1", new SessionHelper.PermissionCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onGranted() {
                showAdThenMain();
            }
        });
    }

    /**
     * Without network only a toast is shown; networkReceiver starts init later once connectivity
     * returns.
     */
    private void startInitIfNetwork() {
        if (initialized) {
            return;
        }
        if (DateUtils.isNetworkAvailable(this)) {
            initApp();
        } else {
            String message = "网络不可用，请先连接网络！";
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only splashAdType 1 tries a splash ad. A failed preload, or any other type, goes straight to
     * MainActivity.
     */
    private void showAdThenMain() {
        if (AppConfig.splashAdType == 1) {
            AdManager.getInstance().preloadSplashAd(this, null, new AdManager.PreloadCallback() {
                @Override
                public void onSuccess() {
                    AdManager.getInstance().markSplashReady();
                    showSplashAd();
                }

                @Override
                public void onFail() {
                    goToMain();
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * MainActivity opens only when the splash ad closes. onAdShow also asks AdManager for an
     * interstitial with argument 1.
     */
    private void showSplashAd() {
        AdManager.getInstance().showSplashAd(this, binding.layoutAd, new AdManager.SplashAdListener() {
            @Override
            public void onAdShow() {
                AdManager.getInstance().showInterstitial(SplashActivity.this, 1);
            }

            @Override
            public void onAdClose() {
                goToMain();
            }
        });
    }

    /**
     * finish removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    private void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    // Starts initialization once the network comes back, if the user has already agreed
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both later checks must pass: without agreement the dialogs still own startup, and
            // initialized means init has already run.
            if (DateUtils.isNetworkAvailable(SplashActivity.this)) {
                if (!Preferences.getAgree()) {
                    return;
                }
                if (initialized) {
                    return;
                }
                showToast("网络可用，正在初始化！");
                initApp();
            }
        }
    };

}
