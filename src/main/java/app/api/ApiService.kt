/*
 * Declares, as Retrofit annotations, the HTTP contract between the reading app and its backend. It
 * covers reading history, chapter catalogs and purchases, account and email login, ads, payments,
 * rewards, recommendations, feedback, reports and bookshelf sync. Retrofit turns each method into
 * a request from its verb, path and parameter annotations. The call returns an RxJava Single, and
 * no request goes out until that Single is subscribed. The response body becomes the declared
 * model through whatever converter the Retrofit instance registers. The interface holds no state
 * of its own, so the endpoints share nothing beyond that Retrofit instance and its client.
 */
package app.api

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindDeviceModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.GiftPackItemModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MonTicketModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.network.model.PopupActListModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.ShieldListModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.Single

interface ApiService {
    //历史记录分页拉取
    @GET("v1/readlog.pull")
    fun pullReadLog(@Query("next_id") nextId: String?, @Query("limit") limit: Int): Single<@JvmSuppressWildcards PaginationModel<ReadLogItemModel>>

    //历史记录批量保存
    @POST("v1/readlog.batchsave")
    fun batchSaveReadLog(@Body params: HistoryCloudSave): Single<MessageModel>

    //历史记录删除
    @POST("v1/readlog.delete")
    fun deleteReadLog(@Body params: HistoryCloudDelete): Single<MessageModel>

    //简单章节列表
    @GET("v1/book/{book_id}/simple_chapters")
    fun fetchSimpleCatalog(
        @Path("book_id") bookId: Int,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean?,
    ): Single<SimpleBookCatalogModel>

    //用户信息
    @GET("v1/user.info")
    fun fetchUserInfo(): Single<UserModel>


    //账户绑定信息
    @GET("/v1/user.snsdetail")
    fun fetchSnsDetail(): Single<BindAccountModel>


    //更新昵称
    @FormUrlEncoded
    @POST("v1/user.nick")
    fun updateNickname(@Field("nickname") nickname: String): Single<Any>


    //获取余额
    @GET("v1/user.surplus")
    fun fetchBalance(): Single<BalanceModel>


    //账户绑定
    @GET("v1/user.bindsns")
    fun bindSns(@QueryMap params: Map<String, String>): Single<Any>


    //取消绑定
    @POST("/v1/user.snscancel")
    fun cancelSns(@Body params: SnsModel): Single<Any>


    //获取App版本的更新
    @GET("v1/version.update_tips")
    fun fetchAppVersionTips(): Single<AppVersionNewModel>


    //获取广告配置
    @GET("v1/ads.config")
    fun fetchAdsConfig(): Single<AdsConfigModel>


    //获取广告列表
    @GET("v1/ads.list_new")
    fun fetchAdsList(@Query("book_id") bookId: Int): Single<AdsConfigsModel>

    //获取未登录广告列表
    @GET("v1/ads.unlogin_list_new")
    fun fetchUnloginAds(): Single<AdsConfigsModel>

    //完成广告
    @GET("v1/ads.finish_new")
    fun finishAds(@Query("id") id: Int, @Query("version_id") versionId: Int): Single<AdRewardModel>


    //领取VIP每日奖励
    @GET("v1/vip.pick_daily_premium2")
    fun pickVipDailyRewards(): Single<VipDailyRewardsModel>


    //完成任务
    @FormUrlEncoded
    @POST("v1/task.finish")
    fun finishTask(@Field("id") id: Int): Single<MessageModel>


    //检查邮箱验证码
    @FormUrlEncoded
    @POST("v1/user.check_emailcode")
    fun checkEmailCode(
        @Field("email") email: String,
        @Field("send_type") send_type: String,
        @Field("email_code") email_code: String,
    ): Single<MessageModel>


    //发送邮件验证码
    @FormUrlEncoded
    @POST("v1/user.send_email")
    fun sendEmail(
        @Field("email") email: String,
        @Field("send_type") send_type: String,
    ): Single<MessageModel>


    //绑定/更换邮箱
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmailWithCode(
        @Field("user_email") userEmail: String,
        @Field("email_code") emailCode: String,
        @Field("send_type") sendType: String,
    ): Single<MessageModel>


    //邮箱登录
    @FormUrlEncoded
    @POST("v1/user.emailCodeLogin")
    fun loginByEmailCode(
        @Field("email") email: String,
        @Field("email_code") emailCode: String,
    ): Single<AuthModel>


