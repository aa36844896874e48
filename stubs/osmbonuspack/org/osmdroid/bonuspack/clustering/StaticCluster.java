// Stand-in for OSMBonusPack's StaticCluster (the library is not served by any registry here): one
// group of markers found by RadiusMarkerClusterer, placed at the mean position of its members.
package org.osmdroid.bonuspack.clustering;

import java.util.ArrayList;
import java.util.List;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class StaticCluster {

    private final List<Marker> items = new ArrayList<>();
    private GeoPoint position;
    private Marker marker;

    StaticCluster(Marker first) {
        add(first);
    }

    void add(Marker item) {
        items.add(item);
        position = null;
    }

    public int getSize() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    /**
     * Mean of members here; the real class keeps the position it was built with.
     */
    public GeoPoint getPosition() {
        if (position == null) {
            double lat = 0, lon = 0;
            for (Marker item : items) {
                lat += item.getPosition().getLatitude();
                lon += item.getPosition().getLongitude();
            }
            position = new GeoPoint(lat / items.size(), lon / items.size());
        }
        return position;
    }

    // The marker drawn for this cluster: the single member itself, or the one built for the group.
    Marker getMarker() {
        return marker;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }
}
