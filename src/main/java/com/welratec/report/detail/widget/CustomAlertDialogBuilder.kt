package com.welratec.report.detail.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welratec.report.utils.RenameLabelUtility

class CustomAlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    /**
     * A null title is passed on as null.
     */
    override fun setTitle(title: CharSequence?): AlertDialog.Builder {
        return super.setTitle(title?.let { RenameLabelUtility.renameLabel(it.toString()) })
    }

    /**
     * Button labels pass through the same translation as the title; a null text is passed on as null.
     */
    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        return super.setPositiveButton(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, listener)
    }

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        return super.setNegativeButton(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, listener)
    }
}
