// Stand-in for Google Maps (play-services-maps needs Google Play services, which a device has and
// this machine hasn't), written from the retail locator's calls. Told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
