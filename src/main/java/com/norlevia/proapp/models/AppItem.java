/*
 * Immutable record of one promoted app, read from a JSON object at construction.
 */
package com.norlevia.proapp.models;

import org.json.JSONException;
import org.json.JSONObject;

// A promoted app, as the backend lists it.
public class AppItem {
    private final String id;
    private final String name;
    private final String packageName;
    private final String url;
    private final String description;
    private final String image;

    /**
     * Every key is read with getString, so a missing key stops construction with JSONException and
     * no partial object is created. Non-string values such as numbers are turned into their text.
     * The JSON key package fills packageName.
     */
    public AppItem(JSONObject json) throws JSONException {
        id = json.getString("id");
        name = json.getString("name");
        packageName = json.getString("package");
        url = json.getString("url");
        description = json.getString("description");
        image = json.getString("image");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
