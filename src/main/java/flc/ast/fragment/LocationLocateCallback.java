/*
 * Permission callback for the location fragment. If device location services are off, it passes
 * location_disabled_tip to U_2.a and stops; otherwise it starts the fragment's location helper.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;

import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class LocationLocateCallback extends StkPermissionHelper.ACallback {
    public final LocationFragment fragment;

public LocationLocateCallback(LocationFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onGranted() {
    if (!LocationUtil.isLocationEnabled()) {
        U_2.a(R.string.location_disabled_tip);
        return;
    }
    LocationFragment.getLocationHelper(fragment).startLocation();
}
}
