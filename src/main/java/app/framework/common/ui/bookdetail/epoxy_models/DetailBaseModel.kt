/*
 * Abstract Epoxy model base whose view type is left as Any.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import com.airbnb.epoxy.EpoxyModel

abstract class DetailBaseModel : EpoxyModel<Any>()
