// Stand-in for Google Maps (play-services-maps needs Google Play services, which a device has and
// this machine hasn't), written from the retail locator's calls. The map's fragment: instead of map
// tiles its view lists the map's markers, one tappable row each.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout markers = new LinearLayout(requireContext());
        markers.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(markers);
        return markers;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As the real map, ready once its view exists, told on the main thread after this call.
        view.post(this::notifyReady);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback gets the map once it is ready (at once, posted, if it already is). */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null && getView() != null) getView().post(this::notifyReady);
    }

    private void notifyReady() {
        if (map == null) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
    }
}
