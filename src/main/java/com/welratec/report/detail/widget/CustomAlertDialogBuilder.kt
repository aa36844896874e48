package com.welratec.report.detail.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welratec.report.utils.RenameLabelUtility

class CustomAlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    /**
     * A null title becomes the string "null" before translation, because of toString.
     */
    override fun setTitle(title: CharSequence?): AlertDialog.Builder {
        return super.setTitle(RenameLabelUtility.renameLabel(title.toString()))
    }

    /**
     * Button labels pass through the same translation as the title; a null text becomes "null".
     */
    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        return super.setPositiveButton(RenameLabelUtility.renameLabel(text.toString()), listener)
    }

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        return super.setNegativeButton(RenameLabelUtility.renameLabel(text.toString()), listener)
    }
}
