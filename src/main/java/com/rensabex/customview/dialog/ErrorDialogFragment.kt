/*
 * A dialog fragment that shows an error message with a single button that dismisses it.
 * newInstance stores the text in the arguments Bundle under KEY_ERROR_TEXT. show(manager) then
 * adds the fragment under a fixed tag. onCreateView inflates the layout, removes the title, makes
 * the dialog non-cancelable, binds the views and copies the text into the message view.
 */
package com.rensabex.customview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rensabex.R
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView

class ErrorDialogFragment : DialogFragment(), View.OnClickListener {

    private var mTvError: CustomTextView? = null
    private var mBtnOk: CustomButton? = null

    private fun initView(view: View) {
        // These casts throw ClassCastException if the layout's views are of other types.
        mTvError = view.findViewById<View>(R.id.tv_error) as CustomTextView
        mBtnOk = view.findViewById<View>(R.id.btn_ok) as CustomButton
        mBtnOk!!.setOnClickListener(this)
    }

    /**
     * Returns a separate new fragment and leaves the instance it is called on unchanged.
     */
    fun newInstance(errorText: String?): ErrorDialogFragment {
        val frag = ErrorDialogFragment()
        val args = Bundle()
        args.putString(KEY_ERROR_TEXT, errorText)
        frag.arguments = args
        return frag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132083391)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.error_diloag, container, false)
        // Done here, before the fragment's view is put into the dialog, because a window feature
        // must be requested before content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false)
        initView(view!!)
        // requireArguments throws if no arguments were set, so the fragment must come from
        // newInstance. A missing or null text is shown as an empty string.
        mTvError!!.text = requireArguments().getString(KEY_ERROR_TEXT, "")
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the OK button is handled, and clicks from other ids do nothing.
            R.id.btn_ok -> dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        // Every instance is added under the same tag.
        this.show(manager, TAG)
    }

    companion object {
        private const val TAG = "ErrorDiloagFragment"
        private const val KEY_ERROR_TEXT = "ERROR_TEXT"
    }
}
