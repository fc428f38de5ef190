/*
 * onSuccess runs up to twice per conversion: first with the compressed .mp4, then, for formats
 * other than mp4, with the copy in the new container. The target field tells the two calls apart.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import helper.VideoEditorHelper;

import java.io.File;

import listener.EditorResultCallback;
import listener.EditorResultListener;

/**
 * The conversion's outcome: shows the progress in the dialog; the compressed .mp4 is then moved
 * (mp4) or copied into the chosen container (avi, mkv, 3gp, mov) under the chosen name, in
 * the same folder (a name already taken gets a number); the result joins the play history and the
 * dialog closes.
 */
public final class ConvCallback implements EditorResultCallback {
    public final PlayerFormatActivity activity;
    /** The compressed .mp4, while it is copied into another container. */
    private File compressed;
    private File target;

    public ConvCallback(PlayerFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        File out = new File(outPath);
        // Second call: the output is the target chosen on the first call, so the intermediate .mp4
        // is deleted.
        if (out.equals(target)) {
            FileUtils.delete(compressed);
            finish(out);
            return;
        }
        String name = PlayerFormatActivity.getNewName(activity);
        // A missing or empty new name falls back to the source video's name.
        if (name == null || name.isEmpty()) {
            name = FileUtils.getFileNameNoExtension(PlayerFormatActivity.videoPath);
        }
        String format = PlayerFormatActivity.getSelFormat(activity);
        target = new File(out.getParentFile(), name + "." + format);
        // E.g. name clip with format mkv: if clip.mkv exists, clip_1.mkv is tried, then
        // clip_2.mkv, until one is free.
        for (int n = 1; target.exists(); n++) {
            target = new File(out.getParentFile(), name + "_" + n + "." + format);
        }
        if (!"mp4".equals(format)) {
            compressed = out;
            // This callback is passed on again, so the container copy's result comes back into
            // onSuccess with target's path.
            EpEditor.exec(new EpVideo(outPath), new EpEditor.OutputOption(target.getPath()),
                    new EditorResultListener(3, VideoEditorHelper.editor, this, target.getPath()));
        } else if (out.renameTo(target)) {
            finish(target);
        } else {
            onFailure();
        }
    }

    private void finish(File result) {
        PlayerFormatActivity.addRecord(activity, result.getPath());
        PlayerFormatActivity.getConvDialog(activity).dismiss();
    }

    @Override
    public void onFailure() {
        // Set only once a container copy was started, so a failed copy also removes its .mp4
        // source.
        if (compressed != null) {
            FileUtils.delete(compressed);
        }
        PlayerFormatActivity.getConvDialog(activity).dismiss();
        ToastUtils.showShort(R.string.conv_failed);
    }

    @Override
    public void onProgress(float progress) {
        PlayerFormatActivity.getConvText(activity).setText(
                activity.getString(R.string.conv_progress, Math.round(progress * 100)));
    }
}
