package welratec.flion.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Alert dialogs the screens share: a two-button question, a one-button notice and a single choice list.
 */
object DialogUtil {

    val instance get() = this

    interface AlertButtonsDialogInterface {
        fun onPositive()
        fun onNegative()
    }

    interface AlertButtonDialogInterface {
        fun onNegative()
    }

    interface singleSelectionDialogInterface {
        fun onItemSelected(position: Int)
        fun onCancel()
    }

    fun showMultipleButtonDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        listener: AlertButtonsDialogInterface
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> listener.onPositive() }
            .setNegativeButton(negativeText) { _, _ -> listener.onNegative() }
            .show()
    }

    fun showSingleButtonDialog(
        activity: Activity,
        title: String,
        message: String,
        buttonText: String,
        cancelable: Boolean,
        listener: AlertButtonDialogInterface
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> listener.onNegative() }
            .show()
    }

    fun showSingleSelectionDialog(
        activity: Activity,
        title: String,
        okText: String,
        cancelText: String,
        items: Array<String>,
        cancelable: Boolean,
        listener: singleSelectionDialogInterface
    ) {
        var selected = 0
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setCancelable(cancelable)
            .setSingleChoiceItems(items, selected) { _, which -> selected = which }
            .setPositiveButton(okText) { _, _ -> listener.onItemSelected(selected) }
            .setNegativeButton(cancelText) { _, _ -> listener.onCancel() }
            .show()
    }
}
