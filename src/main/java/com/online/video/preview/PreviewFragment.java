/*
 * Shows one image from a URL full screen with pinch zoom. newInstance stores the URL in the
 * fragment's arguments; onViewCreated reads it back, measures the display and starts an
 * ImageLoader request whose PreviewImageCallback sets the bitmap and its zoom limits once loading
 * ends. A confirmed single tap, handled by PreviewTapListener, finishes the hosting Activity.
 * resetZoom lets the host return the image to its base scale.
 */
package com.online.video.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.online.video.BaseFragment;
import com.online.video.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class PreviewFragment extends BaseFragment {

    private static final String KEY_ARGS_ITEM = "args_item";

    /**
     * Passing the URL through arguments, not a field, keeps it after the system recreates the
     * fragment, since arguments are saved and restored with it.
     */
    public static PreviewFragment newInstance(String url) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_ITEM , url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only for instances built with newInstance; a fragment created
        // any other way throws here.
        String url=  getArguments().getString(KEY_ARGS_ITEM);
        ImageViewTouch imageView = view.findViewById(R.id.image_view);
        // FIT_TO_SCREEN scales the image to fit the view before any user zoom.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Full display size in pixels, for example 1080 by 1920, which the callback compares with
        // the bitmap size to cap zooming.
        final float deviceWidth = outMetrics.widthPixels;
        final float deviceHeight =  outMetrics.heightPixels;
        // The loaded bitmap goes to the callback rather than straight into the view, so the
        // maximum zoom can be set together with the image.
        ImageLoader.getInstance().displayImage(url, imageView, new PreviewImageCallback(this, deviceWidth, deviceHeight,imageView ));

        // Registered after the load starts, so a tap closes the screen even while the image is
        // still loading.
        imageView.setSingleTapListener( new PreviewTapListener(this));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_item2, container, false);
    }

    /**
     * Does nothing while the fragment has no view, before onCreateView or after its view is
     * destroyed.
     */
    public void resetZoom() {
       if (getView()!=null){
           ImageViewTouch imageView = getView().findViewById(R.id.image_view);
           // resetMatrix drops the user's zoom and pan, back to the base fit.
           imageView.resetMatrix();
       }
    }
}
