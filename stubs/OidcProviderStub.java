// Stand-in for the OIDC provider (a Keycloak realm "kogito") that the secured mode of the Data Index trusts.
// Run: java stubs/OidcProviderStub.java [port]   (default 8281); issuer http://localhost:PORT/realms/kogito
// Serves the discovery document, the JWKS (an RSA key made at start) and a token endpoint that gives any
// grant (password, client_credentials) an RS256 access token for the user named by "username" (default "alice").
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

public class OidcProviderStub {

    static KeyPair key;
    static String issuer;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8281;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        key = generator.generateKeyPair();
        issuer = "http://localhost:" + port + "/realms/kogito";
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/realms/kogito/", OidcProviderStub::handle);
        server.start();
        System.out.println("OIDC provider stand-in listening on " + port + ", issuer " + issuer);
    }

    static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath().substring("/realms/kogito".length());
        String body;
        if (path.equals("/.well-known/openid-configuration")) {
            String oidc = issuer + "/protocol/openid-connect";
            body = "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + oidc + "/certs\",\"token_endpoint\":\"" + oidc
                    + "/token\",\"authorization_endpoint\":\"" + oidc + "/auth\",\"grant_types_supported\":"
                    + "[\"password\",\"client_credentials\"],\"id_token_signing_alg_values_supported\":[\"RS256\"]}";
        } else if (path.equals("/protocol/openid-connect/certs")) {
            RSAPublicKey publicKey = (RSAPublicKey) key.getPublic();
            body = "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"stub\",\"use\":\"sig\",\"alg\":\"RS256\",\"n\":\""
                    + unsigned(publicKey.getModulus()) + "\",\"e\":\"" + unsigned(publicKey.getPublicExponent()) + "\"}]}";
        } else if (path.equals("/protocol/openid-connect/token") && exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String user = "alice";
            for (String pair : form.split("&")) {
                if (pair.startsWith("username=")) {
                    user = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
                }
            }
            body = "{\"access_token\":\"" + token(user) + "\",\"token_type\":\"Bearer\",\"expires_in\":300}";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String token(String user) throws java.io.IOException {
        long now = System.currentTimeMillis() / 1000;
        String content = b64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"stub\"}") + "." + b64("{\"iss\":\"" + issuer
                + "\",\"sub\":\"" + user + "\",\"preferred_username\":\"" + user + "\",\"azp\":\"kogito-data-index\",\"iat\":"
                + now + ",\"exp\":" + (now + 300) + ",\"realm_access\":{\"roles\":[\"user\"]}}");
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.getPrivate());
            signature.update(content.getBytes(StandardCharsets.US_ASCII));
            return content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new java.io.IOException(e);
        }
    }

    static String b64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes);
    }
}
