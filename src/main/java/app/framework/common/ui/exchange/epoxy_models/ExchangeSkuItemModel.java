/*
 * Epoxy model for one recharge product row. Chained setters collect a UserVipRecharge, a
 * UserVipInfoDetail, a position and a click callback, and buildView makes an ExchangeSkuItem in
 * code. Binding copies those values onto that view. Each setter calls onMutation so Epoxy can tell
 * when a model changes after it is added, and requiredFlags records which required values were set
 * so that addTo can reject an incomplete model. A bind runs handlePreBind, then bind (full, or
 * diffed against the previous model), then handlePostBind, which asks the view to draw the
 * product. unbind drops the view's callback, and equals and hashCode decide whether Epoxy rebinds
 * a row.
 */
package app.framework.common.ui.exchange.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.UserVipInfoDetail;
import app.model.UserVipRecharge;

import app.common.JsonWriters;

public final class ExchangeSkuItemModel extends EpoxyModel implements GeneratedModel, ExchangeSkuItemModelBuilder {
    /**
     * Bit 0 is set by product(...) and bit 1 by userVipInfo(...); addTo reads only these two bits,
     * and reset clears all of them.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public int realPos = 0;
    /**
     * Compared by presence only in equals, hashCode and the diffed bind, so replacing one non-null
     * callback with another does not count as a change.
     */
    public Function1<? super UserVipRecharge, Unit> listener = null;
    public UserVipRecharge product;
    public UserVipInfoDetail userVipInfo;

    @Override
    public final void addTo(EpoxyController addTo) {
        super.addTo(addTo);
        addWithDebugValidation(addTo);
        // product is checked before userVipInfo: with neither set, the product message is thrown;
        // with product set but userVipInfo never set, the userVipInfo message is thrown.
        if (this.requiredFlags.get(0)) {
            final BitSet bitSet = this.requiredFlags;
            if (!bitSet.get(1)) {
                throw new IllegalStateException("A value is required for userVipInfo");
            }
            return;
        }
        throw new IllegalStateException("A value is required for product");
    }

    /**
     * realPos takes part in equals, hashCode and toString, but neither bind method writes it to
     * the view.
     */
    public final ExchangeSkuItemModelBuilder realPos(final int n) {
        this.onMutation();
        this.realPos = n;
        return this;
    }

    public final ExchangeSkuItemModelBuilder listener(final Function1<? super UserVipRecharge, Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void bind(final Object o) {
        // Full bind: product, listener and userVipInfo are written without any comparison.
        final ExchangeSkuItem exchangeSkuItem = (ExchangeSkuItem) o;
        super.bind(exchangeSkuItem);
        exchangeSkuItem.product = this.product;
        exchangeSkuItem.setListener(this.listener);
        exchangeSkuItem.userVipInfo = this.userVipInfo;
    }

    @Override
    public final void bind(final Object o, final EpoxyModel epoxyModel) {
        final ExchangeSkuItem exchangeSkuItem = (ExchangeSkuItem) o;
        // A previous model of another class gives nothing to diff against, so every value is
        // written as in the one-argument bind.
        if (!(epoxyModel instanceof ExchangeSkuItemModel)) {
            super.bind(exchangeSkuItem);
            exchangeSkuItem.product = this.product;
            exchangeSkuItem.setListener(this.listener);
            exchangeSkuItem.userVipInfo = this.userVipInfo;
            return;
        }
        final ExchangeSkuItemModel that = (ExchangeSkuItemModel) epoxyModel;
        super.bind(exchangeSkuItem);
        final UserVipRecharge product = this.product;
        // From here on only values that differ from the previously bound model are pushed to the
        // view; null on both sides counts as equal.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            exchangeSkuItem.product = this.product;
        }
        final Function1<? super UserVipRecharge, Unit> listener = this.listener;
        // Listeners are compared by null-ness only, so a new non-null callback replacing an old
        // non-null one is not pushed here.
        if ((listener == null) != (that.listener == null)) {
            exchangeSkuItem.setListener(listener);
        }
        final UserVipInfoDetail userVipInfo = this.userVipInfo;
        if (userVipInfo != null ? !userVipInfo.equals(that.userVipInfo) : that.userVipInfo != null) {
            exchangeSkuItem.userVipInfo = this.userVipInfo;
        }
        // A change in realPos is not written to the view; it only null-checks the view.
        if (this.realPos != that.realPos) {
            Objects.requireNonNull(exchangeSkuItem);
        }
    }

