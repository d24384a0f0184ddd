/*
 * Shows the user's submitted feedback as a paged list, with each row giving a type label, the
 * contact, the content and either the admin reply or a placeholder. loadFeedbacks is the single
 * loading path. A full load (on create, on pull-to-refresh, or after the add-feedback screen
 * returns RESULT_OK) resets page to 1 and replaces the rows. A load-more from the scroll listener
 * advances page and appends. The page count is not in the response body: updatePagination reads it
 * from a response header through the shared ApiManager page listener, which onCreate installs and
 * onDestroy clears.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.MyFeedbackListActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.zhicheng.lofi.R;

import api.ApiManager;
import api.ApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.DateUtils;
import session.SessionHelper;
import session.SessionStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class MyFeedbackListActivity extends BaseActivity {

    private MyFeedbackListActivityBinding binding;

    private BaseQuickAdapter<MyFeedbackListActivity.FeedbackItem, BaseViewHolder> adapter;
    /**
     * page is the last page requested, counting from 1. totalPages stays 0 until a page-count
     * header arrives, so until then every load-more stops at its first check (1 >= 0).
     */
    private int page = 1;
    private int totalPages;

    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. parseResult maps only RESULT_OK to true, and a true
     * result reloads from page 1 so the new entry shows up.
     */
    private final ActivityResultLauncher<Void> feedbackLauncher = registerForActivityResult(new ActivityResultContract<Void, Boolean>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, MyFeedbackActivity.class);
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == RESULT_OK) {
                return true;
            }
            return false;
        }
    }, ok -> {
        if (ok) {
            loadFeedbacks(false);
        }
    });

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, MyFeedbackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = MyFeedbackListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // An empty or null reply (TextUtils.isEmpty covers both) shows a fixed placeholder and
        // hides iv_reply; otherwise the reply is prefixed and the icon is shown. Both branches set
        // the visibility because row views are recycled and would otherwise keep an earlier row's
        // state.
        adapter = new BaseQuickAdapter<>(R.layout.my_feedback_list_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MyFeedbackListActivity.FeedbackItem item) {
                helper.setText(R.id.tv_type, FeedbackItem.getType(item.type))
                        .setText(R.id.tv_contact, "联系方式：" + item.contactWay)
                        .setText(R.id.tv_content, item.content);
                if (TextUtils.isEmpty(item.reply)) {
                    helper.setText(R.id.tv_reply, "管理员未回复");
                    helper.setGone(R.id.iv_reply, true);
                } else {
                    helper.setText(R.id.tv_reply, "管理员：" + item.reply);
                    helper.setGone(R.id.iv_reply, false);
                }
            }
        };
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The first row gets the padding above and below it, and every other row only below it. At
        // 3x density, 20dp is 60px: the list starts 60px down and each pair of rows is 60px apart.
        int padding = DateUtils.dpToPx(this, 20.0F);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, padding, 0, padding);
                } else {
                    outRect.set(0, 0, 0, padding);
                }
            }
        });
        // scrollingDown holds the sign of the latest onScrolled dy. The idle check below pages
        // only when the last movement was downward, not merely when the last row happens to be
        // visible.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrollingDown;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Load the next page once the last item is fully visible after scrolling down
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1 && scrollingDown) {
                    loadFeedbacks(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollingDown = dy > 0;
            }
        });

        binding.srl.setOnRefreshListener(this::onRefresh);

        // The total page count comes through a listener on the shared ApiManager. onDestroy sets it
        // back to null so no later response calls into this activity.
        ApiManager.getInstance().setPageListener(this::updatePagination);

        loadFeedbacks(false);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * For a load-more, this returns once page has reached totalPages and otherwise increments page
     * before the request, so with page 2 of 3 it asks for page 3. The endpoint is chosen per call
     * from SessionHelper.isLoggedIn, and both endpoints take the page and the stored token.
     */
    private void loadFeedbacks(boolean loadMore) {
        if (loadMore) {
            if (page >= totalPages) {
                return;
            }
            page++;
        } else {
            page = 1;
        }
        ApiService service = ApiManager.getInstance().getDefaultRetrofit().create(ApiService.class);
        (SessionHelper.isLoggedIn()
                ? service.getUserFeedbacks(page, SessionStore.getToken())
                : service.getFeedbacks(page, SessionStore.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // The list is built even when the code is not 200, in which case it stays
                        // empty. A failed full load then clears the rows and shows ivEmpty, while
                        // a failed load-more appends nothing.
                        List<MyFeedbackListActivity.FeedbackItem> list = new ArrayList<>();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();
                                MyFeedbackListActivity.FeedbackItem item = new MyFeedbackListActivity.FeedbackItem();
                                // Each row is read from the keys type, content, contact_way and
                                // reply of one element of the data array.
                                item.type = object.get("type").getAsInt();
                                item.content = object.get("content").getAsString();
                                item.contactWay = object.get("contact_way").getAsString();
                                item.reply = object.get("reply").getAsString();
                                list.add(item);
                            }
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            showToast(message);
                        }
                        if (loadMore) {
                            adapter.addData(list);
                        } else {
                            adapter.setList(list);
                            // ivEmpty is toggled only on full loads, because an empty appended
                            // page says nothing about whether the whole list is empty.
                            binding.ivEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every failure shows a toast and leaves the rows untouched. A failed
                        // load-more steps page back, so the next scroll asks for the same page.
                        if (loadMore) {
                            page--;
                        }
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        ApiManager.getInstance().setPageListener(null);
        super.onDestroy();
    }

    // The total page count arrives in a response header
    private void updatePagination(@NonNull Response response) {
        // A missing or empty header leaves totalPages as it was. A header of "3" sets it to 3,
        // after which load-more stops once page 3 has been requested.
        String pageCount = response.header("X-Pagination-Page-Count");
        if (!TextUtils.isEmpty(pageCount)) {
            totalPages = Integer.parseInt(pageCount);
        }
    }

    /**
     * The spinner is hidden at once rather than when the response arrives, and then the list
     * reloads from page 1.
     */
    private void onRefresh() {
        binding.srl.setRefreshing(false);
        loadFeedbacks(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Only the add item opens the feedback screen, yet true is returned for every item, so
        // every selection counts as handled here.
        if (itemId == R.id.add) {
            feedbackLauncher.launch(null);
        }
        return true;
    }

    /**
     * Plain holder, filled field by field in onNext and read only by the adapter's convert.
     */
    private static class FeedbackItem {
        public int type;
        public String content;
        public String contactWay;
        public String reply;

        /**
         * Codes 1 to 3 map to fixed labels. Any other code returns the empty string, which leaves
         * tv_type blank.
         */
        public static String getType(int type) {
            switch (type) {
                case 1: {
                    return "功能建议";
                }
                case 2: {
                    return "BUG反馈";
                }
                case 3: {
                    return "业务咨询";
                }
            }
            return "";
        }
    }
}
