package com.va.lottery.feature.retail_locator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.Analytics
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
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.view.RetailerDetailsView
import com.va.lottery.view.errors.compose.ErrorView
import javax.inject.Inject
import kotlinx.coroutines.launch
import locations.LocationUiModel

/**
 * Find a retailer: searches by ZIP code or city (or around the user's position), shows the
 * retailers as map markers and the selected one's details, whose call button dials it.
 */
class RetailLocatorFragment : Hilt_RetailLocatorFragment(), OnMapReadyCallback {

    @Inject lateinit var analytics: Analytics

    val viewModel: RetailLocatorViewModel by viewModels()

    /** Where searches without text are made: the user's last position, else the default one. */
    var currentLocation: LatLng = DEFAULT_LOCATION

    private var map: GoogleMap? = null
    private var markers = listOf<Marker>()
    private var selectedRetailer: LocationUiModel? = null
    private lateinit var searchView: SearchView
    private lateinit var retailerDetailsView: RetailerDetailsView
    private lateinit var detailsHeaderImage: View

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModelImplTryShowLocations() }

    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val phone = selectedRetailer?.phoneNumber()
            if (granted && !phone.isNullOrBlank()) startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.retailer_locator, container, false)
        searchView = view.findViewById(R.id.search_bar)
        retailerDetailsView = view.findViewById(R.id.retailer_details)
        detailsHeaderImage = view.findViewById(R.id.details_header_image)
        view.findViewById<View>(R.id.retail_locator_close_button).setOnClickListener { handleBackClick(it) }
        view.findViewById<View>(R.id.user_location_button).setOnClickListener { onNearbyClicked(it) }
        retailerDetailsView.setCallClickListener { callRetailer(it) }
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                hideDetails()
                viewModel.tryRefreshLocationsData(null, null, query)
                return false
            }

            override fun onQueryTextChange(newText: String) = false
        })
        // The error overlay: shown while the view model holds an error, its button retries.
        view.findViewById<ComposeView>(R.id.error_screen).setContent {
            val error by viewModel.locationsListError.collectAsState()
            AnimatedVisibility(error != null) {
                error?.let { ErrorView(errorType = it, onRetry = ::viewModelImplTryShowLocations, analytics = analytics) }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also { childFragmentManager.beginTransaction().replace(R.id.map, it).commitNow() })
            .getMapAsync(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationsUiModelList.collect { showRetailers(it) }
            }
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            viewModelImplTryShowLocations()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics(AnalyticsScreen.RETAIL_LOCATOR)
    }

    /** Searches around the user's last known position (the default one without permission). */
    @SuppressLint("MissingPermission")
    fun viewModelImplTryShowLocations() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnCompleteListener { task -> onLastLocationResult(task) }
        } else {
            currentLocation = DEFAULT_LOCATION
            viewModel.tryRefreshLocationsData(currentLocation.latitude, currentLocation.longitude, null)
        }
    }

    fun onLastLocationResult(task: com.google.android.gms.tasks.Task<android.location.Location>) {
        val location = if (task.isSuccessful) task.result else null
        currentLocation = location?.let { LatLng(it.latitude, it.longitude) } ?: DEFAULT_LOCATION
        viewModel.tryRefreshLocationsData(currentLocation.latitude, currentLocation.longitude, null)
    }

    fun handleBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun onNearbyClicked(view: View) {
        hideDetails()
        map?.animateCamera(CameraUpdateFactory.newLatLng(currentLocation))
        viewModelImplTryShowLocations()
    }

    fun callRetailer(view: View) {
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) hideDetails()
    }

    fun handleCameraMove() {
        if (selectedRetailer != null) hideDetails()
    }

    fun handleMapClick(latLng: LatLng) {
        hideDetails()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = true
        }
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? LocationUiModel)?.let { showDetails(it) }
            // Consumed: the map's default would move the camera to the marker, and that move hides the details.
            true
        }
        googleMap.setOnMapClickListener { handleMapClick(it) }
        googleMap.setOnCameraMoveListener { handleCameraMove() }
        showRetailers(viewModel.locationsUiModelList.value)
    }

    private fun showRetailers(retailers: List<LocationUiModel>) {
        val map = map ?: return
        map.clear()
        markers = retailers.mapNotNull { retailer ->
            retailer.latLng?.let { position -> map.addMarker(MarkerOptions().position(position).title(retailer.storeName))?.also { it.tag = retailer } }
        }
        if (markers.isNotEmpty()) {
            val bounds = LatLngBounds.Builder().apply { markers.forEach { include(it.position) } }.build()
            // A fifth of the screen height stays free around the markers.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (resources.displayMetrics.heightPixels * 0.2).toInt()))
        }
    }

    private fun showDetails(retailer: LocationUiModel) {
        selectedRetailer = retailer
        retailerDetailsView.setLocationInfo(retailer)
        retailerDetailsView.visibility = View.VISIBLE
        detailsHeaderImage.visibility = View.VISIBLE
    }

    private fun hideDetails() {
        selectedRetailer = null
        retailerDetailsView.visibility = View.GONE
        detailsHeaderImage.visibility = View.GONE
    }

    companion object {
        /** Used when the position is unknown or not permitted. */
        private val DEFAULT_LOCATION = LatLng(37.539761, -77.438538)
    }
}
