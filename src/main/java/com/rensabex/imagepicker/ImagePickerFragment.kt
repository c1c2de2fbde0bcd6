/*
 * Presents a dialog for choosing a profile photo from the gallery, taking one with the camera, or
 * removing the current one. Gallery and camera both start from the host activity under request
 * code 2404 and dismiss the dialog at once, so the activity's result callback receives the
 * outcome. For the camera, captureImage first stores a content URI for a new cache file in the
 * shared cameraUri, and the host reads and clears it through takeCameraUri. Removal asks for
 * confirmation and then passes null to the profile screen found in the activity's container.
 */
package com.rensabex.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.R
import com.rensabex.fragments.mydetails.MyProfileFragment

import com.rensabex.fragments.BaseDialogFragment
import java.io.File

class ImagePickerFragment : BaseDialogFragment(), View.OnClickListener {

    private var mListener: ImagePickerListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)



        if (context !is ImagePickerListener) {
            kotlin.run {
                if (parentFragment is ImagePickerListener) {
                    val parentListener = parentFragment as ImagePickerListener
                }
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Drops the listener reference when the fragment leaves its host.
        mListener = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.capture_dialogue, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.tv_remove).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.tv_gallery).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.tv_camera).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_gallery -> {
                selectImage()
            }
            R.id.tv_camera -> {
                captureImage()
            }
            R.id.tv_remove -> {
                // Removal needs confirmation: only the positive button acts, and cancel leaves the
                // photo as it is.
                var dialog = MaterialDialog(requireActivity())
                    .show {
                        title(text = "Remove Photo")
                        message(text = "Are you sure want to remove profile photo?")
                        positiveButton(R.string.delete) {
                            // The cast expects the fragment in R.id.container to be a
                            // MyProfileFragment or absent; when it is absent the call is skipped,
                            // but the picker still closes.
                            val testFragment =
                                requireActivity().supportFragmentManager.findFragmentById(R.id.container) as MyProfileFragment?
                            testFragment?.onImageReceivedAtParent(null)
                            closeImagePicker()
                        }
                        negativeButton(R.string.cancel)
                    }
            }
        }
    }


    private fun closeImagePicker() {
        dismissAllowingStateLoss()
    }

    private fun selectImage() {
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        // request code under which the picked image is delivered back; the host activity's
        // onActivityResult hands it to the profile screen
        requireActivity().startActivityForResult(pick, 2404)
        closeImagePicker()
    }

    private fun captureImage() {
        // Creates an empty cache file with an Image prefix and a .jpg suffix and exposes it
        // through the FileProvider authority packageName plus .provider, so the camera app can
        // write to it. The URI is stored before the intent starts so the result handler can find
        // it.
        cameraUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider",
            File.createTempFile("Image", ".jpg", requireContext().cacheDir))
        // Uses the same code 2404 as the gallery pick, so a non-null cameraUri is what marks a
        // result as coming from the camera.
        requireActivity().startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 2404)
        closeImagePicker()
    }


    /**
     * fragmentManager must not be null, or the !! throws NullPointerException before the dialog is
     * shown.
     */
    override fun show(fragmentManager: FragmentManager?) {
        show(fragmentManager!!, TAG)
    }


    interface ImagePickerListener {
        fun onImageSelected(requestCode: Int, name: String, path: String)
    }
    companion object {

        const val TAG = "ImagePickerDialog"
        private const val KEY_PICKER_REQUEST_CODE = "picker_request_code"
        private const val KEY_INITIAL_NAME = "intial_name"

        // The file the camera of this picker or of ImagePickerTaskFragment writes the photo to;
        // given an output, a camera returns no data URI. The host takes it with the next result,
        // which is the camera's, and gets it only for a photo taken.
        var cameraUri: Uri? = null

        /**
         * Returns the stored URI only when resultCode is Activity.RESULT_OK and clears it in every
         * case, so each camera launch is taken once. For example, RESULT_CANCELED returns null,
         * and a later gallery result also gets null.
         */
        @JvmStatic
        fun takeCameraUri(resultCode: Int): Uri? =
            cameraUri.takeIf { resultCode == Activity.RESULT_OK }.also { cameraUri = null }

        /**
         * The request code and initial name go into the arguments bundle, while the picker itself
         * starts both intents with 2404.
         */
        @JvmStatic
        fun newInstance(
            requestCode: Int,
            initialName: String?
        ): ImagePickerFragment {
            val fragment =
                ImagePickerFragment()
            val args = Bundle()
            args.putInt(KEY_PICKER_REQUEST_CODE, requestCode)
            args.putString(KEY_INITIAL_NAME, initialName)
            fragment.arguments = args
            return fragment
        }
    }
}
