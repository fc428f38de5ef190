/*
 * Permission callback that reads the watermark at the clicked position from the home fragment's
 * mark adapter. It passes that watermark to the hosting HomeActivity so the activity can switch to
 * it.
 */
package flc.ast.fragment;

import flc.ast.HomeActivity;

import model.WaterMark;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeWaterMarkCallback extends StkPermissionHelper.ACallback {
    public final HomeItemClickListener owner;
    public final int position;

public HomeWaterMarkCallback(HomeItemClickListener itemclicklistener, int position) {  
    this.owner = itemclicklistener;
    this.position = position;
}

@Override
public final void onGranted() {  
    HomeFragment fragment = this.owner.fragment;
    // The fragment's context is cast to HomeActivity, so the fragment must be hosted by that
    // activity or the cast throws.
    HomeActivity homeActivity = (HomeActivity) fragment.mContext;
    WaterMark category = HomeFragment.getMarkAdapter(fragment).getItem(this.position);
    homeActivity.changeWaterMark(category);
}
}
