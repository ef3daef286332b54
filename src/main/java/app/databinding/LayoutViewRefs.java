/*
 * Plain holder of eight view references, with two constructors that fill the same fields from
 * different sets of views. The second constructor stores each argument in the field of the same
 * name. The first stores some views under other field names, as its comment describes. Neither
 * constructor keeps its layout argument, and the class never reads the fields back.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.recording.CustomRecordingVideoButton;

public final class LayoutViewRefs {
    public final ImageView thumbnailImage;
    /**
     * The fields use the shared supertypes View and ViewGroup so that views from either
     * constructor fit: recordingButton takes a TabLayout or a CustomRecordingVideoButton, and
     * previewView takes a ViewPager2 or a PreviewView.
     */
    public final View firstOverlay;
    public final View secondOverlay;
    public final ViewGroup recordingButton;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final ViewGroup previewView;

    /**
     * The first constructor stores some arguments under other names: skipText goes to subtitleText,
     * dots to recordingButton and pager to previewView. The layout argument
     * is never stored.
     */
    public LayoutViewRefs(ConstraintLayout layout,
                          ImageView thumbnailImage,
                          ConstraintLayout rootLayout,
                          SLCustomButton continueButton,
                          ConstraintLayout firstOverlay,
                          TextView title, TextView skipText,
                          TabLayout dots, ViewPager2 pager) {
        this.thumbnailImage = thumbnailImage;
        this.rootLayout = rootLayout;
        // In addition to the reassignments listed above, continueButton is stored as
        // secondOverlay.
        this.secondOverlay = continueButton;
        this.firstOverlay = firstOverlay;
        this.titleText = title;
        this.subtitleText = skipText;
        this.recordingButton = dots;
        this.previewView = pager;
    }

    /**
     * Stores each view under its own name; the layout argument is ignored here as well.
     */
    public LayoutViewRefs(
                          ConstraintLayout layout,
                          ImageView thumbnailImage,
                          View firstOverlay,
                          View secondOverlay,
                          CustomRecordingVideoButton recordingButton,
                          TextView titleText,
                          ConstraintLayout rootLayout,
                          TextView subtitleText,
                          PreviewView previewView) {
        this.thumbnailImage = thumbnailImage;
        this.firstOverlay = firstOverlay;
        this.secondOverlay = secondOverlay;
        this.recordingButton = recordingButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.previewView = previewView;
    }
}
