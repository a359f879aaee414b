/*
 * Runs the builder block on a new EpoxyCarouselNoSnapBuilder, adds the resulting carousel model to
 * this collector, and returns that model for further setup.
 */
@file:JvmName("EpoxyCarouselNoSnapBuilderKt")

package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel_
import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel_ {
  val carouselBuilder = EpoxyCarouselNoSnapBuilder()
  carouselBuilder.apply(builder)
  add(carouselBuilder.carouselNoSnapModel)
  return carouselBuilder.carouselNoSnapModel
}
