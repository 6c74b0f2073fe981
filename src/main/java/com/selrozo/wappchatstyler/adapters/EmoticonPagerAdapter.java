/*
 * Supplies one EmoticonPageFragment per entry of the emoticon_name string array. Each page uses
 * its entry as the tab title and passes its index to the fragment through setPosition.
 */
package com.selrozo.wappchatstyler.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.fragments.EmoticonPageFragment;

public class EmoticonPagerAdapter extends FragmentPagerAdapter {
	
	private Context context;
	
	public EmoticonPagerAdapter(FragmentManager fm,Context context) {
		super(fm);
		this.context=context;
	}

	@Override
	public int getCount() {
		// Re-reads the same array as getPageTitle on every call, so the page count always matches
		// the titles.
		return context.getResources().getStringArray(R.array.emoticon_name).length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return context.getResources().getStringArray(R.array.emoticon_name)[position];
	}

	@Override
	public Fragment getItem(int idx) {
		EmoticonPageFragment emti_frag=new EmoticonPageFragment();
		emti_frag.setPosition(idx);
		return emti_frag;
	}

}
