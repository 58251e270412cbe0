/*
 * Exercises the logging library under Robolectric, where ShadowLog captures logcat output and
 * files go to a temporary folder. Most tests build a Logger writing to one file and then inspect
 * both outputs, with a missing file reading as empty text. Tests involving background writing or
 * cleanup poll with waitUntil before asserting, while the rest read the file straight after
 * logging.
 */
package com.h.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.h.log.handler.WriterHandler;
import com.ixbevo.log.format.XorLogFormatter;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String name) {
        return new File(tmp.getRoot(), name);
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static Logger.Builder builder(File file) {
        // Unbuffered, so the tests that do not wait can read the file right after logging.
        return new Logger.Builder().setFile(file).setBuffered(false);
    }

    private static List<String> logcat() {
        List<String> messages = new ArrayList<>();
        // Tag T shows up in logcat as MLog/T. Only the message texts are kept, in the order
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MLog/T")) messages.add(item.msg);
        return messages;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Never fails by itself on timeout; the assertion that follows reports it.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    @Test
    public void initLogsWarnAndErrorToLogcatAndFile() throws Exception {
        // An app start in another test may have initialised the process-wide manager already.
        Field instance = LogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File file = file("app.log");
        LogManager.getInstance().init(file, true);
        Printer printer = LogManager.getInstance().getPrinter();
        printer.warn("T", "careful", LogManager.logMode);
        printer.error("T", "broken", LogManager.logMode);
        // Waiting only for the later line assumes careful is already written once broken is.
        waitUntil(() -> read(file).contains("broken"));
        assertEquals(Arrays.asList("careful", "broken"), logcat());
        // Each file line ends with -W or -E, a slash, the tag, a colon, the message and a newline.
        assertTrue(read(file).contains("-W/T:careful\n"));
        assertTrue(read(file).contains("-E/T:broken\n"));
    }

    @Test
    public void levelAndFlagsPickOutputs() throws Exception {
        File file = file("a.log");
        Logger log = builder(file).setMinLevel(Log.ERROR).build();
        // warn is below the ERROR minimum, so it reaches neither output whatever its flag. Among
        // the error lines, flag 2 goes only to the file and flag 1 only to logcat.
        log.warn("T", "dropped", 3);
        log.error("T", "fileOnly", 2);
        log.error("T", "logcatOnly", 1);
        assertEquals(Arrays.asList("logcatOnly"), logcat());
        String text = read(file);
        assertTrue(text.contains("fileOnly"));
        assertFalse(text.contains("dropped") || text.contains("logcatOnly"));
    }

    @Test
    public void rollsOverToBackupPastMaxFileSize() throws Exception {
        File file = file("r.log");
        Logger log = builder(file).setMaxFileSize(100).build();
        // The roll happens between the second and third line: both earlier lines move to
        // r.log.backup, and line3 starts a fresh r.log.
        for (int i = 1; i <= 3; i++) log.error("T", "line" + i + " xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", 2);
        String backup = read(file("r.log.backup"));
        assertTrue(backup.contains("line1") && backup.contains("line2"));
        assertFalse(read(file).contains("line2"));
        assertTrue(read(file).contains("line3"));
    }

    @Test
    public void cleanupDeletesOldestLogs() throws Exception {
        File[] old = new File[4];
        for (int i = 0; i < old.length; i++) {
            old[i] = file("old" + i + ".log");
            Files.write(old[i].toPath(), "x".getBytes());
            // Modified times of 1, 2, 3 and 4 seconds make old0 the oldest and old3 the newest.
            old[i].setLastModified(1000L * (i + 1));
        }
        File file = file("c.log");
        // With two kept, only the two newest survive: old3 and the freshly written c.log. Cleanup
        // finishes in the background, hence the wait on old2.
        builder(file).setCleanupOnStart(true).setMaxBackups(2).build().error("T", "go", 2);
        waitUntil(() -> !old[2].exists());
        assertFalse(old[0].exists() || old[1].exists() || old[2].exists());
        assertTrue(old[3].exists() && file.exists());
    }

    @Test
    public void asyncEventsPastAFullQueueAreStillHandedOn() throws Exception {
        WriterHandler handler = new WriterHandler();
        handler.setAsync(true);
        StringWriter out = new StringWriter() {
            @Override
            public void write(String s) {
                try {
                    Thread.sleep(2); // a slow disk: the 10-slot queue fills up
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                super.write(s);
            }
        };
        handler.setWriter(out);
        AtomicInteger done = new AtomicInteger();
        handler.setListener((h, event) -> done.incrementAndGet());
        // Thirty appends go in back to back. Reaching 30 shows that an event finding the queue
        // full is still handed to the listener instead of being lost.
        for (int i = 0; i < 30; i++) handler.append(LogEvent.obtainError("T", "e" + i));
        waitUntil(() -> done.get() == 30);
        assertEquals(30, done.get());
    }

    @Test
    public void xorFormattedFileReadsBackByXor() throws Exception {
        File file = file("x.log");
        builder(file).setFileFormatter(new XorLogFormatter()).build().error("T", "secret", 2);
        String raw = read(file);
        assertFalse(raw.contains("secret"));
        // Applying the XOR again undoes it, so xorString on the raw text restores the plain line.
        assertTrue(XorLogFormatter.xorString(raw).contains("-E/T:secret\n"));
    }
}
