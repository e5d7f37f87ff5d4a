package com.gallerix.customer.location_picker

/**
 * Request codes must differ so that activity results can be told apart. Both values fit in 16
 * bits.
 */
private const val REQUEST_PLACE_PICKER = 6655

//Intent parameters names
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
const val ZIPCODE = "zipcode"
/**
 * Private keys are visible only in this file, so callers cannot set them.
 */
private const val OPTIONS_HIDE_STREET = "street"
private const val OPTIONS_HIDE_CITY = "city"
private const val OPTIONS_HIDE_ZIPCODE = "zipcode"
/**
 * Public keys are read by callers, so changing a value breaks intents built elsewhere.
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
private const val LOCATION_KEY = "location_key"
const val BACK_PRESSED_RETURN_OK = "back_pressed_return_ok"
private const val LAST_LOCATION_QUERY = "last_location_query"

/**
 * The smaller zoom level shows a wider area than the default.
 */
private const val WIDER_ZOOM = 6
private const val DEFAULT_ZOOM = 16

private const val MIN_CHARACTERS = 2
private const val DEBOUNCE_TIME = 400
private const val CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000
