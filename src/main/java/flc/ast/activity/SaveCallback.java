/*
 * Editor listener for the background screen's export: on success outPath is copied to the album
 * and the toast shows the copy's path, on failure an empty string makes the toast report the
 * failure, and progress is ignored.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

/**
 * The background screen's video was written (or not): keeps it in the album and tells the user.
 */
public final class SaveCallback implements OnEditorListener {
    public final VideoBgActivity activity;
    public final String outPath;

    public SaveCallback(VideoBgActivity activity, String outPath) {
        this.activity = activity;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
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
