/*
 * Works as an RxUtil callback: doBackground copies the current result, or videoPath when no edit
 * has produced one, to the album, and accept closes the dialog and reports the copy's path or the
 * failure.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Keeps the last rotated or flipped video (the video as it is before any edit) in the album,
 * then closes the saving dialog and tells the user.
 */
public final class RotateSaveTask implements RxUtil.Callback<String> {
    public final VideoRotateActivity activity;

    public RotateSaveTask(VideoRotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // ToolResultListener overwrites this on every successful rotate or flip, so only the
        // latest result is saved.
        String result = VideoRotateActivity.getResultPath(activity);
        emitter.onNext(SaveVideoTask.keep(result != null ? result : VideoRotateActivity.videoPath));
    }

    @Override
    public void accept(String saved) {
        activity.dismissDialog();
        SaveVideoTask.tell(saved);
    }
}
