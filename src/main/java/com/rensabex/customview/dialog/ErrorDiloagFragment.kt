/*
 * Shows a modal error dialog with one OK button. A caller gets the fragment from newInstance,
 * which puts the text in the arguments bundle, and then calls show. onCreateView inflates the
 * layout, wires the views and reads that text back.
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

class ErrorDiloagFragment : DialogFragment(), View.OnClickListener {
    private var mTvError: CustomTextView? = null
    private var mBtnOk: CustomButton? = null

    companion object {
        private const val KEY_ERROR_TEXT = "ERROR_TEXT"
        private const val TAG = "ErrorDiloagFragment"
    }

    /**
     * Returns a new fragment and leaves this one unchanged. The text goes in the arguments bundle
     * so that it is still there when the fragment is recreated.
     */
    fun newInstance(errorText: String?): ErrorDiloagFragment {
        val args = Bundle()
        args.putString(KEY_ERROR_TEXT, errorText)
        val fragment = ErrorDiloagFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131952217)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.error_diloag, container, false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back press and touches outside the dialog no longer close it, so the OK click in
        // onClick is the only way out.
        this.isCancelable = false
        initView(view)
        // requireArguments throws if the fragment was not built by newInstance. If the text is
        // missing or null, the label is left empty.
        mTvError!!.setText(requireArguments().getString(KEY_ERROR_TEXT, ""))
        return view
    }

    private fun initView(view: View) {
        mTvError = view.findViewById<View>(R.id.tv_error) as CustomTextView
        mBtnOk = (view.findViewById<View>(R.id.btn_ok) as CustomButton).apply {
            setOnClickListener(this@ErrorDiloagFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        this.show(manager, TAG)
    }

}
