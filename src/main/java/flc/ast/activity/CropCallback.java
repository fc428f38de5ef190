/*
 * Gives the crop editor's outcome to SaveVideoTask: on success the written path goes through keep
 * and then tell; on failure tell gets an empty string. Progress is ignored.
 */
package flc.ast.activity;

import listener.EditorResultCallback;

/**
 * The crop screen's video was written (or not): keeps it in the album and tells the user.
 */
public final class CropCallback implements EditorResultCallback {
    public final VideoCropActivity activity;

    public CropCallback(VideoCropActivity activity) {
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
