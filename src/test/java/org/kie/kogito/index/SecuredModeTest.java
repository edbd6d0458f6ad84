/*
 * Once for all tests, starts stubs/OidcProviderStub.java and a second data index JVM on the test
 * classpath with OIDC on and authentication required for /graphql and /graphiql, then waits until
 * that instance answers. Tests post one query without a token, with a token from the provider's
 * password grant, and with that token re-signed by an unknown key, and follow the GraphiQL login
 * redirect with a cookie-keeping client. The last test checks that the shared default program
 * still answers without a token.
 */
package org.kie.kogito.index;

import java.io.File;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The secured mode: a second program with OIDC on, trusting the stand-in provider of stubs/, both as subprocesses. */
class SecuredModeTest {

    private static final String JAVA = System.getProperty("java.home") + "/bin/java";
    /**
     * JSON body asking only for process instance ids, enough to tell an authorized answer from a
     * refused one.
     */
    private static final String QUERY = "{\"query\":\"{ ProcessInstances { id } }\"}";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static Process provider;
    private static Process secured;
    private static String issuer;
    private static String graphql;
    private static String graphiql;

    @BeforeAll
    static void start() throws Exception {
        int providerPort = freePort();
        int port = freePort();
        // The same URL is given as the server URL and as the expected token issuer, so tokens from
        // this provider pass the issuer check.
        issuer = "http://localhost:" + providerPort + "/realms/kogito";
        graphql = "http://localhost:" + port + "/graphql";
        graphiql = "http://localhost:" + port + "/graphiql/";
        provider = new ProcessBuilder(JAVA, "stubs/OidcProviderStub.java", "" + providerPort).inheritIO().start();
        // Reuses the test classpath so the subprocess runs the same built application through its
        // generated main class.
        List<String> command = new ArrayList<>(List.of(JAVA, "-cp", System.getProperty("java.class.path"),
                "-Dquarkus.http.port=" + port, "-Dquarkus.oidc.tenant-enabled=true", "-Dquarkus.oidc.auth-server-url=" + issuer,
                "-Dquarkus.oidc.client-id=kogito-data-index", "-Dquarkus.oidc.enabled=true",
                "-Dquarkus.oidc.token.issuer=" + issuer,
                "-Dquarkus.oidc.web-app.auth-server-url=" + issuer, "-Dquarkus.oidc.web-app.client-id=kogito-data-index",
                "-Dquarkus.oidc.web-app.credentials.secret=secret", "-Dquarkus.oidc.web-app.application-type=web-app",
                "-Dquarkus.http.auth.permission.graphql.paths=/graphql,/graphql/*,/graphiql,/graphiql/*",
                "-Dquarkus.http.auth.permission.graphql.policy=authenticated"));
        // A fresh consumer group per channel with offset reset latest keeps this second instance
        // out of the default program's consumer groups and starts it at the end of each topic
        // rather than replaying older events.
        for (String channel : List.of("processinstances", "usertaskinstances", "jobs")) {
            command.add("-Dmp.messaging.incoming.kogito-" + channel + "-events.group.id=secured-" + UUID.randomUUID());
            command.add("-Dmp.messaging.incoming.kogito-" + channel + "-events.auto.offset.reset=latest");
        }
        command.add("io.quarkus.runner.GeneratedMain");
        secured = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("target/secured-mode.log")).start();
        // Any HTTP answer, even a 401, means the server is listening, while an IOException means
        // not yet; gives up after 120 tries 500 ms apart, about a minute, or as soon as either
        // subprocess has exited.
        for (int i = 0;; i++) {
            assertTrue(i < 120 && secured.isAlive() && provider.isAlive(), "not started, see target/secured-mode.log");
            try {
                post(null);
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(500);
            }
        }
    }

    @AfterAll
    static void stop() throws Exception {
        secured.destroy();
        provider.destroy();
        secured.waitFor();
    }

    @Test
    void graphqlAnswersOnlyWithATokenOfTheProvider() throws Exception {
        assertEquals(401, post(null).statusCode());
        // Password grant at the provider's token endpoint, which answers with JSON holding an
        // access_token.
        String form = "grant_type=password&client_id=kogito-data-index&username=alice&password=alice";
        String body = CLIENT.send(HttpRequest.newBuilder(URI.create(issuer + "/protocol/openid-connect/token"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
        String token = DataIndexProgram.MAPPER.readTree(body).get("access_token").asText();
        HttpResponse<String> answer = post(token);
        assertEquals(200, answer.statusCode());
        assertTrue(DataIndexProgram.MAPPER.readTree(answer.body()).get("data").has("ProcessInstances"), answer.body());

        // A JWT is header.payload.signature, so cutting at the last dot keeps the header and
        // payload unchanged.
        String content = token.substring(0, token.lastIndexOf('.'));
        Signature signature = Signature.getInstance("SHA256withRSA");
        // A freshly generated RSA key, never published by the provider, signs the same content, so
        // the 401 shows the signature itself is checked and not only the claims.
        signature.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signature.update(content.getBytes(StandardCharsets.US_ASCII));
        assertEquals(401, post(content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign())).statusCode());
    }

    @Test
    void graphiqlLogsInThroughTheProviderAndCarriesTheToken() throws Exception {
        // The default client does not follow redirects, so the 302 to the provider's authorization
        // endpoint is visible.
        HttpResponse<String> challenge = CLIENT.send(HttpRequest.newBuilder(URI.create(graphiql)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(302, challenge.statusCode());
        String location = challenge.headers().firstValue("location").orElse("");
        assertTrue(location.startsWith(issuer + "/protocol/openid-connect/auth?"), location);

        // Keeping cookies and following redirects lets the login round trip through the provider
        // and back complete as a browser would.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
                .followRedirects(HttpClient.Redirect.NORMAL).build();
        HttpResponse<String> page = browser.send(HttpRequest.newBuilder(URI.create(graphiql)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        // The page must embed the obtained token as a bearer Authorization header for its own
        // GraphQL requests.
        assertTrue(page.body().contains("\"headers\":{\"Authorization\":\"Bearer ey"), page.body());
    }

    @Test
    void defaultModeNeedsNoToken() throws Exception {
        assertTrue(DataIndexProgram.graphql("{ ProcessInstances { id } }").get("data").has("ProcessInstances"));
    }

    private static HttpResponse<String> post(String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(graphql)).header("Content-Type", "application/json");
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return CLIENT.send(request.POST(HttpRequest.BodyPublishers.ofString(QUERY)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Lets the OS pick a free port and releases it at once so a subprocess can bind it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
