package com.zhihu.investmentBank.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * Each object of the array becomes a map of the given keys; a missing key maps to "".
     */
    public static List<Map<String, String>> ArrayToList(JSONArray array, String[] keys) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (String key : keys) {
                map.put(key, object.optString(key, ""));
            }
            list.add(map);
        }
        return list;
    }
}
