package app.framework.common.ui.home.epoxy_models

/*
 * The controllers name these models the way Epoxy's processor names its generated classes
 * (a trailing underscore); the classes themselves are written under the names below.
 */
typealias BookGridSmallItemModel_ = BookGridSmallItemModel
typealias BookListSmallItemModel_ = BookListSmallItemModel
typealias HomeBannerItemWithoutTextModel_ = HomeBannerItemWithoutTextModel
typealias HomeSpaceItemModel_ = HomeSpaceItemModel
typealias HorizontalScrollerModel_ = HorizontalScrollerModel
typealias TitleItemModel_ = TitleItemModel
typealias LoadMoreEndedModel_ = LoadMoreEndedModel
typealias LoadMoreFailedItemModel_ = LoadMoreFailedItemModel
typealias LoadMoreViewItemModel_ = LoadMoreViewItemModel
typealias LoadMoreItem_ = LoadMoreViewItemModel
