/*
 * Shows one row per file in the app's fonts asset folder, with each row's name text set in that
 * font, and applies the tapped font to the given EditText. Rows are built once per position and
 * kept in cachedViews for the adapter's lifetime, so each Typeface is loaded from assets only
 * once.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import screen.ScreenInfo;

import java.io.IOException;
import java.util.ArrayList;

public class FontListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<View> cachedViews = new ArrayList<>();
    public String[] fontFiles;
    public EditText editText;

    public FontListAdapter(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
        int density = ScreenInfo.widthPixels / 4;
        try {
             // If listing fails, fontFiles stays null and getCount then throws a
             // NullPointerException.
             fontFiles = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int postion) {
        return null;
    }

    @Override
    public long getItemId(int p) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View rootView = null;
        // Rows are cached by position and convertView is never used; the cache is padded with
        // nulls when needed, so row i is always stored at index i.
        if (i < cachedViews.size()) {
            rootView = cachedViews.get(i);
        }
        if (rootView == null) {
            rootView = View.inflate(context, LayoutIds.libphotoeditor_row_typeface_new, null);
            // The listener below captures this same Typeface, so a tap reuses it rather than
            // reloading the asset.
            final Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + fontFiles[i]);
            TextView txtName = rootView.findViewById(ViewIds.txt_name);
            txtName.setTypeface(typeface);
            rootView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editText.setTypeface(typeface);
                        }
                    }
            );
            while (cachedViews.size() <= i) {
                cachedViews.add(null);
            }
            cachedViews.set(i, rootView);
        }
        return rootView;
    }
}
