// Stand-in for the Google HTTP client's Gson JSON factory (google-http-client-gson, GsonFactory), by the
// library's names; the Drive stand-in parses nothing with it.
package com.google.api.client.json.gson;

public class GsonFactory {

    private static final GsonFactory INSTANCE = new GsonFactory();

    /** The shared instance. */
    public static GsonFactory getDefaultInstance() {
        return INSTANCE;
    }
}
