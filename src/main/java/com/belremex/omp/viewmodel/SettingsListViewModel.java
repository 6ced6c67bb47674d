/*
 * AndroidViewModel for the settings list that passes the Application to its base class; its
 * settings LiveData field starts out null.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belremex.omp.model.Settings;

import java.util.List;

public class SettingsListViewModel extends AndroidViewModel {

    private LiveData<List<Settings>> settingsListObservable = null;

    public SettingsListViewModel(Application application) {
        super(application);
    }
}
