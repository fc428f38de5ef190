/*
 * Permission callback that, once access is granted, hides the CameraFragment's permission layout
 * and then restarts the camera through the static resetCamera helper.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.databinding.FragmentCameraBinding;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraResetCallback extends StkPermissionHelper.ACallback {  
    public final CameraFragment fragment;

public CameraResetCallback(CameraFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onGranted() {
    CameraFragment fragment = this.fragment;
    ((FragmentCameraBinding) fragment.mDataBinding).permissionLayout.setVisibility(View.GONE);
    CameraFragment.resetCamera(fragment);
}
}
