/*
 * Hands back one given disposable, unchanged, to callers expecting a supplier.
 */
package app.framework.common.ui.reader.dialog.comment

import io.reactivex.disposables.Disposable

class EnsureSubscribeAction(private val blockUser: Disposable) : () -> Disposable {

  override fun invoke(): Disposable {
    return blockUser
  }
}
