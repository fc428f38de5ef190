/*
 * Robolectric tests of the Player tab. They cover the history, kept as a JSON array in SPUtil
 * under PLAYER_RECORD, the platform gallery, and the play, URL, album, recording and format
 * screens. Screens are driven by clicks, started intents are taken with nextStarted, and the tests
 * wait with idle or await. Real video files are made and inspected by running ffmpeg and ffprobe
 * through the run and probe helpers. PlayActivity and PlayerFormatActivity take their input
 * through static fields, which tearDown resets so that one test's path does not leak into the
 * next.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;
import com.stark.picselect.activity.PictureSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayerAlbumActivity;
import flc.ast.activity.PlayerFormatActivity;
import flc.ast.activity.PlayerRecActivity;
import flc.ast.activity.PlayerUrlActivity;
import flc.ast.bean.MyGalleryBean;
import flc.ast.fragment.PlayerFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

/**
 * The Player tab's jobs (history, gallery, play, URL, album, recording, conversion) and the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private Application app;
    /**
     * Keeps the controller so that a test can later pause and resume the same HomeActivity.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // utilcode keeps the first application it saw; each test has a new one.
        Utils.init(app);
    }

    @After
    public void tearDown() {
        PlayActivity.videoPlayUrl = "";
        PlayerFormatActivity.videoPath = "";
    }

    // ---- helpers ----

    /** ffprobe's query: the first video stream and the container. */
    private static final String[] VIDEO_AND_FORMAT = {"-select_streams", "v:0", "-show_entries",
            "stream=width,height,bit_rate,r_frame_rate:format=format_name,bit_rate"};

    private String history() {
        // Returns null when nothing was ever stored, which emptyUrlOnlyShowsHint relies on, and
        // "[]" after the history is cleared.
        return SPUtil.getString(app, "PLAYER_RECORD", null);
    }

    /** The Player tab, as HomeActivity shows it first. */
    private PlayerFragment playerTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Idling runs the fragment transaction that adds the Player tab.
        idle();
        return (PlayerFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    // ---- jobs ----

    @Test
    public void historyShowsPlaysAndClears() {
        // Two entries are stored in the same JSON array form the screens write, before the tab is
        // created and reads them.
        SPUtil.putString(app, "PLAYER_RECORD", "[\"/sdcard/a.mp4\",\"https://example.com/b.mp4\"]");
        PlayerFragment tab = playerTab();
        View root = tab.requireView();
        RecyclerView list = root.findViewById(R.id.rvRecord);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.noRecord).getVisibility());
        // The history list is laid out as a three-column grid.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the second entry, the URL, which PlayActivity receives through its static
        // field.
        row(list, 1).performClick();
        Intent play = nextStarted();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://example.com/b.mp4", PlayActivity.videoPlayUrl);

        // Another screen added an entry meanwhile: the list is read again on resume.
        SPUtil.putString(app, "PLAYER_RECORD", "[\"/sdcard/a.mp4\",\"https://example.com/b.mp4\",\"/c.mp4\"]");
        // Pausing and resuming the same controller keeps the same list view, so its adapter count
        // shows the reload.
        home.pause().resume();
        assertEquals(3, list.getAdapter().getItemCount());

        root.findViewById(R.id.clear).performClick();
        // The clearing dialog is kept so that its closing can be checked afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Storage is emptied at once, before the delayed reload runs.
        assertEquals("[]", history());
        // At 400 ms the delayed reload has not run, so the old list is still visible; the next 100
        // ms reaches 500 ms, where the dialog closes and the empty view replaces the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.noRecord).getVisibility());

        // An empty list is not cleared again: no new dialog.
        root.findViewById(R.id.clear).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void galleryShowsSelectedLabelAndOpensPlatform() {
        PlayerFragment tab = playerTab();
        Gallery gallery = tab.requireView().findViewById(R.id.gallery);
        idle();
        // A count of Integer.MAX_VALUE, with the selection starting in the middle, leaves about a
        // billion positions on each side to scroll through.
        assertEquals(Integer.MAX_VALUE, gallery.getAdapter().getCount());
        int middle = gallery.getSelectedItemPosition();
        // 1073741823 is Integer.MAX_VALUE / 2 in int division, the middle position.
        assertEquals(1073741823, middle);
        assertEquals(R.drawable.ic_aiqiyi, ((MyGalleryBean) gallery.getSelectedItem()).getImg());
        TextView label = gallery.getSelectedView().findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("iQIYI", label.getText().toString());
        // Converts the adapter position to a child index, because getChildAt counts only the
        // children currently laid out.
        int index = middle - gallery.getFirstVisiblePosition();
        // Only the selected item shows its label; the neighbours on both sides hide theirs.
        assertEquals(View.GONE, gallery.getChildAt(index - 1).findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, gallery.getChildAt(index + 1).findViewById(R.id.tv_content).getVisibility());

        // Robolectric's own setSelection reports the selection before any layout; the real one
        // reports it after the gallery has laid its children out around the new selection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            gallery.setSelection(middle + 1);
            idle();
        } finally {
            // Runs in finally, so the property is cleared even if the selection throws and other
            // tests keep Robolectric's default.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        assertEquals(middle + 1, gallery.getSelectedItemPosition());
        TextView next = gallery.getSelectedView().findViewById(R.id.tv_content);
        assertEquals("Tencent Video", next.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
        // label belongs to the previously selected view and is now hidden.
        assertEquals(View.GONE, label.getVisibility());

        // Passes the selected view but position middle + 2, so the platform opened must come from
        // the clicked position, two after the middle, and not from the selection.
        gallery.performItemClick(gallery.getSelectedView(), middle + 2, middle + 2);
        Intent web = nextStarted();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.youku.com", web.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals("Youku", web.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
    }

    @Test
    public void playActivityPlaysTheUrlAndGoesBack() throws Exception {
        File clip = makeVideo(new File(app.getCacheDir(), "play.mp4"), "160x120");
        // The path is set before the activity is built, because PlayActivity has already handed it
        // to the VideoView once setup returns.
        PlayActivity.videoPlayUrl = clip.getPath();
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        VideoView video = activity.findViewById(R.id.videoView);
        assertEquals(clip.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlScreenPlaysTypedUrlAndRecordsIt() {
        PlayerUrlActivity activity = Robolectric.buildActivity(PlayerUrlActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.urlInput)).setText("https://example.com/live.m3u8");
        activity.findViewById(R.id.confirmButton).performClick();
        assertEquals(PlayActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("https://example.com/live.m3u8", PlayActivity.videoPlayUrl);
        // Starting from no stored history, the typed URL becomes a one-entry JSON array.
        assertEquals("[\"https://example.com/live.m3u8\"]", history());
        // clearButton closes the screen rather than emptying the field.
        activity.findViewById(R.id.clearButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumAddsPlaysAndDeletesVideos() throws Exception {
        // Both permissions are granted so that the album's media access passes whichever one the
        // SDK level in use asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The clip is placed under filesDir/Movies, and the picker lists it by the relative path
        // checked below.
        File clip = makeVideo(new File(app.getFilesDir(), "Movies/holiday.mp4"), "160x120");
        PlayerAlbumActivity album = Robolectric.buildActivity(PlayerAlbumActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.mRvAlbum);
        // With no saved videos, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, album.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        album.findViewById(R.id.mActionSelect).performClick();
        Intent pick = nextStarted();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the intent the album started, and its list and confirm button
        // are found in its window.
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        ListView videos = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(1, videos.getCount());
        assertEquals("Movies/holiday.mp4", videos.getItemAtPosition(0));
        // Position 0 is the only video; the button that follows confirms the choice and closes the
        // picker.
        videos.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(picker.isFinishing());

        // The chosen video is saved under filesDir/myAlbum with the same name; the save finishes
        // asynchronously, so the test waits until the list becomes visible.
        File saved = new File(app.getFilesDir(), "myAlbum/holiday.mp4");
        await(() -> list.getVisibility() == View.VISIBLE);
        // Equal lengths show that the whole file was saved.
        assertEquals(clip.length(), saved.length());
        assertEquals(View.GONE, album.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());

        // iv_player plays the saved copy, not the original clip.
        row(list, 0).findViewById(R.id.iv_player).performClick();
        assertEquals(PlayActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(saved.getPath(), PlayActivity.videoPlayUrl);

        // Deleting shows a dialog while the file is removed; once the list is empty, the dialog is
        // closed and the empty view returns.
        row(list, 0).findViewById(R.id.iv_del).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> list.getVisibility() == View.GONE);
        assertFalse(saved.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, album.findViewById(R.id.llEmpty).getVisibility());
    }

    /** Recorded under the camera stand-in (stubs/shadow/ShadowCameraView): the takes are ffmpeg's. */
    @Test
    public void recordingCountsSavesAndPlaysBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PlayerRecActivity activity = Robolectric.buildActivity(PlayerRecActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.cameraView);
        TextView time = activity.findViewById(R.id.tvRecordTime);
        VideoView video = activity.findViewById(R.id.videoView);
        ImageView play = activity.findViewById(R.id.ivPlay);
        // The screen puts the camera into video mode.
        assertEquals(Mode.VIDEO, camera.getMode());

        List<String> paths = new ArrayList<>();
        // Two takes, of 3 and 1 seconds; each is checked for the timer, the saved file's duration,
        // the history and playback.
        for (int seconds : new int[]{3, 1}) {
            activity.findViewById(R.id.ivPlayerRecRecord).performClick();
            assertTrue(camera.isTakingVideo());
            assertEquals("00:00", time.getText().toString());
            // The timer advances once per idled second, for example 00:01, 00:02, 00:03 during the
            // three-second take.
            for (int s = 1; s <= seconds; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(String.format("00:%02d", s), time.getText().toString());
            }
            // Capturing while a take is running only shows the please-wait toast.
            activity.findViewById(R.id.ivPlayerRecCapture).performClick();
            assertEquals(app.getString(R.string.str_recording_please_wait), toast());

            activity.findViewById(R.id.ivPlayerRecRecord).performClick();
            assertFalse(camera.isTakingVideo());
            // Two more seconds let the take be saved, and the timer stays at the take's length
            // instead of counting on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(String.format("00:%02d", seconds), time.getText().toString());
            String path = shadowOf(video).getVideoPath();
            String duration = probe(new File(path), "-show_entries", "format=duration");
            // The duration is parsed from ffprobe's duration= line and must be within 0.3 s of the
            // seconds recorded.
            assertEquals(seconds, Double.parseDouble(duration.substring("duration=".length())), 0.3);
            paths.add(path);
            // The history holds every take so far, in order, written as Gson's JSON of the paths.
            assertEquals(new Gson().toJson(paths), history());
            assertTrue(video.isPlaying());
            assertTrue(shows(play, R.drawable.xuanzhong_video));
        }

        // ivPlay toggles playback and its icon: bfs while paused and xuanzhong_video while
        // playing; completion switches it back to bfs.
        play.performClick();
        assertFalse(video.isPlaying());
        assertTrue(shows(play, R.drawable.bfs));
        play.performClick();
        assertTrue(video.isPlaying());
        // Completion is fired by hand through the shadow's listener, with a null player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(shows(play, R.drawable.bfs));
    }

    private PlayerFormatActivity formatScreen(String videoPath, String bitrate) {
        PlayerFormatActivity.videoPath = videoPath;
        // Robolectric's retriever returns this bitrate for the path, and the screen reads it as
        // the source bitrate.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_BITRATE, bitrate);
        return Robolectric.buildActivity(PlayerFormatActivity.class).setup().get();
    }

    /** Opens a row's dialog, taps the option (if any) and then the dialog's confirm view. */
    private static Dialog choose(Activity activity, int row, int option, int confirm) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An option of 0 skips the option tap and goes straight to confirm.
        if (option != 0) dialog.findViewById(option).performClick();
        dialog.findViewById(confirm).performClick();
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void formatScreenConvertsUnderChosenNameAndFormat() throws Exception {
        // A moving picture, so that the encoder can meet the chosen bitrate.
        File clip = new File(app.getCacheDir(), "source clip.mp4");
        // Encodes a 2-second 320x240 moving test pattern at 25 fps into an mp4 whose file name
        // contains a space.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc2=size=320x240:rate=25", "-t", "2",
                "-pix_fmt", "yuv420p", "-c:v", "libx264", clip.getPath());
        // The (?s) flag lets .* span lines, and the greedy leading .* selects the last bit_rate=
        // line, which is the container's bitrate that ffprobe prints after the stream section.
        String bitrate = probe(clip, VIDEO_AND_FORMAT).replaceAll("(?s).*\\nbit_rate=(\\d+).*", "$1");
        PlayerFormatActivity activity = formatScreen(clip.getPath(), bitrate);
        // The defaults are the source's extension and base name, 1080P, 2000kbps and 50fps.
        assertEquals("mp4", text(activity, R.id.ivPlayerFormat));
        assertEquals("source clip", text(activity, R.id.ivPlayerRename));
        assertEquals("1080P", text(activity, R.id.ivPlayerFbl));
        assertEquals("2000kbps", text(activity, R.id.ivPlayerMl));
        assertEquals("50fps", text(activity, R.id.ivPlayerZl));

        // Confirming a choice closes its dialog.
        assertFalse(choose(activity, R.id.ivPlayerFormat, R.id.tvFormatMkv, R.id.tvFormatQd).isShowing());
        // Rename has no option to tap; it takes typed text, so it is driven directly instead of
        // through choose.
        activity.findViewById(R.id.ivPlayerRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialogRename)).setText("converted");
        rename.findViewById(R.id.tvRenameQd).performClick();
        assertFalse(rename.isShowing());
        choose(activity, R.id.ivPlayerFbl, R.id.tvFbl480P, R.id.tvFblQd);
        choose(activity, R.id.ivPlayerMl, R.id.tvMl250, R.id.tvMlQd);
        choose(activity, R.id.ivPlayerZl, R.id.tvZl30, R.id.tvZlQd);
        assertEquals(Arrays.asList("mkv", "converted", "480P", "250kbps", "30fps"), Arrays.asList(
                text(activity, R.id.ivPlayerFormat), text(activity, R.id.ivPlayerRename), text(activity, R.id.ivPlayerFbl),
                text(activity, R.id.ivPlayerMl), text(activity, R.id.ivPlayerZl)));

        // The 250kbps tier is 0.4 of the source bitrate, truncated to int; for a source of 1000000
        // that is 400000. The value is awaited before conversion starts.
        await(() -> ml(activity) == (int) (Integer.parseInt(bitrate) * 0.4f));
        // Dialogs are counted before the start, so that a newly shown progress dialog can be
        // detected.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.ivPlayerStartConv).performClick();
        await(() -> !PlayerFormatActivity.getConvDialog(activity).isShowing());
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);
        // The history holds a single entry, the output, and stripping the surrounding [" and "]
        // leaves its path.
        File out = new File(history().replaceAll("^\\[\"|\"]$", ""));
        assertEquals("converted.mkv", out.getName());
        // The output folder contains only the new file.
        assertEquals("[converted.mkv]", Arrays.toString(out.getParentFile().list()));
        String info = probe(out, VIDEO_AND_FORMAT);
        // 480P scales 1000 px by 0.4 on both sides, giving a 400x400 frame; mkv shows as matroska,
        // and 30fps as 30/1.
        assertTrue(info, info.contains("width=400") && info.contains("height=400") && info.contains("format_name=matroska")
                && info.contains("r_frame_rate=30/1"));
        // The new container keeps the compressed stream: its bitrate is the chosen one.
        long bits = 0;
        // Packet sizes are in bytes, so each is multiplied by 8; dividing the sum by the clip's 2
        // seconds below gives bits per second.
        for (String size : probe(out, "-select_streams", "v:0", "-show_entries", "packet=size").split("\\s+")) {
            bits += 8 * Long.parseLong(size.substring("size=".length()));
        }
        // The allowed error is 15% of the chosen bitrate.
        assertEquals(ml(activity), bits / 2.0, ml(activity) * 0.15);
    }

    // ---- rules ----

    /** Every screen appends to the history: "[]" counts as empty, duplicates are kept. */
    @Test
    public void historyAppendKeepsDuplicatesAndReplacesEmptyList() {
        SPUtil.putString(app, "PLAYER_RECORD", "[]");
        PlayerUrlActivity url = Robolectric.buildActivity(PlayerUrlActivity.class).setup().get();
        ((EditText) url.findViewById(R.id.urlInput)).setText("u");
        url.findViewById(R.id.confirmButton).performClick();
        url.findViewById(R.id.confirmButton).performClick();
        assertEquals("[\"u\",\"u\"]", history());

        SPUtil.putString(app, "PLAYER_RECORD", "[]");
        PlayerRecActivity rec = Robolectric.buildActivity(PlayerRecActivity.class).setup().get();
        // The save is called directly through the static helper, so no recording is needed.
        PlayerRecActivity.requestSaveRecord(rec, "r");
        PlayerRecActivity.requestSaveRecord(rec, "r");
        assertEquals("[\"r\",\"r\"]", history());

        SPUtil.putString(app, "PLAYER_RECORD", "[]");
        // A bitrate of "0" and a path with no file are enough here, because only addRecord is
        // exercised.
        PlayerFormatActivity format = formatScreen("/none.mp4", "0");
        PlayerFormatActivity.addRecord(format, "f");
        PlayerFormatActivity.addRecord(format, "f");
        assertEquals("[\"f\",\"f\"]", history());
    }

    private static float fbl(PlayerFormatActivity activity) {
        // getFbl and getMl are reached by reflection, and the returned value is cast to the
        // declared return type.
        return ReflectionHelpers.callInstanceMethod(activity, "getFbl");
    }

    private static int ml(PlayerFormatActivity activity) {
        return ReflectionHelpers.callInstanceMethod(activity, "getMl");
    }

    /** Resolution scales 1000 px, bitrate the source's bitrate, each by the chosen tier. */
    @Test
    public void resolutionAndBitrateFactors() throws Exception {
        PlayerFormatActivity activity = formatScreen("/factors.mp4", "1000000");
        // The default tier, 2000kbps, is 0.6 of the 1000000 source, which gives 600000.
        await(() -> ml(activity) == 600000);
        int[] fblOptions = {R.id.tvFbl2k, R.id.tvFbl1080P, R.id.tvFbl720P, R.id.tvFbl540P, R.id.tvFbl480P};
        // Factors for 2k down to 480P, compared exactly with a delta of 0.
        float[] fblFactors = {1f, 0.8f, 0.6f, 0.5f, 0.4f};
        for (int i = 0; i < fblOptions.length; i++) {
            choose(activity, R.id.ivPlayerFbl, fblOptions[i], R.id.tvFblQd);
            assertEquals(fblFactors[i], fbl(activity), 0f);
        }
        int[] mlOptions = {R.id.tvMl250, R.id.tvMl2000, R.id.tvMl5000, R.id.tvMl8000};
        // The 250, 2000, 5000 and 8000kbps tiers give 0.4, 0.6, 0.8 and 1.0 of the source.
        int[] bitrates = {400000, 600000, 800000, 1000000};
        for (int i = 0; i < mlOptions.length; i++) {
            choose(activity, R.id.ivPlayerMl, mlOptions[i], R.id.tvMlQd);
            assertEquals(bitrates[i], ml(activity));
        }
        // Cancel keeps the confirmed choice, its check mark too.
        assertFalse(choose(activity, R.id.ivPlayerMl, R.id.tvMl250, R.id.tvMlQxx).isShowing());
        assertEquals(1000000, ml(activity));
        assertEquals("8000kbps", text(activity, R.id.ivPlayerMl));
        activity.findViewById(R.id.ivPlayerMl).performClick();
        // ivMlSelect4 marks the fourth tier, the confirmed 8000kbps, while the first tier's mark
        // stays hidden.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ivMlSelect4).getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ivMlSelect1).getVisibility());
    }

    @Test
    public void emptyNameKeepsRenameDialogOpen() {
        PlayerFormatActivity activity = formatScreen("/clip.mp4", "0");
        activity.findViewById(R.id.ivPlayerRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialogRename)).setText("");
        // An empty name is refused with a toast: the dialog stays open and the shown name keeps
        // the file's base name.
        rename.findViewById(R.id.tvRenameQd).performClick();
        assertEquals(app.getString(R.string.check_video_not_empty_tips), toast());
        assertTrue(rename.isShowing());
        assertEquals("clip", text(activity, R.id.ivPlayerRename));
    }

    @Test
    public void emptyUrlOnlyShowsHint() {
        PlayerUrlActivity activity = Robolectric.buildActivity(PlayerUrlActivity.class).setup().get();
        activity.findViewById(R.id.confirmButton).performClick();
        assertEquals(app.getString(R.string.str_input_hint), toast());
        // Nothing is started and the history was never written, so it still reads as null.
        assertNull(nextStarted());
        assertNull(history());
    }
}
