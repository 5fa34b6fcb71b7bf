// Stand-in for the DataEye analytics SDK (not served): it sends nothing and keeps, in order, every event it is
// given, each with the super properties merged in.
package cn.dataeye.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataEyeAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_INSTALL,
        APP_START,
        APP_END,
        APP_CRASH
    }

    /** One tracked event: its name and properties. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    public final String appId;
    public final String serverUrl;
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private JSONObject superProperties = new JSONObject();

    private DataEyeAnalyticsSDK(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static void calibrateTimeWithNtp(String server) {
    }

    public static DataEyeAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        return new DataEyeAnalyticsSDK(appId, serverUrl);
    }

    public static void enableTrackLog(boolean enable) {
    }

    public void setSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrack.addAll(types);
    }

    public synchronized void track(String name, JSONObject properties) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[] {superProperties, properties}) {
                if (source == null) continue;
                for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, source.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        events.add(new Event(name, merged));
    }

    /**
     * The first-check id is never read, so every call is recorded as a new event, unlike DataEye,
     * which keeps a first event only once per first-check id.
     */
    public void track(DataEyeFirstEvent event) {
        track(event.name, event.properties);
    }

    public void flush() {
    }
}
