/*
 * Fetches the user's surveys on every resume and splits them by the Completed flag into a
 * to-complete section and a completed section, which go to SurveysAdapter. surveysList is cleared
 * and refilled by each successful reply, then shown by showSurveys. showSurveys swaps in the
 * empty-state text when neither section has any survey.
 */
package com.rensabex.fragments.surveys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensabex.R
import com.rensabex.databinding.FragmentSurveysBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.surveys.SurveysListResponse
import com.rensabex.model.surveys.SurveysListResponseData
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * The user's surveys in up to two sections, "to complete" first and then "completed". An open
 * survey is taken in WebContentActivity (see SurveysAdapter).
 */
class SurveysFragment : BaseFragment() {
    private var binding: FragmentSurveysBinding? = null
    /**
     * The same list object is handed to each new SurveysAdapter and refilled in place on each
     * reply.
     */
    private val surveysList = arrayListOf<SurveysListResponse>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSurveysBinding.inflate(inflater, container, false)
        binding.rvSurveys.layoutManager = LinearLayoutManager(requireActivity())
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reloads on every resume, so a survey completed in the web screen moves to its section. */
    override fun onResume() {
        super.onResume()
        // onResume also follows the first onCreateView, so this is the first load as well.
        callGetSurveysList()
    }

    private fun callGetSurveysList() {
        showLoading()
        WebService.getInstance().getSurveysList(object : RemoteCallback<ArrayList<SurveysListResponseData>>() {
            override fun onSuccess(body: ArrayList<SurveysListResponseData>?) {
                hideLoading()
                // The loader is hidden before this check, so it doesn't stay up when the view is
                // already gone.
                if (binding == null) return
                val toComplete = arrayListOf<SurveysListResponseData>()
                val completed = arrayListOf<SurveysListResponseData>()
                for (survey in body.orEmpty()) {
                    // A null Completed counts as not completed, so the survey lands in the
                    // to-complete section.
                    if (survey.Completed == true) completed.add(survey) else toComplete.add(survey)
                }
                surveysList.clear()
                // A section is added only when it has surveys. With only completed surveys, the
                // list holds a single section.
                if (toComplete.isNotEmpty())
                    surveysList.add(SurveysListResponse(1, getString(R.string.surveys_to_complete), toComplete))
                if (completed.isNotEmpty())
                    surveysList.add(SurveysListResponse(2, getString(R.string.completed_surveys), completed))
                showSurveys()
            }

            override fun onFailed(message: String?, code: Int) {
                hideLoading()
                onError(message)
            }

            override fun onUnExpectedError(code: Int, message: String?) {
                hideLoading()
                onError(message)
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
                onError(message)
            }

            override fun onFailure(call: Call<ArrayList<SurveysListResponseData>>, t: Throwable) {
                // A transport failure only hides the loader. No message is shown and the previous
                // list stays.
                hideLoading()
            }
        })
    }

    private fun showSurveys() {
        val binding = binding ?: return
        // When both sections are empty, including after a null body, the not-found text replaces
        // the list.
        if (surveysList.isEmpty()) {
            binding.tvSurveysNoFound.visibility = View.VISIBLE
            binding.rvSurveys.visibility = View.GONE
        } else {
            binding.tvSurveysNoFound.visibility = View.GONE
            binding.rvSurveys.visibility = View.VISIBLE
            // A new adapter is created on each reply rather than updating the previous one.
            binding.rvSurveys.adapter = SurveysAdapter(object : OnRecyclerItemClickListener<SurveysListResponse?> {
                override fun onItemClick(view: View?, position: Int, clickedItem: SurveysListResponse?) {
                }
            }, surveysList, requireContext())
        }
    }
}
