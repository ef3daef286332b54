/*
 * A two-position toggle track: the image in its inflated layout slides horizontally between a
 * start and an end position, while two text labels mark the ends. slideTo animates the move, and
 * TrackMode.toggle lets a caller flip the current mode before sliding.
 */
package com.pridalor.ui.customComponents.compnents.dashboard.reports

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.ImageTextPairBaseBinding

class ReportsCustomTrack : ConstraintLayout{

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs) {

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ImageTextPairBaseBinding.inflate(inflater, this, true)
    }

    /**
     * Default animation length in milliseconds, used when slideTo receives no duration.
     */
    val animationDuration: Long = 200
    val binding: ImageTextPairBaseBinding

    fun slideTo(position: TrackMode, duration: Long? = null) {
        when(position) {
            TrackMode.START_MODE -> {
                val set = AnimatorSet()
                // A TRANSLATION_X of 0 returns the image to its laid-out position.
                val translatorX = ObjectAnimator.ofFloat( binding.imageView, View.TRANSLATION_X, (0).toFloat())
                // The let branch returns Unit, which is not null, so the elvis branch runs only
                // when duration is null.
                duration?.let { translatorX.duration = it } ?: translatorX.setDuration(animationDuration)

                set.play(translatorX)
                set.start()
            }
            TrackMode.END_MODE -> {
                val set = AnimatorSet()
                val w = resources.getDimensionPixelSize(R.dimen.custom_reports_track_width)
                // Moves the image left by 48.5% of the track width dimension; e.g. a 200 px track
                // gives a translation of -97 px.
                val translatorX = ObjectAnimator.ofFloat( binding.imageView, View.TRANSLATION_X, (-(w * 0.485)).toFloat())
                duration?.let { translatorX.duration = it } ?: translatorX.setDuration(animationDuration)

                set.play(translatorX)
                set.start()
            }
        }
    }

    /** Sets the labels of the two ends of the track. */
    fun setToggleTexts(right: String, left: String) {
        binding.primaryTextElement.text = right
        binding.secondaryTextElement.text = left
    }

    enum class TrackMode {
        END_MODE, START_MODE;

        public fun toggle() : TrackMode {
            return when(this){
                START_MODE -> END_MODE
                END_MODE -> START_MODE
            }
        }
    }
}
