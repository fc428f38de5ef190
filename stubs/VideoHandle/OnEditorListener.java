// Stand-in for the SDK's VideoHandle.OnEditorListener (result of an EpEditor call).
package VideoHandle;

/**
 * Told how an EpEditor call ended. Calls come on the thread that called EpEditor.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * @param progress 0..1 of the output written; 1 is always reported before onSuccess.
     */
    void onProgress(float progress);
}
