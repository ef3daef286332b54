package app.core.callbacks

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

// The positive-updates pager's page transformer; [sideOffset] is the side offset between the pages.
class PageOffsetTransformer(val sideOffset: Int) : ViewPager2.PageTransformer {
    /**
     * position is the page's distance from the current page, counted in pages. 0 is centred and -1
     * is one page toward the start.
     */
    override fun transformPage(view: View, position: Float) {
        // In vertical mode this stays 0 and translationY is set instead.
        var translationXValue = 0f
        // The page view's grandparent must be the ViewPager2, or the cast throws.
        val grandparent = view.parent.parent
        val viewPager = grandparent as ViewPager2
        // Offset grows linearly with page distance: with sideOffset 4 a page at position 1.5 shifts
        // by -12 pixels.
        val offset = position * -(0 + sideOffset * 2).toFloat()
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the horizontal shift is mirrored so pages move the same way
            // visually.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                translationXValue = -offset
            } else {
                translationXValue = offset
            }
            // Set only after the layout direction has been checked, so RTL pages take the mirrored
            // value.
            view.translationX = translationXValue
        } else {
            // Vertical offsets are never mirrored, because layout direction affects only the
            // horizontal axis.
            view.translationY = offset
        }
    }
}
