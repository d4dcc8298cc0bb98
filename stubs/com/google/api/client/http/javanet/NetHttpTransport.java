// Stand-in for the Google HTTP client's transport (google-http-client, NetHttpTransport), by the
// library's name; the Drive stand-in sends nothing through it.
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
