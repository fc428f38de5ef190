package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import listener.EditorResultCallback;

/**
 * The crop screen's video was written (or not): tells the user where it was saved.
 */
public final class CropCallback implements EditorResultCallback {
    public final VideoCropActivity activity;

    public CropCallback(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        ToastUtils.showShort(R.string.video_saved, outPath);
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.video_save_failed);
    }

    @Override
    public void onProgress(float progress) {
    }
}
