/*
 * Robolectric tests of the topic-writing screen PingLunHuati, reached from the community tab of
 * MainActivity and run against the in-process TestServer. write logs in a new user, which sets
 * userId, and then opens the screen. newest reads that user's moments back from the server, so it
 * must only be called after write. It shows what was actually published. pick answers the platform
 * picker with real PNG files and waits until every picture cell is bound and cached. The tests
 * then press publish, wait for the activity to finish and only then query the server.
 */
package com.online.video.activity;

import static com.online.video.TestServer.await;
import static com.online.video.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.*;
import android.widget.*;
import java.io.*;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.api.HomeService;
import com.online.video.api.Services;
import com.online.video.bean.SheQuContent;
import com.online.video.main.MainActivity;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import java.awt.image.BufferedImage;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    { TestServer.get(); }
    /**
     * Instance initialisers run in textual order, so TestServer.get() in the block above has
     * already run when the service is fetched.
     */
    private final HomeService home = Services.INSTANCE.getHomeService();
    private String userId;

    /**
     * Clicking the floating button makes MainActivity start the editor; started skips any other
     * intents it launched, and the activity is built from the matching one.
     */
    private PingLunHuati write(String phone) {
        userId = TopicTest.login(phone).userId;
        MainActivity main = TopicTest.shequ();
        main.findViewById(R.id.floatingAction).performClick();
        return Robolectric.buildActivity(PingLunHuati.class, TopicTest.started(main, PingLunHuati.class)).setup().get();
    }

    /** A real PNG file, as the platform's picker hands it back. */
    private static Uri png(String name, int w, int h) throws IOException {
        // The image lives in the app's cache directory and is all black, because a new
        // TYPE_INT_RGB image starts with every pixel zero; only its size matters to the tests.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return Uri.fromFile(f);
    }

    private static View cell(PingLunHuati p, int position) {
        RecyclerView grid = p.findViewById(R.id.recyclerView);
        // Holders exist only after the RecyclerView has laid out, so the wait covers binding that
        // happens later than the click or result that caused it.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    private static void pick(PingLunHuati p, Uri... uris) {
        // The last cell is the add cell: two picked pictures give an item count of 3, as
        // picturesAreUploadedThenPublished asserts.
        cell(p, p.imagAdapter.getItemCount() - 1).performClick();
        Intent picker = shadowOf(p).getNextStartedActivityForResult().intent;
        // The first URI starts the ClipData and the rest are appended as items, so at least one
        // URI is required or uris[0] throws.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(p).receiveResult(picker, Activity.RESULT_OK, data);
        for (PingLunHuati.ImageSate image : p.imagAdapter.getList()) {
            // Fetching each cell forces it to bind; the disk-cache wait then holds until the image
            // loader has stored the file under its upload URI.
            cell(p, image.getIndex());
            waitFor(() -> ImageLoader.getInstance().getDiskCache().get(image.getUploadUri()) != null);
        }
    }

    private SheQuContent newest() {
        List<SheQuContent> l = await(home.getPersonMoments(userId, userId)).moments;
        // Index 0 is treated as the latest moment, and null means the user has none, which the
        // empty-publish check relies on.
        return l.isEmpty() ? null : l.get(0);
    }

    @Test
    public void textOnlyIsPublishedEmptyIsNot() {
        // A distinct phone gives each test a new user whose moment list starts empty.
        PingLunHuati p = write("13660000101");
        assertEquals("发表话题", TopicTest.text(p.findViewById(R.id.mTitleBar), R.id.mtitle));
        p.findViewById(R.id.fabiao).performClick();
        assertFalse(p.progressDialog.isShowing());
        assertNull(newest());
        ((EditText) p.findViewById(R.id.content)).setText("只有文字");
        p.findViewById(R.id.fabiao).performClick();
        waitFor(p::isFinishing);
        SheQuContent m = newest();
        // Concatenating both fields checks them at once: the message must be the text and the
        // pictures field an empty string, since a null would append "null".
        assertEquals("只有文字", m.getMessage() + m.getPictures());
    }

    @Test
    public void picturesAreUploadedThenPublished() throws Exception {
        PingLunHuati p = write("13660000102");
        pick(p, png("a.png", 64, 48), png("b.png", 32, 32));
        assertEquals(3, p.imagAdapter.getItemCount());
        ((EditText) p.findViewById(R.id.content)).setText("两张图");
        p.findViewById(R.id.fabiao).performClick();
        waitFor(p::isFinishing);
        SheQuContent m = newest();
        assertEquals("两张图", m.getMessage());
        // Each uploaded URL is followed by ';', including the last, so the pattern accepts exactly
        // two /files/ entries.
        assertTrue(m.getPictures().matches("http://[^;]+/files/[^;]+;http://[^;]+/files/[^;]+;"));
    }

    @Test
    public void aFailedUploadEndsThePublishWithAMessage() {
        PingLunHuati p = write("13660000103");
        // The state of an upload in progress is built by hand: two images with indices 0 and 1,
        // the progress dialog showing and two uploads expected.
        p.imagAdapter.getList().add(new PingLunHuati.ImageSate("file:///c.png", 0));
        p.imagAdapter.getList().add(new PingLunHuati.ImageSate("file:///d.png", 1));
        p.progressDialog.show();
        p.setImageConunt(2);
        // The first answer fails and the last succeeds; publishing must still stop, because any
        // failure counts.
        new UploadImageCallback(p).error(-1, "网络错误");
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("code", "0");
        uploaded.addProperty("file", "d.png");
        new UploadImageCallback(p).success(uploaded); // the last upload to return succeeded
        // The dialog is dismissed but the screen stays open, so the user can try again, and
        // nothing reaches the server.
        assertFalse(p.progressDialog.isShowing() || p.isFinishing());
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        assertNull(newest());
    }

    @Test
    public void aSecondRowOfCellsLinesUpWithTheFirst() throws Exception {
        PingLunHuati p = write("13660000105");
        // Three pictures plus the add cell make four cells. Comparing the left edges of the
        // images' parent views checks that cell 3 sits in the same column as cell 0.
        pick(p, png("r1.png", 8, 8), png("r2.png", 8, 8), png("r3.png", 8, 8));
        // the add cell, after the three pictures, starts the second row
        assertEquals(((View) cell(p, 0).getParent()).getLeft(), ((View) cell(p, 3).getParent()).getLeft());
    }

    @Test
    public void previewZoomsToTheBitmapAndSingleTapCloses() throws Exception {
        PingLunHuati p = write("13660000104");
        // The picture is 2000 by 500, far wider than it is tall.
        pick(p, png("wide.png", 2000, 500));
        cell(p, 0).performClick();
        PreviewImgActivity preview = Robolectric.buildActivity(PreviewImgActivity.class, TopicTest.started(p, PreviewImgActivity.class)).setup().get();
        ImageViewTouch image = preview.findViewById(R.id.image_view);
        waitFor(() -> image.getDrawable() != null);
        DisplayMetrics screen = preview.getResources().getDisplayMetrics();
        // The expected maximum zoom is four times the larger of the bitmap-to-screen ratios per
        // axis; on a 1000 by 2000 screen the ratios are 2.0 and 0.25, giving 8.0.
        assertEquals(4 * Math.max(2000f / screen.widthPixels, 500f / screen.heightPixels), image.getMaxScale(), 0.01f);

        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A down and an up at the same point make a single tap, but the gesture detector confirms
        // it only after the double-tap timeout, so the looper is advanced a full second.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(preview.isFinishing());
    }
}
