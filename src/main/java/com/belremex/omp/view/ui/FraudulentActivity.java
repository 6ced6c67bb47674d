/*
 * Shows the ineligible-account screen. On creation it binds the layout and sizes four text views,
 * and its back key exits the app instead of returning to the previous screen.
 */
package com.belremex.omp.view.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.databinding.ActivityFraudulentBinding;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class FraudulentActivity extends AppCompatActivity {

    ActivityFraudulentBinding activityFraudulentBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraudulent);
        activityFraudulentBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_fraudulent);

        activityFraudulentBinding.textviewSorry.setTextSize(OmpUtils.pixelsToSp(110, this));
        activityFraudulentBinding.textviewContact.setTextSize(OmpUtils.pixelsToSp(70, this));
        activityFraudulentBinding.textviewSupportEmail.setTextSize(OmpUtils.pixelsToSp(70, this));
        activityFraudulentBinding.textviewNoteligible.setTextSize(OmpUtils.pixelsToSp(70, this));
    }

    //Back button exits the application on this screen
    @Override
    public void onBackPressed() {
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
        // Back does not call super; it passes this activity to
        // ExitActivity.exitApplicationAnRemoveFromRecent instead of popping the screen.
        ExitActivity.exitApplicationAnRemoveFromRecent(this);
    }
}
