package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Camera and microphone granted: the recording screen sets up its camera.
 */
public final class PermissionCallback2 extends StkPermissionHelper.ACallback {
    public final PlayerRecActivity activity;

    public PermissionCallback2(PlayerRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PlayerRecActivity.requestInitCameraView(activity);
    }
}
