package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.education.databinding.MyAboutActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.google.gson.JsonObject;

import api.ApiManager;
import api.ApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's version, with rows to contact, the agreement, feedback and the version check.
 */
public class MyAboutActivity extends BaseActivity {

    private MyAboutActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAboutActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = MyAboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        try {
            binding.tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvContact.setOnClickListener(v -> MyContactActivity.start(this));
        binding.tvAgreement.setOnClickListener(v -> MyContractActivity.start(this));
        binding.tvFeedback.setOnClickListener(v -> MyFeedbackListActivity.start(this));
        binding.tvCheckVersion.setOnClickListener(this::onCheckVersionClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCheckVersionClicked(View view) {
        ApiManager.getInstance().getVersionRetrofit().create(ApiService.class).getLatestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        if (o.get("code").getAsInt() != 200 || o.get("data").isJsonNull()) {
                            showToast("已是最新版本");
                            return;
                        }
                        JsonObject json = o.get("data").getAsJsonObject();
                        String url = json.get("download_url").getAsString();
                        new VersionDialog(MyAboutActivity.this, new VersionDialog.Callback() {
                            @Override
                            public void onUpdate() {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showMessage("新版本：" + json.get("version").getAsString() + "\n更新内容：" + json.get("content").getAsString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
