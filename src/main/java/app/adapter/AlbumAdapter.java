/*
 * Adapts a list of picked albums into rows for an AdapterView, with a single native ad slot shown
 * inside the row at selectedPosition. getView inflates each row once, sizes it from screen metrics
 * and stores an AlbumViewHolder in the tag; each bind then fills the name, path and icon and
 * decides whether this row hosts the ad. The adapter keeps one shared adView: the first bind of
 * the selected row creates it through loadAd, and later binds move that same view into whichever
 * recycled row now shows selectedPosition. Row clicks are reported by position to the
 * AlbumListener set through setListener.
 */
package app.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrilia.activity.PickImageExtendsActivity;

import d.e.a.b_2;
import d.e.a.c_2;
import d.e.a.m.n.j_2;
import d.e.a.m.p.c.g_2;
import d.e.a.m.p.c.t;
import d.e.a.q.f_2;

import adkit.AdHeight;
import adkit.AdHeight2;
import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.ui.CommonUtils;
import utils.Logger;
import app.media2.AnimRes;
import app.media2.BackgroundRes;
import app.media2.DrawableRes;
import app.media2.IdRes;
import app.media2.LayoutRes;
import app.media2.listener.AlbumListener;
import app.media2.model.PickedImage;
import ads.manager.AdManager;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    public PickImageExtendsActivity activity;
    public ArrayList<PickedImage> items = new ArrayList<PickedImage>();

    public AlbumListener listener;
    public int layoutRes;
    /**
     * Row height and icon side in pixels, set once in the constructor to an eighth of the screen
     * height.
     */
    public int itemSize = 0;
    public boolean isVideo = false;
    /**
     * Position of the row that hosts the ad; -1 matches no row, so no ad is shown.
     */
    public int selectedPosition = -1;

    /**
     * The single ad view shared by all rows; null until loadAd first runs, then reused for the
     * life of the adapter.
     */
    public LinearLayout adView = null;

    public AlbumAdapter(PickImageExtendsActivity activity, int layoutRes, ArrayList<PickedImage> items, int selectedPosition, boolean isVideo) {
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.items = items;
        DisplayMetrics dm = CommonUtils.getSystemDisplayMetrics();
        // For example, a 1920 px tall screen gives 240 px rows and 240 x 240 icons.
        itemSize = dm.heightPixels/8;
        int adHeight = itemSize / 4;

        this.selectedPosition = selectedPosition;
        this.isVideo = isVideo;
    }

    public void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<PickedImage> items) {
        // The list is stored as given, so later changes to it by the caller show up here after the
        // next notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // Sizing, background and the loading animation are set only when a row is first inflated;
        // recycled rows keep them and only their content is rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(layoutRes, parent, false);
            holder = new AlbumViewHolder();
            holder.adLoading = convertView.findViewById(IdRes.relative_ads_loading);
            holder.adLoadingImage = convertView.findViewById(IdRes.image_ads_loading);
            holder.nameText = convertView.findViewById(IdRes.name_album);
            holder.pathText = convertView.findViewById(IdRes.path_album);
            holder.iconImage = convertView.findViewById(IdRes.icon_album);
            holder.iconNext = convertView.findViewById(IdRes.iconNext);
            holder.layoutRoot = convertView.findViewById(IdRes.layoutRoot);
            holder.layoutItem = convertView.findViewById(IdRes.layoutItem);
            holder.adContainer = convertView.findViewById(IdRes.layoutNativeAds);

            // The root and icon layout params are changed in place before the first layout pass,
            // so no setLayoutParams call is needed here.
            holder.layoutRoot.getLayoutParams().height = itemSize;
            holder.iconImage.getLayoutParams().width = itemSize;
            holder.iconImage.getLayoutParams().height = itemSize;

            if (isVideo){
                holder.layoutRoot.setBackgroundResource(BackgroundRes.bg_bar_top_video_extends);
                CommonUtils.setSquareSize(holder.iconNext, 64);
            }

            DisplayMetrics dm = CommonUtils.getSystemDisplayMetrics();
            // The ad slot is full width with a 175:720 height ratio; on a 1080 px wide screen that
            // is 1080 * 175 / 720 = 262 px in integer arithmetic.
            int adHeight = dm.widthPixels * 175 / 720;

            FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) holder.adLoading.getLayoutParams();
            adParams.width = dm.widthPixels;
            adParams.height = adHeight;
            holder.adLoading.setLayoutParams(adParams);
            // The spinner is a third of the slot height and slightly wider at 80:78; with a 262 px
            // slot it is 87 px high and 87 * 80 / 78 = 89 px wide.
            int imgLoadingHeight = adHeight / 3;
            int imgLoadingWidth = imgLoadingHeight * 80 / 78;

            RelativeLayout.LayoutParams imgLoadingParams = (RelativeLayout.LayoutParams) holder.adLoadingImage.getLayoutParams();
            imgLoadingParams.width = imgLoadingWidth;
            imgLoadingParams.height = imgLoadingHeight;
            holder.adLoadingImage.setLayoutParams(imgLoadingParams);
            Animation loadingAnim = AnimationUtils.loadAnimation(activity, AnimRes.rotate_anim);
            holder.adLoadingImage.startAnimation(loadingAnim);

            convertView.setTag(holder);
        }
        holder = (AlbumViewHolder) convertView.getTag();
        // Recorded on every bind so the asynchronous ad callback in loadAd can check whether this
        // holder still shows the selected row.
        holder.position = position;
        final PickedImage image = items.get(position);
        holder.nameText.setText(image.getName());
        holder.pathText.setText(image.getPath());

        // The shared options object takes the 200, 200 pair and piclist_icon_default three times;
        // the video branch adds a second options object built from g_2 and t(20), and the other
        // branch omits it.
        f_2 options = new f_2().g(j_2.a_4).f0(200, 200)
                .g0(DrawableRes.piclist_icon_default).l(DrawableRes.piclist_icon_default).k(DrawableRes.piclist_icon_default);
        if (isVideo) {
            c_2.v(activity).j().N0(image.getThumbnailPath()).a(options).Q0(1f).R0(b_2.g(AnimRes.anim_fade_in))
                    .a(new f_2().w0(new g_2(), new t(20)))
                    .J0(holder.iconImage);
        } else {
            c_2.v(activity).j().N0(image.getThumbnailPath()).a(options).Q0(1f).R0(b_2.g(AnimRes.anim_fade_in))
                    .J0(holder.iconImage);
        }

        // A new listener is attached on every bind so that a recycled row reports its current
        // position and not the one it was inflated for.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAlbumClick(position);
            }
        });

        // Only the row at selectedPosition hosts the shared ad view
        if (position == selectedPosition) {
            holder.adLoading.setVisibility(View.VISIBLE);
            // loadAd assigns adView straight away, before any ad arrives, so later binds of the
            // selected row take the else branch and reuse that view.
            if (adView == null){
                loadAd(holder);
                Logger.d("AlbumAdapterExtends", "loadAd");
            } else{
                // A view can have only one parent, and addView throws if it already has one, so
                // the shared ad view is detached from the row that last held it.
                ViewParent viewParent = adView.getParent();
                if( viewParent != null ) {
                    ((ViewGroup)viewParent).removeView(adView);
                }
                holder.adContainer.addView(adView);
                holder.adContainer.setVisibility(View.VISIBLE);
                holder.adLoading.setVisibility(View.GONE);
                Logger.d("AlbumAdapterExtends", "show ad");
            }
        } else {
            // Other rows hide both the ad container and the spinner, because a recycled row may
            // have been the ad row before.
            holder.adContainer.setVisibility(View.GONE);
            holder.adLoading.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class AlbumViewHolder {
        public TextView nameText;
        public TextView pathText;
        public ImageView iconImage;
        public ImageView iconNext;
        public RelativeLayout layoutRoot;
        public RelativeLayout layoutItem;
        public LinearLayout adContainer;
        public RelativeLayout adLoading;
        public ImageView adLoadingImage;
        public int position = -1;
    }

    /**
     * Inflates the shared ad view and asks AdManager to fill it, moving it into the holder's
     * container once a network is selected. When loading is enabled the native path is used with
     * the first native ad and the second banner layout; otherwise a banner is created. Both paths
     * pass the same listener and the activity's adUnitId.
     */
    public final void loadAd(final AlbumViewHolder holder) {
        // The container is passed as parent only for layout params; the view is attached later by
        // the callback or by getView.
        adView = (LinearLayout) LayoutInflater.from(activity).inflate(LayoutRes.layout_ad_advanced, holder.adContainer, false);
        AdStateListener adStateListener = new AdStateListener() {
            @Override
            public void onNetworkSelected(AdNetwork network) {
                // By the time the callback runs the holder may have been recycled for another row,
                // so the ad is attached only if it still shows selectedPosition.
                if(holder != null && holder.position == selectedPosition) {
                    holder.adContainer.setVisibility(View.VISIBLE);
                    ViewParent viewParent = adView.getParent();
                    if( viewParent != null ) {
                        ((ViewGroup)viewParent).removeView(adView);
                    }
                    holder.adContainer.addView(adView);
                    holder.adLoading.setVisibility(View.GONE);
                    Logger.d("AlbumAdapterExtends","recordHolderAds != null");
                }
                Logger.d("AlbumAdapterExtends","OnLoaded");
            }

            @Override
            public void onFail() {
                // On failure the holder's container and spinner are both hidden, whatever row the
                // holder shows now.
                if(holder != null) {
                    holder.adContainer.setVisibility(View.GONE);
                    holder.adLoading.setVisibility(View.GONE);
                }
                Logger.d("AlbumAdapterExtends","OnLoadFail");
            }

            @Override
            public void onShowStart() {
            }
        };
        if (AdManager.getInstance().getLoadEnabled()){
            AdManager.getInstance().loadNativeSimple(activity, adView, AdManager.getInstance().getNativeAdFirst(), AdManager.getInstance().getBannerLayoutTwo(), AdHeight.HEIGHT_100DP, adStateListener, activity.adUnitId);
        } else{
            AdManager.getInstance().createBanner(activity, adView, AdHeight2.HEIGHT_100DP, adStateListener, activity.adUnitId);
        }

    }
}
