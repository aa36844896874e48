/*
 * Base activity that gets a file from the camera or the gallery and hands it to onFileReady.
 * showImageSourceDialog starts the flow. pickFile records the target name, then either checks
 * camera permission and launches TakePicture into a FileProvider URI, or launches GetContent for
 * images. Gallery results are first copied into the app's external files directory. The pending
 * capture path is kept in captureFile and saved in the instance state, so the camera result can
 * still be found after the activity is recreated.
 */
package welratec.flion.base

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

abstract class BaseFilePickerActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate) {
    /**
     * Where the camera writes its picture; set by createCaptureUri and read when TakePicture
     * returns.
     */
    private var captureFile: File? = null
    /**
     * Base name for the next file: set from the caller's name in pickFile, then replaced by the
     * picked content's display name in copyUriToFile.
     */
    private var fileName = ""
    abstract fun onFileReady(file: File, isDocument: Boolean)

    /**
     * Launchers are created as field initializers, so they are registered before the activity
     * starts, as registerForActivityResult requires.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchCamera()
            } else {
                // On a denied request, explains why the camera is needed instead of launching it.
                showConfirmDialog(
                    getString(R.string.camera_permission),
                    getString(R.string.camera_permission_take_image),
                    getString(R.string.go_to_settings),
                    getString(R.string.cancel)
                )
            }
        }

    /**
     * TakePicture reports only a success flag; the picture is already in captureFile and is passed
     * on with isDocument false.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) captureFile?.let { onFileReady(it, false) }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would lose captureFile and the photo result would be
        // dropped.
        captureFile?.let { outState.putString("captureFile", it.path) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("captureFile")?.let { captureFile = File(it) }
    }

    private val getContentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                onFileReady(copyUriToFile(it), false)
            }
        }

    // Registered for document picking; results are reported as documents
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let {
                onFileReady(copyUriToFile(it), true)
            }
        }


    private fun getFileExtension(uri: Uri): String {
        // Only JPEG, PDF and PNG map to an extension; any other or unknown type gives an empty
        // string, so the copied file has no extension.
        return when (contentResolver.getType(uri)) {
            "image/jpeg" -> ".jpeg"
            "application/pdf" -> ".pdf"
            "image/png" -> ".png"
            else -> ""
        }
    }


    fun showImageSourceDialog(filename: String) {
        val options = arrayOf(getString(R.string.camera), getString(R.string.gallery))
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.select_image))

            setCancelable(false)
            setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }
            // Item positions follow options: 0 is camera, 1 is gallery.
            setItems(options) { _, which ->
                when (which) {
                    0 -> pickFile(filename, true)
                    1 -> pickFile(filename, false)
                }
            }
        }.show()
    }

    private fun pickFile(filename: String, isCaptureImage: Boolean) {
        // Stored for createCaptureUri; the gallery path later overwrites it with the display name.
        fileName = filename
        if (isCaptureImage) {
            if (hasPermission(Manifest.permission.CAMERA)) {
                launchCamera()
            } else {
                // Without permission the reason is explained first, and the dialog's callback is
                // what triggers the system permission request.
                DialogUtil.showSingleButtonDialog(
                    this,
                    getString(R.string.camera_permission),
                    getString(R.string.camera_permission_take_image),
                    getString(R.string.enable),
                    true,
                    object : DialogUtil.AlertButtonDialogInterface {
                        override fun onNegative() {
                            requestCameraPermission()
                        }
                    })
            }
        } else {
            getContentLauncher.launch("image/*")
        }
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchCamera() {
        val uri = createCaptureUri()
        takePictureLauncher.launch(uri)
    }

    private fun createCaptureUri(): Uri {
        // Example: filename "invoice" gives invoice.png in the ".Startup" external files
        // directory; an existing file of that name becomes the target again.
        captureFile = File(getExternalFilesDir(".Startup"), "$fileName.png")
        // The authority must match a FileProvider declared by the app, or getUriForFile throws.
        return FileProvider.getUriForFile(this, "welratec.startupvts.provider", captureFile!!)
    }

    // Copies the picked content into app storage, named after its display name without extension
    private fun copyUriToFile(uri: Uri): File {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).also { index ->
                cursor.moveToFirst()
                // Example: display name "scan.v2.pdf" gives "scan.v2"; the extension is added back
                // from the MIME type, not from the name. If the query returns null, the previous
                // fileName is kept.
                fileName = File(cursor.getString(index)).name
                fileName = fileName.substringBeforeLast('.')
            }
        }
        val file = File(getExternalFilesDir(".Startup"), fileName + getFileExtension(uri))
        // FileOutputStream truncates an existing file of the same name; if no input stream opens,
        // the returned file is not written here.
        contentResolver.openInputStream(uri)?.let { copyStreamToFile(file, it) }
        return file
    }

    private fun copyStreamToFile(file: File, inputStream: InputStream) {
        // use closes the output stream even if copying throws.
        FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
    }

    companion object
}
