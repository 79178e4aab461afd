/*
 * Carries the base address read from the "baseUrl" key. When the key is absent, the built-in
 * string on the field stays in place, because Gson builds Apis through its implicit no-arg
 * constructor.
 */
package com.live.cricketscores.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Apis {

    @Expose
    @SerializedName("baseUrl")
    private String baseUrl = "A5547EA393527ED844E3FB155B385A87BFC29575B3889ECEF2C9920F2B5FBA4C34437D8A228314BFF88D80A1B9045E210027FF7C81422302A335D0ADA06E2C43";

    public String getBaseUrl() {
        return baseUrl;
    }
}
