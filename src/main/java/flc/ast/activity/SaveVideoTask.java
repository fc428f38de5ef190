/*
 * Holds the shared save helpers and the sticker screen's save task. render draws a view into a
 * bitmap at the video's size, burn lays that bitmap over the video with EpEditor, keep copies the
 * output into myAlbum, and tell shows the outcome. The steps chain with "" as the failure value: a
 * null overlay makes burn return "", keep passes "" through, and tell shows the failure message.
 * The other screens' save callbacks reuse keep and tell, and the text screen also uses render and
 * burn.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Saves the sticker screen's video with the stickers drawn on it where they stand: the sticker
 * view is drawn at the video's size when the task is made (main thread), the video is written in
 * the background and kept in the album, and the user is told the new file.
 */
public final class SaveVideoTask implements RxUtil.Callback<String> {
    public final VideoStickerActivity activity;
    private final Bitmap overlay;

    public SaveVideoTask(VideoStickerActivity activity) {
        this.activity = activity;
        // Built on the calling thread while the view still has its size; a zero width or height
        // leaves overlay null.
        overlay = render(activity.mDataBinding.stickerView, VideoStickerActivity.getVideoWidth(activity),
                VideoStickerActivity.getVideoHeight(activity));
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        emitter.onNext(keep(burn(VideoStickerActivity.videoPath, overlay)));
    }

    @Override
    public void accept(String outPath) {
        // The helper tools come back after the save; they are hidden beforehand so they do not
        // appear in the rendered picture.
        activity.mDataBinding.stickerView.setShowHelpToolFlag(true);
        tell(outPath);
    }

    /**
     * The view drawn into a width x height picture (stretched to it); null while a size is unknown.
     */
    static Bitmap render(View view, int width, int height) {
        if (width <= 0 || height <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scales view pixels to frame pixels: a 540x960 view for a 1080x1920 video scales by 2 on
        // both axes, and different aspect ratios are stretched.
        canvas.scale((float) width / view.getWidth(), (float) height / view.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the picture over the whole video into a new file (runs ffmpeg: not on the main
     * thread). Returns the new file's path, or "" when there is no picture or it failed.
     */
    static String burn(String videoPath, Bitmap picture) {
        if (picture == null) {
            return "";
        }
        // The picture goes through a temporary PNG because EpVideo takes the overlay as a file
        // path.
        File png = new File(FileUtil.generateFilePath("/myTemp", ".png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG keeps transparency, so only the drawn pixels cover the video; the quality value
            // 100 is ignored for PNG.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return "";
        }
        EpVideo video = new EpVideo(videoPath);
        video.addOverlay(png.getPath());
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // A one-slot array lets the anonymous listener set the result; it stays "" when onFailure
        // is called.
        String[] result = {""};
        // EpEditor returns when the file is written, so the result is known below.
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                result[0] = outPath;
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onProgress(float progress) {
            }
        });
        // The temporary PNG is deleted whether the export succeeded or failed.
        png.delete();
        return result[0];
    }

    /**
     * Copies a finished video into the album folder (PlayerAlbumActivity lists it). Returns the
     * copy's path, or "" when there is no video or the copy failed.
     */
    static String keep(String outPath) {
        // burn and the failure callbacks pass "", so this check is how a failed step skips the
        // copy.
        if (outPath.isEmpty()) {
            return "";
        }
        // The destination is a new .mp4 path under myAlbum generated by FileUtil.
        File saved = new File(FileUtil.generateFilePath("/myAlbum", ".mp4"));
        return FileUtils.copy(new File(outPath), saved) ? saved.getPath() : "";
    }

    /**
     * Tells the user where the video was saved, or that it was not ("").
     */
    static void tell(String outPath) {
        if (outPath.isEmpty()) {
            ToastUtils.showShort(R.string.video_save_failed);
        } else {
            ToastUtils.showShort(R.string.video_saved, outPath);
        }
    }
}
