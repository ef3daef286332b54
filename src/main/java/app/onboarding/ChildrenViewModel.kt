package app.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model.OnBoardingChildrenData
import com.pridalor.R

/**
 * The onboarding pages, in the order they are shown.
 */
class ChildrenViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var childrenData: List<OnBoardingChildrenData>

    init {
        // The texts are read once, when the view model is created, so they keep their first
        // language for its whole life. All three pages share one image.
        childrenData = listOf(
            OnBoardingChildrenData(application.getString(R.string.on_boarding_page_report), R.drawable.on_boarding_image),
            OnBoardingChildrenData(application.getString(R.string.on_boarding_page_complete), R.drawable.on_boarding_image),
            OnBoardingChildrenData(application.getString(R.string.on_boarding_page_follow), R.drawable.on_boarding_image)
        )
    }
}
