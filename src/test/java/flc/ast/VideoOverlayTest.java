/*
 * Drives the background, crop, sticker and text screens through Robolectric against one generated
 * 320x240 clip, then checks the saved file. Each test first sets the screen's static videoPath and
 * then builds the activity. It runs the shared playback checks and, for the screens that size
 * their views from the video, feeds the VideoView's prepared listener a player reporting W x H. It
 * waits for the toast whose text ends in the output path, probes that file's streams and length,
 * and compares raw RGB frames taken at 0.5 s with a per-channel tolerance, because the output is
 * re-encoded.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyCropBean;
import stark.common.basic.view.CutView;

/**
 * The background, crop, sticker and text screens on a real 320x240 one-second video: playback,
 * their choices, and the saved video checked with ffprobe and by its pixels. Native graphics, so
 * that the sticker and text views really draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class VideoOverlayTest {
    /**
     * W and H set both the generated clip's size and the size the fake player reports, so source
     * frames are always indexed with W as their row width.
     */
    private static final int W = 320;
    private static final int H = 240;

    /**
     * A fresh folder for each test; the clip is written inside it as clip.mp4.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // ---- helpers ----

    /** A 320x240, one-second video; the platform's metadata reader (a shadow here) knows its length. */
    private String video() throws Exception {
        return TestSupport.video(new File(tmp.getRoot(), "clip.mp4"), W + "x" + H).getPath();
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due in that span, such
     * as the playback ticker and delayed saves.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The file named by the "Saved to ..." toast, once it is shown. */
    private static File saved() {
        // Formatting the message with an empty argument leaves only the text before the path, so
        // whatever follows this prefix in a matching toast is the path.
        String prefix = RuntimeEnvironment.getApplication().getString(R.string.video_saved, "");
        // The null test comes first so startsWith is never called on a missing toast.
        await(() -> toast() != null && toast().startsWith(prefix));
        File file = new File(toast().substring(prefix.length()));
        // The rest of the toast must name an existing regular file, not just any text.
        assertTrue(file.isFile());
        return file;
    }

    /** The output is a playable w x h video of about one second with one stream, a video one. */
    private static void assertVideo(File file, int w, int h) throws Exception {
        // The entries come back as key=value lines: codec_type, width and height for each stream,
        // then the duration. Because the duration must follow the first stream's height directly,
        // a second stream such as audio would break the match.
        String info = probe(file, "-show_entries", "stream=codec_type,width,height:format=duration");
        assertTrue(info, info.startsWith("codec_type=video\nwidth=" + w + "\nheight=" + h + "\nduration="));
        // (?s) lets .* run across newlines, so the group captures only the number after duration=;
        // the length must lie within 0.15 s of 1.0.
        assertEquals(info, 1.0, Double.parseDouble(info.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.15);
    }

    /** The RGB pixels of the frame at 0.5 s. */
    private static byte[] frame(String path) throws Exception {
        // -ss before -i seeks the input to 0.5 s; one frame is decoded as rgb24 rawvideo, 3 bytes
        // per pixel, row by row (320x240 gives 230400 bytes). ISO-8859-1 maps chars 0-255 one to
        // one onto bytes.
        return run("ffmpeg", "-v", "error", "-ss", "0.5", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").getBytes("ISO-8859-1");
    }

    /** Whether the pixel at (x, y) of a frame w wide is within 40 of the colour in each channel. */
    private static boolean near(byte[] frame, int w, int x, int y, int rgb) {
        // c = 0, 1, 2 are red, green and blue; the shift 16 - 8c picks the matching byte of
        // 0xRRGGBB (16 for red, 0 for blue).
        for (int c = 0; c < 3; c++) {
            // & 0xFF turns Java's signed byte into 0..255. Example: x=250, y=20, w=500 gives index
            // (10000 + 250) * 3 = 30750 for red.
            int value = frame[(y * w + x) * 3 + c] & 0xFF;
            if (Math.abs(value - ((rgb >> (16 - 8 * c)) & 0xFF)) > 40) return false;
        }
        return true;
    }

    private static int rgb(byte[] frame, int w, int x, int y) {
        int i = (y * w + x) * 3;
        // Packs the pixel back into 0xRRGGBB, the same layout near() compares against.
        return (frame[i] & 0xFF) << 16 | (frame[i + 1] & 0xFF) << 8 | frame[i + 2] & 0xFF;
    }

    /** The platform's player reporting the video's size once prepared (the VideoView stand-in prepares nothing). */
    private static void prepare(VideoView video) {
        // Calls the listener the activity registered on the VideoView directly; only the two size
        // getters are overridden, so code that asks the player for the video's size gets W x H.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return W;
            }

            @Override
            public int getVideoHeight() {
                return H;
            }
        });
        // Lets the layout passes and posted work that follow preparation run.
        idleFor(100);
    }

    /**
     * Playing at start with the position as mm:ss; the toggle pauses and plays; at the end the
     * ticker pauses.
     */
    private static void assertPlayback(Activity activity, int playing, int paused) {
        VideoView video = activity.findViewById(R.id.videoView);
        ImageView play = activity.findViewById(R.id.ivPlay);
        TextView time = activity.findViewById(R.id.tvTime);
        // Playback must have started by itself once pending tasks have run, with no tap.
        idle();
        assertTrue(video.isPlaying());
        assertTrue(shows(play, playing));
        assertEquals("00:00", time.getText().toString());
        play.performClick();
        assertFalse(video.isPlaying());
        assertTrue(shows(play, paused));
        play.performClick();
        assertTrue(video.isPlaying());
        assertTrue(shows(play, playing));
        // Seeks to 1000 ms, the clip's end; one second of looper time lets the ticker show 00:01
        // and switch to the paused icon.
        video.seekTo(1000);
        idleFor(1000);
        assertEquals("00:01", time.getText().toString());
        assertFalse(video.isPlaying());
        assertTrue(shows(play, paused));
    }

    private static void assertBox(float[] expected, float[] actual) {
        // Each of the four box values may differ by 0.5 px.
        assertArrayEquals(expected, actual, 0.5f);
    }

    // ---- jobs ----

    @Test
    public void backgroundScreenSavesTheVideoOnTheChosenColour() throws Exception {
        VideoBgActivity.videoPath = video();
        VideoBgActivity activity = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        // The background and crop screens use one pair of play/pause drawables, the sticker and
        // text screens another.
        assertPlayback(activity, R.drawable.xuanzhong_video, R.drawable.bfs);
        RecyclerView colours = activity.findViewById(R.id.rvColor);
        assertEquals(8, colours.getAdapter().getItemCount());
        // Row 3 is the fourth of the eight colours; the preview background must take its colour at
        // once.
        row(colours, 3).performClick();
        assertEquals(0xFF06CF67, ((ColorDrawable) activity.findViewById(R.id.viewBg).getBackground()).getColor());

        activity.findViewById(R.id.ivVideoBgSave).performClick();
        File out = saved();
        // The output is 500x500 whatever the source's size.
        assertVideo(out, 500, 500);
        // 320x240 is scaled to 500x375 in the middle: bands of the colour above and below.
        byte[] frame = frame(out.getPath());
        // 500 / 320 = 1.5625, so the height is 240 * 1.5625 = 375, leaving (500 - 375) / 2 = 62.5
        // rows at the top and bottom: y = 20 and y = 480 fall in those bands, and y = 250 falls
        // inside the video.
        assertTrue(near(frame, 500, 250, 20, 0x06CF67));
        assertTrue(near(frame, 500, 250, 480, 0x06CF67));
        assertFalse(near(frame, 500, 250, 250, 0x06CF67));
        assertBackCloses(activity, activity.mDataBinding.ivBack);
    }

    @Test
    public void cropScreenSetsTheBoxByRatioAndCropsItInSourcePixels() throws Exception {
        VideoCropActivity.videoPath = video();
        VideoCropActivity activity = Robolectric.buildActivity(VideoCropActivity.class).setup().get();
        assertPlayback(activity, R.drawable.xuanzhong_video, R.drawable.bfs);
        // Runs after assertPlayback, so the crop view is sized from the reported W x H before its
        // box is read.
        prepare(activity.findViewById(R.id.videoView));
        CutView cut = activity.findViewById(R.id.cutView);
        int w = cut.getWidth();
        int h = cut.getHeight();
        // A zero-sized view would make every box check pass trivially.
        assertTrue(w > 0 && h > 0);
        // Free: the whole frame (the video view fills the box's space); then original, 2:3, 3:4, 4:3.
        assertBox(new float[]{0, 0, w, h}, cut.getCutArr());
        RecyclerView ratios = activity.findViewById(R.id.rvCrop);
        // Each pair is the expected inset (x, y) from the view's edges for rows 1 to 4; the box
        // stays symmetric: (x, y) - (w - x, h - y).
        int[][] margins = {{100, 200}, {50, 120}, {50, 150}, {50, 80}};
        for (int i = 0; i < margins.length; i++) {
            row(ratios, i + 1).performClick();
            int x = margins[i][0];
            int y = margins[i][1];
            assertBox(new float[]{x, y, w - x, h - y}, cut.getCutArr());
        }

        // The last row tapped is 4, with insets (50, 80), so that box is the one saved.
        activity.findViewById(R.id.ivVideoCropSave).performClick();
        File out = saved();
        // The box (50, 80) - (w - 50, h - 80) of the view, in the video's pixels (sizes even).
        int x0 = 50 * W / w;
        int y0 = 80 * H / h;
        // * and / bind before &, so ~1 clears the low bit of the scaled size: if the view were 360
        // wide, 260 * 320 / 360 = 231 becomes 230.
        int cw = (w - 100) * W / w & ~1;
        int ch = (h - 160) * H / h & ~1;
        assertVideo(out, cw, ch);
        // Both frames come from 0.5 s; crop pixel (x, y) is compared with source pixel (x0 + x, y0
        // + y).
        byte[] source = frame(VideoCropActivity.videoPath);
        byte[] cropped = frame(out.getPath());
        long diff = 0;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int a = rgb(cropped, cw, x, y);
                int b = rgb(source, W, x0 + x, y0 + y);
                // s = 0, 8, 16 walks the blue, green and red bytes, summing the absolute
                // differences.
                for (int s = 0; s < 24; s += 8) diff += Math.abs((a >> s & 0xFF) - (b >> s & 0xFF));
            }
        }
        // diff < 12 * cw * ch means the mean difference per channel is below 4, since each pixel
        // adds three channels.
        assertTrue("mean difference " + diff / (3.0 * cw * ch), diff < 12L * cw * ch);
        assertBackCloses(activity, activity.mDataBinding.ivBack);
    }

    @Test
    public void stickerScreenDrawsTheStickersWhereTheyStand() throws Exception {
        VideoStickerActivity.videoPath = video();
        VideoStickerActivity activity = Robolectric.buildActivity(VideoStickerActivity.class).setup().get();
        assertPlayback(activity, R.drawable.ic_playing, R.drawable.ic_paused);
        prepare(activity.findViewById(R.id.videoView));
        View stickers = activity.findViewById(R.id.stickerView);
        // On this screen ivFail saves; with no sticker placed it shows only the tip.
        activity.findViewById(R.id.ivFail).performClick();
        assertEquals(activity.getString(R.string.sticker_empty_tips), toast());

        RecyclerView list = activity.findViewById(R.id.rvSticker);
        // Five stickers; tapping row 0 adds that sticker to the view.
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // The sticker view covers the video as shown: drag the sticker from the middle up left.
        float scale = (float) stickers.getWidth() / W;
        assertEquals(H * scale, stickers.getHeight(), 1);
        float cx = stickers.getWidth() / 2f;
        float cy = stickers.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one time t; the drag starts at the view's centre, where the new
        // sticker is taken to stand.
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // The move is (-80, -50) video pixels, converted to view pixels, so the sticker should
        // land at (W/2 - 80, H/2 - 50) = (80, 70) in the output.
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cx - 80 * scale, cy - 50 * scale, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cx - 80 * scale, cy - 50 * scale, 0));

        activity.findViewById(R.id.ivFail).performClick();
        // Gives the screen's delayed work 600 ms of looper time before the toast is awaited.
        idleFor(600);
        File out = saved();
        assertVideo(out, W, H);
        byte[] frame = frame(out.getPath());
        // The sticker's colour must appear at its new centre.
        assertTrue(near(frame, W, W / 2 - 80, H / 2 - 50, 0xE53935));
        // Meanwhile (180, 120), near the old centre, must match the source's pixel there, showing
        // that the sticker left the middle.
        assertTrue(near(frame, W, W / 2 + 20, H / 2, rgb(frame(VideoStickerActivity.videoPath), W, W / 2 + 20, H / 2)));
        assertBackCloses(activity, activity.mDataBinding.ivBack);
    }

    @Test
    public void textScreenDrawsTheTextInTheChosenColour() throws Exception {
        VideoTextActivity.videoPath = video();
        VideoTextActivity activity = Robolectric.buildActivity(VideoTextActivity.class).setup().get();
        assertPlayback(activity, R.drawable.ic_playing, R.drawable.ic_paused);
        prepare(activity.findViewById(R.id.videoView));
        // With no text typed, ensure only shows the tip.
        activity.findViewById(R.id.ivEnsure).performClick();
        assertEquals(activity.getString(R.string.text_empty_tips), toast());

        RecyclerView colours = activity.findViewById(R.id.rvColor);
        // Row 5 is the purple named below.
        row(colours, 5).performClick();
        ((EditText) activity.findViewById(R.id.etText)).setText("HELLO");
        // Ensure places the text; ivFinish then saves.
        activity.findViewById(R.id.ivEnsure).performClick();
        View finish = activity.findViewById(R.id.ivFinish);
        finish.performClick();
        // The finish button is disabled while saving, so a second tap has no effect, and it is
        // enabled again once the file is saved.
        assertFalse(finish.isEnabled());
        idleFor(600);
        File out = saved();
        assertTrue(finish.isEnabled());
        assertVideo(out, W, H);
        // Purple (#9236FF) comes in the middle, where the text stands, and nowhere else.
        byte[] frame = frame(out.getPath());
        byte[] source = frame(VideoTextActivity.videoPath);
        int middle = 0;
        int edges = 0;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Only pixels that are purple in the output but not in the source count, so purple
                // already in the clip is ignored. The middle zone is x 101..219, y 101..139 around
                // (160, 120).
                if (near(frame, W, x, y, 0x9236FF) && !near(source, W, x, y, 0x9236FF)) {
                    if (Math.abs(x - W / 2) < 60 && Math.abs(y - H / 2) < 20) middle++;
                    else edges++;
                }
            }
        }
        // Edges may hold a few stray pixels from encoding noise; the message shows both counts.
        assertTrue(middle + " " + edges, middle > 40 && edges < 10);
        assertBackCloses(activity, activity.mDataBinding.ivBack);
    }

    // ---- rules ----

    /** Tapping moves the one selection; tapping the selected item keeps it selected. */
    @Test
    public void oneColourAndOneRatioAreSelectedAtATime() throws Exception {
        VideoTextActivity.videoPath = video();
        // Both screens read the same clip.
        VideoCropActivity.videoPath = VideoTextActivity.videoPath;
        RecyclerView colours = Robolectric.buildActivity(VideoTextActivity.class).setup().get().findViewById(R.id.rvColor);
        RecyclerView ratios = Robolectric.buildActivity(VideoCropActivity.class).setup().get().findViewById(R.id.rvCrop);
        for (RecyclerView list : new RecyclerView[]{colours, ratios}) {
            // Tapping 3 twice checks that re-tapping keeps the selection; 1 and then 4 check that
            // it moves.
            int[] taps = {3, 3, 1, 4};
            for (int tap : taps) {
                row(list, tap).performClick();
                // Lets the adapter's updates rebind the rows before they are checked.
                shadowOf(getMainLooper()).idle();
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    Object item = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i);
                    // The colour list holds MyColorBean items and the ratio list MyCropBean items.
                    boolean selected = item instanceof MyColorBean ? ((MyColorBean) item).selected : ((MyCropBean) item).selected;
                    assertEquals(i == tap, selected);
                    RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
                    // Only rows that are currently bound have a holder; rows off screen give null
                    // and are skipped.
                    if (shown != null) {
                        // Only the selected row's background has a nonzero alpha.
                        assertEquals(i == tap, ((ColorDrawable) shown.itemView.getBackground()).getAlpha() != 0);
                    }
                }
            }
        }
    }
}
