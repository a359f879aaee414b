@file:JvmName("FragmentExtensions")

package app.framework.common

/*
 * The sign-in gate of the screens, under the names their callers use: each runs the action at
 * once for a signed-in user, and otherwise opens sign-in (for a result when a request code is
 * given), as BaseFragment.startLoginIfNeededWithDefaults does.
 */

fun BaseFragment<*>.startLoginIfNeededWithDefaults(
    requestCode: Int? = null,
    sourcePage: String? = null,
    postLoginAction: () -> Unit
) = startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = postLoginAction)

fun BaseFragment<*>.requireLoginThen(
    requestCode: Int? = null,
    sourcePage: String? = null,
    postLoginAction: () -> Unit
) = startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = postLoginAction)

fun BaseFragment<*>.requireLogin(
    requestCode: Int? = null,
    sourcePage: String? = null,
    postLoginAction: () -> Unit
) = startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = postLoginAction)

/** Opens the report dialog that [showDialog] shows, once the user is signed in. */
fun BaseFragment<*>.showReportDialog(
    requestCode: Int? = null,
    sourcePage: String? = null,
    showDialog: () -> Unit
) = startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = showDialog)

fun BaseFragment<*>.loginThen(
    requestCode: Int? = null,
    sourcePage: String? = null,
    block: () -> Unit
) = startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = block)
