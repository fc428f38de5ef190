/*
 * Sets up a multi-provider list adapter for MyCropBean items; its constructor registers a
 * single-span provider first and a layout provider second.
 */
package flc.ast.adapter;

import provider.LayoutProvider;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new LayoutProvider(2));
    }
}
