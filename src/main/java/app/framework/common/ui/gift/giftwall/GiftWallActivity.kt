/*
 * Shows the gift wall by putting a GiftWallFragment for the "book_id" extra (empty if missing)
 * into the window's content view.
 */
package app.framework.common.ui.gift.giftwall

import android.os.Bundle
import app.framework.common.BaseActivity

class GiftWallActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content,
            GiftWallFragment.newInstance(intent.getStringExtra("book_id") ?: ""),
            null
        )
        // After recreation the fragment manager restores the earlier fragment itself, so the
        // transaction is only committed on first creation.
        if (savedInstanceState == null) transaction.commit()
    }

    companion object {
    }

}
