/*
 * Works as an RxUtil callback: the constructor runs on the caller's thread and renders
 * textStickerView at the video's frame size, doBackground burns that picture into videoPath and
 * copies the output to the album, and accept restores the help box, re-enables ivFinish and
 * reports the outcome.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves the text screen's video with the text drawn on it where it stands (as SaveVideoTask does
 * for stickers), then lets ivFinish save again.
 */
public final class SaveTextVideoTask implements RxUtil.Callback<String> {
    public final VideoTextActivity activity;
    private final Bitmap overlay;

    public SaveTextVideoTask(VideoTextActivity activity) {
        this.activity = activity;
        // Rendered in the constructor rather than in the background, so the view is drawn on the
        // thread that creates the task; if either size is unknown the overlay is null and the save
        // reports failure.
        overlay = SaveVideoTask.render(activity.mDataBinding.textStickerView, VideoTextActivity.getVideoWidth(activity),
                VideoTextActivity.getVideoHeight(activity));
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        emitter.onNext(SaveVideoTask.keep(SaveVideoTask.burn(VideoTextActivity.videoPath, overlay)));
    }

    @Override
    public void accept(String outPath) {
        activity.mDataBinding.textStickerView.setShowHelpBox(true);
        activity.mDataBinding.ivFinish.setEnabled(true);
        SaveVideoTask.tell(outPath);
    }
}
