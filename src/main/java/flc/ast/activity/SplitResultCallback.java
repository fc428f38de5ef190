/*
 * Editor callback for joining the split screen's clips: a successful output is copied to the album
 * and the copy's path is shown, failure shows the failure message through an empty string, and
 * progress is ignored.
 */
package flc.ast.activity;

import listener.EditorResultCallback;

/**
 * The clips are joined (or not): the result is kept in the album and the user is told.
 */
public final class SplitResultCallback implements EditorResultCallback {
    public final VideoSplitActivity activity;

    public SplitResultCallback(VideoSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        SaveVideoTask.tell(SaveVideoTask.keep(outPath));
    }

    @Override
    public void onFailure() {
        SaveVideoTask.tell("");
    }

    @Override
    public void onProgress(float progress) {
    }
}
