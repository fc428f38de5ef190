/*
 * Pay-event callback for the home fragment. It opens LocationFragmentAct only when the result flag
 * is true; a false result does nothing.
 */
package flc.ast.fragment;

import flc.ast.activity.LocationFragmentAct;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class HomeLocationPayCallback implements IUserSysEvent.IPayEventCallback {
    public final HomeFragment fragment;

public HomeLocationPayCallback(HomeFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onPayOk(boolean z) {
    if (z) {
        fragment.startActivity(LocationFragmentAct.class);
    }
}
}
