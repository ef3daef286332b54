/*
 * Holds the views of the recording-video button layout: bind casts the root and looks up six
 * children by ID for the full constructor, while a holder from the empty constructor can use only
 * root and current. recordingVideoButtonImage and recordingVideoButtonText are aliases for icon
 * and title.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pridalor.R

/**
 * One class serves both the view-backed (bind) and the view-less construction.
 */
class ImageCardBinding {

    /**
     * Typed Any? so the view-less holder can keep it null; the view constructor stores the
     * ConstraintLayout here.
     */
    var root: Any? = null

    /** The upload state while an upload session is bound (SLApplication.uploadSessionHolder). */
    var current: Any? = null

    /**
     * Set by the view constructor (bind); the view-less holder leaves them unset.
     */
    lateinit var icon: ImageView
    lateinit var badge: ImageView
    lateinit var arrow: ImageView

    lateinit var progress: CircularProgressIndicator

    lateinit var title: TextView
    lateinit var subtitle: TextView

    /**
     * Reading any lateinit view from a holder built here throws
     * UninitializedPropertyAccessException.
     */
    constructor()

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

    val recordingVideoButtonImage get() = icon
    val recordingVideoButtonText get() = title

    /**
     * A failed lookup passes null to a non-null constructor parameter and throws
     * NullPointerException; a root that is not a ConstraintLayout throws ClassCastException.
     */
    companion object {
        /** Binds recording_video_button_layout (CustomRecordingVideoButton). */
        fun bind(view: View) = ImageCardBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.recording_video_button_image),
            view.findViewById(R.id.recording_video_button_inner_circle),
            view.findViewById(R.id.recording_video_button_outer_circle),
            view.findViewById(R.id.recording_video_button_progress),
            view.findViewById(R.id.recording_video_button_text),
            view.findViewById(R.id.recording_video_button_subtitle)
        )
    }
}
