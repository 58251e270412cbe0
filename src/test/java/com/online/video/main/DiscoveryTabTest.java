/*
 * Drives the 发现 tab of MainActivity against the test server: its sections, its pull-to-refresh, an
 * error reply, a logged-out start, and the pages its rows open. A tall screen lays out every row,
 * so rows are found through the adapter's view holders without scrolling. open() consumes the
 * screen opened at start, so later clicks are checked through the next recorded intent and its
 * "url" extra.
 */
package com.online.video.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.bean.CourseSort;
import com.online.video.bean.CourseStudying;
import com.online.video.bean.CourseTop;
import com.online.video.bean.FaxianGroup;
import com.online.video.bean.FaxianZhuanti;
import com.online.video.bean.UserInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DiscoveryTabTest {
    private MainActivity main;
    private RecyclerView list;
    private SwipeRefreshLayout swipe;
    private String base;

    @Before
    public void start() {
        // Expected URLs are built on the test server's base URL.
        base = TestServer.get().baseUrl();
    }

    /** Starts the app as user, opens the 发现 tab and waits for its answer. */
    private void open(UserInfo user) {
        // A null user leaves the app logged out.
        if (user != null) VideoApp.Companion.getInstance().setUserInfo(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the AR screen opened at start
        main.findViewById(R.id.faxian).performClick();
        ShadowLooper.idleMainLooper();
        list = main.findViewById(R.id.mlist);
        swipe = main.findViewById(R.id.swipe_refresh_widget);
        TestServer.waitFor(() -> !swipe.isRefreshing());
        // Idling 100 ms lets the list lay out the rows of the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<?> items() {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The row that shows the first item of the class (the tall screen shows every row). */
    private View row(Class<?> type) {
        for (int i = 0; i < items().size(); i++) {
            // findViewHolderForAdapterPosition only returns a holder for a laid-out row, which the
            // tall screen provides.
            if (type.isInstance(items().get(i))) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no row of " + type);
    }

    /** Every text the list's rows show. */
    private List<String> texts() {
        List<String> out = new ArrayList<>();
        // Every item must have its own child view, or the texts below would miss rows.
        assertEquals(items().size(), list.getChildCount());
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Unlike the course tab's helper, this one keeps searching inside hidden groups and
        // includes EditTexts.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Depth-first search for the first TextView whose text is exactly the given one; null if there
     * is none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view and returns the URL of the WebActivity it opens. */
    private String opened(View v) {
        assertTrue(v.performClick());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void discoveryShowsEverySection() {
        open(TestServer.register("13640000001", "pw"));
        List<String> texts = texts();
        ViewPager banner = row(CourseTop.class).findViewById(R.id.course_top);
        assertEquals(1, banner.getAdapter().getCount());
        assertTrue(texts.containsAll(List.of("摄影", "2", "美食", "英语")));
        assertTrue(texts.containsAll(List.of("专题", "视频", "音频", "图文")));
        assertTrue(texts.containsAll(List.of("推荐资源", "家常菜入门", "三十道简单好做的家常菜", "860次学习", "全30课时｜20金扣",
                "手机摄影技巧", "530次学习", "全10课时｜15金扣")));
        assertTrue(texts.containsAll(List.of("今日更新 1", "30 课时｜红烧肉")));
        assertTrue(texts.containsAll(List.of("猜你喜欢", "用手机拍出大片", "热门资源", "英语口语每日练")));
    }

    @Test
    public void pullToRefreshReloads() {
        open(TestServer.register("13640000002", "pw"));
        ((MultiTypeAdapter) list.getAdapter()).setItems(Collections.emptyList());
        swipe.setRefreshing(true); // what the pull gesture does, then it calls the listener
        // The listener sits in a private field of SwipeRefreshLayout, so it is read by reflection
        // and called the way the gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TestServer.waitFor(() -> !swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts().contains("推荐资源"));
    }

    @Test
    public void nonZeroCodeShowsTheMessage() {
        // A user id the server does not know makes it answer with an error, which is shown as a
        // toast.
        open(new UserInfo(new UserInfo.UserInfoBean("no-such-user", "13640000003")));
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void loggedOutStillShowsDiscovery() {
        // Without a user, the tab still loads its list, shows no dialog and no toast, and stops
        // its spinner.
        open(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(items().isEmpty());
        assertFalse(swipe.isRefreshing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tagsCategoriesSlidesAndResourcesOpenTheirPage() {
        UserInfo viewer = TestServer.register("13640000004", "pw");
        open(viewer);
        String user = "&user_id=" + viewer.data.userId; // course links carry the user
        // A tag is clicked through the parent of its text view and opens a search page; these
        // links do not carry the user id.
        assertEquals(base + "search?keyword=菜", opened((View) withText(row(FaxianGroup.class), "美食").getParent()));
        View zhuanti = row(FaxianZhuanti.class);
        assertEquals(base + "page", opened(zhuanti.findViewById(R.id.zhuanti)));
        assertEquals(base + "search?keyword=课", opened(zhuanti.findViewById(R.id.shipin)));
        assertEquals(base + "search?keyword=口语", opened(zhuanti.findViewById(R.id.yinpin)));
        assertEquals(base + "search?keyword=技巧", opened(zhuanti.findViewById(R.id.tuwen)));
        ViewPager banner = row(CourseTop.class).findViewById(R.id.course_top);
        assertEquals(base + "page?id=2" + user, opened(banner.getChildAt(0)));
        // The recommended item and the row after it both open the same course page for the user.
        String url = opened((View) withText(row(CourseSort.class), "手机摄影技巧").getParent());
        assertEquals(base + "page?id=4" + user, url);
        assertEquals(base + "page?id=4" + user, opened(row(CourseStudying.class)));

        // A WebActivity built with that URL loads it unchanged into its WebView.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(main, WebActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.mWebContent)).getLastLoadedUrl());
    }

}
