/*
 * Permission callback that, once access is granted, hides the camera fragment's permission layout
 * and writes its location text. It loads the watermark right away only if weather text is already
 * present.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.M_2;

import flc.ast.R;
import flc.ast.databinding.FragmentCameraBinding;

import stark.common.basic.utils.StkPermissionHelper;

import tasks.DelayedTask;

public final class CameraStartCallback extends StkPermissionHelper.ACallback {  
    public final CameraFragment fragment;

public CameraStartCallback(CameraFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onGranted() {
    CameraFragment fragment = this.fragment;
    ((FragmentCameraBinding) fragment.mDataBinding).permissionLayout.setVisibility(View.GONE);
    CameraFragment.setLocationText(fragment);
    // TextUtils.isEmpty treats both null and "" as missing weather. In that case a loading dialog
    // is shown and a DelayedTask tagged 12 is handed to M_2.b with 1500 ms, and the watermark is
    // not loaded on this call.
    if (TextUtils.isEmpty(CameraFragment.getWeather(fragment))) {
        fragment.showDialog(fragment.getString(R.string.sticker_loading));
        M_2.b(new DelayedTask(this, 12), 1500L);
        return;
    }
    CameraFragment.loadWaterMark(fragment);
}
}
