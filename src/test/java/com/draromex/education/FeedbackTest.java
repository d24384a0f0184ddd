/*
 * Robolectric tests of the feedback list and form against the server TestServer starts: the empty
 * list, the form's empty-input check, a submitted entry showing after the list reloads, paging ten
 * at a time with a retry after a network failure, and the error toast when no server runs.
 */
package com.draromex.education;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.MyFeedbackActivity;
import com.draromex.education.activity.MyFeedbackListActivity;
import com.zhicheng.lofi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import api.ApiManager;
import api.ApiService;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private StubServer server;

    /**
     * Each test begins with a newly started server, stopped again in tearDown.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static int count(MyFeedbackListActivity list) {
        RecyclerView.Adapter<?> adapter = list.<RecyclerView>findViewById(R.id.rv).getAdapter();
        // Before the first load the adapter may be null, which counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void submittedFeedbackShowsInTheReloadedList() throws Exception {
        MyFeedbackListActivity list = Robolectric.buildActivity(MyFeedbackListActivity.class).setup().get();
        // The fresh server holds no feedback, so the list first shows its empty image.
        TestServer.waitUntil(() -> list.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        // The add item starts the form for a result; its intent is kept to hand the result back
        // later.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        MyFeedbackActivity form = Robolectric.buildActivity(MyFeedbackActivity.class, intent).setup().get();

        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rb_2).performClick();
        form.<EditText>findViewById(R.id.et_input).setText("闪退");
        form.<EditText>findViewById(R.id.et_contact).setText("qq 123");
        form.findViewById(R.id.tv_commit).performClick();
        TestServer.waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Robolectric does not deliver the result on its own, so it is handed to the list, which
        // must then reload.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        TestServer.waitUntil(() -> count(list) == 1);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Measure and layout give the layout manager child views; without them findViewByPosition
        // finds none.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("BUG反馈", row.<android.widget.TextView>findViewById(R.id.tv_type).getText().toString());
        assertEquals("联系方式：qq 123", row.<android.widget.TextView>findViewById(R.id.tv_contact).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.iv_empty).getVisibility());
    }

    /**
     * Adds twelve entries of type 1 straight through the API, each call blocking until its
     * response arrives.
     */
    private static void addTwelveEntries() {
        ApiService api = ApiManager.getInstance().getRetrofit().create(ApiService.class);
        for (int i = 1; i <= 12; i++) {
            api.addFeedback(1, "n" + i, "", null).blockingFirst();
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAlsoAfterAFailedTry() throws Exception {
        addTwelveEntries();
        MyFeedbackListActivity list = Robolectric.buildActivity(MyFeedbackListActivity.class).setup().get();
        // The first page shows ten of the twelve entries, leaving two for the second.
        TestServer.waitUntil(() -> count(list) == 10);
        RecyclerView rv = list.findViewById(R.id.rv);
        // With the server gone, scrolling to the end tries the next page and fails with the
        // network toast.
        TestServer.stop();
        rv.smoothScrollBy(0, 100000);
        TestServer.waitUntil(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));

        // the restarted server has lost its entries
        TestServer.start();
        // Re-adding twelve entries lets the retried second page bring the last two, giving 12
        // rows.
        addTwelveEntries();
        // Scrolling back a little and waiting for idle lets the next fling reach the end anew and
        // try the page again.
        rv.smoothScrollBy(0, -50);
        TestServer.waitUntil(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        rv.smoothScrollBy(0, 100000);
        TestServer.waitUntil(() -> count(list) == 12);
    }

    @Test
    public void networkErrorShowsAToast() throws Exception {
        TestServer.stop();
        // With no server from the start, the very first load fails with the toast.
        Robolectric.buildActivity(MyFeedbackListActivity.class).setup();
        TestServer.waitUntil(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
