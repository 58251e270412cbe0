/*
 * Robolectric tests of the topic detail screen HuaTiActivity, plus static helpers that PublishTest
 * also uses. Each test first builds its data through HomeService with await. It then reaches the
 * screen the way a user does: MainActivity, the community tab, a tap on the feed row, and an
 * activity built from the intent MainActivity started. Row 0 of the detail list is the moment and
 * later rows are its comments; assertions compare them with what was written. Whoever called login
 * last is the app's current user, which decides who likes, replies or comments in each test.
 */
package com.online.video.activity;

import static com.online.video.TestServer.await;
import static com.online.video.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.api.HomeService;
import com.online.video.api.Services;
import com.online.video.bean.*;
import com.online.video.main.MainActivity;
import com.online.video.shenghuo.SheQuFragment;
import com.online.video.view.ReplyDialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    { TestServer.get(); }
    private final HomeService home = Services.INSTANCE.getHomeService();

    /**
     * Registers a new account and makes it the app's current user; a later call replaces it, so
     * the last login is the one the UI acts as.
     */
    static UserInfo.UserInfoBean login(String phone) {
        UserInfo u = TestServer.register(phone, "pw");
        VideoApp.Companion.getInstance().setUserInfo(u);
        return u.data;
    }

    private String topic(UserInfo.UserInfoBean author, String text) {
        // The empty string publishes a text-only topic; its id is then read back as the first of
        // the author's moments.
        await(home.publishTopic(author.userId, text, ""));
        return await(home.getPersonMoments(author.userId, author.userId)).moments.get(0).getMomentId();
    }

    /**
     * m is the moment id and v the viewing user's id.
     */
    private PinglunContent detail(String m, String v) {
        return await(home.getMomentDetail(m, v));
    }

    static MainActivity shequ() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.bottom_bar)).check(R.id.biji);
        ShadowLooper.idleMainLooper();
        return main;
    }

    static Intent started(android.app.Activity from, Class<?> to) {
        Intent i;
        // Started intents are skipped until one targets the wanted class; if none does,
        // getNextStartedActivity returns null and getComponent throws.
        do i = shadowOf(from).getNextStartedActivity(); while (!i.getComponent().getClassName().equals(to.getName()));
        while (shadowOf(from).getNextStartedActivity() != null) ;
        return i;
    }

    /** Opens the topic from its row in the 生活 feed. */
    private ActivityController<HuaTiActivity> open(String momentId) {
        MainActivity main = shequ();
        // The feed fragment is tagged with the radio button's id as a string.
        SheQuFragment feed = (SheQuFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.biji));
        // Waiting for items and for the refresh to end keeps the list from being replaced while it
        // is searched.
        waitFor(() -> !feed.getAdapter().getItems().isEmpty() && !feed.getSwipeRefresh().isRefreshing());
        List<?> items = feed.getAdapter().getItems();
        int pos = 0;
        while (!(items.get(pos) instanceof SheQuContent) || !((SheQuContent) items.get(pos)).getMomentId().equals(momentId)) pos++;
        row(main.findViewById(R.id.mlist), pos).findViewById(R.id.content1).performClick();
        ActivityController<HuaTiActivity> c = Robolectric.buildActivity(HuaTiActivity.class, started(main, HuaTiActivity.class)).setup();
        // Loading shows as the swipe-refresh spinner, so the screen counts as loaded once it
        // stops.
        waitLoaded(c.get());
        return c;
    }

    private static void waitLoaded(HuaTiActivity a) {
        SwipeRefreshLayout swipe = a.findViewById(R.id.mSwipeRefreshWidget);
        waitFor(() -> !swipe.isRefreshing());
    }

    private static View row(RecyclerView list, int p) {
        // Scrolling first lets the list create a holder even for a row that is off screen.
        list.scrollToPosition(p);
        waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    private static View row(HuaTiActivity a, int p) {
        return row((RecyclerView) a.findViewById(R.id.mlist), p);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static TextView reply(View row, int index) {
        // Replies are child TextViews of the pinglunRepaly container; getChildAt returns null past
        // the last child, which one test waits on.
        return (TextView) ((ViewGroup) row.findViewById(R.id.pinglunRepaly)).getChildAt(index);
    }

    @Test
    public void topicShowsMomentThenCommentsWithReplies() {
        UserInfo.UserInfoBean author = login("13660000001");
        // The fan logs in second and is the current user, so the topic is viewed by someone other
        // than its author.
        UserInfo.UserInfoBean fan = login("13660000002");
        String id = topic(author, "今天去爬山");
        await(home.sendComment(fan.userId, "真好看", id, author.userId));
        PingLun comment = detail(id, fan.userId).comments.get(0);
        // The author answers the fan's comment, so the reply is nested under row 1.
        await(home.reply(author.userId, "下次一起", fan.userId, id, comment.id));

        HuaTiActivity a = open(id).get();
        assertEquals("今天去爬山", text(row(a, 0), R.id.content1));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.pinglun).getVisibility());
        View row = row(a, 1);
        assertEquals("用户0002", text(row, R.id.name));
        assertEquals(comment.createDate, text(row, R.id.time));
        assertEquals("真好看", text(row, R.id.pinglunContent));
        // As the assertions show, default nick names end in the phone's last four digits. A reply
        // reads replier, 回复, target, a colon with two spaces, then the text.
        assertEquals("用户0001回复用户0002:  下次一起", reply(row, 0).getText().toString());

        // the same author's topic opens nothing new
        row(a, 0).findViewById(R.id.content1).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reloadsOnResumeAndOnPullOnlyAtTop() {
        UserInfo.UserInfoBean author = login("13660000003");
        String id = topic(author, "早安");
        ActivityController<HuaTiActivity> c = open(id);
        HuaTiActivity a = c.get();
        await(home.sendComment(author.userId, "补充一句", id, author.userId));
        // The comment was added behind the screen's back; pausing and resuming must reload it,
        // giving the moment plus one comment.
        c.pause().resume();
        waitLoaded(a);
        assertEquals(2, a.adapter.getItems().size());
        await(home.sendComment(author.userId, "再补一句", id, author.userId));
        SwipeRefreshLayout swipe = a.findViewById(R.id.mSwipeRefreshWidget);
        // Setting the spinner before onRefresh mimics a pull, so waitLoaded then waits for this
        // reload to end.
        swipe.setRefreshing(true);
        a.onRefresh();
        waitLoaded(a);
        // The comments appear in the order they were sent, so the newer one is row 2.
        assertEquals("再补一句", text(row(a, 2), R.id.pinglunContent));

        // The listener gets a fresh IntRef holding 0. Scrolling down 120 disables pull-to-refresh,
        // and scrolling back up 120 brings the sum to 0 and enables it again.
        HuaTiScrollListener scroll = new HuaTiScrollListener(a, new kotlin.jvm.internal.Ref.IntRef());
        scroll.onScrolled(null, 0, 120);
        assertFalse(swipe.isEnabled());
        scroll.onScrolled(null, 0, -120);
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void likeIsDisabledUntilAnswerAndRolledBackOnFailure() {
        UserInfo.UserInfoBean author = login("13660000004");
        // The fan logs in last, so the like is sent as the fan.
        String fan = login("13660000005").userId;
        String id = topic(author, "看日出");
        CheckBox like = open(id).get().findViewById(R.id.dianzhan);
        like.performClick();
        // The checkbox stays disabled until the server answers, so a second tap cannot overlap the
        // first.
        assertFalse(like.isEnabled());
        waitFor(like::isEnabled);
        assertEquals(1, detail(id, fan).moment.getUpvote());

        // refused (unknown user): rolled back
        VideoApp.Companion.getInstance().getUserInfo().data.userId = "0";
        // With user id "0" the request is refused: the box is unchecked at once, then checked
        // again when the failure arrives, and the count stays 1.
        like.performClick();
        assertFalse(like.isChecked());
        waitFor(like::isEnabled);
        assertTrue(like.isChecked());
        assertEquals(1, detail(id, fan).moment.getUpvote());
    }

    @Test
    public void replyThroughDialogReloadsTopic() {
        UserInfo.UserInfoBean fan = login("13660000006");
        // The author logs in last, so the dialog replies as the author.
        UserInfo.UserInfoBean author = login("13660000007");
        String id = topic(author, "新书推荐");
        await(home.sendComment(fan.userId, "求书名", id, author.userId));
        await(home.sendComment(author.userId, "自言自语", id, author.userId));
        HuaTiActivity a = open(id).get();

        // Row 2 is the current user's own comment, and tapping it opens no dialog; row 1 is the
        // fan's.
        row(a, 2).findViewById(R.id.pinglunContent).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        row(a, 1).findViewById(R.id.pinglunContent).performClick();
        ReplyDialog dialog = (ReplyDialog) ShadowDialog.getLatestDialog();
        assertEquals("回复 用户0006", dialog.inputView().getHint().toString());
        // An empty reply only shows a toast, and the dialog stays open.
        dialog.findViewById(R.id.replay).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        dialog.inputView().setText("三体");
        dialog.findViewById(R.id.replay).performClick();
        // The loading view is visible while the reply request is in flight.
        assertEquals(View.VISIBLE, dialog.loadingView().getVisibility());
        waitFor(() -> !dialog.isShowing());
        // The list reloads after the dialog closes, so the reply child is null until that load
        // ends.
        waitFor(() -> reply(row(a, 1), 0) != null);
        assertEquals("用户0007回复用户0006:  三体", reply(row(a, 1), 0).getText().toString());
    }

    @Test
    public void commentBarSendsCommentAndCancelCloses() {
        UserInfo.UserInfoBean author = login("13660000011");
        UserInfo.UserInfoBean fan = login("13660000012");
        String id = topic(author, "一起跑步");
        HuaTiActivity a = open(id).get();
        a.findViewById(R.id.pinglunRl).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The same intent is built twice: once to check that cancel finishes, then again to write
        // the comment.
        PingLunHuati cancel = Robolectric.buildActivity(PingLunHuati.class, next).setup().get();
        cancel.findViewById(R.id.quxiao).performClick();
        assertTrue(cancel.isFinishing());

        PingLunHuati p = Robolectric.buildActivity(PingLunHuati.class, next).setup().get();
        assertEquals("写评论", text(p.findViewById(R.id.mTitleBar), R.id.mtitle));
        ((EditText) p.findViewById(R.id.content)).setText("算我一个");
        p.findViewById(R.id.fabiao).performClick();
        waitFor(p::isFinishing);
        List<PingLun> comments = detail(id, fan.userId).comments;
        assertEquals("算我一个", comments.get(0).content);
        // The only comment is the fan's, and it is addressed to the topic's author.
        assertEquals(author.userId, comments.get(0).toUser);
    }
}
