package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import flc.ast.R;
import listener.EditorResultCallback;
import stark.common.basic.utils.FileUtil;

/**
 * The clips are joined: the result goes into the album folder and a toast names the saved file
 * (or tells of the failure).
 */
public final class SplitResultCallback implements EditorResultCallback {
    public final VideoSplitActivity activity;

    public SplitResultCallback(VideoSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        File saved = new File(FileUtil.generateFilePath("/myAlbum", ".mp4"));
        if (FileUtils.copy(new File(outPath), saved)) {
            ToastUtils.showShort(R.string.video_saved, saved.getPath());
        } else {
            ToastUtils.showShort(R.string.video_save_failed);
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.video_save_failed);
    }

    @Override
    public void onProgress(float progress) {
    }
}
