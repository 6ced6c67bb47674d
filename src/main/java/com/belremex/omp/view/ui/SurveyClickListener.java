/*
 * Callback reporting the clicked list position and the view clicked within it.
 */
package com.belremex.omp.view.ui;

import android.view.View;

public interface SurveyClickListener  {
    void onPositionClicked(int position, View view);
}
