/*
 * Permission callback for the location fragment. When location services are on, it starts
 * SearchLocationActivity for a result; otherwise it passes location_disabled_tip to U_2.a and
 * returns.
 */
package flc.ast.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.SearchLocationActivity;

import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class LocationSearchCallback extends StkPermissionHelper.ACallback {  
    public final LocationFragment fragment;

public LocationSearchCallback(LocationFragment fragment) {  
    this.fragment = fragment;
}

@Override  
public final void onGranted() {  
    if (!LocationUtil.isLocationEnabled()) {
        U_2.a(R.string.location_disabled_tip);
        return;
    }
    LocationFragment fragment = this.fragment;
    // The activity is started from the fragment, so its result comes back to this fragment under
    // request code 23.
    fragment.startActivityForResult(new Intent(fragment.mContext, SearchLocationActivity.class), 23);
}
}
