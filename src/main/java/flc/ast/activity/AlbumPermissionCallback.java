/*
 * Permission callback for the album screen that is also the picker's result listener. On grant it
 * builds a request, registers itself on it and starts PictureSelectActivity from the activity held
 * by the builder's weak reference. Picks arriving in onResult go to PlayerAlbumActivity.saveAlbum.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.lang.ref.WeakReference;
import java.util.List;

import pickconfig.OnSelectResultListener;
import pickconfig.SelectConfig;
import picker.PictureSelectBuilder;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The album may read videos: opens the video picker, whose picks are saved into the album.
 */
public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback implements OnSelectResultListener {
    public final PlayerAlbumActivity activity;

    public AlbumPermissionCallback(PlayerAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PictureSelectBuilder builder = new PictureSelectBuilder(4, false);
        builder.activityRef = new WeakReference<>(activity);
        Pair<SelectConfig, PictureSelectBuilder> request = builder.newRequest();
        // Set before the picker starts, so its result reaches onResult.
        request.first.listener = this;
        // The reference was set from the live activity just above, so get() returns it here.
        Activity from = request.second.activityRef.get();
        from.startActivity(new Intent(from, PictureSelectActivity.class));
    }

    @Override
    public void onResult(List<SelectMediaEntity> selected) {
        PlayerAlbumActivity.saveAlbum(activity, selected);
    }
}
