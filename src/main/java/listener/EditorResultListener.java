/*
 * Adapts the library's OnEditorListener, whose success carries no path, to EditorResultCallback.
 * It stores the output path when it is constructed and supplies that path when success arrives.
 * Failure and progress pass straight through unchanged.
 */
package listener;

import VideoHandle.OnEditorListener;

import editor.VideoEditor;

/**
 * Hands the outcome of one EpEditor call, with the path it wrote, to an EditorResultCallback.
 */
public final class EditorResultListener implements OnEditorListener {
    public final EditorResultCallback callback;
    public final String outPath;

    /**
     * @param kind   always 3 in the callers; there is only one kind of relay.
     * @param editor the editor that started the edit (not needed for the relay).
     */
    public EditorResultListener(int kind, VideoEditor editor, EditorResultCallback callback, String outPath) {
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        // The path comes from the constructor, not from the library, so it is exactly the outPath
        // the caller passed in.
        callback.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        callback.onProgress(progress);
    }
}
