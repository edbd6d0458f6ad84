package org.kie.kogito.index;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runner.ApplicationImpl;

/**
 * The program under test: started once per test run through ApplicationImpl, as the runner jar starts it,
 * against the servers that servers/servers.sh runs.
 */
public final class DataIndexProgram {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl application;

    private DataIndexProgram() {
    }

    public static synchronized void start() {
        if (application == null) {
            application = new ApplicationImpl();
            application.start(new String[0]);
        }
    }

    public static HttpResponse<String> get(String path) throws Exception {
        start();
        return CLIENT.send(HttpRequest.newBuilder(URI.create("http://localhost:8180" + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
