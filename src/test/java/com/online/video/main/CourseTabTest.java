/*
 * Drives the 学习 tab of MainActivity against the test server's seed data and checks what its list
 * shows and what its rows open. A tall screen and an explicit scroll to each position make sure a
 * view holder exists for every row. texts() gathers the visible texts in list order, and inOrder
 * checks the wanted ones appear in that order. A click is judged by the WebActivity intent it
 * records and its "url" extra. Study records come from server.recordStudy or from fetching a
 * course page, and pull() reloads the tab so they show up.
 */
package com.online.video.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.activity.OrderStudyActivity;
import com.online.video.adapter.CourseSortViewBinder;
import com.online.video.bean.CourseLastest;
import com.online.video.bean.CourseSort;
import com.online.video.bean.CourseSortTitle;
import com.online.video.bean.CourseStudying;
import com.online.video.bean.CourseTop;
import com.online.video.bean.UserInfo;
import com.online.video.server.VideoServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the whole list is laid out at once
public class CourseTabTest {
    private final VideoServer server = TestServer.get();
    private MainActivity main;
    private RecyclerView list;
    private SwipeRefreshLayout swipe;

    /**
     * Registers the phone and stores that user in the app before MainActivity starts, so the tab
     * loads for a logged-in user.
     */
    private String login(String phone) {
        UserInfo user = TestServer.register(phone, "pw");
        VideoApp.Companion.getInstance().setUserInfo(user);
        return user.data.userId;
    }

