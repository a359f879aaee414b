package app.util

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/** The request error as the app's ResolvedErrorException (its code: -1 no network, -2 unknown). */
fun Throwable.toApiException(): ResolvedErrorException = ExceptionTransform.toResolvedException(this)
