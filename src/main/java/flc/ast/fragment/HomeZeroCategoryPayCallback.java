/*
 * Pay-event callback that shows the home fragment's category popup for tab index 0 on a true
 * result and ignores a false one.
 */
package flc.ast.fragment;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class HomeZeroCategoryPayCallback implements IUserSysEvent.IPayEventCallback {
    public final HomeFragment fragment;

public HomeZeroCategoryPayCallback(HomeFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onPayOk(boolean z) {
    if (z) {
        HomeFragment.showCategoryPopup(fragment, 0);
    }
}
}
