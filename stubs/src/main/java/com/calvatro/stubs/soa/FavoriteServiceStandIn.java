// Stand-in for the remote favourites (follow) service: follow records kept in memory.
package com.calvatro.stubs.soa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.query.PageVO;
import com.calvatro.soa.OutputDTO;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class FavoriteServiceStandIn {

    private final UserServiceStandIn userService;
    private final List<JSONObject> rows = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    public FavoriteServiceStandIn(UserServiceStandIn userService) {
        this.userService = userService;
    }

    /** Adds the follow record unless the same one exists. */
    public synchronized OutputDTO<Void> add(JSONObject input) {
        JSONObject d = input.getJSONObject("data");
        if (rows.stream().noneMatch(r -> same(r, d))) {
            JSONObject row = new JSONObject();
            row.put("id", ids.incrementAndGet());
            row.put("entityId", d.getLong("entityId"));
            row.put("entityType", d.getInteger("entityType"));
            row.put("userId", d.getLong("userId"));
            rows.add(row);
        }
        return Outputs.ok(null);
    }

    /** Removes the follow record for good. */
    public synchronized OutputDTO<Void> deleteBy(JSONObject input) {
        JSONObject d = input.getJSONObject("data");
        rows.removeIf(r -> same(r, d));
        return Outputs.ok(null);
    }

    /** The user's follow records of the given entity types (all types when none given). */
    public OutputDTO<List<JSONObject>> list(JSONObject input) {
        JSONObject d = input.getJSONObject("data");
        JSONArray types = d.getJSONArray("entityTypeList");
        return Outputs.ok(rows.stream()
                .filter(r -> Objects.equals(r.getLong("userId"), d.getLong("userId")))
                .filter(r -> types == null || types.isEmpty() || types.contains(r.getInteger("entityType")))
                .collect(Collectors.toList()));
    }

    /** The entity's followers after preLastId in id order, itemsPerPage at most, each with the user's nickname. */
    public OutputDTO<PageVO<JSONObject>> pageList(JSONObject input) {
        JSONObject d = input.getJSONObject("data");
        Long preLastId = d.getLong("preLastId");
        List<JSONObject> followers = rows.stream()
                .filter(r -> Objects.equals(r.getLong("entityId"), d.getLong("entityId"))
                        && Objects.equals(r.getInteger("entityType"), d.getInteger("entityType")))
                .sorted(Comparator.comparing(r -> r.getLong("id")))
                .collect(Collectors.toList());
        List<JSONObject> page = followers.stream()
                .filter(r -> preLastId == null || r.getLong("id") > preLastId)
                .limit(d.getIntValue("itemsPerPage"))
                .map(r -> {
                    JSONObject row = new JSONObject(new HashMap<>(r));
                    JSONObject user = userService.find(r.getLong("userId"));
                    row.put("nickname", user == null ? null : user.getString("nickname"));
                    return row;
                })
                .collect(Collectors.toList());
        return Outputs.ok(new PageVO<>(followers.size(), page));
    }

    private static boolean same(JSONObject row, JSONObject d) {
        return Objects.equals(row.getLong("entityId"), d.getLong("entityId"))
                && Objects.equals(row.getInteger("entityType"), d.getInteger("entityType"))
                && Objects.equals(row.getLong("userId"), d.getLong("userId"));
    }
}
