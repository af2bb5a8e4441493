package callbacks;

import android.view.View;

/**
 * Choice in a thumbnail panel: item index (from 1) or the "none" item.
 */
public interface PanelData {
    void onItemSelected(View item, int index);

    void onNoneSelected();
}
