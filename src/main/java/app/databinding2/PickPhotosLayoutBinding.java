/*
 * Abstract base that holds fourteen of the photo picker's views as public fields. Its constructor
 * receives seventeen views and assigns them by position, so a subclass must pass them in exactly
 * that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickPhotosLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout albumContainer;
    @NonNull
    public final RecyclerView albumPhotoList;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout cameraLayout;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final LinearLayout chooseFolderLayout;
    @NonNull
    public final TextView folderNameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final LinearLayout loadingAlbumLayout;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView numImageText;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final RecyclerView selectedPhotosList;

    public PickPhotosLayoutBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        // nextButton is a TextView argument, filled from slot 14 in PickPhotosBinding.
        this.nextButton = textView;
        this.arrowIcon = imageView;
        this.backIcon = imageView2;
        this.cameraIcon = imageView3;
        // The first two LinearLayouts (slots 17 and 12) are not stored. chooseFolderLayout and
        // cameraLayout take the third and fourth, slots 3 and 6.
        this.chooseFolderLayout = linearLayout3;
        this.cameraLayout = linearLayout4;
        this.loadingAlbumLayout = linearLayout5;
        this.selectedPhotosList = recyclerView;
        // The first RelativeLayout is slot 9, the album container; the second, slot 1, is not
        // stored.
        this.albumContainer = relativeLayout;
        this.albumPhotoList = recyclerView2;
        this.photoList = recyclerView3;
        // The last three TextViews are slots 4, 15 and 13: the folder name, the info text and the
        // image count.
        this.folderNameText = textView2;
        this.infoText = textView3;
        this.numImageText = textView4;
    }
}
