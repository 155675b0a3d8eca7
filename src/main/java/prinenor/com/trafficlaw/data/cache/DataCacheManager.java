/*
 * Keeps the region list as a single JSON string in a private SharedPreferences file.
 * `saveAllRegions` serializes the whole list with Gson, `getAllRegions` parses it back, and
 * `removeAllRegions` deletes the key. Each save replaces the stored list rather than merging with
 * it.
 */
package prinenor.com.trafficlaw.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;

import java.util.List;

/**
 * 本地数据缓存：区域列表以 JSON 存在 SharedPreferences 里，退出或注销时清除。
 */
public class DataCacheManager {
    private static final String PREFS_NAME = "data_cache";
    private static final String KEY_ALL_REGIONS = "all_regions";

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public DataCacheManager(Context context) {
        // Uses the application context, so the manager does not hold on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取缓存的区域列表，没有缓存时返回 null。
     */
    public List<GetRegionResponseEntity.DataBean> getAllRegions() {
        String json = preferences.getString(KEY_ALL_REGIONS, null);
        // Null means nothing has been saved, or the entry was removed; this is distinct from an
        // empty list, which is stored as [] and read back as an empty list.
        if (json == null) {
            return null;
        }
        // The anonymous `TypeToken` subclass keeps the generic element type, so Gson builds
        // `DataBean` objects rather than maps.
        return gson.fromJson(json, new TypeToken<List<GetRegionResponseEntity.DataBean>>() {
        }.getType());
    }

    public void saveAllRegions(List<GetRegionResponseEntity.DataBean> regions) {
        // `apply` writes to disk asynchronously, but the in-memory preferences change at once, so
        // a following read sees the new list.
        preferences.edit().putString(KEY_ALL_REGIONS, gson.toJson(regions)).apply();
    }

    public void removeAllRegions() {
        preferences.edit().remove(KEY_ALL_REGIONS).apply();
    }
}
