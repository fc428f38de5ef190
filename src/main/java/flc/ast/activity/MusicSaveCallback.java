package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import flc.ast.R;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Saves the video with the chosen music (the video as it is while item 0, its own sound, is
 * chosen) into the album folder, then closes the saving dialog and names the saved file in a
 * toast ("" when the copy failed).
 */
public final class MusicSaveCallback implements RxUtil.Callback<String> {
    public final VideoMusicActivity activity;

    public MusicSaveCallback(VideoMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String result = VideoMusicActivity.getResultPath(activity);
        File source = new File(result != null ? result : VideoMusicActivity.videoPath);
        File saved = new File(FileUtil.generateFilePath("/myAlbum", ".mp4"));
        emitter.onNext(FileUtils.copy(source, saved) ? saved.getPath() : "");
    }

    @Override
    public void accept(String saved) {
        activity.dismissDialog();
        if (saved.isEmpty()) {
            ToastUtils.showShort(R.string.video_save_failed);
        } else {
            ToastUtils.showShort(R.string.video_saved, saved);
        }
    }
}
