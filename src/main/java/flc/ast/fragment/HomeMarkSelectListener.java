/*
 * Keeps a reference to the home fragment for mark-category selection and declares no methods
 * itself.
 */
package flc.ast.fragment;

import listeners.MarkCategoryListener;

public final class HomeMarkSelectListener implements MarkCategoryListener {  
    public final HomeFragment fragment;

public HomeMarkSelectListener(HomeFragment fragment) {
    this.fragment = fragment;
}
}
