/*
 * Picks a point and an address for it, then returns them to the caller as Intent extras. Typed
 * queries are debounced on a main-thread Handler and forward-geocoded into a list the user can
 * tap. The current-location button reverse-geocodes the device's last known position instead. Both
 * paths write the shared latitude, longitude, address and zipcode fields, which accept copies into
 * the result. onSaveInstanceState and onCreate carry those fields across recreation.
 */
package com.gallerix.customer.location_picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.gallerix.customer.R
import com.gallerix.customer.databinding.LekuActivityLocationPickerBinding
import com.gallerix.customer.location_picker.permissions.PermissionUtils
import com.gallerix.customer.utils.afterTextChanged
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Request code for the location permission prompt; onRequestPermissionsResult retries
 * useCurrentLocation only when this value comes back.
 */
private const val REQUEST_PLACE_PICKER = 6655

//Intent parameters names
const val LATITUDE = "latitude"
/**
 * Like LATITUDE, used both for the optional starting extra read in onCreate and for the returned
 * result.
 */
const val LONGITUDE = "longitude"
/**
 * Key shared by the result Intent and the saved-instance Bundle for the postal code.
 */
const val ZIPCODE = "zipcode"
private const val OPTIONS_HIDE_STREET = "street"
private const val OPTIONS_HIDE_CITY = "city"
private const val OPTIONS_HIDE_ZIPCODE = "zipcode"
/**
 * Result key that carries the chosen address text, or the typed query when no match was picked.
 */
const val LOCATION_ADDRESS = "location_address"
const val SEARCH_ZONE = "search_zone"
const val LEKU_POI = "leku_poi"
const val TIME_ZONE_DISPLAY_NAME = "time_zone_display_name"
const val TIME_ZONE_ID = "time_zone_id"
const val TRANSITION_BUNDLE = "transition_bundle"
const val LAYOUTS_TO_HIDE = "layouts_to_hide"
const val ENABLE_LOCATION_PERMISSION_REQUEST = "enable_location_permission_request"
private const val GEOLOC_API_KEY = "geoloc_api_key"
const val ENABLE_SATELLITE_VIEW = "enable_satellite_view"
const val MAP_STYLE = "map_style"
const val ENABLE_VOICE_SEARCH = "enable_voice_search"
const val ENABLE_GOOGLE_PLACES = "enable_google_places"
const val ENABLE_GOOGLE_TIME_ZONE = "enable_google_time_zone"
const val ADDRESS = "address"
const val NAME = "name"
const val COMMENT = "comment"
const val POIS_LIST = "pois_list"
/**
 * Saved-state key for a two-element array, latitude first and longitude second.
 */
private const val LOCATION_KEY = "location_key"
const val BACK_PRESSED_RETURN_OK = "back_pressed_return_ok"
/**
 * Saved-state key that stores the address field, not the text typed in the search box.
 */
private const val LAST_LOCATION_QUERY = "last_location_query"

private const val WIDER_ZOOM = 6
private const val DEFAULT_ZOOM = 16

/**
 * Trimmed queries shorter than this start no search; for example " a " trims to one character.
 */
private const val MIN_CHARACTERS = 2
/**
 * Milliseconds that a pause in typing must last before the pending search runs.
 */
private const val DEBOUNCE_TIME = 400
private const val CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000

/**
 * Upper bound passed to the geocoder for forward search; the reverse lookup asks for one result.
 */
private const val MAX_RESULTS = 5

/**
 * Picks a point: the user searches a place by name, or takes the current location, and accepts.
 * The result carries LATITUDE, LONGITUDE, LOCATION_ADDRESS and ZIPCODE. No map is drawn, so the
 * point is always one the geocoder found or the device reported.
 */
class LocationPickerActivity : AppCompatActivity() {

