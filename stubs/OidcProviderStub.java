// Stand-in for the OIDC provider (a Keycloak realm "kogito") that the secured mode of the Data Index trusts.
// Run: java stubs/OidcProviderStub.java [port]   (default 8281); issuer http://localhost:PORT/realms/kogito
// Serves the discovery document, the JWKS (an RSA key made at start) and a token endpoint that gives any
// grant (password, client_credentials) an RS256 access token for the user named by "username" (default "alice").
// The authorization-code login of a web-app tenant has no login page: the authorization endpoint redirects straight
// back to redirect_uri with a code and the request's state (the user is "alice"), and the token endpoint gives that
// code an access token and an ID token whose aud is the client id (with the request's nonce, when it sent one).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OidcProviderStub {

    static KeyPair key;
    static String issuer;
    static final Map<String, Map<String, String>> CODES = new ConcurrentHashMap<>();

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
            // Only the issuer, the key set, and the token and authorization endpoints are listed
            // here; Keycloak's discovery document also names endpoints such as userinfo, logout
            // and introspection, which this stub neither lists nor serves.
            body = "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + oidc + "/certs\",\"token_endpoint\":\"" + oidc
                    + "/token\",\"authorization_endpoint\":\"" + oidc + "/auth\",\"grant_types_supported\":"
                    + "[\"password\",\"client_credentials\",\"authorization_code\"],\"id_token_signing_alg_values_supported\":[\"RS256\"]}";
        } else if (path.equals("/protocol/openid-connect/certs")) {
            RSAPublicKey publicKey = (RSAPublicKey) key.getPublic();
            body = "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"stub\",\"use\":\"sig\",\"alg\":\"RS256\",\"n\":\""
                    + unsigned(publicKey.getModulus()) + "\",\"e\":\"" + unsigned(publicKey.getPublicExponent()) + "\"}]}";
        } else if (path.equals("/protocol/openid-connect/auth")) {
            Map<String, String> request = params(exchange.getRequestURI().getRawQuery());
            String code = UUID.randomUUID().toString();
            CODES.put(code, request);
            String redirect = request.get("redirect_uri");
            // The redirect_uri is used as sent, unlike Keycloak, which refuses one not registered
            // for the client.
            exchange.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + "&state=" + URLEncoder.encode(request.getOrDefault("state", ""), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        } else if (path.equals("/protocol/openid-connect/token") && exchange.getRequestMethod().equals("POST")) {
            // Neither the client credentials nor the password are checked here, whereas Keycloak
            // rejects wrong ones with an error.
            Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String user = form.getOrDefault("username", "alice");
            // No refresh_token is returned for any grant, while Keycloak's password grant does
            // include one.
            body = "{\"access_token\":\"" + token(user, "") + "\",\"token_type\":\"Bearer\",\"expires_in\":300";
            if ("authorization_code".equals(form.get("grant_type"))) {
                Map<String, String> login = CODES.remove(String.valueOf(form.get("code")));
                if (login == null) {
                    exchange.sendResponseHeaders(400, -1);
                    exchange.close();
                    return;
                }
                body += ",\"id_token\":\"" + token(user, ",\"aud\":\"" + login.get("client_id") + "\""
                        + (login.containsKey("nonce") ? ",\"nonce\":\"" + login.get("nonce") + "\"" : "")) + "\"";
            }
            body += "}";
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

    static String token(String user, String claims) throws java.io.IOException {
        long now = System.currentTimeMillis() / 1000;
        // azp is always kogito-data-index and realm roles are always just user, while Keycloak
        // puts the requesting client in azp and the user's assigned roles in realm_access.
        String content = b64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"stub\"}") + "." + b64("{\"iss\":\"" + issuer
                + "\",\"sub\":\"" + user + "\",\"preferred_username\":\"" + user + "\",\"azp\":\"kogito-data-index\",\"iat\":"
                + now + ",\"exp\":" + (now + 300) + claims + ",\"realm_access\":{\"roles\":[\"user\"]}}");
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.getPrivate());
            signature.update(content.getBytes(StandardCharsets.US_ASCII));
            return content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new java.io.IOException(e);
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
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
