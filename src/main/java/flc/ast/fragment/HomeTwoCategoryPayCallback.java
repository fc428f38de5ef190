/*
 * Pay-event callback that shows the home fragment's category popup for tab index 2 on a true
 * result and ignores a false one.
 */
package flc.ast.fragment;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class HomeTwoCategoryPayCallback implements IUserSysEvent.IPayEventCallback {
    public final HomeFragment fragment;

public HomeTwoCategoryPayCallback(HomeFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onPayOk(boolean z) {
    if (z) {
        HomeFragment.showCategoryPopup(fragment, 2);
    }
}
}
