/*
 * Click callback carrying the item's position, its view and the bound item object.
 */
package app.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view, Object item);
}
