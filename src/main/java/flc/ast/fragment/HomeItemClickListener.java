/*
 * Click handler for the home fragment's watermark list. Each click requests the image/video access
 * and camera permissions, with the home_desc1 text as the reason. On grant, a
 * HomeWaterMarkCallback acts on the clicked item.
 */
package flc.ast.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.R;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeItemClickListener implements OnItemClickListener {  
    public final HomeFragment fragment;

public HomeItemClickListener(HomeFragment homeFragment) {  
    this.fragment = homeFragment;
}

@Override  
public final void onItemClick(BaseQuickAdapter basequickadapter, View view, int i) {  
    // The clicked index i is stored in the callback, so the item is looked up only after the
    // permissions are granted.
    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO", "android.permission.CAMERA").reqPermissionDesc(fragment.getString(R.string.home_desc1))
            .callback(new HomeWaterMarkCallback(this, i)).request();
}
}
