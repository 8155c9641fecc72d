/*
 * Screen for reporting a problem by mail: the user types a description, attaches photos from the
 * camera or the gallery, and sends. Clicks go to ProblemPresenter, which decides and then calls
 * back into this view through takePhoto, sendEmail, redirectToPreview or showMessageNumberMax.
 * Attached photos live in the pictures list of the injected CommonPresenter. That list is cleared
 * on a launch carrying CLEAR and by the toolbar back button. After each addition and on every
 * resume, the list size is pushed to the presenter so its limit check follows the list.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.message.ConfirmationActivity
import eu.dralarex.dralarex.ui.preview.PreviewActivity
import eu.dralarex.dralarex.utils.DeviceUtils
import eu.dralarex.dralarex.utils.IntentUtils
import eu.dralarex.dralarex.utils.PermissionsUtils
import eu.dralarex.dralarex.utils.PhotoUtils
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_editText
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.dralarex.utils.s_view
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.project.Picture

import java.io.File

import javax.inject.Inject

class ProblemActivity : BaseActivity(), ProblemContract.View {

    override fun onLogout(message: String) {
    }

    override fun logoutUser() {
    }

    @Inject
    lateinit var commonPresenter: CommonPresenter

    @Inject
    lateinit var presenter: ProblemContract.Presenter

    /**
     * File the camera writes into. openCamera sets it before launching the camera, and
     * onActivityResult reads it. Null marks a gallery pick, which picks the orientation lookup by
     * content URI.
     */
    private var pictureFile: File? = null
    /**
     * Set when a send starts; onResume turns it off again after opening the confirmation.
     */
    private var askSendToEmail = false
    /**
     * Copy of the description taken when Send is tapped; sendEmail uses this copy, not the live
     * field.
     */
    private var saveBody = ""
    /**
     * Stays empty unless the launching intent carried KEY_PARKING_NAME; when it is non-empty,
     * sendEmail uses the overload that includes it.
     */
    private var parkingName = ""

    companion object {

        /**
         * Both newIntent builders set this extra; while it is present, clearPreviousValues empties
         * the shared pictures list.
         */
        const val CLEAR = "ui.dashboard.help.problem.ProblemActivity.CLEAR"


        const val KEY_PARKING_NAME = "key_namr"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ProblemActivity::class.java).apply {
            putExtra(CLEAR,true)
        }

        @JvmStatic
        fun newIntent(context: Context, name: String): Intent = Intent(context, ProblemActivity::class.java).apply {
            putExtra(KEY_PARKING_NAME, name)
            putExtra(CLEAR,true)
        }

    }

    override fun getLayoutResId() = R.layout.activity_problem

    override fun changeStatusBarColor() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTransparentStatusBar()

        // Injection must come before setViewContext and clearPreviousValues, because they use
        // presenter and commonPresenter.
        dralarexApplication.baseComponent.inject(this)
        setContentView(getLayoutResId())

        getArguments(intent)

        manageToolbar()
        setViewContext()
        clickEventSendButton()
        clickEventOnAddPhoto()
        clickEventOnPreview()
        clearPreviousValues()
    }

    private fun clearPreviousValues() {

        // The extra is removed after use, so a second check against this intent finds nothing to
        // clear.
        if (intent.hasExtra(CLEAR))
        {
            commonPresenter.pictures?.clear()
            intent.removeExtra(CLEAR)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked; if it was granted, the action that needed the
        // permission is run again.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            when (requestCode)
            {
                // camera permission
                PermissionsUtils.REQUEST_CODE_CAMERA ->
                {
                    openCamera()
                }
                // storage permission
                PermissionsUtils.REQUEST_CODE_WRITE_EXTERNAL_STORAGE ->
                {
                    openLibrary()
                }
            }
        }
    }

    override fun getError(errorResponse: ErrorResponse) {

    }

    /**
     * A null extra value leaves parkingName empty, so the mail is sent without it.
     */
    override fun getArguments(intent: Intent) {

        if (intent.hasExtra(KEY_PARKING_NAME)) {
            val string = intent.getStringExtra(KEY_PARKING_NAME)
            if (string != null) {
                parkingName = string
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // The shared list is re-read on every resume, so the preview row's visibility and the
        // presenter's count match its current size.
        s_view(R.id.problem_linear_preview_id)?.visibility = if (commonPresenter.pictures.size == 0) View.GONE else View.VISIBLE
        presenter.changeAttachmentsCount(commonPresenter.pictures.size)
        // Back from the mail app that Send handed the report to: the confirmation shows, once.
        if (askSendToEmail) {
            askSendToEmail = false
            startActivity(ConfirmationActivity.newIntent(this))
        }
    }


    override fun manageToolbar() {
        s_imageView(R.id.simple_toolbar_back_button)?.setOnClickListener {

            // Leaving by this button discards the attached photos, so the next report starts
            // empty.
            commonPresenter.pictures.clear()

            finish()
        }
    }

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        presenter.takeView(this)
    }

    /**
     * Shown, anchored on the send button, when the presenter finds the attachment limit reached.
     */
    override fun showMessageNumberMax() {

        s_view(R.id.problem_send_button_id)?.apply {
            Snackbar.make(this, getString(R.string.problem_number_max_photo), SnackBarUtils.TIME_5_SEC).show()
        }

    }

    override fun sendEmail() {
        // Set before the hand-off so that the next onResume opens the confirmation.
        askSendToEmail = true

        if (parkingName.isNotEmpty())
        {
            IntentUtils.getIntentSendEmailWothMultipleAttachments(getString(R.string.general_email_info), parkingName, saveBody, commonPresenter.pictures, this, this)
        }
        else
        {
            IntentUtils.getIntentSendEmailWothMultipleAttachments(getString(R.string.general_email_info), saveBody, commonPresenter.pictures, this, this)
        }



    }

    private fun clickEventSendButton() {
        s_textView(R.id.problem_send_button_id)?.setOnClickListener {

            s_editText(R.id.problem_body_id)?.let {
                saveBody = it.text.toString()
            }


            presenter.sendEmail()
        }
    }

    private fun clickEventOnPreview() {
        s_linearLayout(R.id.problem_linear_preview_id)?.setOnClickListener {
            presenter.goToPreview()
        }
    }

    override fun redirectToPreview() {
        startActivity(PreviewActivity.newIntent(this))
    }

    private fun clickEventOnAddPhoto() {
        s_linearLayout(R.id.problem_linear_add_photo_id)?.setOnClickListener {
            presenter.addPhoto()
        }
    }

    override fun takePhoto()
    {

        val colorAccent = ContextCompat.getColor(this@ProblemActivity, R.color.dralarex_color_blue)
        // The positive choice goes to the camera and the negative to the gallery; each path checks
        // its own permission first.
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.problem_alert_dialog_title))
                .setPositiveButton(getString(R.string.problem_alert_dialog_positive),
                        { dialog, _ ->
                            dialog?.dismiss()
                            openCamera()
                        })
                .setNegativeButton(getString(R.string.problem_alert_dialog_negative),
                        { dialog, _ ->
                            dialog?.dismiss()
                            openLibrary()
                        })
                .show()

        // getButton only returns the buttons once the dialog is shown, so the colours are set
        // after show().
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(colorAccent)
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(colorAccent)
    }

    private fun openLibrary()
    {
        // Without permission a request is made instead, and onRequestPermissionsResult calls this
        // again once it is granted.
        if (PermissionsUtils.checkPermissionWriteExternalStorage(this))
        {
            IntentUtils.getIntentGallery(this)
        }
        else
        {
            PermissionsUtils.askPermissionWriteExternalStorage(this)
        }
    }

    private fun openCamera()
    {
        if (PermissionsUtils.checkPermissionCamera(this))
        {
            // The target file is kept in pictureFile so onActivityResult can turn it into a URI.
            // If the file could not be created, the camera is not launched.
            pictureFile = PhotoUtils.createImageFileLocal(this)
            if (pictureFile != null)
            {
                IntentUtils.getIntentCamera(this, pictureFile!!)
            }
        }
        else
        {
            PermissionsUtils.askPermissionCamera(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Stays null when the camera was cancelled, no file exists, or the gallery returned no
        // data; nothing is added then.
        var uri: Uri? = null

        when (requestCode)
        {
            // camera capture
            IntentUtils.REQUEST_CAMERA_CODE ->
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    s_linearLayout(R.id.problem_linear_preview_id)?.visibility = View.VISIBLE
                    if (pictureFile != null)
                    {
                        // The authority passed is the app's package name, so a FileProvider must
                        // be registered under that authority.
                        uri = FileProvider.getUriForFile(this, applicationContext.packageName, pictureFile!!)
                    }
                }
            }

            // gallery pick
            IntentUtils.REQUEST_GALLERY_CODE ->
            {
                // Cleared so the code below treats this as a gallery image and reads the
                // orientation through the content resolver, not from an earlier camera file.
                pictureFile = null
                s_linearLayout(R.id.problem_linear_preview_id)?.visibility = View.VISIBLE
                uri = data?.data
            }
        }

        uri?.let {

            val picture = Picture(it, "")
            // Placeholder only; both branches below replace it.
            var angle: Int = -2

            if (pictureFile != null)
            {
                picture.path = pictureFile!!.path
                angle = PhotoUtils.getImageOrientation(pictureFile!!)
            }
            else
            {
                angle = PhotoUtils.getGalleryImageOrientation(it, contentResolver)
            }

            // On the S9 model only the readings 0 and 6 mark the picture as rotated 90; on other
            // devices 8 does too. For example, a reading of 8 on an S9 leaves the orientation
            // unchanged.
            if (DeviceUtils.model == DeviceUtils.MODEL_S9)
            {
                when (angle)
                {
                    0 -> picture.orientation = Picture.ORIENTATION_90
                    6 -> picture.orientation = Picture.ORIENTATION_90
                }
            }
            else
            {
                when (angle)
                {
                    0, 6, 8 -> picture.orientation = Picture.ORIENTATION_90
                }
            }

            // The presenter's count is updated at once, so addPhoto sees the new size before the
            // next resume.
            commonPresenter.pictures.add(picture)
            presenter.changeAttachmentsCount(commonPresenter.pictures.size)

        }
    }

    override fun handleNetworkState(enable: Boolean) {

        // Only a lost connection is reported, with the snackbar anchored on the add-photo row.
        if (!enable) {
            s_linearLayout(R.id.problem_linear_add_photo_id)?.apply {
                Snackbar.make(this, getString(R.string.general_poor_connection), SnackBarUtils.TIME_5_SEC).show()
            }
        }

    }

}
