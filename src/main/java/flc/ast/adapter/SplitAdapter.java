/*
 * Sets up a multi-provider adapter over String items, registering a single-span provider and then
 * an indexed provider tied to this adapter.
 */
package flc.ast.adapter;

import provider.IndexedProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SplitAdapter extends StkProviderMultiAdapter<String> {
    public SplitAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(105));
        addItemProvider(new IndexedProvider(this, 2));
    }

    /**
     * Public and mutable, starting at 0; callers read and write it directly.
     */
    public int selectedIndex = 0;
}
