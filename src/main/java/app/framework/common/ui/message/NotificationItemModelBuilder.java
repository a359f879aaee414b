/*
 * Sets up one notification row through chained calls: the NewMessage it holds, its selected and
 * editMode flags, a tag-click listener, and two callbacks that take an Integer.
 */
package app.framework.common.ui.message;

import app.model.NewMessage;
import group.deny.app.util.TagTextParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The setters of NotificationItem_, each returning the builder so that calls chain.
 */
public interface NotificationItemModelBuilder {
    NotificationItemModelBuilder message(NewMessage notificationMessage);

    NotificationItemModelBuilder selected(boolean selected);

    NotificationItemModelBuilder editMode(boolean editMode);

    NotificationItemModelBuilder listener(TagTextParser.OnTagClickListener tagClickListener);

    NotificationItemModelBuilder onPositionClick(Function1<? super Integer, Unit> onClickListener);

    /**
     * Called with an Integer and a Boolean, whereas onPositionClick receives only the Integer.
     */
    NotificationItemModelBuilder onSelectionChange(Function2<? super Integer, ? super Boolean, Unit> onSelectionChanged);
}
