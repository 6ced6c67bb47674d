/*
 * Shows the redeem transactions layout and connects it to a RedeemViewModel obtained through
 * ViewModelProvider.
 */
package com.belremex.omp.view.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.viewmodel.RedeemViewModel;

public class RedeemTransactions extends AppCompatActivity {
    private RedeemViewModel viewModelRedeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_transactions);

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModelRedeem = new ViewModelProvider(this)
                .get(RedeemViewModel.class);


        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started.
        viewModelRedeem.getRedeemTransactionsObservable().observe(RedeemTransactions.this, myData ->
                {

                }
        );

    }

}
