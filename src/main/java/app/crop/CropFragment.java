/*
 * Hosts a crop view whose layout follows a CropPreset, loads an image from a uri into it, and
 * hands the cropped bitmap to a CropResultListener. newInstance stores the preset and uri as
 * arguments. onCreateView reads the preset to pick the layout, and onViewCreated restores preset
 * and uri from saved state or the arguments, registers this fragment as the view's load and crop
 * listener, and starts the load. The host activity serves both as the result listener and as a
 * CropActivity that receives the view's settings as CropOptions, so it has to be both.
 * applyOptions writes such settings back onto the view.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.libs.crop.CropImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

import media.image.util.ImageUtils;

import utils.Logger;

import libs.photoeditor.ui.activity.CropActivity;

public final class CropFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnGetCroppedImageCompleteListener {
    /**
     * Starts as CUSTOM, but onCreateView overwrites it from the arguments whenever they exist.
     */
    public CropPreset preset = CropPreset.CUSTOM;

    public CropResultListener callback;

    public Uri imageUri;

    /**
     * Null until onCreateView runs, which is why applyOptions and onDestroyView check it first.
     */
    public CropImageView cropImageView;

    /**
     * Preset and uri are stored under the same keys that onSaveInstanceState writes and onViewCreated reads, so a
     * key rename must change all three places.
     */
    public static CropFragment newInstance(CropPreset preset, Uri imageUri) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_crop_preset", preset);
        bundle.putParcelable("key_uri", imageUri);

        CropFragment fragment = new CropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // Read here because onCreateView runs before onViewCreated. Saved state is not consulted,
        // so the inflated layout always follows the preset from the arguments.
        if (getArguments() != null) preset = (CropPreset) getArguments().getSerializable("key_crop_preset");
        switch (preset) {
            case RECT:
                root = inflater.inflate(LayoutIds.fragment_main_rect, container, false);
                break;
            case CIRCULAR:
                root = inflater.inflate(LayoutIds.fragment_main_oval, container, false);
                break;
            case CUSTOMIZED_OVERLAY:
                root = inflater.inflate(LayoutIds.fragment_main_customized, container, false);
                break;
            case MIN_MAX_OVERRIDE:
                root = inflater.inflate(LayoutIds.fragment_main_min_max, container, false);
                break;
            case SCALE_CENTER_INSIDE:
                root = inflater.inflate(LayoutIds.fragment_main_scale_center, container, false);
                break;
            // CUSTOM reuses the RECT layout.
            case CUSTOM:
                root = inflater.inflate(LayoutIds.fragment_main_rect, container, false);
                break;
            // With all six constants handled, this is reached only if CropPreset gains a constant
            // without a case here.
            default:throw new IllegalStateException("Unknown preset: " + preset);
        }

        // onViewCreated and the crop callbacks use this view without a null check, so every
        // preset's layout has to contain this id.
        cropImageView = root.findViewById(ViewIds.cropImageView);

        return root;
    }

    // Detaches the crop listeners from the view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cropImageView != null) {
            cropImageView.setOnSetImageUriCompleteListener(null);
            cropImageView.setOnGetCroppedImageCompleteListener(null);
        }
    }

    // Stores the image uri and preset in the given bundle
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("key_uri", imageUri);
        outState.putSerializable("key_crop_preset", preset);
    }

    public CropImageView getCropImageView() {
        return cropImageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without saved state, the values come from the fragment's arguments
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                preset = (CropPreset) getArguments().getSerializable("key_crop_preset");
                imageUri = getArguments().getParcelable("key_uri");
                // The activity must implement CropResultListener, or this cast
                // throws ClassCastException.
                setCallback((CropResultListener) getActivity());
            }
        } else {
            // Saved state wins over the arguments. The callback is set again here because onSaveInstanceState does
            // not save it.
            preset = (CropPreset) savedInstanceState.getSerializable("key_crop_preset");
            imageUri = savedInstanceState.getParcelable("key_uri");
            setCallback((CropResultListener) getActivity());
        }

        // Both listeners are removed again in onDestroyView.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnGetCroppedImageCompleteListener(this);

        // Sends the settings the inflated layout gave the view. The activity must be
        // a CropActivity, or the cast inside throws.
        pushOptionsToActivity();

        // Without a uri nothing is loaded; loadImage can still be called later.
        if (imageUri != null) {
            loadImage(imageUri);
        }
    }

    /**
     * Copies the nine settings onto the view, the aspect ratio as the pair's first then second
     * value. Does nothing while cropImageView is null.
     */
    public void applyOptions(CropOptions options) {
        if (cropImageView != null) {
            cropImageView.setScaleType(options.scaleType);
            cropImageView.setCropShape(options.cropShape);
            cropImageView.setGuidelines(options.guidelines);
            cropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
            cropImageView.setFixedAspectRatio(options.fixedAspectRatio);
            cropImageView.setShowCropOverlay(options.showCropOverlay);
            cropImageView.setShowProgressBar(options.showProgressBar);
            cropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
            cropImageView.setMaxZoom(options.maxZoom);
        }
    }

    public void loadImage(Uri uri) {
        Logger.log("CropFragment", uri.toString());
        // The load is asynchronous; its outcome arrives in onSetImageUriComplete, which only logs
        // it.
        cropImageView.setImageUriAsync(uri);
    }

    public void setCallback(CropResultListener callback) {
        this.callback = callback;
    }

    /**
     * The inverse of applyOptions: reads the same nine settings from the view into a new
     * CropOptions. The values are whatever the inflated layout or earlier calls set.
     */
    public void pushOptionsToActivity()
    {
        CropOptions options = new CropOptions();

        options.scaleType = cropImageView.getScaleType();
        options.cropShape = cropImageView.getCropShape();
        options.guidelines = cropImageView.getGuidelines();
        options.aspectRatio = cropImageView.getAspectRatio();
        options.fixedAspectRatio = cropImageView.isFixAspectRatio();
        options.showCropOverlay = cropImageView.isShowCropOverlay();
        options.showProgressBar = cropImageView.isShowProgressBar();
        options.autoZoomEnabled = cropImageView.isAutoZoomEnabled();
        options.maxZoom = cropImageView.getMaxZoom();

        ((CropActivity)getActivity()).setCropOptions(options);
    }

    // Called when the image from the uri has been set
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error == null) {
            Logger.debug("CropFragment", "Image downloadFrameFromURL successful");
        } else {
            Logger.debug("CropFragment", "Failed to downloadFrameFromURL image by URI error = " + error);
        }
    }

    // Called when the cropped bitmap is ready
    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
        // A successful crop is dropped silently when no callback is set; a failed crop is only
        // logged.
        if (error == null) {
            if(callback != null) {

                // For an OVAL crop shape the bitmap goes through ImageUtils.cropToOval before
                // delivery; every other shape is delivered unchanged.
                if (getCropImageView().getCropShape() == CropImageView.CropShape.OVAL) {
                    callback.onImageCropped(ImageUtils.cropToOval(bitmap));
                } else {
                    callback.onImageCropped(bitmap);
                }

            }
        } else {
            Logger.debug("AIC", "Failed to crop image error + " + error);
        }
    }
}
