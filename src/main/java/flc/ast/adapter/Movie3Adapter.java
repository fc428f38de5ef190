/*
 * Sets up a multi-provider list adapter for StkResBean items; its constructor registers a
 * single-span provider followed by a layout provider.
 */
package flc.ast.adapter;

import provider.LayoutProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Movie3Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Movie3Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(145));
        addItemProvider(new LayoutProvider(4));
    }
}
