/*
 * Abstract fragment that inflates the bottom navigation layout and hands setup to a subclass.
 * onCreateView stores the inflated root in the package-visible view field before calling
 * initViews, so subclass setup can find views through it. onAttach keeps the host activity.
 */
package com.belremex.omp.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belremex.omp.R;

public abstract class BaseBottomNavFragment extends Fragment {

    View view;
    private FragmentActivity context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_bottom_nav, container, false);
        // This call must come after view is assigned, because subclasses look up their views
        // through that field.
        initViews();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.context = getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    /**
     * The method is package-private, so only subclasses in this package can implement it.
     */
    abstract void initViews();
}
