/*
 * Permission callback for a CameraFragment. Once access is granted, it hides the fragment's
 * permission layout and then opens the camera through the fragment's static openCamera helper.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.databinding.FragmentCameraBinding;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {
    public final CameraFragment fragment;

public CameraPermissionCallback(CameraFragment fragment) {  
    this.fragment = fragment;
}

@Override  
public final void onGranted() {  
  final CameraFragment cameraFragment=fragment;

    ((FragmentCameraBinding) cameraFragment.mDataBinding).permissionLayout.setVisibility(View.GONE);
    CameraFragment.openCamera(cameraFragment);
}
}
