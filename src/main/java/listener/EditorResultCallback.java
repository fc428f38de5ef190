/*
 * Declares the three outcomes an edit reports: a success that carries the written output path, a
 * failure that carries nothing, and fractional progress while the edit runs.
 */
package listener;

/**
 * Told how a video edit ended; implemented by the screens' result classes (CropCallback,
 * ConvCallback, ToolResultListener, CutResultCallback, SplitResultCallback). Calls come on the
 * thread that started the edit.
 */
public interface EditorResultCallback {
    /**
     * @param outPath the file that was written.
     */
    void onSuccess(String outPath);

    void onFailure();

    /**
     * @param progress 0..1 of the output written.
     */
    void onProgress(float progress);
}
