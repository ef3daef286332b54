package bindings

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.progressindicator.CircularProgressIndicator

import java.util.HashMap

/**
 * Every slot is typed Any so one class serves both the view-backed and the view-less construction.
 */
class ImageCardBinding {

    var root: Any? = null

    /** The upload state while an upload session is bound (SLApplication.imageCardBinding). */
    var current: Any? = null

    /**
     * Icon and badge are always set by either constructor, so they are non-null vals; the rest
     * stay null without views.
     */
    val icon: Any
    val badge: Any
    var arrow: Any? = null

    var progress: Any? = null

    var title: Any? = null
    var subtitle: Any? = null

    // without views, the two fixed slots hold empty maps
    constructor() {
        icon = HashMap<Any, Any>()
        badge = HashMap<Any, Any>()
    }

    constructor(
        root: ConstraintLayout,
        icon: ImageView,
        badge: ImageView,
        arrow: ImageView,
        progress: CircularProgressIndicator,
        title: TextView,
        subtitle: TextView
    ) {

        this.root = root
        this.icon = icon
        this.badge = badge
        this.arrow = arrow

        this.progress = progress

        this.title = title
        this.subtitle = subtitle
    }
}
