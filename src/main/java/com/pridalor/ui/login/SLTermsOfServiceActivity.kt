/*
 * Shows the terms-of-service text from a bundled asset with fixed bold and underline ranges,
 * beneath an action button. onCreate sets the layout, hides the progress indicator, and attaches a
 * click listener of kind 19. It then reads the whole asset into a string and applies
 * character-offset spans before placing the styled text in the message view.
 */
package com.pridalor.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import app.databinding.LoadingButtonBinding
import app.ui.base.LocaleActivity
import app.ui.listeners2.ScreenClickListener
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import loginui.LoginViewModel
import java.io.BufferedReader
import java.io.InputStreamReader

class SLTermsOfServiceActivity : LocaleActivity()
{
    lateinit var binding : LoadingButtonBinding

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = LoadingButtonBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The loader shows only while the acceptance is being sent (ScreenClickListener kind 19).
        binding.loadingView.hideProgress()
        // Button handling is delegated entirely to ScreenClickListener, which receives this
        // activity and kind 19.
        binding.actionButton.setOnClickListener(ScreenClickListener(this, 19))

        // Opened outside the try, so a missing asset throws here instead of leaving the text null.
        val stream = assets.open("SLTermsOfService.txt")
        var inputAsString: String? = null
        // Each line is terminated with "\n"; read errors leave the text null
        try
        {
            val reader = BufferedReader(InputStreamReader(stream))
            val builder = StringBuilder()
            while (true)
            {
                // readLine strips "\n", "\r" or "\r\n", so every line ends in exactly one "\n".
                // Offsets therefore count one character per line break, and a final "\n" is added
                // even if the file has none.
                val line = reader.readLine() ?: break
                builder.append(line)
                builder.append("\n")
            }
            reader.close()
            inputAsString = builder.toString()
        }
        catch (e: Exception)
        {
        }
        stream.close()
        // The spans below need at least 9347 characters, because setSpan throws on a range past
        // the end of the text.
        val content = SpannableStringBuilder(inputAsString)

        // Offsets refer to character positions in SLTermsOfService.txt
        content.setSpan(StyleSpan(Typeface.BOLD), 58, 291, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Nested inside the bold range 58–291, so characters 95–111 are both bold and underlined.
        content.setSpan(UnderlineSpan(), 95, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 1226, 1247, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UnderlineSpan(), 1226, 1247, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 1458, 1473, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UnderlineSpan(), 1458, 1473, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(UnderlineSpan(), 4753, 4853, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 5421, 5427, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UnderlineSpan(), 5421, 5427, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 5645, 5660, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UnderlineSpan(), 5645, 5660, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Ends are exclusive, so this range and the one above leave character 5660 unbolded
        // between them.
        content.setSpan(StyleSpan(Typeface.BOLD), 5661, 5731, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UnderlineSpan(), 5932, 5980, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 8841, 8862, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 8892, 8904, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD), 9326, 9347, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.messageText.text = content
    }
}
