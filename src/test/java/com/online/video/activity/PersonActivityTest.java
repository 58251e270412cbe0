/*
 * Opens PersonActivity against the test server as a freshly registered viewer and checks the
 * profile screen. One test fills in an author's profile, avatar and two moments, then follows and
 * unfollows them. The other drags the list with raw touch events to collapse and expand the app
 * bar, watching the pull-to-refresh switch and the back icon. open waits for the first load by
 * watching the refresh spinner.
 */
package com.online.video.activity;

import static com.online.video.TestServer.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.api.Services;
import com.online.video.bean.SheQuContent;
import com.online.video.bean.UserInfo;
import com.online.video.shenghuo.FeedTest;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {
    private PersonActivity person;

    /** The viewer opens userId's profile with PersonActivity.launch's Intent; it has loaded. */
    private void open(UserInfo viewer, String userId) {
        // Set before the activity is built, so it sees this viewer from its first load.
        VideoApp.Companion.getInstance().setUserInfo(viewer);
        Intent intent = new Intent(VideoApp.Companion.getInstance(), PersonActivity.class).putExtra("user_id", userId);
        person = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !refresh().isRefreshing());
    }

    private SwipeRefreshLayout refresh() {
        return person.findViewById(R.id.swipe_refresh_widget);
    }

    private String text(int id) {
        return ((TextView) person.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsCountsAndMomentsAndFollowToggles() throws IOException {
        UserInfo.UserInfoBean author = FeedTest.author("13650000020", "主页一", "主页二");
        await(Services.INSTANCE.getLoginService().updateUserInfo(author.userId, null, "", "爱摄影", null, null));
        FeedTest.giveAvatar(author.userId);
        open(TestServer.register("13650000021", "pw"), author.userId);
        ImageView avatar = person.findViewById(R.id.header);
        // The avatar arrives separately from the profile text, so the test waits until it is a
        // bitmap.
        TestServer.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(author.nick_name, ((CollapsingToolbarLayout) person.findViewById(R.id.collapsing)).getTitle().toString());
        assertEquals(asList("2 创作", "0 人关注", "0 人喜欢", "爱摄影"),
                asList(text(R.id.moment_num), text(R.id.attentioned_num), text(R.id.total_like), text(R.id.tip2)));
        // The first list item holds 主页二, the later of the author's two texts.
        assertEquals("主页二", ((SheQuContent) person.adapter.getItems().get(0)).getMessage());

        View follow = person.findViewById(R.id.guanzhu_state);
        assertEquals(asList(View.VISIBLE, "关注"), asList(follow.getVisibility(), text(R.id.guanzhu_state)));
        follow.performClick();
        // Right after the click and before any answer, the button is disabled and already reads
        // 已关注.
        assertEquals(asList(false, "已关注"), asList(follow.isEnabled(), text(R.id.guanzhu_state)));
        // Waits for both the re-enabled button and the finished refresh, so the follower count is
        // read only after the reload.
        TestServer.waitFor(() -> follow.isEnabled() && !refresh().isRefreshing());
        assertEquals(asList("已关注", "1 人关注"), asList(text(R.id.guanzhu_state), text(R.id.attentioned_num)));
        follow.performClick();
        TestServer.waitFor(() -> follow.isEnabled() && !refresh().isRefreshing());
        assertEquals(asList("关注", "0 人关注"), asList(text(R.id.guanzhu_state), text(R.id.attentioned_num)));
    }

    /**
     * The finger's y carries over from drag to drag, and each test gets a fresh instance starting
     * at 400.
     */
    private float y = 400;

    /** The finger on the list moves up by dy, as a drag collapses the app bar. */
    private void drag(View list, float dy) {
        y -= dy;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private int backIcon() {
        // The drawable resource the back background was made from tells the two icons apart.
        return Shadows.shadowOf(person.findViewById(R.id.backImg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void onlyTheExpandedBarAllowsPullToRefreshAndTheBackIconTurnsPastThreeQuarters() {
        UserInfo.UserInfoBean author = FeedTest.author("13650000023", "折叠");
        open(TestServer.register("13650000024", "pw"), author.userId);
        AppBarLayout bar = person.findViewById(R.id.appbar);
        View list = person.findViewById(R.id.mlist);
        int range = bar.getTotalScrollRange();
        assertTrue(range > 0 && refresh().isEnabled());
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        // The touch slop is used up before any scrolling, so the bar moves about range/2. With a
        // range of 300 that is near 150, under the 225 threshold.
        drag(list, android.view.ViewConfiguration.get(person).getScaledTouchSlop() + range / 2f);
        assertTrue(-bar.getTop() > 0 && -bar.getTop() < range * 3 / 4 && !refresh().isEnabled());
        assertEquals(R.drawable.ar_back, backIcon());
        // Another 0.4 range brings the offset to about 0.9 range, past three quarters, so the icon
        // switches to back.
        drag(list, range * 0.4f);
        assertTrue(-bar.getTop() > range * 3 / 4);
        assertEquals(R.drawable.back, backIcon());
        // A full range more overshoots, and the offset stops at exactly -range.
        drag(list, range);
        assertEquals(-range, bar.getTop());
        assertFalse(refresh().isEnabled());
        // Moving down three ranges expands the bar fully, which re-enables refresh and restores
        // ar_back.
        drag(list, -3f * range);
        assertTrue(bar.getTop() == 0 && refresh().isEnabled());
        assertEquals(R.drawable.ar_back, backIcon());
    }
}
