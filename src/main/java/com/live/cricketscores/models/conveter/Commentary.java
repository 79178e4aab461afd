/*
 * Model for one commentary entry: ball and innings numbers, over, timestamp, striker details, team
 * name, text and event, plus a formats object. OverDeserializer first maps the regular fields with
 * a plain Gson. It then inspects the raw JSON for commentaryFormats and keeps only the object
 * form.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * commentaryFormats carries no field annotations, unlike the other fields, and is transient, so
 * Gson skips it. OverDeserializer assigns it separately.
 */
public class Commentary{

    /**
     * ballNbr and inningsId are boxed, so they stay null when absent, while the primitive
     * overNumber and timestamp fall back to 0.
     */
    @Expose
    @SerializedName("ballNbr")
    public Integer ballNbr;

    @Expose
    @SerializedName("inningsId")
    public Integer inningsId;

    @Expose
    @SerializedName("overSeparator")
    public OverSeparator overSeparator;

    @Expose
    @SerializedName("overNumber")
    public float overNumber;

    @Expose
    @SerializedName("timestamp")
    public long timestamp;

    @Expose
    @SerializedName("batsmanStriker")
    public Batsman batsmanStriker;

    @Expose
    @SerializedName("bowlerStriker")
    public Bowler bowlerStriker;

    @Expose
    @SerializedName("batTeamName")
    public String batTeamName;

    @Expose
    @SerializedName("commText")
    public String commText;

    @Expose
    @SerializedName("event")
    public String event;

    public transient CommentaryFormats commentaryFormats;

    public static class OverDeserializer implements JsonDeserializer<Commentary> {

        @Override
        public Commentary deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A fresh Gson has no adapter registered for Commentary, so this call maps fields by
            // reflection and does not re-enter OverDeserializer.
            Commentary commentary = new Gson().fromJson(json, Commentary.class);
            JsonObject jsonObject = json.getAsJsonObject();

            // "commentaryFormats" is parsed by hand, since its JSON form varies
            if (jsonObject.has("commentaryFormats")) {
                JsonElement elem = jsonObject.get("commentaryFormats");
                if (elem != null && !elem.isJsonNull()) {
                    // An array is treated like absence, so any array leaves the field null. By
                    // contrast, {"bold":{...}} is parsed into a CommentaryFormats with bold filled
                    // and italic null.
                    if (elem.isJsonArray()) {
                        commentary.commentaryFormats = null;
                    } else {
                        // Any value that is not null and not an array reaches this call, including
                        // a primitive, which Gson rejects with an exception because it expects an
                        // object.
                        commentary.commentaryFormats = new Gson().fromJson(elem, CommentaryFormats.class);
                    }
                }
            }

            // Without the key, commentaryFormats stays null.
            return commentary;
        }
    }
}
