/*
 * Lets the user edit three theme colours kept in PreferenceHelper: primary, main background and
 * secondary background. onCreateView inflates the layout and hands it to initView, which binds the
 * views, fills each field with the stored value and tints all three input layouts. On save,
 * isvalid checks the fields, and only then are the three values written back and doLogout is
 * called.
 */
package com.rensabex.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.rensabex.R
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomEditText
import com.rensabex.preferences.PreferenceHelper

class ChangeTheameFragment : BaseFragment() {

    /**
     * All views are lateinit and only assigned in initView, so using them before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var txtInputPrimary: TextInputLayout
    private lateinit var edtPrimaryColor: CustomEditText
    private lateinit var txtInputMainbg: TextInputLayout
    private lateinit var edtMainBackground: CustomEditText
    private lateinit var txtInputSecondarycolor: TextInputLayout
    private lateinit var edtSecondarycolor: CustomEditText
    private lateinit var save: CustomButton

    private fun initView(view: View) {
        txtInputPrimary = view.findViewById(R.id.txt_input_primary)
        edtPrimaryColor = view.findViewById(R.id.edtPrimaryColor)
        txtInputMainbg = view.findViewById(R.id.txt_input_mainbg)
        edtMainBackground = view.findViewById(R.id.edtMainBackground)
        txtInputSecondarycolor = view.findViewById(R.id.txt_input_secondarycolor)
        edtSecondarycolor = view.findViewById(R.id.edtSecondarycolor)
        save = view.findViewById(R.id.save)
        // getInstance()!! throws NullPointerException if no instance is returned.
        edtPrimaryColor.setText(PreferenceHelper.getInstance()!!.getPrimaryColor())
        edtMainBackground.setText(PreferenceHelper.getInstance()!!.getMainBackgroundColor())
        edtSecondarycolor.setText(PreferenceHelper.getInstance()!!.getSecondaryBackgroundColor())

        // All three layouts take the primary colour. Color.parseColor throws
        // IllegalArgumentException if the stored string cannot be parsed.
        setInputTextLayoutColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()), txtInputPrimary)
        setInputTextLayoutColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()), txtInputMainbg)
        setInputTextLayoutColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()), txtInputSecondarycolor)

        // Nothing is stored unless all three fields pass. The values are saved exactly as typed.
        save.setOnClickListener {
            if (isvalid()) {
                PreferenceHelper.getInstance()!!.setPrimaryColor(edtPrimaryColor.text.toString())
                PreferenceHelper.getInstance()!!.setMainBackgroundColor(edtMainBackground.text.toString())
                PreferenceHelper.getInstance()!!.setSecondaryBackgroundColor(edtSecondarycolor.text.toString())
                doLogout()
            }
        }

    }

    /**
     * Fields are checked in order and the first failure returns, so only one message shows.
     * Regex.matches needs the whole text to match, so "#1A2B3C " or the eight-digit "#FF1A2B3C"
     * fails.
     */
    private fun isvalid(): Boolean {
        // Each colour must be '#' followed by six hex digits, e.g. "#1A2B3C".
        if (!Regex("#[0-9a-fA-F]{6}").matches(edtPrimaryColor.text.toString())) {
            showMessage("Enter correct Primary color")
            return false
        } else if (!Regex("#[0-9a-fA-F]{6}").matches(edtMainBackground.text.toString())) {
            showMessage("Enter correct Main Background color")
            return false
        } else if (!Regex("#[0-9a-fA-F]{6}").matches(edtSecondarycolor.text.toString())) {
            showMessage("Enter correct Seconday Background color")
            return false
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_change_theame, container, false)
        initView(view)
        return view
    }
}
