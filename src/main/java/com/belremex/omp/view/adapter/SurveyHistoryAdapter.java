/*
 * Shows SurveyHistory entries in a RecyclerView with one data-bound row each; rows have no click
 * handling. onCreateViewHolder inflates a row binding and wraps it in a Viewholder.
 * onBindViewHolder gives that binding the entry at the position. setSurveyList swaps the list
 * reference and redraws every row.
 */
package com.belremex.omp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.databinding.SurveyHistoryListDetailsBinding;
import com.belremex.omp.model.SurveyHistory;

import java.util.List;

import timber.log.Timber;

public class SurveyHistoryAdapter extends RecyclerView.Adapter<SurveyHistoryAdapter.Viewholder> {

    private final String TAG = "SurveyHistoryAdapter";
    private Context context;
    private List<SurveyHistory> surveyHistoryList;
    /**
     * This field holds only the binding inflated most recently; each Viewholder keeps its own
     * binding, and that is the one used for binding data.
     */
    private SurveyHistoryListDetailsBinding surveyHistoryListDetailsBinding;

    public SurveyHistoryAdapter(Context context, List<SurveyHistory> surveyHistoryList) {
        this.context = context;
        this.surveyHistoryList = surveyHistoryList;
    }


    @NonNull
    @Override
    public SurveyHistoryAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        surveyHistoryListDetailsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.survey_history_list_details, parent, false);
        return new Viewholder(surveyHistoryListDetailsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyHistoryAdapter.Viewholder holder, int position) {
        SurveyHistory surveyModelClass = surveyHistoryList.get(position);
        // Setting the layout variable lets the layout's expressions read the entry's fields.
        holder.binding.setSurveyhistory(surveyHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return surveyHistoryList.size();
    }


    public void setSurveyList(List<SurveyHistory> surveyList) {

        Timber.tag(TAG).i("setSurveyList ");
        // The list is not copied, so later changes the caller makes to surveyList appear on the
        // next bind.
        this.surveyHistoryList = surveyList;
        notifyDataSetChanged();
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private ImageView surveyImageView;
        private Button surveyButton;
        private SurveyHistoryListDetailsBinding binding;

        public Viewholder(SurveyHistoryListDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            surveyImageView = itemView.findViewById(R.id.imageview_survey);
            surveyButton = itemView.findViewById(R.id.button_surveystart);
        }
    }
}
