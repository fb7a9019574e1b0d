// Stand-in for AMap search SDK's GeocodeResult (com.amap.api:search, not served); the app only receives it.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
