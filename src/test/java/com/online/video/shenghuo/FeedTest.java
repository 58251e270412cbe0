/*
 * Tests the 生活 feed fragment. It covers paging of moments with a recommended-users card, a
 * placeholder row for a failed page, refresh, and how SheQuLoadDataCallback places the card. It
 * also covers a moment row's text folding and clicks, and the follow and upvote buttons, which
 * change at once and roll back when the server refuses. Content is created through the app's own
 * services and the viewer is logged in by setting VideoApp's user. Failure is caused by setting
 * the viewer's userId to "0" partway through a test. Fragment state is read from the adapter's
 * item list, and rows are scrolled into place before their views are used.
 */
package com.online.video.shenghuo;

import static com.online.video.TestServer.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.activity.HuaTiActivity;
import com.online.video.activity.PersonActivity;
import com.online.video.api.HomeService;
import com.online.video.api.Services;
import com.online.video.api.CreateBodyKt;
import com.online.video.bean.Placeholder;
import com.online.video.bean.Recommend;
import com.online.video.bean.SheQu;
import com.online.video.bean.SheQuContent;
import com.online.video.bean.UserInfo;
import com.online.video.main.MainActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Set by openFeed, which must run first because every helper below reads these fields.
     */
    private MainActivity main;
    private SheQuFragment feed;

    /** A user who publishes the messages, oldest first, through the app's own HomeService. */
    public static UserInfo.UserInfoBean author(String phone, String... messages) {
        UserInfo.UserInfoBean a = TestServer.register(phone, "pw").data;
        HomeService home = Services.INSTANCE.getHomeService();
        // Each publish is awaited, so topics are created strictly in the order given.
        for (String m : messages) await(home.publishTopic(a.userId, m, ""));
        return a;
    }

    /** Uploads a picture through the app's UploadService as the user's avatar. */
    public static void giveAvatar(String userId) throws IOException {
        File png = File.createTempFile("avatar", ".png");
        // Writes a small real PNG through the JDK's ImageIO, so the upload has a decodable file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The upload's answer carries the stored file's url under "file", and that url is passed
        // on to updateUserInfo.
        String url = await(Services.INSTANCE.getUploadService().uploadFile(CreateBodyKt.createBody(png.getPath()))).get("file").getAsString();
        await(Services.INSTANCE.getLoginService().updateUserInfo(userId, null, "", null, url, null));
    }

    /** Logs the viewer in, starts the app and shows the 生活 tab until its first page is in. */
    private void openFeed(UserInfo viewer) {
        VideoApp.Companion.getInstance().setUserInfo(viewer);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(main).getNextStartedActivity(); // ArActivity, opened at start
        ((RadioGroup) main.findViewById(R.id.bottom_bar)).check(R.id.biji);
        ShadowLooper.idleMainLooper();
        feed = (SheQuFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.biji));
        // Waits both for items and for the end of the refresh indicator, so later page loads start
        // from a settled list.
        TestServer.waitFor(() -> !items().isEmpty() && !feed.getSwipeRefresh().isRefreshing());
    }

    private List<Object> items() {
        // The cast is unchecked because the adapter holds moments, recommend cards and
        // placeholders side by side.
        return (List<Object>) feed.getAdapter().getItems();
    }

    private String message(int i) {
        return ((SheQuContent) items().get(i)).getMessage();
    }

    /** The row view at an adapter position, laid out on screen. */
    private View row(int pos) {
        RecyclerView list = main.findViewById(R.id.mlist);
        // Scrolling first creates the holder; findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        list.scrollToPosition(pos);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertProfileOpened(String userId) {
        Intent person = Shadows.shadowOf(main).getNextStartedActivity();
        // Comparing both values as one list reports the class and the user id together on failure.
        assertEquals(asList(PersonActivity.class.getName(), userId), asList(person.getComponent().getClassName(), person.getStringExtra("user_id")));
    }

    private void scrollToEnd() {
        int size = items().size();
        ((RecyclerView) main.findViewById(R.id.mlist)).scrollBy(0, 1_000_000);
        TestServer.waitFor(() -> items().size() > size);
    }

    @Test
    public void feedPagesWithRecommendedUsersPlaceholderOnFailureAndRefresh() throws IOException {
        // 35 topics, 分页1 to 分页35, published in order, so 分页35 comes first in the feed.
        UserInfo.UserInfoBean a = author("13650000001", IntStream.rangeClosed(1, 35).mapToObj(i -> "分页" + i).toArray(String[]::new));
        giveAvatar(a.userId);
        UserInfo viewer = TestServer.register("13650000002", "pw");
        openFeed(viewer);
        // Page 1 is 分页35 to 分页26, ten moments, with the card at position 2: 11 items.
        assertEquals(asList("分页35", "分页34", 11), asList(message(0), message(1), items().size()));
        assertEquals(a.userId, ((Recommend) items().get(2)).recommendUsers.get(0).id); // the newest author first
        TextView user = (TextView) ((ViewGroup) row(2).findViewById(R.id.recommendUser)).getChildAt(0);
        assertEquals(a.nick_name, user.getText().toString());
        // The avatar loads asynchronously into the top compound drawable, index 1.
        TestServer.waitFor(() -> user.getCompoundDrawables()[1] != null); // the avatar
        user.performClick();
        assertProfileOpened(a.userId);

        scrollToEnd(); // page 2, without a second card
        // Page 2, 分页25 to 分页16, fills positions 11 to 20 after 分页26 at position 10.
        assertEquals(asList("分页26", "分页25", "分页16"), asList(message(10), message(11), message(20)));
        String id = viewer.data.userId;
        viewer.data.userId = "0"; // the server knows no such user: page 3 fails
        scrollToEnd();
        // The failed page 3 adds a single Placeholder at position 21.
        assertTrue(items().get(21) instanceof Placeholder);
        viewer.data.userId = id;
        scrollToEnd(); // page 4 follows
        // Page 4 starts at 分页5, so page 3 (分页15 to 分页6) is not fetched again; the placeholder
        // stands in for it.
        assertEquals("分页5", message(22));
        // The placeholder row is a bare TextView showing load_failed.
        assertEquals(main.getString(R.string.load_failed), ((TextView) row(21)).getText().toString());

        feed.onRefresh(); // what pulling the list down calls
        // A refresh replaces all items with page 1 again: back to 11.
        TestServer.waitFor(() -> items().size() == 11);
        assertEquals("分页35", message(0));
    }

    @Test
    public void recommendCardGoesAloneOrAfterTheOnlyMomentAndOnlyForTypeOne() {
        openFeed(TestServer.register("13650000005", "pw"));
        List<String> got = new ArrayList<>();
        // Each delivered list is recorded as its items' class names; the lambda returns null
        // because the callback type expects a return value.
        SheQuLoadDataCallback cb = new SheQuLoadDataCallback(feed, (data, error) -> {
            got.add(data.stream().map(o -> o.getClass().getSimpleName()).collect(Collectors.joining(",")));
            return null;
        });
        SheQu page = new SheQu();
        page.recommendUsers = Collections.singletonList(new Recommend.RecommendUsersBean());
        page.moments = Collections.emptyList();
        // With no moments, the card is the only item.
        cb.success(page);
        page.moments = asList(new SheQuContent());
        // With one moment, the card follows it.
        cb.success(page);
        feed.getArguments().putString("type", "2");
        // The same page object is delivered again, so only the "2" type argument differs, and it
        // drops the card.
        cb.success(page);
        assertEquals(asList("Recommend", "SheQuContent,Recommend", "SheQuContent"), got);
    }

    private static ClickableSpan span(TextView view) {
        Spanned s = (Spanned) view.getText();
        // Takes the first ClickableSpan and fails with an index error if the text has none.
        return s.getSpans(0, s.length(), ClickableSpan.class)[0];
    }

    @Test
    public void momentRowShowsAuthorTextPicturesAndOpensScreens() {
        StringBuilder text = new StringBuilder();
        // Eight lines, 第1行 to 第8行, enough for the text to be folded.
        for (int i = 1; i <= 8; i++) text.append("第").append(i).append("行\n");
        UserInfo.UserInfoBean a = TestServer.register("13650000006", "pw").data;
        // The two picture names, joined by ';', become two image views in the row.
        await(Services.INSTANCE.getHomeService().publishTopic(a.userId, text.toString(), "a.png;b.png"));
        openFeed(TestServer.register("13650000007", "pw"));
        View row = row(0);
        // The row shows the author's name, a non-empty time, two images and a comment count of
        // "0".
        assertEquals(asList(a.nick_name, false, 2, "0"), asList(text(row, R.id.name), text(row, R.id.time).isEmpty(),
                ((ViewGroup) row.findViewById(R.id.images)).getChildCount(), text(row, R.id.pinglun)));
        TextView message = row.findViewById(R.id.content1);
        String collapsed = message.getText().toString();
        // The folded text keeps up to 第5行 and ends in 全文.
        assertTrue(collapsed, collapsed.endsWith("全文") && collapsed.contains("第5行") && !collapsed.contains("第6行"));
        span(message).onClick(message); // 全文 expands only on the topic screen
        ShadowLooper.idleMainLooper();
        // The feed row's text is unchanged by the click.
        assertEquals(collapsed, message.getText().toString());

        row.findViewById(R.id.name).performClick();
        assertProfileOpened(a.userId);
        // Tapping the message body opens HuaTiActivity for the topic.
        message.performClick();
        Intent topic = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HuaTiActivity.class.getName(), topic.getComponent().getClassName());

        RecyclerView list = Robolectric.buildActivity(HuaTiActivity.class, topic).setup().get().findViewById(R.id.mlist);
        // The topic screen loads its row asynchronously, so the test waits until the row shows the
        // folded text.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.content1).endsWith("全文"));
        TextView full = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content1);
        span(full).onClick(full);
        ShadowLooper.idleMainLooper();
        // On the topic screen the span expands the text to all eight lines, ending in 收起.
        assertTrue(full.getText().toString(), full.getText().toString().contains("第8行") && full.getText().toString().endsWith("收起"));
    }

    @Test
    public void followFlipsAtOnceSyncsTheAuthorsMomentsAndRollsBackOnFailure() {
        // Two moments by one author, both starting unfollowed.
        author("13650000008", "关注一", "关注二");
        UserInfo viewer = TestServer.register("13650000009", "pw");
        openFeed(viewer);
        TextView follow = row(0).findViewById(R.id.guanzhu);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The button switches to 已关注 and disables itself before the server answers.
        assertEquals(asList(false, "已关注"), asList(follow.isEnabled(), follow.getText().toString()));
        // Success also marks the author's other moment, item 1, as followed.
        TestServer.waitFor(() -> ((SheQuContent) items().get(1)).getFollow() == 1);
        assertEquals("已关注", text(row(1), R.id.guanzhu));

        viewer.data.userId = "0"; // the server refuses the next request
        follow = row(0).findViewById(R.id.guanzhu);
        // A second click asks to unfollow, and the server refuses it.
        follow.performClick();
        // The button flips to 关注 at once, before the answer.
        assertEquals("关注", follow.getText().toString());
        TestServer.waitFor(follow::isEnabled);
        // After the refusal, the text and the item's follow value of 1 are restored.
        assertEquals(asList("已关注", 1), asList(follow.getText().toString(), ((SheQuContent) items().get(0)).getFollow()));
    }

    @Test
    public void upvoteMovesTheCountAndRollsBackOnFailure() {
        author("13650000010", "点赞");
        UserInfo viewer = TestServer.register("13650000011", "pw");
        openFeed(viewer);
        CheckBox box = row(0).findViewById(R.id.pingzhan);
        assertEquals("0", box.getText().toString());
        box.performClick();
        // Checking raises the count from 0 to 1 at once.
        assertEquals(asList(true, "1"), asList(box.isChecked(), box.getText().toString()));
        // The box stays disabled while the request runs and is enabled again once the answer
        // arrives.
        TestServer.waitFor(box::isEnabled);
        SheQuContent m = (SheQuContent) items().get(0);

        viewer.data.userId = "0"; // the server refuses the next request
        box = row(0).findViewById(R.id.pingzhan);
        box.performClick();
        // Unchecking drops the count to 0 before the refusal arrives.
        assertEquals(asList(false, "0"), asList(box.isChecked(), box.getText().toString()));
        TestServer.waitFor(box::isEnabled);
        // The refusal restores the checked state, the text "1" and the item's upvote of 1.
        assertEquals(asList(true, "1", 1), asList(box.isChecked(), box.getText().toString(), m.getUpvote()));
    }
}
