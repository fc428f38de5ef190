// Stand-in for the SDK's ad item provider; the int is the ad slot's size. No ad item is ever in
// the list, so this provider never binds anything.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int adSize;

    public StkSingleSpanProvider(int adSize) {
        this.adSize = adSize;
    }

    @Override
    public int getItemViewType() {
        return -adSize;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
