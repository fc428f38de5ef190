package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import flc.ast.R;
import listener.EditorResultCallback;
import stark.common.basic.utils.FileUtil;

/**
 * The cut part is written: it goes into the album folder, the saving dialog closes and a toast
 * names the saved file (or tells of the failure).
 */
public final class CutResultCallback implements EditorResultCallback {
    public final VideoCutActivity activity;

    public CutResultCallback(VideoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outPath) {
        activity.dismissDialog();
        File saved = new File(FileUtil.generateFilePath("/myAlbum", ".mp4"));
        if (FileUtils.copy(new File(outPath), saved)) {
            ToastUtils.showShort(R.string.video_saved, saved.getPath());
        } else {
            ToastUtils.showShort(R.string.video_save_failed);
        }
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.video_save_failed);
    }

    @Override
    public void onProgress(float progress) {
    }
}
