/*
 * Shows retailers from RetailLocatorViewModel as pins on a Google map, lets the user search and
 * select them, and tracks the device location. onCreate binds the views and observers and requests
 * the map asynchronously; onMapReady then configures the map, starts observing retailers and
 * fetches the location. fetchCurrentLocation either reads the last known location and one fresh
 * fix or, when location is off or not permitted, searches around DEFAULT_LOCATION. Each non-empty
 * result replaces all markers and moves the camera, with markers, selectedMarker, userLatLng and
 * animateToUserLocation carrying state between the callbacks.
 */
package com.va.lottery.feature.retail_locator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.va.lottery.R
import com.va.lottery.view.RetailerDetailsView
import com.va.lottery.view.errors.ErrorView

import d6.BaseActivity
import d6.LastLocationListener
import d6.MapCameraCallback
import d6.RetailLocatorErrorType

import com.va.lottery.analytics.AnalyticsScreen
import analytics.Analytics

import v6.MarkerIconFactory

class RetailLocatorActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var map: GoogleMap
    private lateinit var genericErrorView: ErrorView
    private lateinit var closeButton: ImageView
    private lateinit var nearByButton: ImageView
    private lateinit var customToastView: LinearLayout
    private lateinit var customToastViewTextView: TextView
    private lateinit var searchView: SearchView
    private lateinit var retailerDetailsView: RetailerDetailsView
    private lateinit var detailsHeaderImage: FrameLayout
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var analyticsTracker: Analytics
    /**
     * Starts at DEFAULT_LOCATION and is overwritten by locationCallback fixes, so it still holds
     * the default until a fix arrives.
     */
    private var userLatLng: LatLng = DEFAULT_LOCATION
    /**
     * At most one marker shows the selected pin; setSelectedMarker is the place that swaps icons,
     * so assign this field directly only after map.clear(), when no old icon remains to restore.
     */
    private var selectedMarker: Marker? = null
    /**
     * Kept in a field so the same instance can be removed before reposting and in onDestroy;
     * removeCallbacks only matches that exact Runnable.
     */
    private lateinit var hideToastRunnable: Runnable
    private val viewModel: RetailLocatorViewModel by viewModels()
    /**
     * One-shot flag: the next non-empty retailer result centres on userLatLng instead of fitting
     * all markers, then clears it.
     */
    private var animateToUserLocation = false
    /**
     * Markers from the latest result, used only to build camera bounds; entries can be null when
     * addMarker returns null.
     */
    private var markers: ArrayList<Marker?> = arrayListOf()
    private var query: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retail_locator)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        retailerDetailsView = findViewById(R.id.retailer_details)
        detailsHeaderImage = findViewById(R.id.details_header_image)
        genericErrorView = findViewById(R.id.error_screen)
        customToastView = findViewById(R.id.custom_toast_view)
        customToastViewTextView = findViewById(R.id.custom_toast_view_text_view)
        hideToastRunnable = Runnable { customToastView.visibility = View.GONE }

        // The observer touches searchView, closeButton and nearByButton, which are assigned
        // further down; this works because LiveData delivers only once the activity is started, by
        // which point onCreate has finished.
        viewModel.errorState.observe(this) {
            when (it) {
                RetailLocatorErrorType.API_ERROR -> {
                    customToastView.visibility = View.VISIBLE
                    customToastViewTextView.text = getString(R.string.retail_locator_api_error_message)
                    customToastView.removeCallbacks(hideToastRunnable)
                    // Removing first means a second error restarts the 3000 ms timer instead of
                    // letting an earlier post hide the new message early.
                    customToastView.postDelayed(hideToastRunnable, 3000)
                }

                // Unlike API_ERROR, this hides the map controls and stays until a null state
                // arrives.
                RetailLocatorErrorType.GENERIC_ERROR -> {
                    genericErrorView.visibility = View.VISIBLE
                    searchView.visibility = View.GONE
                    closeButton.visibility = View.GONE
                    nearByButton.visibility = View.GONE
                }

                // No error: restore the regular map controls
                null -> {
                    genericErrorView.visibility = View.GONE
                    searchView.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                    nearByButton.visibility = View.VISIBLE
                }
            }
        }

        // Retry goes back through fetchCurrentLocation, which ends in a search either there or
        // through LastLocationListener.
        genericErrorView.setOnErrorButtonClickedListener {
            fetchCurrentLocation()
        }

        closeButton = findViewById(R.id.retail_locator_close_button)
        closeButton.setOnClickListener { finish() }
        // Read once before any insets arrive; adding insets to the current margin instead would
        // grow it on every dispatch.
        val closeButtonTopMargin = (closeButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        closeButton.setOnApplyWindowInsetsListener { view, windowInsets ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Each dispatch sets the initial top margin plus the cutout's safe top inset when the
            // window reports a cutout, otherwise the status bar inset, so the close button sits
            // below whichever is present.
            layoutParams.topMargin = closeButtonTopMargin +
                (windowInsets.displayCutout?.safeInsetTop ?: windowInsets.systemWindowInsetTop)
            view.layoutParams = layoutParams
            windowInsets
        }

        nearByButton = findViewById(R.id.user_location_button)
        nearByButton.setOnClickListener {
            animateToUserLocation = true
            fetchCurrentLocation()
        }

        searchView = findViewById(R.id.search_bar)
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the search box closes the open details and deselects the marker.
                hideDetails()
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                retailerDetailsView.visibility = View.GONE
                detailsHeaderImage.visibility = View.GONE
                // Old markers are cleared before the new search, so a later empty result leaves
                // the map empty and shows only the toast.
                map.clear()
                markers = arrayListOf()
                selectedMarker = null
                val searchQuery = searchView.query.toString()
                viewModel.search(query = searchQuery)
                // Returning false leaves SearchView to perform its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending hide so it cannot run on views of a destroyed activity.
        customToastView.removeCallbacks(hideToastRunnable)
    }

    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        // Location counts as enabled when either the GPS or the network provider is on.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (isLocationEnabled && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // With permission, the last known location goes to LastLocationListener and one new
            // fix is requested to refresh userLatLng.
            fusedLocationClient.lastLocation.addOnCompleteListener(
                LastLocationListener(this)
            )
            startLocationUpdates()
        } else {
            // Without location or permission, the search runs around the default coordinates
            // instead.
            userLatLng = DEFAULT_LOCATION
            viewModel.search(userLatLng.latitude, userLatLng.longitude)
        }
    }

    /**
     * Passing null only restores the old pin; passing the already selected marker resets it and
     * then marks it selected again.
     */
    private fun setSelectedMarker(marker: Marker?) {
        selectedMarker?.setIcon(
            MarkerIconFactory.createMarkerIcon(
                applicationContext,
                R.drawable.ic_map_pin
            )
        )
        selectedMarker = marker
        selectedMarker?.setIcon(
            MarkerIconFactory.createMarkerIcon(
                applicationContext,
                R.drawable.ic_map_pin_selected
            )
        )
    }

    private fun hideDetails() {
        // Hiding details also resets the nearby button to its inactive icon.
        nearByButton.setImageResource(R.drawable.ic_inactive_user_location)
        retailerDetailsView.visibility = View.GONE
        detailsHeaderImage.visibility = View.GONE
        setSelectedMarker(null)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Balanced accuracy with a 30 s interval and 10 s fastest interval; numUpdates = 1 makes
        // the request stop after the first fix.
        val locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            interval = 30000
            fastestInterval = 10000
            numUpdates = 1
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Removing first keeps at most one request active for this callback, as onResume and
        // fetchCurrentLocation can both call this.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Only stores the fix; it starts no search and moves no camera, so the new position is used by
     * the next nearby animation.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            // A null location keeps the previous value, possibly DEFAULT_LOCATION.
            if (location != null) {
                userLatLng = LatLng(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started.
     */
    private val callPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$query")))
            }
        }

    private val callClickListener = View.OnClickListener {
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The built-in button is off because nearByButton provides that action.
        map.uiSettings.isMyLocationButtonEnabled = false
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The location dot is enabled only when coarse location is granted;
            // onRequestPermissionsResult updates it later.
            map.isMyLocationEnabled = true
        }

        map.setOnMarkerClickListener { marker: Marker ->
            setSelectedMarker(marker)
            // Consumed: the map's default would move the camera to the marker, and that move
            // clears the selection.
            true
        }

        // Tapping empty map deselects without hiding the details view.
        map.setOnMapClickListener { setSelectedMarker(null) }

        map.setOnCameraMoveListener {
            if (selectedMarker != null) {
                hideDetails()
            }
        }

        // Registered here because the observer needs map; LiveData hands a value loaded before the
        // map was ready to this new observer.
        viewModel.retailers.observe(this) { retailers ->
            if (retailers.isEmpty()) {
                // An empty result keeps the existing markers and shows a no-results toast for 3000
                // ms.
                customToastView.visibility = View.VISIBLE
                customToastViewTextView.text = getString(R.string.retail_locator_no_results_found)
                customToastView.removeCallbacks(hideToastRunnable)
                customToastView.postDelayed(hideToastRunnable, 3000)
            } else {
                val latLng = DEFAULT_LOCATION

                map.clear()
                markers = arrayListOf()
                selectedMarker = null
                // Retailers without latLng get no marker, so they cannot be shown or selected.
                viewModel.retailers.value?.forEach { retailer ->
                    retailer.latLng?.let {
                        val marker = map.addMarker(
                            MarkerOptions().position(it)
                                .icon(
                                    MarkerIconFactory.createMarkerIcon(
                                        applicationContext,
                                        R.drawable.ic_map_pin
                                    )
                                )
                        )

                        // The retailer is kept on the marker so a tapped marker can be traced back
                        // to its data.
                        marker?.tag = retailer
                        markers.add(marker)
                    }
                }

                val mapBuilder = LatLngBounds.Builder()

                // If no retailer had coordinates the camera is left where it is.
                if (markers.isNotEmpty()) {
                    markers.forEach { marker ->
                        if (marker != null) {
                            mapBuilder.include(marker.position)
                        }
                    }
                    // Bounds span every non-null marker, for example two pins give their enclosing
                    // rectangle.
                    val latLngBounds: LatLngBounds = mapBuilder.build()

                    // Keep a fifth of the screen height free around the markers
                    val padding = (resources.displayMetrics.heightPixels * 0.2).toInt()

                    // On a 2400 px tall screen the padding is 480 px; it applies only to the
                    // fit-to-markers branch, not to the user-location animation.
                    if (animateToUserLocation) {
                        map.animateCamera(
                            CameraUpdateFactory.newLatLng(userLatLng),
                            MapCameraCallback(this)
                        )
                        // Reset so later searches fit the markers again until the nearby button is
                        // tapped once more.
                        animateToUserLocation = false
                    } else {
                        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
                        map.animateCamera(cu)
                    }
                }
            }
        }

        // This may run alongside the fetch from onStart, so two lookups can be in flight.
        fetchCurrentLocation()
    }

    override fun onPause() {
        super.onPause()
        // Stops fixes while the screen is not in the foreground; onResume restarts them.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made in onStart is handled; other codes pass through to super alone.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission can be answered before onMapReady, so map may not be initialized yet.
                if (::map.isInitialized) {
                    map.isMyLocationEnabled = true
                }
                fetchCurrentLocation()
            } else {
                // On denial nothing is fetched here; the default-location search comes from
                // fetchCurrentLocation when called from onMapReady.
                if (::map.isInitialized) {
                    map.isMyLocationEnabled = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from the permission dialog.
        viewModel.analyticsTracker.trackScreen(screen = AnalyticsScreen.RETAIL_LOCATOR)
        // Restarts the updates that onPause removed, when location permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startLocationUpdates()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the permission is requested again each time while it stays
        // denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            fetchCurrentLocation()
        }
    }

    companion object {
        /**
         * Fallback coordinates used for the initial userLatLng and for searches when location is
         * off or not granted.
         */
        private val DEFAULT_LOCATION = LatLng(37.539761, -77.438538)
        /**
         * Must match the code checked in onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 99
    }
}
