package com.belremex.omp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.databinding.ReferralTransactionsListDetailsBinding;
import com.belremex.omp.model.ReferralTransactions;
import com.belremex.omp.utility.OmpUtils;

import java.util.List;

/**
 * RecyclerView adapter for referral transactions. Each row shows the referee's onboard time, a
 * formatted reward amount and two status icons: a lock that is green when permissions were
 * granted, and a clock that is green when active hours reach 48. Touching the hands, lock or clock
 * icon shows a small popup under that icon with a caption explaining the status. The popup and its
 * caption view are built on every bind and shared by the three icons of that row.
 * setReferralTransactionsList replaces the whole list.
 */
public class ReferralTransactionAdapter extends RecyclerView.Adapter<ReferralTransactionAdapter.Viewholder> {
    private List<ReferralTransactions> referralTransactionsList;
    private Context context;
    /**
     * This field keeps only the binding from the latest onCreateViewHolder call, while each
     * Viewholder carries its own binding for binding.
     */
    private ReferralTransactionsListDetailsBinding referralTransactionsListDetailsBinding;

    public ReferralTransactionAdapter(Context context, List<ReferralTransactions> referralTransactionsList) {
        this.context = context;
        this.referralTransactionsList = referralTransactionsList;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private ReferralTransactionsListDetailsBinding binding;

        public Viewholder(ReferralTransactionsListDetailsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public ReferralTransactionAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        referralTransactionsListDetailsBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.referral_transactions_list_details, parent, false);
        return new Viewholder(referralTransactionsListDetailsBinding);
    }

    @Override
    public void onBindViewHolder(ReferralTransactionAdapter.Viewholder holder, int position) {
        final ReferralTransactions referralTransactions = referralTransactionsList.get(position);
        holder.binding.setReferralTransactions(referralTransactionsList.get(position));
        holder.binding.refDateTxt.setText(referralTransactions.getRefereeOnboardTime());
        // The display format of the reward amount is left to OmpUtils.getPanelistRewards.
        holder.binding.refRewardsTxt.setText(OmpUtils.getPanelistRewards(referralTransactions.getReferralRewardAmount()));
        if(referralTransactions.getPermissionGranted()) {
            holder.binding.lockImageview.setImageResource(R.drawable.ic_lock_green);
        }else{
            holder.binding.lockImageview.setImageResource(R.drawable.ic_lock_grey);
        }
        // The 48.0f test is inclusive, so exactly 48 hours shows green and 47.9 shows grey; the
        // touch handler below repeats the same test so the icon and its caption agree.
        if(referralTransactions.getActiveDurationHrs() >= 48.0f) {
            holder.binding.timeImageview.setImageResource(R.drawable.ic_time_green);
        }else{
            holder.binding.timeImageview.setImageResource(R.drawable.ic_time_grey);
        }

        // A fresh popup is built on each bind and captured by the three listeners below, so
        // whichever icon is touched last sets the caption text and size before showing it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_content, null);
        TextView caption= popupView.findViewById(R.id.badgeCaption);
        PopupWindow popup = new PopupWindow(context);
        popup.setContentView(popupView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable((Color.parseColor("#B2BEB5"))));
        holder.binding.handsImageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                caption.setText("Onboard Status - Referee has onboarded");
                // The size is set in pixels before showing, because the placement offset below
                // reads the popup's current width.
                popup.setHeight(350);
                popup.setWidth(350);
                // The x offset centers the popup under the icon: a 350-pixel popup over a 50-pixel
                // icon gives -(350-50)/2 = -150, and the popup sits 10 pixels below the icon.
                popup.showAsDropDown(v, -(popup.getWidth()-v.getWidth())/2, 10, Gravity.CENTER);
                // Returning false leaves the touch event unconsumed, so the view's other handling
                // of it still runs.
                return false;
            }
        });

        holder.binding.lockImageview.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The caption follows the same permission flag that chose the lock icon's color at
            // bind time.
            if(referralTransactions.getPermissionGranted()) {
                caption.setText("Permission Status - referee has granted 3 permissions (status updated nightly)");
            }else{
                caption.setText("Permission Status - referee has not granted 3 permissions (status updated nightly)");
            }
            popup.setHeight(400);
            popup.setWidth(450);
            // The same centering rule applies with the wider 450-pixel popup, for example
            // -(450-50)/2 = -200 for a 50-pixel icon.
            popup.showAsDropDown(v, -(popup.getWidth()-v.getWidth())/2, 10, Gravity.CENTER);
            return false;
        }
    });

        holder.binding.timeImageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(referralTransactions.getActiveDurationHrs() >= 48.0f) {
                    caption.setText("48 hours - referee has kept app running for >= 48 hours (status updated nightly)");
                }else{
                    caption.setText("48 hours - referee has not kept app running for >= 48 hours (status updated nightly)");
                }
                popup.setHeight(400);
                popup.setWidth(450);
                popup.showAsDropDown(v, -(popup.getWidth()-v.getWidth())/2, 10, Gravity.CENTER);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return referralTransactionsList.size();
    }

    /**
     * Swaps the list reference without copying it and redraws every row.
     */
    public void setReferralTransactionsList(List<ReferralTransactions> referralTransactionsList) {
        this.referralTransactionsList = referralTransactionsList;
        notifyDataSetChanged();
    }
}
