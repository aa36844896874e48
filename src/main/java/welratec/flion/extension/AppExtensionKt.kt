/*
 * Screen helpers: they map status strings to color and text resources, turn a failed Result into a
 * user message on a BaseActivity, and format label/value text with the value in bold. handleError
 * picks what the user sees from the type of exception stored in the Error.
 */
package welratec.flion.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException
import welratec.flion.base.Result
import welratec.flion.extra.InternetCheck
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Matching is exact and case-sensitive. "INACTIVE" and any unknown status get inActive, while
 * "NODATA" gets black.
 */
val String.colorForStatus: Int
    get() = when (this) {
        "RUNNING" -> R.color.running
        "STOP" -> R.color.stop
        "IDLE" -> R.color.idle
        "NODATA" -> R.color.black
        else -> R.color.inActive
    }

/**
 * Here "NODATA" and any unknown status fall to no_data, and "INACTIVE" has its own text.
 */
val String.textForStatus: Int
    get() = when (this) {
        "RUNNING" -> R.string.running
        "STOP" -> R.string.stop
        "IDLE" -> R.string.idle
        "INACTIVE" -> R.string.inactive
        else -> R.string.no_data
    }

fun Result.Error.handleError(fragmentActivity: FragmentActivity) {
    val error = this
    // The activity must be a BaseActivity, or this cast throws.
    val mActivity = fragmentActivity as BaseActivity<*>
    when (error.exception) {
        is ConnectException, is UnknownHostException -> {
            // With no connection, checkInternet handles it; with a connection, the failure is
            // reported as a server error.
            if (!InternetCheck.isInternetAvailable(mActivity)) {
                mActivity.checkInternet()
            }else{
                mActivity.showMessage(mActivity.getString(R.string.oops_something_wrong_server))
            }
        }
        is JsonParseException -> {
            mActivity.showMessage(mActivity.getString(R.string.oops_something_wrong))
        }
        is IllegalStateException -> {
            // When the Error's message is blank, the exception's own message is shown.
            if (error.message.isBlank()) {
                mActivity.showMessage(error.exception.message)
            } else {
                mActivity.showMessage(error.message)
            }
        }
        is HttpException -> {
            // A 401 response shows no message from this function.
            if (!(error.exception as HttpException).isUnauthorized()) {
                mActivity.showMessage(mActivity.getString(R.string.oops_something_wrong_server))
            }

        }
        else -> {
            mActivity.showMessage(mActivity.getString(R.string.oops_something_wrong))
        }
    }
}


/**
 * Finds a 401 by a case-insensitive search for "HTTP 401" in the message; a null message counts as
 * false.
 */
fun HttpException.isUnauthorized() = message?.contains("HTTP 401", true) ?: false

fun TextView.setLabelValue(label: String, value: String) {
    val builder = SpannableStringBuilder()
    val labelSizeSpan = RelativeSizeSpan(1f)
    builder.append(label)
    builder.setSpan(labelSizeSpan, 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(" ")
    val valueSizeSpan = RelativeSizeSpan(1f)
    // The bold span starts after label and the space, so only value is bold.
    val spanStart = builder.length
    val boldSpan = StyleSpan(Typeface.BOLD)
    builder.append(value)
    builder.setSpan(
        boldSpan,
        spanStart,
        builder.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(valueSizeSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The exclusive span ends keep this trailing space out of the bold span. Label "Speed:" and
    // value "40" give "Speed: 40 " with only offsets 7 to 9 bold.
    builder.append(" ")
    this.setText(builder)
}
