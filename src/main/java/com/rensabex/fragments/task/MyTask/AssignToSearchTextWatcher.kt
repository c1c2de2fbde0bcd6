/*
 * Drives the assign-to person search. On each text change it shows the clear icon only while there
 * is text. It stores the text in activity.searchValue and builds a new
 * AssignToPersonFilterAdapter. It then calls the view model in the activity's lifecycleScope. If
 * the call returns a non-null result for the current query, the adapter is filled and attached to
 * rvSelectPerson. Listed network and API exceptions only hide the loading indicator and, except
 * SocketException, log a message.
 */
package com.rensabex.fragments.task.MyTask

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonFilterAdapter
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketException

class AssignToSearchTextWatcher (private val context: Context, private val et_search: AppCompatEditText, private val activity: AddNewTaskActivity, private val assignTo: ArrayList<AssignToResponse>, private val rvSelectPerson:RecyclerView):
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        val drawablebutton: Drawable? = context.getDrawable(R.drawable.ic_search_iocn)
        val drawableclose: Drawable? = context.getDrawable(R.drawable.ic_baseline_clear_24)

        // Show the clear icon only while there is search text
        if (charSequence?.toString()!!.isNotEmpty()) {
            // The relative variant places the clear icon at the end, which is the left side in
            // right-to-left layouts.
            et_search.setCompoundDrawablesRelativeWithIntrinsicBounds(drawablebutton, null, drawableclose, null)

        } else {
            et_search.setCompoundDrawablesRelativeWithIntrinsicBounds(drawablebutton, null, null, null)
        }

        // For example, if "a" then "ab" is typed, searchValue becomes "ab" before the "a" request
        // returns, so the "a" result is dropped by the check below.
        activity.searchValue = charSequence.toString()
        // The adapter is replaced on every keystroke, before any result arrives.
        activity.assignToPersonFilterAdapter = AssignToPersonFilterAdapter(AssignToSearchRecyclerListener(), activity, activity, 0)
        // Each keystroke launches its own coroutine; a response is only shown if its query is
        // still the current search text.
        val query = charSequence.toString()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch {
            try {
                val result = activity.viewModel.AssigntoTaskListview(query)
                if (result != null && query == activity.searchValue) {
                    // For an empty query the preloaded assignTo list is shown instead of the
                    // result, but the request must still return non-null.
                    if (query.isEmpty()){
                        // The cast to a nullable-element list passes at runtime because generic
                        // types are erased.
                        activity.assignToPersonFilterAdapter!!.addItemsNew(assignTo as ArrayList<AssignToResponse?>)
                        rvSelectPerson.adapter = activity.assignToPersonFilterAdapter
                    } else {
                        activity.assignToPersonFilterAdapter!!.addItemsNew(result as ArrayList<AssignToResponse?>)
                        rvSelectPerson.adapter = activity.assignToPersonFilterAdapter
                    }
                }
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "ApiException: $it") }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "NoInternetException: $it") }
            } catch (e: ConnectException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "ConnectException: $it") }
            } catch (e: SocketException) {
                // This handler uses newHideLoading instead of hideLoading and logs nothing.
                Constant.newHideLoading()
            }
        }
    }
    override fun afterTextChanged(editable: Editable?) {}
}
