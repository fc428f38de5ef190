/*
 * Robolectric tests that drive the video editing screens end to end on real files. Each job test
 * makes a clip with ffmpeg, passes its path through the screen's static videoPath field before
 * building the activity, works the player and the tool's controls, and checks the written file
 * with ffprobe, or with ffmpeg's volumedetect for sound. The saved output is located from the
 * toast text, which must name a file in filesDir/myAlbum. The rule tests check refusals through
 * toasts and the absence of myAlbum. They also check that every screen survives an empty path
 * through its whole lifecycle.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.picselect.activity.PictureSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoMusicActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.adapter.MusicAdapter;

/**
 * The cut, music, rotate and merge tools, each started on a video made with ffmpeg, and the rules
 * they rest on (a cut needs a range, a merge two clips, one clip always stays, a player screen
 * without a video still opens and closes).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private Application app;

    @Before
    public void setUp() {
        // Robolectric creates a fresh application for each test, so it is fetched again here and
        // handed to utilcode.
        app = RuntimeEnvironment.getApplication();
        // utilcode keeps the first test's application; the files of this test go to this one's.
        Utils.init(app);
    }

    // ---- helpers ----

    /** The loudest sample of the file's sound in dB (ffmpeg's volumedetect; silence is about -91). */
    private static double maxVolume(File file) throws Exception {
        // -f null - decodes and throws the output away; volumedetect writes its summary to stderr,
        // which run appends to the returned text.
        String out = run("ffmpeg", "-hide_banner", "-nostats", "-i", file.getPath(), "-af", "volumedetect",
                "-f", "null", "-");
        // The pattern allows a minus sign and decimals, so a line such as "max_volume: -20.5 dB"
        // yields -20.5.
        Matcher m = Pattern.compile("max_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Checks streams, frame size and length (seconds, +-0.15) of a written video. */
    private static void assertVideo(File file, boolean audio, String size, double seconds) throws Exception {
        String info = probe(file, "-show_entries", "stream=codec_type,width,height:format=duration");
        // A size such as "160x120" splits into "160" and "120".
        String[] wh = size.split("x");
        // The trailing newline makes the match exact, so width=160 cannot be matched inside
        // width=1600.
        assertTrue(info, info.contains("codec_type=video") && info.contains("width=" + wh[0] + "\n")
                && info.contains("height=" + wh[1] + "\n"));
        // An audio stream must be present exactly when audio is true, so an unexpected sound track
        // also fails.
        assertEquals(info, audio, info.contains("codec_type=audio"));
        Matcher m = Pattern.compile("duration=([0-9.]+)").matcher(info);
        assertTrue(info, m.find());
        // The 0.15 s tolerance covers container rounding, so a duration=1.000000 line passes for
        // an expected 1.0.
        assertEquals(info, seconds, Double.parseDouble(m.group(1)), 0.15);
    }

    /** The file that the "Saved to ..." toast names. */
    private File saved() {
        // Formatting the message with an empty argument gives the text before the path, so cutting
        // it off leaves the path; this only works while the path comes last in the message.
        String prefix = app.getString(R.string.video_saved, "");
        String text = toast();
        assertTrue(text, text != null && text.startsWith(prefix));
        File file = new File(text.substring(prefix.length()));
        // The parent must be exactly filesDir/myAlbum, which ties every saved result to the app's
        // album folder.
        assertEquals(new File(app.getFilesDir(), "myAlbum"), file.getParentFile());
        return file;
    }

    private static String playing(Activity activity) {
        // This returns the path last handed to the shadow VideoView, which is how the tests see
        // which file is playing.
        return shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoPath();
    }

    /**
     * The screen plays its video: the ticker writes mm:ss, the button pauses and resumes, the end
     * of playback (completion, or the ticker at the video's length) shows "play" again.
     */
    private void assertPlayer(Activity activity) {
        VideoView video = activity.findViewById(R.id.videoView);
        ImageView play = activity.findViewById(R.id.ivPlay);
        // Idling lets the posted start of playback run before the state is checked.
        idle();
        assertTrue(video.isPlaying());
        // bofang2_icon is the "playing" image and bofang_icon the "paused" one in every check
        // below.
        assertTrue(shows(play, R.drawable.bofang2_icon));
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        play.performClick();
        assertFalse(video.isPlaying());
        assertTrue(shows(play, R.drawable.bofang_icon));
        play.performClick();
        assertTrue(video.isPlaying());
        assertTrue(shows(play, R.drawable.bofang2_icon));
        // The shadow never plays to the end, so the completion listener is called directly; the
        // screen's listener must cope with a null player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(shows(play, R.drawable.bofang_icon));
        // 1000 ms is the length video() registered, and advancing the looper one second lets the
        // ticker see the end and stop playback.
        video.seekTo(1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.isPlaying());
        assertTrue(shows(play, R.drawable.bofang_icon));
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch falls at the view's vertical centre with no modifier keys, so only x decides
        // which slider is hit.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // Recycling returns the event to the platform's pool once it has been dispatched.
        event.recycle();
    }

    // ---- jobs ----

    @Test
    public void cutKeepsTheRangeOfTheSliders() throws Exception {
        File clip = video(new File(app.getCacheDir(), "cut.mp4"), "160x120");
        // The path is static, so it must be set before the activity is built for the new screen to
        // see it.
        VideoCutActivity.videoPath = clip.getPath();
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        assertPlayer(activity);

        // Drag the right slider from the end to the middle: the kept range is 0..500 ms.
        View track = activity.findViewById(R.id.trackView);
        // The track is given a fixed 480 by 56 size so the touch positions below can be computed.
        track.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        track.layout(0, 0, 480, 56);
        // At density 1 the handle is 16 px and the bar 448 px; the press lands at 472, the middle
        // of the right handle, and the move to 248 leaves it halfway along the bar, at 500 of 1000
        // ms.
        float handle = 16 * track.getResources().getDisplayMetrics().density;
        float bar = 480 - 2 * handle;
        touch(track, MotionEvent.ACTION_DOWN, handle + bar + handle / 2);
        touch(track, MotionEvent.ACTION_MOVE, handle + bar / 2 + handle / 2);
        touch(track, MotionEvent.ACTION_UP, handle + bar / 2 + handle / 2);

        activity.findViewById(R.id.ivCutSave).performClick();
        // Nothing is awaited here: the dialog must already be shown and dismissed when the click
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).hasBeenDismissed());
        // The testsrc clip has no sound, so the cut has no audio stream either.
        assertVideo(saved(), false, "160x120", 0.5);
        assertBackCloses(activity, activity.findViewById(R.id.ivVideoCutBack));
    }

    @Test
    public void musicMixesTheTappedToneAndSavesIt() throws Exception {
        File clip = video(new File(app.getCacheDir(), "music.mp4"), "160x120");
        VideoMusicActivity.videoPath = clip.getPath();
        VideoMusicActivity activity = Robolectric.buildActivity(VideoMusicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMusic);
        // The list fills in the background; four entries appear, and the first one stands for the
        // clip's own sound.
        await(() -> list.getAdapter().getItemCount() == 4);
        MusicAdapter adapter = (MusicAdapter) list.getAdapter();
        assertTrue(adapter.getItem(0).checked);
        assertEquals(app.getString(R.string.music_original), adapter.getItem(0).title);
        assertPlayer(activity);

        // Tapping row 2 moves the check mark to it and swaps the player onto a freshly mixed file
        // in filesDir/myTemp.
        row(list, 2).performClick();
        assertFalse(adapter.getItem(0).checked);
        assertTrue(adapter.getItem(2).checked);
        File mixed = new File(playing(activity));
        assertEquals(new File(app.getFilesDir(), "myTemp"), mixed.getParentFile());
        assertTrue(activity.<VideoView>findViewById(R.id.videoView).isPlaying());
        // The clip has no sound; the mix has the tone for the whole length.
        assertVideo(mixed, true, "160x120", 1.0);
        // Silence measures about -91 dB, so anything above -30 shows the tone is really mixed in.
        assertTrue(maxVolume(mixed) > -30);

        activity.findViewById(R.id.ivSure).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Saving runs off the main thread behind a dialog; the toast marks its end, and the dialog
        // must be gone by then.
        await(() -> toast() != null);
        assertFalse(dialog.isShowing());
        File saved = saved();
        // Equal byte counts tie the saved file to the mix that was already playing.
        assertEquals(mixed.length(), saved.length());
        assertVideo(saved, true, "160x120", 1.0);
        assertBackCloses(activity, activity.findViewById(R.id.ivVideoMusicBack));
    }

    @Test
    public void rotateShowsTheTurnedVideoAndSavesIt() throws Exception {
        File clip = video(new File(app.getCacheDir(), "rotate.mp4"), "160x120");
        VideoRotateActivity.videoPath = clip.getPath();
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        assertPlayer(activity);

        // One tap turns the 160x120 clip into 120x160 and starts playing the turned file.
        activity.findViewById(R.id.ivRightLeft).performClick();
        File turned = new File(playing(activity));
        assertVideo(turned, false, "120x160", 1.0);
        assertTrue(activity.<VideoView>findViewById(R.id.videoView).isPlaying());

        activity.findViewById(R.id.ivRotateSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> toast() != null);
        assertFalse(dialog.isShowing());
        assertVideo(saved(), false, "120x160", 1.0);
        assertBackCloses(activity, activity.findViewById(R.id.ivVideoRotateBack));
    }

    @Test
    public void splitAddsAPickedClipAndJoinsThemInOrder() throws Exception {
        File first = video(new File(app.getCacheDir(), "first.mp4"), "160x120");
        // The second clip is placed under filesDir/Movies, where the picker lists it by the
        // relative path checked below.
        File second = video(new File(app.getFilesDir(), "Movies/second.mp4"), "320x240");
        VideoSplitActivity.videoPath = first.getPath();
        VideoSplitActivity activity = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        RecyclerView clips = activity.findViewById(R.id.rvVideo);
        assertEquals(1, clips.getAdapter().getItemCount());
        assertPlayer(activity);

        row(clips, 0).findViewById(R.id.ivAdd).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the very intent the screen started, so its result reaches the
        // split screen.
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        ListView videos = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals("Movies/second.mp4", videos.getItemAtPosition(0));
        // A null view is enough to select position 0; the button then confirms the choice.
        videos.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(2, clips.getAdapter().getItemCount());
        // After the pick there are two clips, and the one just added is the one playing.
        assertEquals(second.getPath(), playing(activity));

        // Joined in list order at the first clip's size: 1 s + 1 s.
        activity.findViewById(R.id.ivSave).performClick();
        // The joined file keeps the first clip's 160x120 size even though the second clip is
        // 320x240.
        assertVideo(saved(), false, "160x120", 2.0);

        // Deleting the second row leaves one clip and switches the player back to the first.
        row(clips, 1).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, clips.getAdapter().getItemCount());
        assertEquals(first.getPath(), playing(activity));
        assertBackCloses(activity, activity.findViewById(R.id.ivVideoSplitBack));
    }

    // ---- rules ----

    /** Saving before a slider has moved only asks for a range: no dialog, no file. */
    @Test
    public void cutNeedsARange() throws Exception {
        VideoCutActivity.videoPath = video(new File(app.getCacheDir(), "whole.mp4"), "160x120").getPath();
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        activity.findViewById(R.id.ivCutSave).performClick();
        assertEquals(app.getString(R.string.no_clip_video_range), toast());
        // No dialog was shown at any point in this test, so the latest one is null.
        assertNull(ShadowDialog.getLatestDialog());
        // The album folder is never even created when the cut is refused.
        assertFalse(new File(app.getFilesDir(), "myAlbum").exists());
    }

    /** Opened without a video, each player screen takes a tap on play and closes. */
    @Test
    public void screensWithoutAVideoTakePlayAndClose() {
        // Every screen gets an empty path, since the static fields would otherwise keep values
        // from earlier tests.
        VideoBgActivity.videoPath = VideoCropActivity.videoPath = VideoCutActivity.videoPath = "";
        VideoMusicActivity.videoPath = VideoRotateActivity.videoPath = VideoSplitActivity.videoPath = "";
        for (Class<? extends Activity> screen : List.of(VideoBgActivity.class, VideoCropActivity.class,
                VideoCutActivity.class, VideoMusicActivity.class, VideoRotateActivity.class, VideoSplitActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.get().findViewById(R.id.ivPlay).performClick();
            idle();
            // Running pause, stop and destroy makes the teardown code face the empty path too.
            controller.pause().stop().destroy();
        }
    }

    /** With one clip, merging asks for another and deleting keeps it. */
    @Test
    public void mergeNeedsTwoClipsAndOneStays() throws Exception {
        VideoSplitActivity.videoPath = video(new File(app.getCacheDir(), "only.mp4"), "160x120").getPath();
        VideoSplitActivity activity = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        RecyclerView clips = activity.findViewById(R.id.rvVideo);
        // With a single clip the merge is refused with the raw_few message and writes nothing.
        activity.findViewById(R.id.ivSave).performClick();
        assertEquals(app.getString(R.string.raw_few), toast());
        assertFalse(new File(app.getFilesDir(), "myAlbum").exists());
        // Deleting the only clip is refused with raw_few2, and the list keeps its one item.
        row(clips, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(app.getString(R.string.raw_few2), toast());
        assertEquals(1, clips.getAdapter().getItemCount());
    }
}
