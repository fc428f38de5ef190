/*
 * Works as an RxUtil callback in two steps: doBackground copies a video to the album off the main
 * thread, and accept, given the copy's path or "" on failure, closes the saving dialog and shows
 * the matching toast.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Keeps the video with the chosen music (the video as it is while item 0, its own sound, is
 * chosen) in the album, then closes the saving dialog and tells the user.
 */
public final class MusicSaveCallback implements RxUtil.Callback<String> {
    public final VideoMusicActivity activity;

    public MusicSaveCallback(VideoMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // A null result means no music edit has produced a file yet, so the untouched videoPath is
        // copied instead.
        String result = VideoMusicActivity.getResultPath(activity);
        emitter.onNext(SaveVideoTask.keep(result != null ? result : VideoMusicActivity.videoPath));
    }

    @Override
    public void accept(String saved) {
        activity.dismissDialog();
        SaveVideoTask.tell(saved);
    }
}