    @Override
    public final View buildView(final ViewGroup viewGroup) {
        final ExchangeSkuItem exchangeSkuItem = new ExchangeSkuItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list
        // width and sizes to its content.
        exchangeSkuItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return exchangeSkuItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ExchangeSkuItemModel)) {
            return false;
        }
        // super.equals covers the base model's own state before the fields of this class are
        // compared.
        if (!super.equals(object)) {
            return false;
        }
        object = (ExchangeSkuItemModel) object;
        Objects.requireNonNull((ExchangeSkuItemModel) object);
        Object product = this.product;
        if (product != null) {
            if (!product.equals(((ExchangeSkuItemModel) object).product)) {
                return false;
            }
        } else if (((ExchangeSkuItemModel) object).product != null) {
            return false;
        }
        product = this.userVipInfo;
        if (product != null) {
            if (!product.equals(((ExchangeSkuItemModel) object).userVipInfo)) {
                return false;
            }
        } else if (((ExchangeSkuItemModel) object).userVipInfo != null) {
            return false;
        }
        // realPos must match, and both listeners must be either null or non-null; which non-null
        // listener is held does not matter.
        return this.realPos == ((ExchangeSkuItemModel) object).realPos && (this.listener == null) == (((ExchangeSkuItemModel) object).listener == null);
    }

    @Override
    public final void handlePostBind(final Object o, final int n) {
        final ExchangeSkuItem exchangeSkuItem = (ExchangeSkuItem) o;
        // Runs after the view has its values: the check throws if the model changed since it was
        // added to the controller, for example through a setter called during bind, and only then
        // does the view render the product.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
        exchangeSkuItem.bindProduct();
    }

    @Override
    public final int hashCode() {
        final int n = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        final UserVipRecharge product = this.product;
        // Fields are folded in the order equals checks them, multiplying by 31 at each step; a
        // null field adds 0 and the listener adds 1 only when present. With both objects null,
        // realPos 2 and a listener, the tail is ((n4 + 0) * 31 + 2) * 31 + 1.
        final int n4 = (n + (product != null ? product.hashCode() : 0)) * 31;
        final UserVipInfoDetail userVipInfo = this.userVipInfo;
        final int hashCode = userVipInfo != null ? userVipInfo.hashCode() : 0;
        return ((n4 + hashCode) * 31 + this.realPos) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final ExchangeSkuItemModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public final ExchangeSkuItemModel id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }

    @Override
    public final ExchangeSkuItemModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final ExchangeSkuItemModel id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }

    @Override
    public final ExchangeSkuItemModel id(final CharSequence charSequence, final CharSequence... array) {
        super.id(charSequence, array);
        return this;
    }

    @Override
    public final ExchangeSkuItemModel id(final Number... array) {
        super.id(array);
        return this;
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final Object o) {
        super.onVisibilityChanged(n, n2, n3, n4, (ExchangeSkuItem) o);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        super.onVisibilityStateChanged(n, (ExchangeSkuItem) o);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, final Object o, final int n) {
        final ExchangeSkuItem exchangeSkuItem = (ExchangeSkuItem) o;
        // Binding is refused if the model changed after being added to the controller; the view
        // itself is not touched here.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final ExchangeSkuItemModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Sets bit 0 even when the argument is null, so a null product still passes the addTo check.
     */
    public final ExchangeSkuItemModelBuilder product(final UserVipRecharge userVipRecharge) {
        this.requiredFlags.set(0);
        this.onMutation();
        this.product = userVipRecharge;
        return this;
    }

    /**
     * Unlike product, a null value is rejected with IllegalArgumentException, and bit 1 and the
     * field are left unchanged.
     */
    public final ExchangeSkuItemModelBuilder userVipInfo(final UserVipInfoDetail userVipInfoDetail) {
        if (userVipInfoDetail != null) {
            this.requiredFlags.set(1);
            this.onMutation();
            this.userVipInfo = userVipInfoDetail;
            return this;
        }
        throw new IllegalArgumentException("userVipInfo cannot be null");
    }

    public final ExchangeSkuItemModelBuilder withId(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final ExchangeSkuItemModelBuilder withSpanSize(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final int getSpanSize(final int n, final int n2, final int n3) {
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ExchangeSkuItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final ExchangeSkuItemModel layout(final int n) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final ExchangeSkuItemModel reset() {
        // With the flags cleared, addTo throws again until product and userVipInfo are set anew.
        this.requiredFlags.clear();
        this.product = null;
        this.userVipInfo = null;
        this.realPos = 0;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final ExchangeSkuItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final ExchangeSkuItemModel show(final boolean b) {
        super.show(b);
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out of the text, and the base model's string is appended after the
        // closing brace.
        final StringBuilder begin = JsonWriters.begin("ExchangeSkuItemModel_{product_UserVIPRecharge=");
        begin.append(this.product);
        begin.append(", userVipInfo_UserVIPInfoDetail=");
        begin.append(this.userVipInfo);
        begin.append(", realPos_Int=");
        begin.append(this.realPos);
        begin.append("}");
        begin.append(super.toString());
        return begin.toString();
    }

    @Override
    public final void unbind(final Object o) {
        final ExchangeSkuItem exchangeSkuItem = (ExchangeSkuItem) o;
        // Dropping the callback on unbind keeps a recycled view from invoking the old model's
        // listener.
        super.unbind(exchangeSkuItem);
        exchangeSkuItem.setListener(null);
    }
}
