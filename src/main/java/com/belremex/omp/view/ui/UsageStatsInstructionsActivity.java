/*
 * First usage-access instruction screen: it shows activity_usage_stats, and its continue button
 * opens UsageStatsInstructionsContinueActivity with the "origin" extra carried forward. onStart
 * and onPause each submit an onboarding event through SurveyRepository with the current time and
 * an empty file path, so each time the screen becomes visible it logs an entering and exiting
 * pair.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.belremex.omp.R;
import com.belremex.omp.repository.SurveyRepository;

import timber.log.Timber;

public class UsageStatsInstructionsActivity extends AppCompatActivity {

    /**
     * Only "settings" or "permissions" are copied in; any other origin leaves the earlier value,
     * which is null on a first click, and that value is forwarded as is.
     */
    private String bundleMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_stats);
        Button button1 = (Button) findViewById(R.id.button_usagecontinue1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Extras are read at click time. When the intent has none, the click does nothing
                // and the next screen never opens.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String message = bundle.getString("origin");
                    if (message != null) {
                        if (message.equals("settings")) {
                            bundleMessage = "settings";
                        }
                        if (message.equals("permissions")) {
                            bundleMessage = "permissions";
                        }
                    }
                    // The next screen reads "origin" to decide whether to attempt a postback, so
                    // it receives "permissions", "settings" or null.
                    Intent intent1 = new Intent(UsageStatsInstructionsActivity.this, UsageStatsInstructionsContinueActivity.class);
                    intent1.putExtra("origin", bundleMessage);
                    // Launch next Activity
                    startActivity(intent1);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("usage screen 1 onstart");
        // A new repository is built on each call; the empty file path means no file accompanies
        // the event.
        SurveyRepository surveyRepository = new SurveyRepository(this);
        long timestamp = System.currentTimeMillis();
        String filePath = "";
        surveyRepository.submitOnboardEventData("entering usage stats first screen", timestamp, filePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("usage screen1 onPause");
        SurveyRepository surveyRepository = new SurveyRepository(this);
        String filePath = "";
        long timestamp = System.currentTimeMillis();
        surveyRepository.submitOnboardEventData("exiting usage stats first screen", timestamp, filePath);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
