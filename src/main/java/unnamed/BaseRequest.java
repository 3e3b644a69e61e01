package unnamed;

import org.json.JSONObject;

/** A request whose body is a JSON object; subclasses add their fields to it. */
public class BaseRequest {

    public JSONObject toJson() {
        return new JSONObject();
    }
}
