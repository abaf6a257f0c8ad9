/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves: a push message, read
 * from the JSON a vendor channel hands over ({"body": {"title", "text", "after_open", "custom",
 * "url", "activity"}}).
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String message_id;
    public String task_id;
    public String title;
    public String text;
    /** What a click does: go_app, go_activity, go_url or go_custom. */
    public String after_open;
    public String custom;
    public String url;
    public String activity;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", "go_app");
        custom = body.optString("custom");
        url = body.optString("url");
        activity = body.optString("activity");
    }
}
