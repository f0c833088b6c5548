/*
 * Stores the newest location from each update in AppData as decimal strings, and LoginTask sends
 * them as latitude and longitude.
 */
package app.phone;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.media.AppData;

import java.util.List;

public final class LocationUpdateListener extends LocationCallback {
    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        final List list = locationResult.getLocations();
        // The last entry in the batch is the most recent fix.
        Location lastLocation = list.size() == 0 ? null : (Location) list.get(list.size() - 1);
        AppData.latitude = "" + lastLocation.getLatitude();
        AppData.longitude = "" + lastLocation.getLongitude();
    }
}
