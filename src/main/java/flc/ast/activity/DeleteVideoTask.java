/*
 * doBackground deletes the file and emits whether that worked; accept then receives that flag.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes one album video, then closes the "deleting" dialog and shows the album again.
 */
public final class DeleteVideoTask implements RxUtil.Callback<Boolean> {
    public final PlayerAlbumActivity activity;
    public final String path;

    public DeleteVideoTask(PlayerAlbumActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(FileUtils.delete(path));
    }

    @Override
    public void accept(Boolean deleted) {
        // The flag is not checked, so the album is reloaded whether or not the delete succeeded.
        activity.dismissDialog();
        PlayerAlbumActivity.reloadData(activity);
    }
}
