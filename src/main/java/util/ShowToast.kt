package util

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast. */
fun showToast(context: Context, message: CharSequence) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
