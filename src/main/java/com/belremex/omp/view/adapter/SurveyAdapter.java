/*
 * Shows a list of Survey objects in a RecyclerView, one data-bound row per survey, and passes taps
 * on a row's start button to a SurveyClickListener together with the row's adapter position.
 * onCreateViewHolder inflates the row and gives the listener to the new ViewHolder, which keeps it
 * only through a weak reference. onBindViewHolder then fills that row from the held list. The list
 * is shared state: updateData refills the same list object in place, setSurveyList swaps in the
 * caller's list, and both redraw every row.
 */
package com.belremex.omp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.databinding.SurveylistDetailsBinding;
import com.belremex.omp.model.Survey;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.ui.SurveyClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {

    private final String TAG = "SurveyAdapter";
    private Context context;
    private List<Survey> surveyModelList;
    SurveyClickListener listener;

    public SurveyAdapter(Context context, List<Survey> surveyModelList, SurveyClickListener listener){
        this.context  = context;
        this.surveyModelList = surveyModelList;
        this.listener=listener;
    }

    @NonNull
    @Override
    public SurveyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches each row itself; attaching it here
        // as well would give the row a parent before RecyclerView adds it.
        SurveylistDetailsBinding formBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.surveylist_details, parent, false);
        // Every holder receives the same listener.
        return new SurveyAdapter.ViewHolder(formBinding,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyAdapter.ViewHolder holder, int position) {
        // Any exception while binding is logged under the adapter tag and is not rethrown. The row
        // then keeps whatever a recycled view still showed for the fields that were not yet
        // overwritten.
        try{
        Survey surveyModelClass = surveyModelList.get(position);
        // The binding gets the survey for the layout's own expressions, and the button label and
        // price are then set directly on the views.
        holder.binding.setSurvey(surveyModelList.get(position));
        holder.surveyButton.setText(R.string.surey_button_text);
          holder.tvSurveyAmt.setText(surveyModelClass.getSurveyPrice());
        }catch (Exception ex)
        {
            Timber.tag(TAG).e(ex.getMessage());
        }

    }

    /* Sets the color for the Button of Survey List item */
    public int getButtonColor(int position)
    {
        // For non-negative positions, (position + 2) % 2 equals position % 2. Even rows get orange
        // and odd rows get teal_200; for example, position 3 gives 5 % 2 = 1, which is teal. The
        // method returns a color resource id, not a resolved color.
        return (((position + 2) % 2 == 0) ? R.color.orange: R.color.teal_200);
    }

    /* Returns the image resource according to the survey category*/
    private int getSurveyIcon(int position)
    {
        String Category=surveyModelList.get(position).getSurveyCategory();
        // Matching is exact and case-sensitive: "shopping" picks the shopping icon, "video" picks
        // the video icon, and any other value picks the general icon. A null category throws a
        // NullPointerException because equals is called on it.
        return (Category.equals("shopping")? R.drawable.ic_survey_shopping_icon : ((Category.equals("video")?R.drawable.ic_survey_video_icon: R.drawable.ic_survey_general_icon)));
    }

    @Override
    public int getItemCount() {
        return surveyModelList.size();
    }

    public void updateData(List<Survey> list) {

        Timber.tag(TAG).i("updateData ");
        // This changes the list object the adapter already holds, so any caller that shares that
        // object sees it refilled too. The list must support clear and addAll.
        surveyModelList.clear();
        surveyModelList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSurveyList(List<Survey> surveyList) {

        Timber.tag(TAG).i("setSurveyList ");
        // Only the reference is kept, so later changes the caller makes to surveyList appear on
        // the next bind.
        this.surveyModelList = surveyList;
        notifyDataSetChanged();
    }

    /**
     * The class is static, so a holder keeps no hidden reference to the adapter. Its own onClick
     * receives button taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        private final String TAG = "SurveyAdapter.ViewHolder";
        private final SurveylistDetailsBinding binding;
        private  final ImageView surveyImageView;
        private  final Button surveyButton;
        private final TextView tvSurveyAmt;
        private final TextView tvSurveyPerks;
        /**
         * A weak reference does not keep the listener alive; something outside the holder must
         * keep a strong reference to it.
         */
        private final WeakReference<SurveyClickListener> listenerRef;

        public ViewHolder(SurveylistDetailsBinding binding,SurveyClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            listenerRef = new WeakReference<>(listener);
            surveyImageView = itemView.findViewById(R.id.imageview_survey);
            surveyButton = itemView.findViewById(R.id.button_surveystart);
            tvSurveyAmt = itemView.findViewById(R.id.textview_surveyprice);
            tvSurveyPerks =  itemView.findViewById(R.id.textview_surveyperks);
            // The price and perks layout depends on the country code. For "US" (case ignored) the
            // perks line is shown and the price is 32 sp, because setTextSize(float) takes sp. For
            // "GB" the perks line is hidden and the price is 20 sp. Any other code, or null, keeps
            // the layout's defaults.
            String isoCountryCode = OmpUtils.getCountryCode();
            if(isoCountryCode!=null && isoCountryCode.equalsIgnoreCase("US")){
                tvSurveyPerks.setVisibility(View.VISIBLE);
                tvSurveyAmt.setTextSize(32.0f);
            }

            if(isoCountryCode!=null && isoCountryCode.equalsIgnoreCase("GB")){
                tvSurveyPerks.setVisibility(View.GONE);
                tvSurveyAmt.setTextSize(20.0f);
            }
            // Only the start button is wired, so taps elsewhere on the row are not handled here.
            surveyButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == surveyButton.getId()){
                // The position is read at tap time. It can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed or laid out.
                listenerRef.get().onPositionClicked(getAdapterPosition(),surveyButton);
            }
        }
    }

}
