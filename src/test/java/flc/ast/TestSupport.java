/*
 * Static helpers shared by the Robolectric tests: they drive the main looper until a condition
 * holds, run ffmpeg and ffprobe as real processes to make and inspect video files, and find views,
 * toasts, started intents and list rows. A clip made by makeVideo is also registered with the
 * shadow metadata retriever by video, so a MediaMetadataRetriever reports 1000 ms for that path.
 * After that, probe and run read back whatever the code under test wrote. The looper helpers
 * expect background work to post its results to the main looper, which await keeps draining until
 * the condition holds.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers shared by the test classes. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the tasks due on the main looper. */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (where background work posts its results) until done holds, for at most 2 min. */
    static void await(BooleanSupplier done) {
        await(Duration.ZERO, done);
    }

    /** As {@link #await(BooleanSupplier)}, moving the looper's clock on by tick each round (delays, animations). */
    static void await(Duration tick, BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, so two minutes of real work are
        // allowed whatever tick is.
        long deadline = System.currentTimeMillis() + 120_000;
        // The condition is checked before each round, so one that already holds skips the loop and
        // gets only the final idle.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            // With a zero tick only tasks already due run; a non-zero tick advances the paused
            // clock so delayed posts such as timers and animations become due.
            if (!tick.isZero()) shadowOf(getMainLooper()).idleFor(tick);
            try {
                // The short sleep gives background threads real time to progress between rounds;
                // an interrupt fails the test instead of being swallowed.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last drain runs whatever the finishing work posted, and the assertion then reports a
        // timeout if the deadline came first.
        idle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** Runs the command; returns its output (stdout, then stderr) as ISO-8859-1, so bytes survive. Must exit 0. */
    static String run(String... cmd) throws Exception {
        // Stderr goes to a temp file rather than a second pipe, so a chatty stderr cannot fill its
        // buffer while stdout is read; the finally removes the file even when the exit check
        // fails.
        File err = File.createTempFile("stderr", ".txt");
        try {
            Process p = new ProcessBuilder(cmd).redirectError(err).start();
            // readAllBytes blocks until the process closes stdout, and only then does waitFor
            // collect the exit code.
            byte[] out = p.getInputStream().readAllBytes();
            int exit = p.waitFor();
            // ISO-8859-1 maps every byte to exactly one char, so no output is rejected or
            // replaced; the combined text doubles as the failure message for a non-zero exit.
            String text = new String(out, ISO_8859_1) + Files.readString(err.toPath(), ISO_8859_1);
            assertEquals(text, 0, exit);
            return text;
        } finally {
            err.delete();
        }
    }

    /** ffprobe's "key=value" lines for the query (its options, e.g. -show_entries ...) on a non-empty file. */
    static String probe(File file, String... query) throws Exception {
        // A missing file has length 0, so this one check catches both missing and empty output
        // before ffprobe runs.
        assertTrue(file + " missing", file.length() > 0);
        List<String> cmd = new ArrayList<>(List.of("ffprobe", "-v", "error"));
        cmd.addAll(List.of(query));
        // default=nw=1 drops the section wrappers, so the output is bare lines such as width=160.
        cmd.addAll(List.of("-of", "default=nw=1", file.getPath()));
        return run(cmd.toArray(new String[0]));
    }

    /** A one-second test-pattern video of the given size (e.g. "320x240"), made with ffmpeg. */
    static File makeVideo(File file, String size) throws Exception {
        file.getParentFile().mkdirs();
        // -y overwrites a file left from an earlier run; testsrc at 10 fps for 1 s gives ten
        // frames of H.264 with no audio stream.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", "-c:v", "libx264", file.getPath());
        return file;
    }

    /** {@link #makeVideo}, whose length (1000 ms) the platform's metadata reader (a shadow here) knows. */
    static File video(File file, String size) throws Exception {
        makeVideo(file, size);
        // The shadow answers only for paths registered like this, keyed by the exact path string.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return file;
    }

    /** The first view of the type in the tree under root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children, so a matching root wins over any descendant.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the latest toast, or null (utilcode shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // This expects the toast to carry a custom view holding a TextView; the first TextView
        // found supplies the text.
        return toast == null ? null : find(toast.getView(), TextView.class).getText().toString();
    }

    /** The row at the adapter position, after a fresh layout pass of the list at its own size. */
    static View row(RecyclerView list, int position) {
        // forceLayout makes the measure and layout below actually run again, so holders are bound
        // for the adapter's current items; findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        list.forceLayout();
        list.measure(makeMeasureSpec(list.getWidth(), EXACTLY), makeMeasureSpec(list.getHeight(), EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity intent started (from any context), or null. */
    static Intent nextStarted() {
        // Each call consumes one intent from the application's queue, so successive calls return
        // successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the image view shows the drawable resource. */
    static boolean shows(ImageView view, int drawable) {
        // This compares the resource id that Robolectric records when it creates a drawable from a
        // resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** Taps back and checks that the activity finishes. */
    static void assertBackCloses(Activity activity, View back) {
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
