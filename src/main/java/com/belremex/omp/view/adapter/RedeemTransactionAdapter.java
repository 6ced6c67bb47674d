package com.belremex.omp.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.databinding.RedeemTransactionsListDetailsBinding;
import com.belremex.omp.model.Redeem;
import com.belremex.omp.view.ui.CopyToClipboardActivity;

import java.util.List;

import timber.log.Timber;

/**
 * RecyclerView adapter for redeem transactions that data-binds each row to its Redeem item. The
 * claim button asks for confirmation before opening the redeem URL in a viewer app. The copy-link
 * button opens a share chooser that also offers a copy-to-clipboard entry. RecyclerView drives
 * creation and binding, and setRedeemTransactionsList swaps the whole list.
 */
public class RedeemTransactionAdapter extends RecyclerView.Adapter<RedeemTransactionAdapter.Viewholder> {
    private List<Redeem> redeemTransactionsList;
    private Context context;
    /**
     * This field keeps only the binding from the latest onCreateViewHolder call, while each
     * Viewholder keeps its own binding, which is the one that binding code uses.
     */
    private RedeemTransactionsListDetailsBinding redeemTransactionsListDetailsBinding;

    public RedeemTransactionAdapter(Context context, List<Redeem> redeemTransactionsList) {
        this.context = context;
        this.redeemTransactionsList = redeemTransactionsList;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private RedeemTransactionsListDetailsBinding binding;

        public Viewholder(RedeemTransactionsListDetailsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public RedeemTransactionAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        redeemTransactionsListDetailsBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.redeem_transactions_list_details, parent, false);
        return new Viewholder(redeemTransactionsListDetailsBinding);
    }

    @Override
    public void onBindViewHolder(RedeemTransactionAdapter.Viewholder holder, int position) {

        Redeem redeem = redeemTransactionsList.get(position);
        holder.binding.setRedeemTransactions(redeem);
        // The URL is read once at bind time and captured by both click listeners below.
        String redeemUrl=redeem.getRedeemUrl();
        holder.binding.redeemClaimBtn.setOnClickListener(v->{
            // When the URL is null, the claim button does nothing and no dialog appears.
            if(redeemUrl!=null) {
                alertDialogShow(redeem.getProductName(),redeem.getRedeemUrl());
            }
        });
        holder.binding.redeemCopyLinkBtn.setOnClickListener(v->{
            // A plain-text share intent carrying the URL is wrapped in a system chooser, and the
            // copy-to-clipboard activity is added to the chooser's list through
            // EXTRA_INITIAL_INTENTS, so the user can either share the link or copy it.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, redeemUrl);
            Intent copyLinkIntent = CopyToClipboardActivity.createCopyToClipboardIntent(OmpApplication.getContext(),
                    redeemUrl);
            Intent chooserIntent = Intent.createChooser(shareIntent, null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{copyLinkIntent});
            context.startActivity(chooserIntent);
        });

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_content, null);
        TextView caption= popupView.findViewById(R.id.badgeCaption);
        PopupWindow popup = new PopupWindow(context);
        popup.setContentView(popupView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable((Color.parseColor("#B2BEB5"))));
    }

    private void alertDialogShow(String productName,String redeemUrl) {
        // The product name is placed inside HTML so it renders bold in the dialog message.
        String message= "Are you sure you'd like to redeem <font><b>" +productName+ "</b></font> card? If you confirm, then you won't be able to change or cancel it.";
        new AlertDialog.Builder(context)
                .setTitle("Confirm")
                .setMessage(Html.fromHtml(message))
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    // Only URLs starting with http or https are opened with ACTION_VIEW; any other
                    // value, including an empty string, is logged as an error and nothing opens.
                    if (redeemUrl.startsWith("https://") || redeemUrl.startsWith("http://")) {
                        Uri uri = Uri.parse(redeemUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else
                        Timber.e("invalid redeem URL...");
                })
                .setNegativeButton(android.R.string.no, (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .show();
    }


    @Override
    public int getItemCount() {
        return redeemTransactionsList.size();
    }

    /**
     * Replaces the backing list reference without copying it and redraws every row.
     */
    public void setRedeemTransactionsList(List<Redeem> transactionsList) {
        this.redeemTransactionsList = transactionsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
