/*
 * Closes the activity's progress dialog on success and failure alike, then has SaveVideoTask
 * report the outcome.
 */
package flc.ast.activity;

import listener.EditorResultCallback;

/**
 * The cut part is written (or not): it is kept in the album, the saving dialog closes and the
 * user is told.
 */
public final class CutResultCallback implements EditorResultCallback {
    public final VideoCutActivity activity;

    public CutResultCallback(VideoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        // Closed before tell, so the dialog is gone when the user sees the outcome.
        activity.dismissDialog();
        SaveVideoTask.tell(SaveVideoTask.keep(outPath));
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        SaveVideoTask.tell("");
    }

    @Override
    public void onProgress(float progress) {
    }
}
