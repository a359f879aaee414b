/*
 * Runs the builder block on a new EpoxyCarouselSkusSnapBuilder, adds the resulting carousel model
 * to this collector, and returns that model for further setup.
 */
@file:JvmName("EpoxyCarouselSkusSnapBuilderKt")

package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.epoxy_models.CarouselSkusSnapModel_
import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselSKusSnapBuilder(builder: EpoxyCarouselSkusSnapBuilder.() -> Unit): CarouselSkusSnapModel_ {
  val carouselBuilder = EpoxyCarouselSkusSnapBuilder()
  carouselBuilder.apply(builder)
  add(carouselBuilder.carouselSkusSnapModel)
  return carouselBuilder.carouselSkusSnapModel
}
