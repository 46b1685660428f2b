/*
 * A ListPreference whose dialog shows an icon for each entry. The constructor turns a string array
 * of file names, taken from the preference's styled attributes, into drawable resource ids once.
 * Each time the dialog opens, those ids and the index of the stored value go to a
 * CheckableImageAdapter.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.veldalin.galaxyturtlelivewallpaper.R;

public class ImageListPreference extends ListPreference {
	private int[] iconIds = null;
	
	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.ImageListPreference);
		String[] iconNames = context.getResources().getStringArray(
				a.getResourceId(a.getIndexCount() - 1, -1));
		iconIds = new int[iconNames.length];
		
		// Each name is cut to the part between its first '/' and its last '.', so "a/b_1.png"
		// becomes "b_1". A name with no '.' after its first '/' makes substring throw, and a name
		// that matches no resource gets id 0.
		for (int i = 0; i < iconNames.length; ++i)
			iconIds[i] = context.getResources().getIdentifier(
					iconNames[i].substring(
							iconNames[i].indexOf('/') + 1,
							iconNames[i].lastIndexOf('.')),
					null, context.getPackageName());
		
		a.recycle();
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		builder.setAdapter(new CheckableImageAdapter(
				getContext(), R.layout.listitem, 
				getEntries(), iconIds, findIndexOfValue(getSharedPreferences().getString(getKey(), "0"))),
				this);
		super.onPrepareDialogBuilder(builder);
	}
}
