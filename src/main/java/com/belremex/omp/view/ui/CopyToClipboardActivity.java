package com.belremex.omp.view.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.belremex.omp.R;

/**
 * Copies a URL to the clipboard.
 */
public class CopyToClipboardActivity extends Activity {

    /**
     * Creates an {@link Intent} to launch this activity to copy the given URL to the clipboard
     * @param context Context
     * @param url URL to copy
     * @return Intent to launch this activity with a copy URL request
     */
    public static Intent createCopyToClipboardIntent(Context context, String url) {
        // The URL travels as the Intent data, which onCreate reads back.
        Intent intent = new Intent(context, CopyToClipboardActivity.class);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * Called when the activity is starting. Copies the incoming Intent data to the clipboard.
     * @param savedInstanceState If non-null, this activity is being re-created according to the Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // With no data nothing is copied and no toast shows, but the activity still finishes.
        if(uri != null) {
            copyTextToClipboard(uri.toString());
            Toast.makeText(this, R.string.link_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
        // Finishes in every case, so this activity never stays on screen.
        finish();
    }

    /**
     * Copies the provided text to the system clipboard.
     * @param text Text to copy to the system clipboard
     */
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);;
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", text));
    }
}
