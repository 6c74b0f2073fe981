/*
 * Hosts the emoticon categories as swipeable pages with a tab strip above them. onViewCreated
 * hands the inflated view to setupTabs. setupTabs finds the pager and the tabs, gives the pager an
 * EmoticonPagerAdapter, and links tabs and pager so that selecting either one moves the other. The
 * listener and argument fields are set in onAttach and onCreate in the same way as in the other
 * fragments.
 */
package com.selrozo.wappchatstyler.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.adapters.EmoticonPagerAdapter;

/**
 * A simple {@link Fragment} subclass.
 */
public class EmoticonFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private EmoticonListener mListener;
    private TabLayout tabLayout;
    private ViewPager pager;

    public EmoticonFragment() {
        // Required empty public constructor
    }

    private void setupTabs(View view){

        pager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);

        // Takes the child fragment manager, so page fragments are owned by this fragment and go
        // with its view.
        EmoticonPagerAdapter pagerAdapter = new EmoticonPagerAdapter(getChildFragmentManager(),getContext());
        pager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter. The next lines add one more
        // listener in each direction: a page swipe moves the tab, and a tab tap moves the page.
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));

        // Leaves the pager out of the state the parent view saves and restores, so the page is not
        // brought back from saved view state when the view is recreated.
        pager.setSaveFromParentEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs(view);
    }

    @SuppressWarnings("unused")

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EmoticonListener leaves mListener null.
        if (context instanceof EmoticonListener) {
            mListener = (EmoticonListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.cs_fragment_emoticon, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Optional callback interface for the hosting activity.
     */
    public interface EmoticonListener {
    }
}
