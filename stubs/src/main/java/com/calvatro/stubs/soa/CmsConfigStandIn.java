// Stand-in for the remote CMS config service: page key -> URL from the settings
// (`stubs.cms.pages.<key>` path, `stubs.cms.domain` prefix).
package com.calvatro.stubs.soa;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.OutputDTO;

import java.util.stream.Collectors;

import org.springframework.core.env.Environment;

public class CmsConfigStandIn {

    private final Environment environment;

    public CmsConfigStandIn(Environment environment) {
        this.environment = environment;
    }

    /** The page's path, with the domain before it when requireDomain and the params after it as a query string. */
    public OutputDTO<String> getUrl(JSONObject input) {
        JSONObject d = input.getJSONObject("data");
        String path = environment.getProperty("stubs.cms.pages." + d.getString("key"));
        if (path == null) {
            return Outputs.fail("no CMS page for key " + d.getString("key"));
        }
        StringBuilder url = new StringBuilder();
        if (d.getBooleanValue("requireDomain")) {
            url.append(environment.getProperty("stubs.cms.domain", ""));
        }
        url.append(path);
        JSONObject params = d.getJSONObject("params");
        if (params != null && !params.isEmpty()) {
            url.append(path.contains("?") ? '&' : '?').append(params.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")));
        }
        return Outputs.ok(url.toString());
    }
}
