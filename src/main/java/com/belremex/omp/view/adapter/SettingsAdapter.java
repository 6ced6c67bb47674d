package com.belremex.omp.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.databinding.SettingsListDetailsBinding;
import com.belremex.omp.model.Settings;

import java.util.List;

/**
 * RecyclerView adapter for the settings list that data-binds each row to a Settings item and its
 * icon. Tapping a row opens a fixed web page in a viewer app, chosen by the row's position:
 * positions 1 to 4 each map to one page, and position 0 or any row beyond 4 does nothing when
 * tapped.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Viewholder> {
    private List<Settings> settingsList;
    private Context context;
    /**
     * This field keeps only the binding from the latest onCreateViewHolder call, while each
     * Viewholder holds its own binding.
     */
    private SettingsListDetailsBinding settingsListDetailsBinding;


    public SettingsAdapter(Context context,
                          List<Settings> settingsList) {
        this.context = context;
        this.settingsList = settingsList;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private SettingsListDetailsBinding binding;

        public Viewholder(SettingsListDetailsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public SettingsAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        settingsListDetailsBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.settings_list_details, parent, false);
        return new Viewholder(settingsListDetailsBinding);
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.Viewholder holder, final int position) {
        final Settings settings = settingsList.get(position);
        holder.binding.setSettings(settingsList.get(position));
        // getSettingsImage supplies a drawable resource id for the row icon.
        holder.binding.imageviewSettings.setImageResource(settings.getSettingsImage());

        holder.binding.relLay.setOnClickListener(v -> {
            // The position is read at click time through getAdapterPosition, so the link follows
            // the row's current place in the list. While a layout update is pending this returns
            // NO_POSITION (-1), and then no branch matches.
            if (holder.getAdapterPosition() == 1) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.perks.example/consent/")));
            }
            if (holder.getAdapterPosition() == 2) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/policies/")));
            }
            if (holder.getAdapterPosition() == 3) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.perks.example/faqs/")));
            }
            if (holder.getAdapterPosition() == 4) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.perks.example/referral-program-agreement/")));
            }

        });
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    /**
     * Shows a one-button support contact dialog whose HTML message is parsed with flag 0, the
     * legacy parsing mode, with the contact address in bold.
     */
    private void showMessageDialog() {
        new AlertDialog.Builder(context)
                .setMessage(Html.fromHtml("For any questions/concerns please send an email to : <b> support@company.example </b>", 0))
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }
}
