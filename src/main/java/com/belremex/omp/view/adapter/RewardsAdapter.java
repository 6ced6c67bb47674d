package com.belremex.omp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.databinding.RewardsDetailsBinding;
import com.belremex.omp.model.Rewards;

import java.util.List;

/**
 * RecyclerView adapter for reward tiles. Each row is data-bound to a Rewards item and shows that
 * item's image resource and value. The row at position 3 is the exception: it hides both and shows
 * the gift card spinner instead.
 */
public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.Viewholder> {
    private List<Rewards> rewardsList;
    private final Context context;

    public RewardsAdapter(Context context,
                          List<Rewards> rewardsList) {
        this.context = context;
        this.rewardsList = rewardsList;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private RewardsDetailsBinding binding;
        private ImageView rewardsImageView;
        private TextView rewardsValue;
        private Spinner giftcardSpinner;

        public Viewholder(RewardsDetailsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // The three views are found once per holder on the inflated root, not on every bind.
            rewardsImageView=itemView.findViewById(R.id.imageview_rewards);
            rewardsValue=itemView.findViewById(R.id.textview_rewardsvalue);
            giftcardSpinner=itemView.findViewById(R.id.spinner_giftcard);

        }
    }

    @Override
    public RewardsAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        RewardsDetailsBinding rewardsDetailsBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.rewards_details, parent, false);
        return new Viewholder(rewardsDetailsBinding);
    }

    @Override
    public void onBindViewHolder(RewardsAdapter.Viewholder holder, int position) {
        final Rewards rewards = rewardsList.get(position);
        holder.binding.setRewards(rewardsList.get(position));
        // The image resource is set even for position 3, where the image view is then hidden.
        holder.rewardsImageView.setImageResource(rewards.getRewardsImage());
        // The choice is made by position, not by the item's content, so whatever item is fourth in
        // the list gets the spinner layout. Both branches set all three visibilities because
        // recycled holders would otherwise keep the previous row's state.
        if(position==3){
            holder.rewardsImageView.setVisibility(View.GONE);
            holder.giftcardSpinner.setVisibility(View.VISIBLE);
            holder.rewardsValue.setVisibility(View.GONE);
        } else {
            holder.rewardsImageView.setVisibility(View.VISIBLE);
            holder.giftcardSpinner.setVisibility(View.GONE);
            holder.rewardsValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which this adapter never
        // replaces.
        return rewardsList.size();
    }

}
