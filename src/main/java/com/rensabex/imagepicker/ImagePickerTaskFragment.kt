/*
 * Shows a bottom sheet that lets the user pick an image from the gallery or take one with the
 * camera. The sheet starts the matching activity for a result under the request code passed to
 * newInstance, then dismisses itself. newInstance writes that code into a companion field, which
 * the launch methods read. It also stores the code and an initial name in the arguments bundle.
 * onViewCreated binds the option views to this fragment as their click listener, and onClick
 * dispatches on the id of the clicked view.
 */
package com.rensabex.imagepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

class ImagePickerTaskFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var tvGallery: LinearLayout? = null
    private var tvTitle: TextView? = null
    private var tvCamera: LinearLayout? = null
    private var tvRemove: LinearLayout? = null
    private var mListener: ImagePickerFragment.ImagePickerListener? = null

    companion object {
        const val TAG = "ImagePickerDialog"
        /**
         * Each newInstance call overwrites this shared field, and both launches read it, so they
         * use the code from the most recently created instance.
         */
        private var KEY_REQUEST_CODE: Int = 0
        private const val KEY_PICKER_REQUEST_CODE = "picker_request_code"
        private const val KEY_INITIAL_NAME = "intial_name"


        @JvmStatic
        fun newInstance(requestCode: Int, initialName: String?): ImagePickerTaskFragment {
            KEY_REQUEST_CODE = requestCode
            val bundle = Bundle()
            bundle.putInt(KEY_PICKER_REQUEST_CODE, requestCode)
            bundle.putString(KEY_INITIAL_NAME, initialName)
            val fragment = ImagePickerTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun show(requireFragmentManager: FragmentManager) {
        super.show(requireFragmentManager, TAG)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first and the parent fragment second; if neither implements
        // the listener, the early return leaves mListener unchanged, which is null on a fresh
        // instance.
        mListener = if (context !is ImagePickerFragment.ImagePickerListener) {
            if (parentFragment !is ImagePickerFragment.ImagePickerListener) {
                return
            }
            parentFragment as ImagePickerFragment.ImagePickerListener?
        } else {
            context
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_gallery -> selectImage()
            R.id.tv_camera -> captureImage();
            // Removal asks for confirmation first; the positive button only dismisses the sheet in
            // this code.
            R.id.tv_remove -> MaterialDialog(requireActivity()).show {
                title(text = "Remove Photo")
                message(text = "Are you sure want to remove profile photo?")
                positiveButton(R.string.delete) {
                    closeImagePicker()
                }
                negativeButton(R.string.cancel)
            }
        }
    }

    private fun selectImage() {
        // ACTION_PICK on the external images collection returns a content URI of the chosen image
        // in the result intent.
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        i.type = "image/*"
        // The sheet is dismissed right after launching, so it is not on screen when the picker
        // returns.
        startActivityForResult(i, KEY_REQUEST_CODE)
        closeImagePicker()
    }

    private fun captureImage() {
        // Launches the camera for this fragment with the stored request code
        // Results are routed to this fragment, with the request code shared through the companion.
        // The photo goes to a file of the app's provider, which the host takes from
        // ImagePickerFragment.takeCameraUri.
        ImagePickerFragment.cameraUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider",
            File.createTempFile("Image", ".jpg", requireContext().cacheDir))
        // With EXTRA_OUTPUT set, the camera app writes the photo to that URI instead of returning
        // it in the result data.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, ImagePickerFragment.cameraUri), KEY_REQUEST_CODE)
        closeImagePicker()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.capture_dialogue, container);
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_title)
        tvGallery = view.findViewById(R.id.tv_gallery)
        tvCamera = view.findViewById(R.id.tv_camera)
        tvRemove = view.findViewById(R.id.tv_remove)
        // The remove option is hidden when the view is created, although it still gets a click
        // listener below.
        tvRemove!!.visibility = View.GONE

        tvRemove!!.setOnClickListener(this)
        tvGallery!!.setOnClickListener(this)
        tvCamera!!.setOnClickListener(this)
    }

    private fun closeImagePicker() {
        // Using the state-loss variant lets the dismissal commit even after the host has saved its
        // state, where a plain dismiss would throw.
        this.dismissAllowingStateLoss()
    }


}
