/*
 * Shows a dialog-style message screen built entirely in code: a header row with the logo and a
 * single-line title, a scrollable message body, and a button row. The title and message come from
 * the launching intent's extras. The button closes the screen and, when ResourceReader enables it,
 * starts the app's launch activity in a fresh task. A broadcast with the dismiss action also
 * closes it, through a receiver registered at the end of onCreate and unregistered in onDestroy.
 */
package com.torvetia.nmp.service.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvetia.nmp.service.ResourceReader;
import com.torvetia.nmp.util.Log;

public class ShowMessage extends Activity
{
    private final IntentFilter dismissFilter = new IntentFilter("com.torvetia.iqganet.service.actions.DISMISS_MESSAGE");
    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("com.torvetia.iqganet.service.actions.DISMISS_MESSAGE"))
                finish();
        }
    };

    /**
     * Pairs with the registration at the end of onCreate. That registration runs even when
     * onCreate calls finish() for a missing extra, so this call normally has a receiver to remove.
     */
    protected void onDestroy()
    {
        unregisterReceiver(dismissReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The window type and the no-title feature are set before setContentView at the end, since
        // requestFeature must come before any content is added.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Root column; the header, the body and the button row are added to it in that order.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels in left, top, right, bottom order, here 3, 9, 1 and 3.
        layout.setPadding(3, 9, 1, 3);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams1);

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The header area keeps at least 54 px of height even if the title row is shorter.
        ll.setMinimumHeight(54);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutParams2);
        layout.addView(ll);

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 6, 10, 9);
        ll2.setLayoutParams(lp);
        ll.addView(ll2);

        ImageView image = new ImageView(this);
        Drawable imageIcon = ResourceReader.getLogoDrawable(this);
        image.setImageDrawable(imageIcon);
        ViewGroup.LayoutParams layoutParams5 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(layoutParams5);
        image.setPadding(0, 6, 10, 0);
        ll2.addView(image);

        TextView tv2 = new TextView(this);
        // Keeps the title to one line; with the END ellipsize below, a long title is cut off with
        // an ellipsis.
        tv2.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        ViewGroup.LayoutParams layoutParams4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv2.setLayoutParams(layoutParams4);
        tv2.setEllipsize(TextUtils.TruncateAt.END);
        String title = getIntent().getStringExtra("title");
        // finish() only schedules closing, so onCreate goes on building the layout with an empty
        // title and still registers the receiver.
        if(title != null)
            tv2.setText(title);
        else
        {
            Log.d("Failed to read title from config");
            finish();
        }
        tv2.setTextSize(22f);
        ll2.addView(tv2);


        LinearLayout ll3 = new LinearLayout(this);
        ll3.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the body the spare height in the root column, so the button row stays
        // below it.
        layoutParams6.weight = 1.0f;
        ll3.setLayoutParams(layoutParams6);
        layout.addView(ll3);

        // Scrolls the message when it is taller than the space left for the body.
        ScrollView scrollView1 = new ScrollView(this);
        LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollView1.setLayoutParams(layoutParams19);
        scrollView1.setPadding(14, 2, 10, 12);
        ll3.addView(scrollView1);

        TextView messageText = new TextView(this);
        ViewGroup.LayoutParams layoutParams18 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageText.setLayoutParams(layoutParams18);
        String message = getIntent().getStringExtra("message");
        // As with the title, a missing message logs and finishes but does not stop onCreate.
        if(message != null)
            messageText.setText(message);
        else
        {
            Log.d("Failed to read message from config");
            finish();
        }
        messageText.setTextSize(18f);

        scrollView1.addView(messageText);

        LinearLayout ll6 = new LinearLayout(this);
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        ll6.setGravity(Gravity.CENTER_VERTICAL);
        ll6.setMinimumHeight(54);
        ll6.setPadding(2, 4, 2, 0);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll6.setLayoutParams(layoutParams13);
        layout.addView(ll6);

        Button okButton = new Button(this);
        // The button label comes from ResourceReader, not a fixed string.
        okButton.setText(ResourceReader.getStandardMessageButtonText(getApplicationContext()));

        okButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                finish();
                // Relaunching is optional per ResourceReader; otherwise the button only closes the
                // dialog.
                if(ResourceReader.isMessageButtonLaunchActivityEnabled(getApplicationContext()))
                {
                    Intent launchActivity = ResourceReader.getLaunchActivityIntent(getApplicationContext());
                    // NEW_TASK with CLEAR_TASK starts the launch activity as the root of a fresh
                    // task, removing any activities already in that task.
                    launchActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(launchActivity);
                }
            }
        });
        ll6.addView(okButton);

        // The root is set on the window directly, after requestFeature has run.
        getWindow().setContentView(layout);

        // Registered last and unregistered in onDestroy.
        // The dismiss action comes from outside the app; apps targeting API 34 must pass an export flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(dismissReceiver, dismissFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(dismissReceiver, dismissFilter);
        }
    }
}
