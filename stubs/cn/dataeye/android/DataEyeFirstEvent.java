// Stand-in for the DataEye analytics SDK (not served): an event sent once per first-check id.
package cn.dataeye.android;

import org.json.JSONObject;

public class DataEyeFirstEvent {
    final String name;
    final JSONObject properties;
    String firstCheckId;

    public DataEyeFirstEvent(String name, JSONObject properties) {
        this.name = name;
        this.properties = properties;
    }

    public void setFirstCheckId(String firstCheckId) {
        this.firstCheckId = firstCheckId;
    }
}
