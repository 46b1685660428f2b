/*
 * Builds the rows of a list of options, each pairing an image with checkable text. The
 * ArrayAdapter holds the option strings, while the image ids and the checked index are kept here
 * for getView. The resIds array must be at least as long as the options, since getView reads it by
 * the same position.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.veldalin.galaxyturtlelivewallpaper.R;

/**
 *  List adapter that shows an image beside a checkable text entry,
 *  with the entry at the selected index checked.
 */
public class CheckableImageAdapter extends ArrayAdapter<CharSequence> {

    /**
     * Compared with each row's position; a value matching no position leaves every row unchecked.
     */
    private int selectedIndex = 0;
    private int[] imageResIds = null;


    public CheckableImageAdapter ( Context context, int resource, CharSequence[] stringOptions, int[] resIds, int selectedIndex)
    {
        super(context, resource, stringOptions);
        this.selectedIndex = selectedIndex;
        this.imageResIds = resIds;
    }

    @Override
        public View getView(int position, View convertView, ViewGroup parent)
    {
        // Uses the provided inflater to create a view with listitem.xml
            Activity activity = (Activity) getContext();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Passing parent with attachToRoot false gives the row its layout parameters without
            // adding it, since the list adds rows itself.
            View resultView = inflater.inflate(R.layout.listitem, parent, false);

        ImageView imageView = (ImageView) resultView.findViewById(R.id.image);
        imageView.setImageResource(imageResIds[position]);

        CheckedTextView textView = (CheckedTextView) resultView.findViewById(R.id.check);
        textView.setText(getItem(position));
        // Other rows stay as inflated, because a new view is built on each call.
        if (position == selectedIndex)
        {
            textView.setChecked(true);
        }

        return resultView;
    }

}
