/*
 * Converts a Logo to and from JSON; parse needs imageFile and webLink, since getString throws
 * JSONException when either is absent, and leaves margin and position null when they are missing.
 */
package ad.json;

import branding.Logo;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoJson {

    public static Logo parse(JSONObject data) throws JSONException {

        if(data == null)
            return null;

        String imageFile = data.getString("imageFile");
        // A missing fades key gives false instead of an exception.
        boolean fade = data.has("fades") && data.getBoolean("fades");
        Integer margin = data.has("margin") ? data.getInt("margin") : null;
        String position = data.has("position") ? data.getString("position") : null;
        String link = data.getString("webLink");

        Logo.LogoBuilder builder = new Logo.LogoBuilder();

        builder.imageFile = imageFile;
        builder.fades = fade;
        builder.margin = margin;
        builder.position = position;
        builder.webLink = link;

        return new Logo(builder);
    }

    public static JSONObject toJson(Logo logo){

        if(logo == null)
            return null;

        JSONObject data = new JSONObject();

        try {
            data.putOpt("imageFile", logo.imageFile);
            data.putOpt("fades", logo.fades);
            // Null margin and position are written as 8 and topLeft, so both keys are always
            // present in the output.
            data.putOpt("margin", logo.margin != null ? logo.margin : 8);
            data.putOpt("position", logo.position != null ? logo.position : "topLeft");
            data.putOpt("webLink", logo.webLink);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

}