    /** Starts the app and taps the 学习 tab; waits until the spinner stops. */
    private void openCourses() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the AR screen, opened (twice) at start
        // The tab's content is set up by work the click posts, which idling the looper runs.
        main.findViewById(R.id.xuexi).performClick();
        ShadowLooper.idleMainLooper();
        list = main.findViewById(R.id.mlist);
        swipe = main.findViewById(R.id.swipe_refresh_widget);
        waitLoaded();
    }

    /** What pulling the list down does. */
    private void pull() {
        // Does what a pull does: it turns the spinner on and calls onRefresh on the tab's
        // fragment, found by its tag, the tab's view id as a string.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.xuexi))).onRefresh();
        waitLoaded();
    }

    /** What the WebView does with a URL: fetches the page. */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void waitLoaded() {
        // Waits for the reply to stop the spinner, then idles so the adapter updates posted with
        // it are applied.
        TestServer.waitFor(() -> !swipe.isRefreshing());
        ShadowLooper.idleMainLooper();
    }

    /** The shown view of the first row holding an item of the class. */
    private View row(Class<?> type) {
        // Searches the adapter's items, not the views, so it finds rows that are not on screen
        // yet.
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) return shown(i);
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    private View shown(int position) {
        // The list lays out only after a frame, so the view holder is looked up after idling 100
        // ms.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of every row, in list order. */
    private List<String> texts() {
        List<String> out = new ArrayList<>();
        // Every position is scrolled to in turn, so rows below the screen are collected too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) collect(shown(i), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views and everything below them are skipped; EditTexts are left out, so the
        // search box's text does not count as shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && !(v instanceof EditText)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the view and returns the URL of the WebActivity it opened. */
    private String opened(View v) {
        assertTrue(v.performClick());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private static void inOrder(List<String> texts, String... wanted) {
        // Each wanted text is searched only after the previous match, so a repeated text must
        // appear that many times. For example, with the wanted list "A", "B", "A" and the texts
        // [A, B, A], at goes from -1 to 0, then 1, then 2.
        int at = -1;
        for (String w : wanted) {
            int i = texts.subList(at + 1, texts.size()).indexOf(w);
            assertTrue(w + " after " + at + " in " + texts, i >= 0);
            at += i + 1;
        }
    }

    @Test
    public void courseTabShowsEverySection() {
        // A study record for course 1 makes the studying section appear with a current and a next
        // lesson.
        server.recordStudy(login("13630000001"), 1);
        openCourses();
        assertEquals(2, ((ViewPager) row(CourseTop.class).findViewById(R.id.course_top)).getAdapter().getCount());
        List<String> texts = texts();
        inOrder(texts, "课程体系", "全部", "零基础学摄影", "更新至8｜全12课时", "1280次使用", "手机摄影技巧",
                "您正在使用的课程", "零基础学摄影 第8课", "从构图到用光，拍好每一张照片", "零基础学摄影 第9课",
                "今日更新 3", "英语口语每日练", "40 课时｜机场问路", "41 课时｜酒店入住", "零基础学摄影", "8 课时｜逆光人像",
                "热门课程", "英语口语每日练", "零基础学摄影");
        assertEquals(texts.indexOf("全部"), texts.lastIndexOf("全部")); // hot courses have no all-courses link
        // Position 1 is the spacer row, whose height must equal dimen_38_dip.
        View space = shown(1);
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.dimen_38_dip), space.getHeight());
    }

    @Test
    public void studyingRowsOnlyWhenTheDataHoldsThem() {
        String id = login("13630000002");
        openCourses();
        List<String> texts = texts();
        assertFalse(texts.contains("您正在使用的课程"));
        assertTrue(texts.contains("今日更新 3"));

        server.recordStudy(id, 2); // a finished course: a current lesson, no next one
        pull();
        texts = texts();
        inOrder(texts, "课程体系", "您正在使用的课程", "家常菜入门 第30课", "今日更新 3");
        assertFalse(texts.contains("家常菜入门 第31课"));
    }

    @Test
    public void failedLoadShowsTheMessageAndStopsTheSpinner() {
        login("13630000003");
        // Changing the stored userId to one the server doesn't know makes the load fail: a toast,
        // an empty list and a stopped spinner.
        VideoApp.Companion.getInstance().getUserInfo().data.userId = "no-such-user";
        openCourses();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void searchOpensTheSearchPage() {
        String id = login("13630000004");
        openCourses();
        View top = row(CourseTop.class);
        EditText box = top.findViewById(R.id.seach_et);
        // A blank search box opens nothing, neither from the icon nor from the keyboard's search
        // action.
        box.setText("   ");
        top.findViewById(R.id.search_iv).performClick();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        box.setText(" 手机 摄影 ");
        // The keyword is trimmed, UTF-8 percent-encoded with its inner space as '+', and followed
        // by the user_id.
        String url = server.baseUrl() + "search?keyword=%E6%89%8B%E6%9C%BA+%E6%91%84%E5%BD%B1&user_id=" + id;
        assertEquals(url, opened(top.findViewById(R.id.search_iv)));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(url, Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void tappingAnItemOpensItsPageForTheUser() {
        String id = login("13630000005");
        server.recordStudy(id, 1);
        openCourses();
        String base = server.baseUrl(), user = "&user_id=" + id;
        ViewPager banner = row(CourseTop.class).findViewById(R.id.course_top);
        // Each kind of row opens its course page with the user's id, except the all-courses link,
        // which opens the bare page.
        assertEquals(base + "page?id=1" + user, opened(banner.getChildAt(0)));
        assertEquals(base + "page", opened(row(CourseSortTitle.class).findViewById(R.id.allCourse)));
        RecyclerView grid = row(CourseSort.class).findViewById(R.id.courseList);
        assertEquals(base + "page?id=2" + user, opened(grid.getChildAt(1)));
        assertEquals(base + "page?id=1" + user, opened(row(CourseStudying.class)));
        RecyclerView updates = row(CourseLastest.class).findViewById(R.id.lastest_rv);
        assertEquals(base + "page?id=3" + user, opened(updates.getChildAt(0)));
        ViewGroup videos = updates.getChildAt(1).findViewById(R.id.videos);
        assertEquals(base + "page?id=1" + user, opened(videos.getChildAt(0).findViewById(R.id.tips)));

        // Rows bound again to items without a URL open nothing.
        ((CourseSortViewBinder.CourseSortAdapter) grid.getAdapter()).getListData().get(1).setUrl(null);
        // The row is bound again so its binder reads the null URL; the changed item alone would
        // not affect the view.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(grid.getChildAt(1)), 1);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int at = 0;
        while (!(items.get(at) instanceof CourseStudying)) at++;
        ((CourseStudying) items.get(at)).setUrl(null);
        list.getAdapter().bindViewHolder(list.getChildViewHolder(shown(at)), at);
        // performClick returns false when no click listener is set, so neither row reacts.
        assertFalse(grid.getChildAt(1).performClick() || shown(at).performClick());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void openingCoursesRecordsTheStudyOncePerDay() throws IOException {
        login("13630000006");
        openCourses();
        assertFalse(texts().contains("您正在使用的课程"));
        RecyclerView grid = row(CourseSort.class).findViewById(R.id.courseList);
        // Fetching a course page records a study, like a WebView loading it; fetching the first
        // course again on the same day adds nothing.
        String photo = opened(grid.getChildAt(0));
        assertTrue(fetch(photo).contains("<title>零基础学摄影</title>"));
        fetch(opened(grid.getChildAt(1)));
        fetch(photo);
        pull();
        // After the reload, the studying row shows the course fetched last.
        inOrder(texts(), "您正在使用的课程", "家常菜入门 第30课", "今日更新 3");

        main.findViewById(R.id.wode).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mystudy).performClick();
        RecyclerView study = WodeTabTest.next(main, OrderStudyActivity.class).findViewById(R.id.order);
        TestServer.waitFor(() -> study.getAdapter().getItemCount() == 3); // today, then each course once
        assertEquals("零基础学摄影", WodeTabTest.text(WodeTabTest.row(study, 1), R.id.title));
        assertEquals("家常菜入门", WodeTabTest.text(WodeTabTest.row(study, 2), R.id.title));
    }

    @Test
    public void webPageShowsTheUrlWithTitleBarAndBack() {
        // WebActivity loads the "url" extra into its WebView and shows a title bar whose back
        // button closes it.
        String url = server.baseUrl() + "page?id=4";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(VideoApp.Companion.getInstance(), WebActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, Shadows.shadowOf((WebView) web.findViewById(R.id.mWebContent)).getLastLoadedUrl());
        assertTrue(web.findViewById(R.id.mTitleBar).isShown());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
