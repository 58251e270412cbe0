/*
 * Checks the app's service layer against the in-process VideoServer from TestServer: home, video,
 * pay and upload services from Services.INSTANCE are called and their decoded answers are compared
 * with the server's seed data. Every call goes through TestServer.await, so each step sees the
 * result of the one before it. Each test registers its own phone number, so users, moments and
 * orders from other tests on the same server do not mix in. State that no service can set, such as
 * a paid order or a study record, is injected with server.setPaid and server.recordStudy before
 * the service reads it back.
 */
package com.online.video.api;

import static com.online.video.TestServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonObject;
import com.online.video.TestServer;
import com.online.video.bean.CourseBean;
import com.online.video.bean.FaxianBean;
import com.online.video.bean.MessagesBean;
import com.online.video.bean.PersonInfo;
import com.online.video.bean.PingLun;
import com.online.video.bean.PinglunContent;
import com.online.video.bean.SheQuContent;
import com.online.video.bean.UserInfo;
import com.online.video.server.VideoServer;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentApiTest {
    /**
     * The shared test server, used here for its base URL and for the setPaid and recordStudy
     * hooks.
     */
    private final VideoServer server = TestServer.get();
    private final HomeService home = Services.INSTANCE.getHomeService();
    private final VideoService video = Services.INSTANCE.getVideoService();
    private final PayService pay = Services.INSTANCE.getPayService();

    /**
     * Turns a list into a List<Object> of one property per element, so it can be compared with
     * Arrays.asList; the comparison is element by element, so order matters.
     */
    private static <T> List<Object> map(List<T> l, java.util.function.Function<T, Object> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    @Test
    public void courseAndDiscoveryFromSeed() {
        // A freshly registered user has no study record, so only seed content that does not depend
        // on the user can appear.
        String id = TestServer.register("13700000001", "pw").data.userId;
        CourseBean course = await(home.getCourseData(id));
        assertEquals(0, course.code);
        // Courses come back in seed order, and the hot list is ordered differently.
        assertEquals(Arrays.asList("零基础学摄影", "家常菜入门", "英语口语每日练", "手机摄影技巧"), map(course.courses, c -> c.getTitle()));
        assertEquals("英语口语每日练", course.hotCourses.get(0).getTitle());
        assertEquals(3, course.todayUpdateCourseCount);
        assertEquals(2, course.todayUpdateCourse.get(0).getVideos().size());
        assertFalse(course.currentVideo.needShowed() || course.nextVideo.needShowed()); // nothing studied yet
        // Banner links must be absolute URLs on this test server, not relative paths.
        assertTrue(course.topBean.get(0).getLink().startsWith(server.baseUrl()));

        FaxianBean faxian = await(home.getDiscoveryData(id));
        assertEquals(Arrays.asList("摄影", "美食", "英语"), map(faxian.tags, t -> t.name));
        assertEquals(Arrays.asList("家常菜入门", "手机摄影技巧"), map(faxian.recommandResources, c -> c.getTitle()));
        assertEquals(1, faxian.todayUpdatesCount);
        assertEquals("手机摄影技巧", faxian.guessYouLike.get(0).getTitle());
        assertEquals("英语口语每日练", faxian.hotResources.get(0).getTitle());
    }

    @Test
    public void topicCommentsFollowsUpvotesAndMessages() {
        UserInfo.UserInfoBean author = TestServer.register("13700000002", "pw").data;
        UserInfo.UserInfoBean fan = TestServer.register("13700000003", "pw").data;
        assertEquals(0, await(home.publishTopic(author.userId, "第一条动态", "")).code);
        // The moment list is shared by all tests on the server, so it is filtered to this author's
        // moment instead of taken by position.
        SheQuContent moment = await(home.getMoments(fan.userId, "1", "1")).moments.stream()
                .filter(m -> m.getUserId().equals(author.userId)).findFirst().get();
        assertEquals("第一条动态", moment.getMessage());
        List<SheQuContent> own = await(home.getPersonMoments(fan.userId, author.userId)).moments;
        assertEquals(Arrays.asList(moment.getMomentId()), map(own, SheQuContent::getMomentId));

        // The reply needs the id of the comment, which exists only after sendComment, so it is
        // read from the moment detail in between.
        assertEquals(0, await(home.sendComment(fan.userId, "写得好", moment.getMomentId(), author.userId)).code);
        String commentId = await(home.getMomentDetail(moment.getMomentId(), author.userId)).comments.get(0).id;
        assertEquals(0, await(home.reply(author.userId, "谢谢", fan.userId, moment.getMomentId(), commentId)).code);
        PinglunContent detail = await(home.getMomentDetail(moment.getMomentId(), author.userId));
        PingLun comment = detail.comments.get(0);
        assertEquals("写得好", comment.content);
        assertEquals("谢谢", comment.reply.get(0).content);
        assertEquals(fan.nick_name, comment.reply.get(0).toUserName);
        // The count of 2 covers the fan's comment plus the author's reply.
        assertEquals(2, detail.moment.getCommentNum());

        await(home.followUser(fan.userId, author.userId));
        await(home.upvoteMoment(fan.userId, moment.getMomentId()));
        PersonInfo person = await(home.getPersonMoments(fan.userId, author.userId)).mPersonInfo;
        // follow is an int while the two counters come back as strings, hence the mixed list.
        assertEquals(Arrays.asList(1, "1", "1"), Arrays.asList(person.follow, person.attentionedNum, person.totalLike));
        assertEquals(1, await(Services.INSTANCE.getLoginService().checkLogin(fan.phone, fan.userId)).data.following);
        SheQuContent seen = await(home.momentCall(moment.getMomentId(), fan.userId)).moment;
        assertEquals(Arrays.asList(1, 1), Arrays.asList(seen.getUpvote(), seen.getUpvateNum()));
        // praiseMoment and a second followUser undo the upvote and the follow, so every counter
        // returns to zero.
        await(video.praiseMoment(fan.userId, moment.getMomentId()));
        await(Services.INSTANCE.getHomeService().followUser(fan.userId, author.userId));
        person = await(home.getPersonMoments(fan.userId, author.userId)).mPersonInfo;
        assertEquals(Arrays.asList(0, "0", "0"), Arrays.asList(person.follow, person.attentionedNum, person.totalLike));
        assertEquals("不能关注自己", await(home.followUser(fan.userId, fan.userId)).msg);

        // The author's inbox holds what the fan's actions above produced; fromUser is numeric,
        // hence parseInt.
        List<MessagesBean> messages = await(home.getMessages(author.userId)).messages;
        assertEquals(4, messages.size());
        assertEquals(Integer.parseInt(fan.userId), messages.get(0).fromUser);
        assertEquals(0, await(video.deleteMessage(messages.get(0).id)).code);
        // After deleting the first message, the other three remain in their former order; deleting
        // the same id again returns an error message instead of code 0.
        assertEquals(map(messages.subList(1, 4), m -> m.id), map(await(home.getMessages(author.userId)).messages, m -> m.id));
        assertEquals("消息不存在", await(video.deleteMessage(messages.get(0).id)).msg);
    }

    @Test
    public void payOrdersAndStudyRecords() {
        String user = TestServer.register("13700000004", "pw").data.userId;
        // The order answer carries an id and an Alipay order string that includes the requested
        // amount.
        JsonObject order = await(pay.createPayOrder(user, "p50", "50"));
        String orderId = order.get("order_id").getAsString();
        assertTrue(order.get("alipay_string").getAsString().contains("total_amount=50"));
        JsonObject data = await(pay.checkPayResult(user, orderId)).getAsJsonObject("data");
        assertEquals(Arrays.asList("unpaid", "0"), Arrays.asList(data.get("status").getAsString(), data.get("amount").getAsString()));
        // An unpaid order is not listed among the user's orders.
        assertTrue(await(home.getMyOrder(user)).orders.isEmpty());

        // Marks the order paid on the server, which the status check and the order list then
        // report.
        server.setPaid(orderId);
        data = await(pay.checkPayResult(user, orderId)).getAsJsonObject("data");
        assertEquals(Arrays.asList("paid", "50"), Arrays.asList(data.get("status").getAsString(), data.get("amount").getAsString()));
        assertEquals(Arrays.asList("50"), map(await(home.getMyOrder(user)).orders, o -> o.price));

        // Course 2 of the seed becomes the user's study record, and getMyStudy returns it in its
        // first group.
        server.recordStudy(user, 2);
        assertEquals("家常菜入门", await(home.getMyStudy(user)).resources.get(0).content.get(0).title);
    }

    @Test
    public void uploadedFileIsServedBack() throws Exception {
        // Four known bytes are uploaded; the returned file URL must serve exactly those bytes
        // back.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        JsonObject answer = await(Services.INSTANCE.getUploadService().uploadFile(CreateBodyKt.createBody(file.getAbsolutePath())));
        assertEquals("0", answer.get("code").getAsString());
        try (InputStream in = new URL(answer.get("file").getAsString()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
    }
}
