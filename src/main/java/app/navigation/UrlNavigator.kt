/*
 * Routes a link to an in-app web page, an outside app or an in-app screen. navigate tags
 * hierarchical URIs with source_page and source_book_id and passes them to openUri, which decides
 * by scheme and host. For the idealfic scheme, the first matching entry in the companion's rules
 * picks the screen and whether a positive store balance is needed, and unmatched paths go to home.
 * False means the link was refused; true does not promise that anything opened.
 */
package app.navigation

import app.di.ServiceLocator.getStoreBalance
import app.di.ServiceLocator.hasActiveMonthlyVip
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.framework.common.ui.web.ExternalWebActivity
import app.config.AppConfig

class UrlNavigator {

    @JvmOverloads fun navigate(
        context: Context,
        url: String,
        sourcePage: String = "other",
        source: String = "0"
    ): Boolean {
        Uri.parse(url.trim()).run {
            return if (isOpaque) {
                false
            } else {
                // An incoming refer parameter wins over sourcePage, so a link with ?refer=banner
                // gets source_page=banner.
                buildUpon()
                    .appendQueryParameter("source_page",
                                          getQueryParameter("refer") ?: sourcePage)
                    .appendQueryParameter("source_book_id", source)
                    .build()
                    .run {
                        openUri(context, this)
                    }
            }
        }
    }

    fun openUri(context: Context, uri: Uri): Boolean {
        val trim = uri.toString().trim()
        // 检查跳转的链接是否是http链接
        if (trim.startsWith("http")) {
            // Any scheme starting with http, https included, reaches here, and only the hosts
            // h5cdn and h5 stay inside the app.
            val host = uri.host
            if (host != null) {
                // 使用 webview
                if ("h5cdn" == host) {
                    ExternalWebActivity.start(
                        context,
                        trim.replace("https://h5cdn/", "${AppConfig.BASE_URL}v1/", true)
                    )
                    return true
                } else if ("h5" == host) {
                    ExternalWebActivity.start(
                        context,
                        trim.replace("https://h5/", "${AppConfig.BASE_URL}v1/", true)
                    )
                    return true
                }
            }
            // 使用其他应用打开
            try {
                // A failed start, such as no app able to handle the link, is printed and
                // swallowed, and the method still returns true.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(trim)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("idealfic" == uri.scheme) {
            val path = uri.path.orEmpty()
            // 满足条件时不跳转这些页面
            if (ignoredPaths.any {
                    it.find(path) != null
                }
            ) {
                // Paths containing /account/info are refused only for users with an active monthly
                // VIP; everyone else falls through to the rules.
                if (hasActiveMonthlyVip()) {
                    return false
                }
            }
            val (matched, needBalance) = matchRule(path)
            uri.buildUpon()
                .scheme("idealfic")
                .authority("navigator")
                .path(
                    if (!matched) {
                        // 跳转到首页
                        "home"
                    } else {
                        path
                    }
                )
                .build()
                .run {
                    // Balance is checked only for rules flagged true, so /pay with a zero or
                    // negative balance returns false without starting anything.
                    if ((needBalance && (getStoreBalance() <= 0))) {
                        return false
                    }
                    try {
                        val intent = Intent("elritix.intent.action.NAVIGATION")
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = this
                        intent.setPackage(context.packageName)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
        // Schemes other than http and idealfic fall through here and also return true without
        // opening anything.
        return true
    }

    companion object {

        /**
         * Normalizing lowercases the scheme for the idealfic check, while the http test runs on
         * the raw string; h5cdn links do not count as in-app.
         */
        fun isInAppLink(uriString: String): Boolean {
            val uri = Uri.parse(uriString).normalizeScheme()
            return (uriString.startsWith("http") && "h5" == uri.host)
                    || ("idealfic" == uri.scheme && matchRule(uri.path.orEmpty()).first)
        }

        /**
         * Rules are tried in list order with find and only the end anchored, so /log/pay already
         * matches /pay$ and yields (true, true); no match gives (false, false).
         */
        fun matchRule(path: String): Pair<Boolean, Boolean> {
            return rules
                .firstOrNull { (regex, _) -> regex.find(path) != null }
                ?.run {
                    true to second
                } ?: (false to false)
        }

        /**
         * Each pair is a path pattern and whether opening it requires a positive store balance.
         */
        private val rules = listOf<Pair<Regex, Boolean>>(
            "/pay$".toRegex() to true, // 充值
            "/novel/read/\\d+(?:/\\d+)?$".toRegex() to false, // 书籍阅读
            "/novel/detail/\\d+$".toRegex() to false,
            "/lottery$".toRegex() to false, // 幸运大转盘
            "/actcenter$".toRegex() to false, // 活动中心
            "/notification$".toRegex() to true, // 我的消息
            "/notification/.*+$".toRegex() to true,
            "/log/pay$".toRegex() to true, // 支付记录
            "/log/premium$".toRegex() to true,
            "/genre/\\d+$".toRegex() to false,
            "/genre$".toRegex() to false, // 分类
            "/ranking/.*+$".toRegex() to false, // 排行榜
            "/ranking$".toRegex() to false, // 排行榜
            "/more/\\d+$".toRegex() to false,
            "/recommend/\\d+$".toRegex() to false,
            "/discount/zone/\\d+$".toRegex() to false,
            "/search$".toRegex() to false, // 搜索
            "/account/link$".toRegex() to false, // 绑定账号
            "/settings$".toRegex() to false,
            "/account/info$".toRegex() to false,
            "/member/payment$".toRegex() to false,
            "/member/update$".toRegex() to false,
            "/novel/preview/\\d+$".toRegex() to false,
            "/tagbooks$".toRegex() to false,
            "/channel/\\d+$".toRegex() to false
        )

        private val ignoredPaths = listOf(
            // 个人中心
            "/account/info".toRegex()
        )
    }
}
