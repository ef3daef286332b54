/*
 * Draws a recording button with an icon, two texts and a progress ring, and fills its stored
 * fields from XML attributes at construction. updateContent merges any non-null arguments into the
 * fields and redraws the icon and texts from them. updateRecordingStatus picks text and ring
 * colours from the recording state, calls updateContent, clears the ring for some states and
 * switches to the disabled circle drawables on timeout. startProgressAnimation and resetAnimation
 * share progressAnimator, and each cancels any running animation before it changes the ring.
 */
package com.pridalor.ui.customComponents.compnents.recording

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ImageCardBinding
import com.pridalor.R
import com.pridalor.ui.camera.VideoRecordingFragment
import androidx.core.content.ContextCompat

class CustomRecordingVideoButton(
    context: Context,
    attributes: AttributeSet?
) : ConstraintLayout(context, attributes)  {
    /**
     * This is the ring's resolution: progress runs from 0 to 10000, so 7.5 s into the 15 s
     * animation the bar reads about 5000.
     */
    private val progressMax = 10000
    private val binding: ImageCardBinding
    var progressAnimator: ObjectAnimator? = null
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    var showSubtitle: Boolean = true

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated detached, added by hand, and then bound to that added child.
        val view = inflater.inflate(R.layout.recording_video_button_layout, this, false)
        addView(view)
        binding = ImageCardBinding.bind(view)

        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.CustomRecordingVideoButton);

        // Initialize properties from styled attributes
        title = typedArray.getString(R.styleable.CustomRecordingVideoButton_rvbTitle)
        subtitle = typedArray.getString(R.styleable.CustomRecordingVideoButton_rvbBottomText)
        // showSubtitle defaults to true when the attribute is absent.
        showSubtitle = typedArray.getBoolean(R.styleable.CustomRecordingVideoButton_rvbShowBottomText, true)
        icon = typedArray.getDrawable(R.styleable.CustomRecordingVideoButton_rvbIcon)

        typedArray.recycle()

        // With no arguments, this draws the values just read from the attributes.
        updateContent()
    }

    /** Fills the progress ring over the 15 s of a report. */
    fun startProgressAnimation() {
        // Cancelling first stops an older animator from writing progress at the same time as the
        // new one.
        progressAnimator?.cancel()
        binding.progress.max = progressMax
        // ObjectAnimator drives the bar's progress setter by property name, from 0 up to
        // progressMax.
        progressAnimator = ObjectAnimator.ofInt(binding.progress, "progress", 0, progressMax).setDuration(15_000L)
        progressAnimator?.start()
    }

    fun resetAnimation() {
        progressAnimator?.cancel()
        binding.progress.progress = 0
    }

    fun getButtonImageView(): ImageView {
        return binding.recordingVideoButtonImage
    }

    fun getButtonTextView(): TextView {
        return binding.recordingVideoButtonText
    }

    /**
     * A null argument keeps the stored value, so callers pass only what changed; because of this,
     * the icon, title or subtitle can never be cleared back to null here.
     */
    fun updateContent(
        showSubtitle: Boolean? = null,
        title: String? = null,
        subtitle: String? = null,
        icon: Drawable? = null
    ) {
        showSubtitle?.let { this@CustomRecordingVideoButton.showSubtitle = it }
        title?.let { this@CustomRecordingVideoButton.title = it }
        subtitle?.let { this@CustomRecordingVideoButton.subtitle = it }
        icon?.let { this@CustomRecordingVideoButton.icon = it }

        this@CustomRecordingVideoButton.icon?.let { binding.recordingVideoButtonImage.setImageDrawable(it) }

        val titleTextView = binding.recordingVideoButtonText
        // The stored subtitle goes to recordingVideoButtonText with the mic icon before it, and
        // the stored title goes to the view bound as subtitle.
        titleTextView.applyWithIcon(
            context = context,
            text = this@CustomRecordingVideoButton.subtitle,
            iconResource = R.drawable.small_mic_icon
        )
        binding.subtitle.text = this@CustomRecordingVideoButton.title

        // A hidden text is shown again on the next update
        if (!this@CustomRecordingVideoButton.showSubtitle) {
            titleTextView.visibility = View.GONE
            // For example, updateContent(showSubtitle = false) hides the text and stores true, so
            // a following updateContent() with no arguments makes the text visible again.
            this@CustomRecordingVideoButton.showSubtitle = !this@CustomRecordingVideoButton.showSubtitle
        } else {
            titleTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Only the badge and arrow drawables change here; clickability and the progress ring are left
     * as they are.
     */
    fun setIsDisabled(value: Boolean) {
        val localContext = context
        val (progressCircleInnerDrawableId, progressCircleOuterDrawableId) = if (value) {
            R.drawable.recording_button_disabled_inner_circle to R.drawable.recording_button_disabled_outer_circle
        } else {
            R.drawable.recording_button_inner_circle to R.drawable.recording_button_outer_circle
        }

        binding.badge.setImageDrawable(ContextCompat.getDrawable(localContext,progressCircleInnerDrawableId))
        binding.arrow.setImageDrawable(ContextCompat.getDrawable(localContext, progressCircleOuterDrawableId))
    }

    fun updateRecordingStatus(
        recordingStatus: VideoRecordingFragment.RecordingState,
        title: String? = null,
        subtitle: String? = null,
        icon: Drawable? = null,
        showSubtitle: Boolean?  = null,

    ) {
        val subtitleStatus = binding.subtitle
        // Set subtitle changes
        val localContext = context

        // Not recording and finished use teal, timeout uses the disabled text colour, and every
        // other state uses the recording colour.
        val selectedColorTextResource= when (recordingStatus) {
            VideoRecordingFragment.RecordingState.USER_NOT_RECORDING -> R.color.highlights_teal
            VideoRecordingFragment.RecordingState.FINISHED_RECORDING_REPORT -> R.color.highlights_teal
            VideoRecordingFragment.RecordingState.STATUS_RECORDING_TIMEOUT -> R.color.recording_button_disabled_text
            else -> R.color.recording_color
        }

        subtitleStatus.setTextColor(ContextCompat.getColor(localContext,selectedColorTextResource))

        // Set general content
        updateContent(
            showSubtitle = showSubtitle,
            title = title,
            subtitle = subtitle,
            icon = icon
        )

        // Progress Changes
        if (recordingStatus == VideoRecordingFragment.RecordingState.FINISHED_RECORDING_REPORT) {
            // The ring turns teal only for a finished report; every other state sets it back to
            // the recording colour.
            val completedColor = ContextCompat.getColor(context,R.color.highlights_teal)
            binding.progress.setIndicatorColor(completedColor)
        } else {
            val progressColor = ContextCompat.getColor(context,R.color.recording_color)
            binding.progress.setIndicatorColor(progressColor)
        }

        // Only these two states stop the animator and empty the ring; in other states the current
        // progress stays where it is.
        if (recordingStatus == VideoRecordingFragment.RecordingState.USER_NOT_RECORDING ||
            recordingStatus == VideoRecordingFragment.RecordingState.STATUS_RECORDING_TIMEOUT
        ) {
            progressAnimator?.cancel()
            val progressBar = binding.progress
            progressBar.progress = 0
        }

        // True only on timeout, so every other state puts the normal circle drawables back.
        setIsDisabled(recordingStatus == VideoRecordingFragment.RecordingState.STATUS_RECORDING_TIMEOUT )
    }
}

/** Shows the text with the icon before it. */
private fun TextView.applyWithIcon(context: Context, text: String?, iconResource: Int) {
    this.text = text
    setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, iconResource), null, null, null)
}
