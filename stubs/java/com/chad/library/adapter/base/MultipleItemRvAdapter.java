// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): each view type bound by its own provider.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Registers the providers; call it from the subclass's constructor. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, provider(viewType).layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = provider(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        // The library takes the holder's layout position here, not its adapter position, and the
        // two can differ while adapter changes are still pending.
        provider.convert(helper, item, helper.getAdapterPosition() - getHeaderLayoutCount());
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        return (BaseItemProvider<T, V>) mProviderDelegate.getItemProviders().get(viewType);
    }
}
