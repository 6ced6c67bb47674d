package com.belremex.omp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belremex.omp.view.ui.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.Backend;

/**
 * The start (README): runs the app in Robolectric, its host here, with the stand-ins of its
 * outside services (stubs/server) on this machine. Robolectric creates the app's own
 * OmpApplication; this starts LandingActivity, waits for its country detection and sign-in, takes
 * it through its lifecycle and writes what the screen shows to target/start/landing.png. Not a
 * test of a job: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(new File("stubs/server"), new File("target/stand-in/start"), Backend.PORT, "GB");
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                break;
            }
            Thread.sleep(50);
        }
        View screen = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start/landing.png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The screen is in " + out.getPath());
        controller.pause().stop().destroy();
        backend.stop();
    }
}
