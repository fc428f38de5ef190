/*
 * Permission callback for a watermark chosen from the category popup. It closes the home
 * fragment's category popup if one exists, then hands the stored watermark to the hosting
 * HomeActivity.
 */
package flc.ast.fragment;

import flc.ast.HomeActivity;
import flc.ast.popup.MarkCategoryListPopup;

import model.WaterMark;

import stark.common.basic.utils.StkPermissionHelper;

public final class WaterMarkSelectCallback extends StkPermissionHelper.ACallback {  
    public final HomeMarkSelectListener owner;
    public final WaterMark category;

public WaterMarkSelectCallback(HomeMarkSelectListener markselectlistener, WaterMark category) {  
    this.owner = markselectlistener;
    this.category = category;
}

@Override  
public final void onGranted() {  
  final HomeMarkSelectListener markSelectListener=owner;
    MarkCategoryListPopup markcategorylistpopup = HomeFragment.getCategoryPopup(markSelectListener.fragment);
    HomeFragment homeFragment = markSelectListener.fragment;
    // If no category popup has been created, the dismiss step is skipped instead of calling
    // dismiss on null.
    if (markcategorylistpopup != null) {
        HomeFragment.getCategoryPopup(homeFragment).dismiss();
    }
    ((HomeActivity) homeFragment.mContext).changeWaterMark(category);
}
}
