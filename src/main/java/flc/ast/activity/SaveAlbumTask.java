/*
 * Works as an RxUtil callback: the background step copies each selected file into myAlbum under
 * the app's internal files path, picking an unused name, and the main-thread step reloads the
 * album.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Copies the picked videos into the album folder (a name already there gets a numbered one), then
 * shows the album again.
 */
public final class SaveAlbumTask implements RxUtil.Callback<Integer> {
    public final PlayerAlbumActivity activity;
    public final List<SelectMediaEntity> list;

    public SaveAlbumTask(PlayerAlbumActivity activity, List<SelectMediaEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/myAlbum");
        int saved = 0;
        for (SelectMediaEntity entity : list) {
            File src = new File(entity.getPath());
            String base = FileUtils.getFileNameNoExtension(src);
            String ext = FileUtils.getFileExtension(src);
            File dest = new File(dir, src.getName());
            // Tries base_1, base_2 and so on until a name is free: with clip.mp4 and clip_1.mp4
            // already present, the copy becomes clip_2.mp4, and a name with no extension gets no
            // dot.
            for (int n = 1; dest.exists(); n++) {
                dest = new File(dir, base + "_" + n + (ext.isEmpty() ? "" : "." + ext));
            }
            // A failed copy is skipped and not counted; the count is emitted, but accept only
            // reloads.
            if (FileUtils.copy(src, dest)) {
                saved++;
            }
        }
        emitter.onNext(saved);
    }

    @Override
    public void accept(Integer saved) {
        PlayerAlbumActivity.reloadData(activity);
    }
}
