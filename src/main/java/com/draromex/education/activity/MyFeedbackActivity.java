package com.draromex.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.education.databinding.MyFeedbackActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;
import com.zhicheng.lofi.R;

import api.ApiManager;
import api.ApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import session.SessionStore;

/**
 * Sends one feedback entry; returns RESULT_OK once the server has it.
 */
public class MyFeedbackActivity extends BaseActivity {

    private MyFeedbackActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = MyFeedbackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.tvCommit.setOnClickListener(this::onCommitClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The type codes follow FeedbackItem: 1 feature suggestion, 2 bug report, 3 business inquiry.
     */
    private int getType() {
        int checked = binding.rg.getCheckedRadioButtonId();
        if (checked == R.id.rb_2) {
            return 2;
        }
        if (checked == R.id.rb_3) {
            return 3;
        }
        return 1;
    }

    private void onCommitClicked(View view) {
        String content = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容！");
            return;
        }
        String contact = binding.etContact.getText().toString().trim();
        ApiService service = ApiManager.getInstance().getDefaultRetrofit().create(ApiService.class);
        service.addFeedback(getType(), content, contact, SessionStore.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideLoading();
                        if (jsonObject.get("code").getAsInt() == 200) {
                            showToast("提交成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(jsonObject.get("message").getAsString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