    //设置邮箱密码
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    fun setEmailPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("email_code") emailCode: String,
        @Field("send_type") sendType: String,
    ): Single<AuthModel>


    //领取每日奖励
    @GET("v1/vip.pick_daily_premium")
    fun pickDailyRewards(): Single<DailyRewardsModel>


    // 自动注册
    @POST("v1/user.auto_register")
    fun autoRegister(@Body params: AuthUuidModel): Single<AuthModel>


    // 第三方账号授权
    @GET("v1/user.sns")
    fun fetchUserSns(@QueryMap params: Map<String, String>): Single<AuthModel>


    //领取福利
    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body params: WelfareReceiveModel): Single<MessageModel>


    //充值列表
    @GET("v1/charge.list")
    fun fetchPurchaseList(@QueryMap params: Map<String, String>): Single<PurchaseWithBannerModel>


    //专属优惠券信息
    @GET("v1/event.bookLastPageGetPremiumActivity")
    fun fetchDedicatedCoupon(@Query("book_id") bookId: Int): Single<DedicatedCouponInfoModel>


    //支付渠道列表
    @GET("v1/channel.list")
    fun fetchPaymentChannels(): Single<PaymentChannelsModel>


    //创建订单
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("order_type") orderType: Int,
        @Field("book_id") bookId: String,
        @Field("section") section: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") pay_area_code: String,
        @Field("opc_id") opc_id: Int?,
        @Field("to_stay_recharge_id") to_stay_recharge_id: Int?,
    ): Single<PaymentOrderModel>

    //谷歌充值 - 提交信息
    @POST("v1/charge.google")
    fun submitGoogleCharge(
        @Body params: Map<String, String>,
    ): Single<RechargeSuccessModel>


    //华为充值 - 提交信息
    @POST("v1/charge.huawei")
    fun submitHuaweiCharge(
        @Body params: Map<String, String>,
    ): Single<RechargeSuccessModel>


    //打赏榜
    @GET("/v1/reward.reward_rank")
    fun fetchRewardRank(@Query("book_id") book_id: Int): Single<RewardTopThreeModel>


    //打赏排行
    @GET("/v1/reward.ranking")
    fun fetchRewardRanking(@Query("book_id") book_id: Int, @Query("limit") limit: Int): Single<FanRanksListModel>


    //打赏记录
    @GET("/v1/reward.history")
    fun fetchRewardHistory(
        @Query("book_id") book_id: Int,
        @Query("is_html") is_html: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Single<List<BookRewardModel>>


    //打赏
    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook(@Field("book_id") book_id: Int, @Field("prize_id") prize_id: Int): Single<@JvmSuppressWildcards Any>


    //VIP充值信息
    @GET("v1/charge.vip_list")
    fun fetchVipList(
        @Query("channel_code") channel_code: String,
        @Query("privilege_info") privilege_info: String,
    ): Single<UserVIPInfoDetailModel>


    //连续签到
    @GET("v1/sign.continued2")
    fun fetchSignDialog(
        @Query("section") section: Int,
        @Query("ads") ads: Int,
    ): Single<DialogRecommendModel>


    //每日福利
    @GET("v1/welfare.daily_new")
    fun fetchDailyWelfare(): Single<BenefitsModel>


    //连续签到列表
    @GET("v1/sign.continued_list")
    fun fetchContinuedSign(): Single<WelfareSignModel>


    //领取书籍末页奖励
    @GET("v1/event.getBookLastPageGetPremiumPrize")
    fun claimPremiumPrize(@Query("event_id") evnet_id: Int, @Query("prize_id") prize_id: Int): Single<MessageModel>


    //充值记录
    @GET("v1/user.charge")
    fun fetchChargeRecords(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PurchaseDetailModel>>


    //充值任务列表
    @GET("v1/charge.task_list")
    fun fetchTaskList(@Query("next_id") next_id: String, @Query("limit") limit: Int): Single<ActAllListModel>


    //奖励记录
    @GET("v1/user.premium")
    fun fetchPremiumList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>


    //我的VIP详情
    @GET("v1/myvip.detail")
    fun fetchMyVip(): Single<UserVipOwnerModel>


    //书籍详情
    @GET("v1/book.show")
    fun fetchBookShow(@Query("book_id") book_id: Int): Single<BookModel>


    //书籍扩展信息
    @GET("v1/book.extention")
    fun fetchBookExtension(@Query("book_id") book_id: Int): Single<CheckNewBookModel>


    //批量拉取书籍信息
    @POST("v1/book.batch")
    fun batchBooks(@Body params: BookBatchModel): Single<List<BookModel>>



    //章节详情
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun fetchChapterDetail(
        @Path("book_id") book_id: Int,
        @Path("chapter_id") chapter_id: Int,
        @Query("auto_subscribe") auto_subscribe: Int,
    ): Single<ChapterDetailNewModel>


    //已订阅章节
    @GET("v1/chapter.ordered")
    fun fetchChapterOrdered(
        @Query("book_id") book_id: Int,
        @Query("spread_shield") spread_shield: Boolean?,
    ): Single<BookSubscriptionModel>


    //章节下载列表
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    fun fetchDownloadChapterList(@Field("book_id") book_id: Int, @Field("begin_chapter_id") begin_chapter_id: Int?): Single<ChapterDownloadListModel>


    //书籍内容举报
    @FormUrlEncoded
    @POST("v1/report.book_content")
    fun reportBookContent(
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int,
        @Field("type") type: String,
    ): Single<MessageModel>


    //购买章节
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    fun fetchChapterBatch(
        @Field("book_id") book_id: Int,
        @Field("chapter_num") chapter_num: Int,
        @Field("batch") batch: Int?,
        @Field("begin_chapter_id") begin_chapter_id: Int?,
    ): Single<@JvmSuppressWildcards Any>


    //批量订阅提示
    @POST("v1/chapter.batch_tips")
    fun fetchBatchSubscribeTips(@Body params: ChapterBatchModel): Single<BatchSubscribeInfoModel>


    //批量购买章节
    @POST("v1/chapter.batch2")
    fun submitChapterBatch(@Body params: ChapterBatchModel): Single<@JvmSuppressWildcards Any>


    //广告位弹窗
    @GET("v1/popup.adsense")
    fun fetchAdsensePopup(@Query("pop_position") pop_position: Int): Single<ActOperationListModel>


    //书籍末页信息
    @GET("v1/book.getBookInfoByBookLastPage")
    fun fetchLastPageBookInfo(@Query("book_id") book_id: Int): Single<BaseDataModel<LastPageBookInfoModel>>


    //批量订阅明细
    @GET("v1/user.batch_detail")
    fun fetchBatchDetail(
        @Query("book_id") book_id: Int,
        @Query("parent_id") parent_id: Int,
        @Query("offset") offset: Int,
    ): Single<List<BatchSubscribeDetailModel>>


    //查看阅读记录
    @GET("v1/readlog.get")
    fun fetchReadLog(@Query("book_id") book_id: Int): Single<ReadLogModel>


    //上报阅读时长
    @FormUrlEncoded
    @POST("v1/report.reading")
    fun reportReading(@Field("during") during: Int): Single<ReadingReportModel>


    //推荐位详情
    @GET("/v1/item_recommend.index")
    fun fetchSubRecommend(@Query("id") id: Int, @Query("section") section: Int): Single<SubRecommendModel>


    //书籍评分
    @FormUrlEncoded
    @POST("v1/score.post")
    fun postScore(
        @Field("score_target") score_target: Int,
        @Field("translation_quality") translation_quality: Int,
        @Field("story_development") story_development: Int,
    ): Single<MessageModel>


    //用户书籍评分
    @GET("v1/book.user_score")
    fun fetchUserScore(@Query("book_id") book_id: Int): Single<ScoreModel>


    //系统警告
    @GET("/v1/system.warn")
    fun fetchSystemWarn(): Single<ActOperationModel>


    //个人中心动态菜单
    @GET("v1/user.userCenterMotionMenu")
    fun fetchMotionMenu(): Single<List<MotionMenuModel>>


    //榜单tab
    @GET("v1/bookRank.list")
    fun fetchRankingTabs(@Query("section") section: Int): Single<RankingTabListModel>


    //更多推荐
    @GET("v1/recommend.get_more")
    fun fetchMoreRecommend(@Query("tj_id") tj_id: String, @Query("section") section: Int): Single<StoreRecommendModel>


    //折扣书籍
    @GET("/v1/recommend.discoun_book")
    fun fetchDiscountBooks(
        @Query("id") id: Int,
        @Query("limit") limit: Int,
        @Query("next_id") next_id: Int,
    ): Single<StoreRecommendModel>


    //榜单书籍
    @GET("v1/bookRank.book_list")
    fun fetchRankingBookList(
        @Query("rank_type_id") rank_type_id: Int?,
        @Query("rank_id") rank_id: String,
        @Query("section") section: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Single<RankingBookListModel>


    //频道推荐
    @GET("v1/channel.index")
    fun fetchChannelRecommend(
        @Query("channel_id") channelId: String,
        @Query("section") section: Int,
    ): Single<SubRecommendModel>


    //月票余额
    @GET("v1/month_ticket.user_balance")
    fun fetchMonthTicketBalance(): Single<MonTicketModel>


    //上报设备标识
    @GET("v1/report.app_id")
    fun reportAppId(
        @Query("gaid") gaid: String,
        @Query("oaid") oaid: String,
        @Query("distinct_id") distinct_id: String,
        @Query("from_channel") from_channel: String,
    ): Single<MessageModel>


    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    fun setUserLang(
        @Field("lang") lang: String,
    ): Single<MessageModel>


    //消息列表
    @GET("v1/messagecenter.listByType")
    fun fetchMessageList(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_html") is_html: Int,
    ): Single<MessageDataModel>

    //屏蔽用户
    @FormUrlEncoded
    @POST("v1/user.block")
    fun blockUser(
        @Field("block_user_id") block_user_id: String,
    ): Single<MessageModel>


    // 热搜词
    @GET("v1/hotsearch.words")
    fun fetchHotSearchWords(): Single<SearchHotModel>


    // 热门关键词
    @GET("v1/search.hot_keyword")
    fun fetchHotKeywords(@Query("section") section: Int): Single<Array<String>>


    //搜索占位符
    @GET("v1/search.placeholder_list")
    fun fetchSearchPlaceholders(@Query("section") section: Int, @Query("num") num: Int): Single<PlaceholderListModel>


    // 推荐
    @GET("v1/recommend.get")
    fun fetchRecommend(
        @Query("app_page") app_page: String,
        @Query("section") section: Int,
        @Query("num") num: Int?,
    ): Single<RecommendModel>


    // 书籍免费信息
    @GET("v1/book.free_info")
    fun fetchBookFreeInfo(@Query("book_id") book_id: Int): Single<BookFreeInfoModel>


    // 末页推荐书籍
    @GET("v1/recommend.get_with_content")
    fun fetchEndPageBooks(
        @Query("app_page") app_page: String,
        @Query("book_id") book_id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("chapter_limit") chapter_limit: Int?,
    ): Single<EndPageBookModel>


    // 热门书籍
    @GET("v1/book.hot_list")
    fun fetchHotBooks(@Query("book_id") book_id: Int, @Query("limit") limit: Int?): Single<RecommendModel>


    // 快捷入口
    @GET("v1/index.quickentry")
    fun fetchQuickEntry(): Single<ActQuickMapModel>


    // 个人中心通知标识
    @GET("v1/notification.usercenter")
    fun fetchUserBadge(): Single<UserBadgeModel>


    //猜你喜欢
    @GET("v1/index.guessyoulike")
    fun fetchGuessYouLike(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channel_id: String,
    ): Single<List<BookModel>>


    //更新书籍列表
    @GET("v1/index.updateBookList")
    fun fetchUpdateBookList(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channel_id: String,
    ): Single<UpdateBookListModel>


    //频道列表
    @GET("v1/index.channelList")
    fun fetchDiscoverChannels(@Query("section") section: Int): Single<DiscoverChannelListModel>


    //按类目检索
    @GET("v1/recommend.tag_group_list")
    fun fetchGenreList(@Query("section") section: Int): Single<NewGenreListModel>


    //弹窗活动列表
    @GET("v1/popup.list")
    fun fetchPopupActs(): Single<PopupActListModel>


    //书城推荐
    @GET("v1/recommend.index2")
    fun fetchStoreRecommend(@Query("section") section: Int, @Query("new_user") new_user: Int): Single<List<StoreRecommendModel>>


    //我的反馈列表
    @GET("v1/feedback.my_feedback_list")
    fun fetchFeedbackList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<UserFeedModel>>


    //反馈详情
    @GET("v1/feedback.detail")
    fun fetchFeedDetail(@Query("feed_id") feed_id: Int): Single<List<FeedDetailModel>>


    //提交反馈
    @Multipart
    @POST("v1/feedback.add")
    fun addFeedback(
        @Part("feed_content") feedContent: RequestBody,
        @Part("parent_id") parent_id: Int,
        @Part("feed_class") feedClass: Int,
        @Part("system") system: String,
        @Part parts: List<MultipartBody.Part>,
    ): Single<MessageModel>

    //章节错误反馈
    @POST("v1/feedback.add_chapter_error")
    fun addChapterError(
        @Body params: Map<String, @JvmSuppressWildcards String>,
    ): Single<MessageModel>


    //客户端错误上报
    @Multipart
    @POST("v1/report.error_submit")
    fun submitErrorReport(
        @Part("content") content: RequestBody,
        @Part("page_url") pageUrl: String,
        @Part attachment: MultipartBody.Part?,
    ): Single<MessageModel>

    //用户屏蔽列表
    @GET("v1/complaint.user_shield_list")
    fun fetchShieldList(): Single<ShieldListModel>


    //提交评论举报
    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    fun submitCommentComplaint(
        @Field("comment_id") comment_id: Int,
        @Field("complaint_type") complaint_type: Int,
    ): Single<ComplaintChapterModel>


    //提交举报章节
    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    fun submitComplaint(
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int,
        @Field("complaint_type") complaint_type: Int,
    ): Single<ComplaintChapterModel>


    //消费书籍列表
    @GET("v1/user.cost_list")
    fun fetchCostList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<CostBookModel>>


    //消费明细
    @GET("v1/user.cost_detail")
    fun fetchCostDetail(
        @Query("book_id") book_id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<CostDetailModel>>


    //关注作者
    @GET("v1/user.follow_author")
    fun followAuthor(
        @Query("author_user_id") author_user_id: Int,
        @Query("status") status: Int,
    ): Single<MessageModel>


    //修改邮箱
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmail(
        @Field("user_email") user_email: String,
        @Field("email_code") email_code: String,
    ): Single<MessageModel>


    //礼包奖励列表
    @GET("v1/user.getUserPrizeListByPack")
    fun fetchGiftPacks(): Single<List<GiftPackItemModel>>


    //批量删除消息
    @POST("v1/messagecenter.batchDelete")
    fun batchDeleteMessages(
        @Body params: BatchMessageModel,
    ): Single<MessageModel>


    //书架评分书籍 - 不感兴趣
    @FormUrlEncoded
    @POST("v1/bookshelf.gradeDislike")
    fun dislikeShelfGrade(
        @Field("book_id") book_id: Int,
        @Field("section") section: Int,
    ): Single<MessageModel>


    //书架评分书籍
    @GET("v1/bookshelf.gradeBook")
    fun fetchShelfGradeBooks(
        @Query("section") section: Int,
    ): Single<Map<String, List<ShelfGradeBookModel>>>


    //上传头像
    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part image: MultipartBody.Part): Single<UploadAvatarModel>


    //华为推送id上传
    @GET("v1/huawei.upload_id")
    fun uploadHuaweiPushId(@Query("push_id") pushId: String): Single<Any>


    //Firebase 推送id上传
    @GET("v1/firebase.upload_id")
    fun uploadFirebasePushId(@Query("push_id") pushId: String): Single<Any>


    //侵权举报
    @GET("v1/report.tortBookUrl")
    fun fetchTortBookUrls(@Query("book_id") book_id: Int): Single<List<TortBookInfoModel>>


    //书架同步
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): Single<Any>


    //书架保存
    @GET("v1/bookshelf.save")
    fun saveBookshelf(
        @Query("tid") tid: Int,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Float,
        @Query("order_file") order_file: Float,
        @Query("parent_tid") parent_tid: String,
    ): Single<MessageModel>


    //绑定设备 / 更改设备
    @FormUrlEncoded
    @POST("/v1/user.bind_device_number")
    fun bindDevice(@Field("new-device-uuid") new_device_uuid: String): Single<BindDeviceModel>


    //书架同步(原始响应)
    @POST("v1/bookshelf.sync")
    fun syncBookshelfRaw(@Body body: RequestBody): Single<okhttp3.ResponseBody>


    //书架拉取
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(@Query("mode") mode: Int): Single<okhttp3.ResponseBody>


    //评论所在段落
    @GET("/v1/comment.whatParagraph")
    fun fetchCommentParagraph(
        @Query("comment_target") comment_target: Int,
        @Query("chapter_id") chapter_id: Int,
    ): Single<Map<String, Int>>


    //分享信息
    @GET("v1/share.info")
    fun fetchShareInfo(@Query("share_type") share_type: Int, @Query("target_id") target_id: Int): Single<ShareInfoModel>
}
