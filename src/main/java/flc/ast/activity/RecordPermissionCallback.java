/*
 * Permission callback for the recording screen: the camera view is set up only once the permission
 * helper reports that access was granted.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Camera and microphone granted: the recording screen sets up its camera.
 */
public final class RecordPermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayerRecActivity activity;

    public RecordPermissionCallback(PlayerRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PlayerRecActivity.requestInitCameraView(activity);
    }
}
