package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

/**
 * The background screen's video was written (or not): tells the user where it was saved.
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
