/*
 * Presents a dialog offering two ways to supply audio: recording it, or choosing an audio file
 * through the system chooser. A caller builds it with newInstance, which also sets the request
 * code shared by all instances. The caller then shows it with show(fragmentManager, listener), so
 * the listener is in place before any click. A record tap closes the dialog and asks the listener
 * to start recording; a file tap launches the chooser from the host activity, so the picked file
 * arrives in that activity's result callback under the request code.
 */
package com.rensabex.imagepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.rensabex.R

import com.rensabex.fragments.BaseDialogFragment

class ImagePickerAudioFragment : BaseDialogFragment(), View.OnClickListener {


    /**
     * Set only by show(fragmentManager, listener); if the dialog is shown any other way it stays
     * null, and a record tap then only closes the dialog.
     */
    private var listener: PickerAudioListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onDetach() {
        super.onDetach()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.audio_dialogue, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.tv_record).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.tv_filepicker).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_record -> {
                closeImagePicker()
                listener?.startRecording()
            }
            R.id.tv_filepicker -> {
                selectFilemanger()
            }
        }
    }


    private fun closeImagePicker() {
        dismissAllowingStateLoss()
    }

    private fun selectRecording() {
        closeImagePicker()
        listener?.startRecording()
    }

    /**
     * The chooser is started on the activity, so the result goes to the activity, which outlives
     * this dialog that is dismissed right after; with no attached activity nothing is started.
     */
    private fun selectFilemanger() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        val chooserIntent = Intent.createChooser(intent, "Choose a file")
        activity?.startActivityForResult(chooserIntent, KEY_REQUEST_CODE)
        closeImagePicker()
    }


    fun show(fragmentManager: FragmentManager, mListener: PickerAudioListener) {
        this.listener = mListener
        show(fragmentManager, TAG)
    }


    interface PickerAudioListener {

        fun onAudioSelected(requestCode: Int, name: String, path: String)
        fun startRecording()
    }


    companion object {

        const val TAG = "ImagePickerAudioFragment"
        private const val KEY_PICKER_REQUEST_CODE = "picker_request_code"
        private const val KEY_INITIAL_NAME = "intial_name"
        /**
         * Lives in the companion, so every newInstance call overwrites it for all instances; the
         * chooser uses the value from the most recent call, or 1 before any call.
         */
        private var KEY_REQUEST_CODE = 1


        @JvmStatic
        fun newInstance(
            requestCode: Int,
            initialName: String?
        ): ImagePickerAudioFragment {
            KEY_REQUEST_CODE = requestCode
            val fragment = ImagePickerAudioFragment()
            val args = Bundle()
            args.putInt(KEY_PICKER_REQUEST_CODE, requestCode)
            args.putString(KEY_INITIAL_NAME, initialName)
            fragment.arguments = args
            return fragment
        }
    }
}
