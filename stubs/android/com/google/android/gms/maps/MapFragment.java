package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * STAND-IN for Google Maps (not served here):
 * a fragment for the layout's map. Its view holds an
 * empty map surface (id 1) and the my-location button (id 2) in a RelativeLayout, as the real
 * map's view does; getMapAsync hands its one GoogleMap to the callback on the main thread.
 */
public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Draws no map: the surface stays empty and the button does nothing.
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        FrameLayout surface = new FrameLayout(inflater.getContext());
        surface.setId(1);
        root.addView(surface, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View myLocationButton = new View(inflater.getContext());
        myLocationButton.setId(2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(48, 48);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        root.addView(myLocationButton, params);
        return root;
    }

    /**
     * Callable from any thread here; Google Maps requires the main thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
