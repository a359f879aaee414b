package app.framework.common.ui.rewards.epoxy;

/**
 * What MissionCheckInItemModel's setters return, so that calls can be chained. It declares no methods.
 */
public interface MissionCheckInItemModelBuilder {}
