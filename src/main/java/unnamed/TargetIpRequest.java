/*
 * Request whose JSON is BaseRequest's fields plus targetIp.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetIpRequest extends BaseRequest {
    public String targetIp;

    public TargetIpRequest(String targetIp) {
        this.targetIp = targetIp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // With a null targetIp, org.json's put removes the key.
            json.put("targetIp", targetIp);
        } catch (JSONException e) {
            // The stack trace is printed only in debug mode; the JSON is returned either way.
            if (DebugConfig.enabled)
                e.printStackTrace();
        }
        return json;
    }
}
