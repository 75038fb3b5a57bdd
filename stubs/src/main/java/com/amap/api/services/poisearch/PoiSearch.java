/* Stand-in for PoiSearch (com.amap.api.services.poisearch): there is no search service. It
 * searches the places in PLACES, read from places.json beside this class when it is first used (a
 * test may add more): those whose title or snippet holds the keyword, within the bound's radius when one is set, one page of pageSize from pageNum 1,
 * answered on the main thread with code 1000. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PoiSearch {
    /** The places that searches answer from. */
    public static final List<PoiItem> PLACES = new CopyOnWriteArrayList<>(read("places.json"));

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * ctgr and city are ignored here; the real Query narrows the search by place type and
         * city.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.query == null ? "" : query.query;
        for (PoiItem item : PLACES) {
            if (!keyword.isEmpty() && !contains(item.getTitle(), keyword) && !contains(item.getSnippet(), keyword)) continue;
            if (bound != null && distance(bound.center, item.getLatLonPoint()) > bound.radiusInMeters) continue;
            found.add(item);
        }
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()),
                Math.min(from + query.pageSize, found.size())));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }

    /** The places in a JSON array of {id, title, snippet, adCode, lat, lon}. */
    private static List<PoiItem> read(String name) {
        List<PoiItem> places = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                PoiItem item = new PoiItem(place.getString("id"),
                        new LatLonPoint(place.getDouble("lat"), place.getDouble("lon")),
                        place.getString("title"), place.getString("snippet"));
                item.setAdCode(place.getString("adCode"));
                places.add(item);
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + name, e);
        }
        return places;
    }
}