    private lateinit var binding: LekuActivityLocationPickerBinding
    /**
     * Created on first use, which comes after onCreate, with the device's default locale.
     */
    private val geocoder by lazy { Geocoder(this, Locale.getDefault()) }
    /**
     * Holds at most one pending debounced search, because each text change clears it first;
     * onDestroy clears it too.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Current point; it stays 0.0 when no starting extra, saved state or selection supplies one.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Empty until a match is selected or reverse geocoding succeeds; while empty, accept falls
     * back to the typed text.
     */
    private var address = ""
    private var zipcode = ""
    /**
     * Backs the result list, so a tapped position indexes straight into it; it is replaced after
     * each finished search.
     */
    private var results = listOf<Address>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LekuActivityLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.leku_title_activity_location_picker)

        // Intent extras are read first; saved state below overrides them after recreation.
        latitude = intent.getDoubleExtra(LATITUDE, 0.0)
        longitude = intent.getDoubleExtra(LONGITUDE, 0.0)
        savedInstanceState?.let {
            it.getDoubleArray(LOCATION_KEY)?.let { point ->
                latitude = point[0]
                longitude = point[1]
            }
            // The restored text is shown again in the address label at the end of onCreate.
            address = it.getString(LAST_LOCATION_QUERY, "")
            zipcode = it.getString(ZIPCODE, "")
        }

        // search replaces results and the adapter together, which keeps positions aligned with the
        // list shown.
        binding.resultlist.setOnItemClickListener { _, _, position, _ -> select(results[position]) }
        binding.leku.lekuSearch.afterTextChanged { onSearchTextChanged(it) }
        // Only the query text is cleared; the chosen address and the current list stay as they
        // were.
        binding.leku.lekuClearSearchImage.setOnClickListener { binding.leku.lekuSearch.setText("") }
        binding.btnFloatingAction.setOnClickListener { useCurrentLocation() }
        // Both buttons lead to the same accept path.
        binding.btnAccept.setOnClickListener { accept() }
        binding.btnSave.setOnClickListener { accept() }
        // There is no map layer to switch to satellite view.
        binding.btnSatellite.isVisible = false
        // search shows it, and its callback hides it again, on failure as well.
        binding.loadingProgressBar.isVisible = false
        binding.labelAddresName.text = address
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Latitude goes at index 0 and longitude at 1, matching the read in onCreate.
        outState.putDoubleArray(LOCATION_KEY, doubleArrayOf(latitude, longitude))
        outState.putString(LAST_LOCATION_QUERY, address)
        outState.putString(ZIPCODE, zipcode)
    }

    /**
     * Waits until typing pauses, so the geocoder is not asked for every letter.
     */
    private fun onSearchTextChanged(query: String) {
        // Cancels the previous pending search before the length check, so shortening the text
        // below two characters also stops it. Typing "Pa" and then "Par" within 400 ms runs a
        // search only for "Par".
        searchHandler.removeCallbacksAndMessages(null)
        if (query.trim().length < MIN_CHARACTERS) return
        // The trimmed text is captured now, so later edits do not change this search.
        searchHandler.postDelayed({ search(query.trim()) }, DEBOUNCE_TIME.toLong())
    }

    private fun search(query: String) {
        binding.loadingProgressBar.isVisible = true
        geocode(query) { found ->
            binding.loadingProgressBar.isVisible = false
            // Set before the adapter, so that taps index the list that is shown.
            results = found
            binding.resultlist.adapter =
                ArrayAdapter(this, android.R.layout.simple_list_item_1, found.map(::addressLine))
            // Errors also arrive here as an empty list, so they show the same no-results message.
            if (found.isEmpty()) Toast.makeText(this, R.string.leku_no_search_results, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Android 13 answers through a listener; older versions block, so they run off the main thread.
     */
    @Suppress("DEPRECATION")
    private fun geocode(query: String, onResult: (List<Address>) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, MAX_RESULTS, object : Geocoder.GeocodeListener {
                // The listener may run off the main thread, so results are moved onto it before
                // any view changes.
                override fun onGeocode(addresses: MutableList<Address>) = runOnUiThread { onResult(addresses) }
                // Errors become an empty list, so the caller handles them the same way as no
                // match.
                override fun onError(errorMessage: String?) = runOnUiThread { onResult(emptyList()) }
            })
        } else {
            // The blocking call may return null, hence orEmpty; a thrown error becomes an empty
            // list in subscribe.
            Single.fromCallable { geocoder.getFromLocationName(query, MAX_RESULTS).orEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, { onResult(emptyList()) })
        }
    }

    private fun select(found: Address) {
        // All four fields change together, so accept returns coordinates and an address from the
        // same match.
        latitude = found.latitude
        longitude = found.longitude
        address = addressLine(found)
        // A missing postal code becomes an empty string rather than null.
        zipcode = found.postalCode.orEmpty()
        binding.labelAddresName.text = address
    }

    /**
     * Uses the first address line, else the feature name, else an empty string.
     */
    private fun addressLine(found: Address) = found.getAddressLine(0) ?: found.featureName.orEmpty()

    /**
     * Takes the last position the device knows and shows the nearest address to it.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun useCurrentLocation() {
        // Without permission it asks and returns; onRequestPermissionsResult calls this again once
        // permission is granted.
        if (!PermissionUtils.isLocationPermissionGranted(this)) {
            PermissionUtils.requestLocationPermission(this, REQUEST_PLACE_PICKER)
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked; the first one with a non-null last location is used,
        // in the order the manager lists them.
        val location = locationManager.getProviders(true)
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        if (location == null) {
            Toast.makeText(this, R.string.leku_unknown_location, Toast.LENGTH_SHORT).show()
            return
        }
        latitude = location.latitude
        longitude = location.longitude
        // The old address and zipcode are cleared at once, so a failed lookup cannot pair them
        // with the new point.
        address = ""
        zipcode = ""
        binding.labelAddresName.text = ""
        // Only one address is requested; an empty answer leaves the point with no address.
        val onFound: (List<Address>) -> Unit = { found -> found.firstOrNull()?.let(::select) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, 1) { found -> runOnUiThread { onFound(found) } }
        } else {
            // Errors are dropped, which leaves the new coordinates with an empty address.
            Single.fromCallable { geocoder.getFromLocation(latitude, longitude, 1).orEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFound, { })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the current permission state, not grantResults, before retrying.
        if (requestCode == REQUEST_PLACE_PICKER && PermissionUtils.isLocationPermissionGranted(this)) {
            useCurrentLocation()
        }
    }

    /**
     * Without a chosen match, the typed text is taken as the address of the current point.
     */
    private fun accept() {
        // For example, an empty address and a query of "  Main St " give "Main St".
        val text = address.ifEmpty { binding.leku.lekuSearch.text.toString().trim() }
        // With neither a match nor typed text, the picker stays open.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.leku_unknown_location, Toast.LENGTH_SHORT).show()
            return
        }
        // zipcode may be empty, either for typed text or for a match without a postal code.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(LATITUDE, latitude)
                .putExtra(LONGITUDE, longitude)
                .putExtra(LOCATION_ADDRESS, text)
                .putExtra(ZIPCODE, zipcode)
        )
        finish()
    }

    override fun onDestroy() {
        // Drops a pending search so it does not run after the Activity is destroyed.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * A point to start from, such as the address being edited; without one the picker starts
         * with none.
         */
        fun createIntent(context: Context, latitude: Double? = null, longitude: Double? = null): Intent =
            Intent(context, LocationPickerActivity::class.java).apply {
                // Each extra is added only when given, so onCreate falls back to 0.0 for one that
                // is missing.
                latitude?.let { putExtra(LATITUDE, it) }
                longitude?.let { putExtra(LONGITUDE, it) }
            }
    }
}
