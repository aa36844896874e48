// Stand-in for OSMBonusPack's RadiusMarkerClusterer (the library is not served by any registry
// here): an osmdroid overlay holding markers that, at zoom levels up to the max clustering zoom,
// groups markers lying within a screen radius of each other and draws each group as one marker
// made by buildClusterMarker. Single markers are drawn as themselves; taps go to what is drawn.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Point;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class RadiusMarkerClusterer extends Overlay {

    /** Anchor (u, v) of cluster markers within their icon. */
    protected float mAnchorU = 0.5f;
    protected float mAnchorV = 0.5f;

    private final ArrayList<Marker> items = new ArrayList<>();
    private final int radiusPx;
    private double maxClusteringZoom = 17;

    private List<StaticCluster> clusters = new ArrayList<>();
    // What the current clusters were made from: a whole zoom level and each item with its position.
    private double clusteredZoom = Double.NaN;
    private final List<Object> clusteredFrom = new ArrayList<>();

    public RadiusMarkerClusterer(Context context) {
        super();
        // Fixed at 56dp with no setter; the real clusterer defaults to 100 pixels and has
        // setRadius.
        radiusPx = Math.round(56 * context.getResources().getDisplayMetrics().density);
    }

    public void add(Marker marker) {
        items.add(marker);
    }

    /** The markers held; the list is live, so clearing it empties the clusterer. */
    public ArrayList<Marker> getItems() {
        return items;
    }

    /** Above this zoom level every marker is drawn on its own. */
    public void setMaxClusteringZoomLevel(int zoom) {
        maxClusteringZoom = zoom;
        clusteredZoom = Double.NaN;
    }

    /** Groups the markers again now, for the map's current zoom, and returns the groups. */
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        clusteredZoom = Double.NaN;
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            cluster(mapView);
        }
        return new ArrayList<>(clusters);
    }

    /** The marker drawn for a group of two or more; subclasses give it their own look. */
    public Marker buildClusterMarker(final StaticCluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setAnchor(mAnchorU, mAnchorV);
        // Drawn here; the real clusterer uses the bitmap given to its setIcon.
        marker.setIcon(countIcon(mapView, cluster.getSize()));
        marker.setInfoWindow(null);
        marker.setOnMarkerClickListener((m, map) -> {
            List<GeoPoint> points = new ArrayList<>();
            for (int i = 0; i < cluster.getSize(); i++) points.add(cluster.getItem(i).getPosition());
            map.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true);
            return true;
        });
        return marker;
    }

    // A filled circle with the member count in it.
    private static BitmapDrawable countIcon(MapView mapView, int count) {
        float density = mapView.getResources().getDisplayMetrics().density;
        int size = Math.max(1, Math.round(40 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(mapView.getResources(), bitmap);
    }

    private void cluster(MapView mapView) {
        double zoom = Math.floor(mapView.getZoomLevelDouble());
        List<Object> from = new ArrayList<>();
        for (Marker item : items) {
            from.add(item);
            from.add(item.getPosition());
        }
        if (zoom == clusteredZoom && sameObjects(from, clusteredFrom)) return;
        clusteredZoom = zoom;
        clusteredFrom.clear();
        clusteredFrom.addAll(from);

        Projection projection = mapView.getProjection();
        boolean grouping = zoom <= maxClusteringZoom;
        List<StaticCluster> result = new ArrayList<>();
        List<Point> seeds = new ArrayList<>();
        long radius2 = (long) radiusPx * radiusPx;
        for (Marker item : items) {
            if (item.getPosition() == null) continue;
            Point p = projection.toPixels(item.getPosition(), null);
            StaticCluster target = null;
            if (grouping) {
                for (int i = 0; i < seeds.size(); i++) {
                    long dx = p.x - seeds.get(i).x, dy = p.y - seeds.get(i).y;
                    if (dx * dx + dy * dy <= radius2) {
                        target = result.get(i);
                        break;
                    }
                }
            }
            if (target == null) {
                result.add(new StaticCluster(item));
                seeds.add(p);
            } else {
                target.add(item);
            }
        }
        for (StaticCluster c : result) {
            c.setMarker(c.getSize() == 1 ? c.getItem(0) : buildClusterMarker(c, mapView));
        }
        clusters = result;
    }

    private static boolean sameObjects(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) return false;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || !isEnabled()) return;
        cluster(mapView);
        Projection projection = mapView.getProjection();
        for (StaticCluster c : clusters) {
            Marker marker = c.getMarker();
            if (marker.isEnabled()) marker.draw(canvas, projection);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        if (!isEnabled()) return false;
        for (int i = clusters.size() - 1; i >= 0; i--) {
            Marker marker = clusters.get(i).getMarker();
            if (marker.isEnabled() && marker.onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }

    @Override
    public void onDetach(MapView mapView) {
        for (StaticCluster c : clusters) {
            if (c.getSize() > 1) c.getMarker().onDetach(mapView);
        }
        clusters = new ArrayList<>();
        clusteredZoom = Double.NaN;
    }
}
