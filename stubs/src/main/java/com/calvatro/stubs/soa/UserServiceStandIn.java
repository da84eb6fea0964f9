// Stand-in for the remote user service: users kept in memory, looked up by id list.
package com.calvatro.stubs.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class UserServiceStandIn {

    private final Map<Long, JSONObject> users = new ConcurrentHashMap<>();

    /** Adds or replaces a user: any bean or map with an "id" (and e.g. nickname, headPicUrl). */
    public void save(Object user) {
        JSONObject json = (JSONObject) JSON.toJSON(user);
        users.put(json.getLong("id"), json);
    }

    /** The user with this id, or null. */
    public JSONObject find(Long id) {
        return users.get(id);
    }

    /** The users of data.userIdList (all users when it is absent). */
    public OutputDTO<List<JSONObject>> getUserByConditions(JSONObject input) {
        JSONArray ids = input.getJSONObject("data").getJSONArray("userIdList");
        if (ids == null) {
            return Outputs.ok(new ArrayList<>(users.values()));
        }
        return Outputs.ok(ids.toJavaList(Long.class).stream().map(users::get).filter(Objects::nonNull).collect(Collectors.toList()));
    }
}
