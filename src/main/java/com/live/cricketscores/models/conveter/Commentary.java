package com.live.cricketscores.models.conveter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import g9.a_2;
import g9.c_2;

import java.lang.reflect.Type;

/**
 * commentaryFormats carries no field annotations, unlike the other fields. OverDeserializer
 * assigns it separately.
 */
public class Commentary{

    @a_2
    @c_2("ballNbr")
    public Integer ballNbr;

    @a_2
    @c_2("inningsId")
    public Integer inningsId;

    @a_2
    @c_2("overSeparator")
    public OverSeparator overSeparator;

    /**
     * overNumber and timestamp are primitives, so a missing value reads as 0, not null.
     */
    @a_2
    @c_2("overNumber")
    public float overNumber;

    @a_2
    @c_2("timestamp")
    public long timestamp;

    @a_2
    @c_2("batsmanStriker")
    public Batsman batsmanStriker;

    @a_2
    @c_2("bowlerStriker")
    public Bowler bowlerStriker;

    @a_2
    @c_2("batTeamName")
    public String batTeamName;

    @a_2
    @c_2("commText")
    public String commText;

    @a_2
    @c_2("event")
    public String event;

    public CommentaryFormats commentaryFormats;

    public static class OverDeserializer implements JsonDeserializer<Commentary> {

        @Override
        public Commentary deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A plain Gson has no custom deserializers registered, so this call never re-enters
            // OverDeserializer.
            Commentary match = new Gson().fromJson(json, Commentary.class);
            // Throws IllegalStateException when the element is not a JSON object.
            JsonObject joMatch = json.getAsJsonObject();

            // "commentaryFormats" is parsed by hand, since its JSON form varies
            if (joMatch.has("commentaryFormats")) {
                JsonElement elem = joMatch.r("commentaryFormats");
                if (elem != null && !elem.l()) {
                    if (elem.k()) {
                        match.commentaryFormats = null;
                    } else {
                        match.commentaryFormats = new Gson().fromJson(elem, CommentaryFormats.class);
                    }
                }
            }

            // Without the key, commentaryFormats keeps whatever the first fromJson pass assigned.
            return match;
        }
    }
}
