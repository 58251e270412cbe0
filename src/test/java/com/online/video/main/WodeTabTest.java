/*
 * Exercises the 我的 tab and the screens it opens: the profile page, the study and order lists, and
 * messages, all against the test server. Data is prepared through the app's own services or
 * VideoServer hooks. A user is logged in by setting VideoApp's user before MainActivity is built,
 * and openWode then opens the tab. Asynchronous results are awaited with waitFor. row lays rows
 * out by hand so their views can be read and clicked.
 */
package com.online.video.main;

import static com.online.video.TestServer.await;
import static com.online.video.TestServer.register;
import static com.online.video.TestServer.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.activity.MyMsgActivity;
import com.online.video.activity.OrderStudyActivity;
import com.online.video.activity.PersonActivity;
import com.online.video.api.HomeService;
import com.online.video.api.Services;
import com.online.video.bean.OrderBean;
import com.online.video.bean.UserInfo;
import com.online.video.login.LoginActi;
import com.online.video.server.VideoServer;
import java.time.LocalDate;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WodeTabTest {
    /**
     * JUnit creates a new instance for each test, so this initialiser runs at the start of every
     * test.
     */
    private final VideoServer server = TestServer.get(); // before the app's first request
    private final HomeService home = Services.INSTANCE.getHomeService();

    /** Logs the user in (null: logged out), starts the app and taps the 我的 tab. */
    public static MainActivity openWode(UserInfo user) {
        // With null no user is set, so the app starts with whatever VideoApp already holds.
        if (user != null) VideoApp.Companion.getInstance().setUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumes the first start and asserts that it is ArActivity; the loop below drains the
        // rest.
        opened(main, ArActivity.class);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // RadioGroup.check opens it twice
        main.findViewById(R.id.wode).performClick();
        // Runs the tab's fragment commit before returning.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The activity `from` started last, which must be a `cls` (null: none). */
    public static Intent opened(Activity from, Class<?> cls) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // With cls null this demands that nothing was started; otherwise a missing intent throws
        // on getComponent.
        if (cls == null) assertNull(intent);
        else assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Checks the class of the last intent from started, then builds and fully sets up that
     * activity from it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) { return Robolectric.buildActivity(cls, opened(from, cls)).setup().get(); }

    public static View row(RecyclerView list, int i) {
        // Measure specs of 0 are UNSPECIFIED. getChildAt counts laid-out views, so i matches the
        // adapter position only while the list sits at its top.
        list.measure(0, 0); // lays all rows out
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(i);
    }

    public static String text(Object in, int id) {
        // Accepts an activity, which is searched through its decor view, or any view; any other
        // type fails the cast.
        View v = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter count, so it changes as soon as data arrives, even before rows are laid
     * out.
     */
    private static int count(RecyclerView list) { return list.getAdapter().getItemCount(); }

    @Test
    public void headerShowsProfileAndOpensOwnPage() {
        UserInfo user = register("13670000001", "pw"), fan = register("13670000002", "pw");
        // fan follows user, giving user one follower for the header to show.
        await(home.followUser(fan.data.userId, user.data.userId));
        MainActivity main = openWode(user);
        // The header fills in asynchronously; once the follower line is in, the other fields are
        // read straight away.
        waitFor(() -> text(main, R.id.myguanzhu).equals("关注我的人  1"));
        assertEquals(user.data.nick_name, text(main, R.id.userName));
        assertEquals("0金扣", text(main, R.id.myprice));
        assertEquals("我关注的人  0", text(main, R.id.Iguanzhu));
        main.findViewById(R.id.shenghuo).performClick();
        // The shenghuo view opens PersonActivity for the logged-in user's own id.
        assertEquals(user.data.userId, opened(main, PersonActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void loggedOutAsksToLogIn() {
        MainActivity main = openWode(null);
        // While logged out, the tab both starts LoginActi and shows MainActivity's login dialog.
        opened(main, LoginActi.class);
        assertTrue(main.getLoginDialog().isShowing());
        main.findViewById(R.id.userinfo).performClick();
        opened(main, LoginActi.class);
    }

    @Test
    public void studyUnderDateTitlesAndOrdersWithPrice() {
        UserInfo user = register("13670000011", "pw");
        // One study record and one paid recharge of 30 mean the study list shows a date title plus
        // one course, and the order list shows one row.
        server.recordStudy(user.data.userId, 1);
        server.setPaid(await(Services.INSTANCE.getPayService().createPayOrder(user.data.userId, "2", "30"))
                .get("order_id").getAsString());
        MainActivity main = openWode(user);
        main.findViewById(R.id.mystudy).performClick();
        OrderStudyActivity study = next(main, OrderStudyActivity.class);
        RecyclerView list = study.findViewById(R.id.order);
        // Two items: a title row with today's date, then the studied course.
        waitFor(() -> count(list) == 2);
        assertEquals(LocalDate.now().toString(), text(row(list, 0), R.id.title));
        assertEquals("零基础学摄影", text(row(list, 1), R.id.title));
        row(list, 1).performClick();
        // Clicking the course row opens WebActivity with a url ending in the page id.
        assertTrue(opened(study, WebActivity.class).getStringExtra("url").endsWith("page?id=1"));
        ((OrderBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(1)).url = null;
        // Rebinding position 1 after its url was cleared lets the click listener see the change.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row(list, 1)), 1);
        assertFalse(row(list, 1).performClick()); // bound again without a URL: nothing opens
        server.recordStudy(user.data.userId, 2);
        // A second study makes the count go from 2 to 3, not 4, so it lands under the existing
        // date title.
        study.onRefresh();
        waitFor(() -> count(list) == 3);

        main.findViewById(R.id.myorder).performClick();
        // The same activity class, opened from myorder, lists orders instead of studies.
        RecyclerView orders = next(main, OrderStudyActivity.class).findViewById(R.id.order);
        waitFor(() -> count(orders) == 1);
        // The title joins the recharge amount with 金扣, while the price view shows the amount
        // alone.
        assertEquals("充值30金扣", text(row(orders, 0), R.id.title));
        assertEquals("30", text(row(orders, 0), R.id.price));
        row(orders, 0).performClick(); // no URL: nothing opens
        // Checks that main started nothing more after both list screens were consumed.
        opened(main, null);
    }

    @Test
    public void messagesShowByTypeOpenAndDelete() {
        UserInfo user = register("13670000031", "pw"), fan = register("13670000032", "pw");
        await(home.followUser(fan.data.userId, user.data.userId));
        MainActivity main = openWode(user);
        main.findViewById(R.id.msg).performClick();
        MyMsgActivity msgs = next(main, MyMsgActivity.class);
        RecyclerView list = msgs.findViewById(R.id.msg_content);
        // Two messages: the follow notice sits above the welcome message.
        waitFor(() -> count(list) == 2);
        View follow = row(list, 0), welcome = row(list, 1);
        assertEquals(fan.data.nick_name + "关注了你", text(follow, R.id.tip));

        welcome.findViewById(R.id.msg).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("注册成功，欢迎使用！", text(shown.getWindow().getDecorView(), android.R.id.message));
        shown.dismiss();
        follow.findViewById(R.id.msg).performClick(); // no text: no dialog
        // The latest dialog is still the dismissed welcome dialog, so no new one was created.
        assertSame(shown, ShadowDialog.getLatestDialog());

        ((DrawerLayout) welcome).openDrawer(Gravity.END, false); // swiped open
        // The row disappears locally at once; the server call and the refresh follow.
        welcome.findViewById(R.id.shanchu).performClick();
        assertEquals(1, count(list));
        // Waiting for the refresh to end before asking the server shows that the delete reached
        // it.
        waitFor(() -> !msgs.<SwipeRefreshLayout>findViewById(R.id.mSwipeRefreshWidget).isRefreshing());
        assertEquals(1, await(home.getMessages(user.data.userId)).messages.size());
        assertEquals(fan.data.nick_name + "关注了你", text(row(list, 0), R.id.tip));
    }
}
