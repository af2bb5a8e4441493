/*
 * Base holder that offers a static helper for sizing views to the screen width.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CommonUtils;

public abstract class ScaledViewHolder<T> extends RecyclerView.ViewHolder {

        public ScaledViewHolder(View itemView) {
        super(itemView);
         }
         // Scales the view relative to a 1080 px wide screen, keeping the given aspect ratio.
         public static void resizeForScreen(View view, int width, int height){
                int scaledWidth = (CommonUtils.getSystemDisplayMetrics().widthPixels * width / 1080);
                // Integer division truncates: with a 720 px screen and 325 by 325, width is 216
                // and height 216; width must not be zero.
                int scaledHeight = (height * scaledWidth / width);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = scaledHeight;
                lp.width = scaledWidth;
         }
}
