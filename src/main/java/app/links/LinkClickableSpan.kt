package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable span that opens its URL in the browser.
 */
class LinkClickableSpan(private val context: Context, private val url: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Uri.parse fails on a null url, and startActivity throws ActivityNotFoundException when
        // no app handles the link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
