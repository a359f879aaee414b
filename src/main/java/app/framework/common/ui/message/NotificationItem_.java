/*
 * Epoxy model for one notification row that adds builder setters, identity methods and bind-time
 * checks on top of NotificationItem. Each setter calls onMutation before writing its field, so the
 * model rejects changes once it has been added to a controller. equals and hashCode cover the same
 * six fields, which lets Epoxy diff rows and detect changes made between adding and binding. The
 * id, layout, show, hide and spanSizeOverride overrides only delegate to the parent and return
 * this so calls can be chained.
 */
package app.framework.common.ui.message;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.model.NewMessage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import group.deny.app.util.TagTextParser;

import kotlin.Unit;

public class NotificationItem_ extends NotificationItem implements GeneratedModel<ViewBindingHolder>, NotificationItemModelBuilder {

    /**
     * onMutation comes first in every setter, so a change made after the model is added is caught
     * before any field is written.
     */
    public NotificationItemModelBuilder message(NewMessage notificationMessage) {
        onMutation();
        this.message = notificationMessage;
        return this;
    }

    public NotificationItemModelBuilder selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    /**
     * The editMode value is stored in showShadowMask, which is also the field equals, hashCode and
     * toString use for it.
     */
    public NotificationItemModelBuilder editMode(boolean editMode) {
        onMutation();
        this.showShadowMask = editMode;
        return this;
    }

    public NotificationItemModelBuilder listener(TagTextParser.OnTagClickListener longClickListener) {
        onMutation();
        this.listener = longClickListener;
        return this;
    }

    /**
     * onPositionClick stores its callback in onDeleteListener, so that is the name under which the
     * callback is compared and hashed.
     */
    public NotificationItemModelBuilder onPositionClick(Function1<? super Integer, Unit> onClickListener) {
        onMutation();
        this.onDeleteListener = onClickListener;
        return this;
    }

    public NotificationItemModelBuilder onSelectionChange(Function2<? super Integer, ? super Boolean, Unit> onSelectionChanged) {
        onMutation();
        this.onSelectionChanged = onSelectionChanged;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds the model first; addWithDebugValidation then runs the controller's debug
        // checks for this model.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationItem_)) return false;
        // The parent's equals runs first, so a difference in id, layout or shown state rejects the
        // match before any field of this class is compared.
        if (!super.equals(o)) return false;
        NotificationItem_ that = (NotificationItem_) o;
        // Fields are compared null-safely: two nulls are equal, and a null against a non-null is
        // not.
        if ((message != null ? !message.equals(that.message) : that.message != null)) return false;
        if ((listener != null ? !listener.equals(that.listener) : that.listener != null))
            return false;
        if ((onDeleteListener != null ? !onDeleteListener.equals(that.onDeleteListener) : that.onDeleteListener != null))
            return false;
        if ((onSelectionChanged != null ? !onSelectionChanged.equals(that.onSelectionChanged) : that.onSelectionChanged != null))
            return false;
        if ((selected != that.selected)) return false;
        if ((showShadowMask != that.showShadowMask)) return false;
        return true;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.notification_list_item;
    }

    @Override
    public int hashCode() {
        // Starting from the value seeded with the parent's hash, each field is folded in with a
        // factor of 31 in the same order as equals, so two equal models hash the same.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
        result = (result + (onDeleteListener != null ? onDeleteListener.hashCode() : 0)) * 31;
        // Booleans add 1 for true and 0 for false after the multiply, so toggling selected changes
        // the hash by exactly 1 at this step.
        result = (result + (onSelectionChanged != null ? onSelectionChanged.hashCode() : 0)) * 31 + (selected ? 1 : 0);
        result = result * 31 + (showShadowMask ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // After bind, a changed hash means a field was altered during the bind call, and Epoxy
        // reports it for this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        // Before bind, the same check catches changes made after the model was added but before it
        // was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Sets a text id but returns the builder type, unlike the id overrides above, which return
     * EpoxyModel.
     */
    public NotificationItemModelBuilder setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Every field goes back to its default before the parent reset, so a reused model carries
        // no message, callbacks or selection.
        message = null;
        listener = null;
        onDeleteListener = null;
        onSelectionChanged = null;
        selected = false;
        showShadowMask = false;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // toString leaves out onDeleteListener and onSelectionChanged and prints showShadowMask
        // under the name editMode.
        return "NotificationItem_{" +
                "message=" + message +
                ", listener=" + listener +
                ", selected=" + selected +
                ", editMode=" + showShadowMask +
                "}" + super.toString();
    }
}
