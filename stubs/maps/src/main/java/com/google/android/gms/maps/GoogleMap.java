// Stand-in for Google Maps (play-services-maps needs Google Play services, which a device has and
// this machine hasn't), written from the retail locator's calls. The map keeps its markers and the
// camera's target; each marker shows as a row of its title, and tapping the row taps the marker.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final ViewGroup markerRows;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveListener cameraMoveListener;

    GoogleMap(ViewGroup markerRows) {
        this.markerRows = markerRows;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        markerRows.removeAllViews();
    }

    @Nullable
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        TextView row = new TextView(markerRows.getContext());
        row.setText(options.getTitle());
        row.setOnClickListener(view -> {
            // As the real map: unless the listener consumes the tap, the camera moves to the marker.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                camera = CameraUpdateFactory.newLatLng(marker.getPosition());
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            }
        });
        markerRows.addView(row);
        return marker;
    }

    /** Moves the camera at once (nothing is drawn to animate). */
    public void animateCamera(@NonNull CameraUpdate update) {
        camera = update;
    }
}
