// Stand-in for the Kogito runtime service that the Data Index mutations call (management API, process SVG, node definitions).
// Run: java stubs/RuntimeServiceStub.java [port]   (default 8280)
// POST /stub/instances {"processId":"p","id":"i"} registers an instance; GET /stub/calls lists the calls received.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RuntimeServiceStub {

    static final Set<String> INSTANCES = ConcurrentHashMap.newKeySet();
    static final List<String> CALLS = new CopyOnWriteArrayList<>();
    static final Pattern INSTANCE = Pattern.compile("/(management|svg)/processes/([^/]+)/instances/([^/]+)(/retrigger|/skip)?");
    static final Pattern NODES = Pattern.compile("/management/processes/([^/]+)/nodes");

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8280), 0);
        server.createContext("/", RuntimeServiceStub::handle);
        server.start();
        System.out.println("Runtime service stand-in listening on " + server.getAddress().getPort());
    }

    static void handle(HttpExchange exchange) throws java.io.IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/stub/instances") && method.equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            INSTANCES.add(field(body, "processId") + "/" + field(body, "id"));
            reply(exchange, 201, "application/json", body);
            return;
        }
        if (path.equals("/stub/calls")) {
            reply(exchange, 200, "application/json", CALLS.isEmpty() ? "[]" : "[\"" + String.join("\",\"", CALLS) + "\"]");
            return;
        }
        CALLS.add(method + " " + path);
        Matcher instance = INSTANCE.matcher(path);
        Matcher nodes = NODES.matcher(path);
        if (instance.matches() && INSTANCES.contains(instance.group(2) + "/" + instance.group(3))) {
            String id = instance.group(3);
            boolean svg = instance.group(1).equals("svg");
            if (svg ? method.equals("GET") && instance.group(4) == null
                    : instance.group(4) == null ? method.equals("DELETE") : method.equals("POST")) {
                // Each accepted call gets a fixed body holding only the id and changes nothing,
                // whereas the Kogito runtime cancels, retriggers or skips the instance and serves
                // the process diagram as SVG.
                reply(exchange, 200, svg ? "image/svg+xml" : "application/json", svg ? "<svg id=\"" + id + "\"/>" : "{\"id\":\"" + id + "\"}");
                return;
            }
        } else if (nodes.matches() && method.equals("GET") && INSTANCES.stream().anyMatch(i -> i.startsWith(nodes.group(1) + "/"))) {
            // Every registered process gets the same Start and End nodes, while the Kogito runtime
            // lists the nodes defined in that process.
            reply(exchange, 200, "application/json", "[{\"id\":1,\"name\":\"Start\",\"uniqueId\":\"1\",\"nodeDefinitionId\":\"_start\",\"type\":\"StartNode\"},"
                    + "{\"id\":2,\"name\":\"End\",\"uniqueId\":\"2\",\"nodeDefinitionId\":\"_end\",\"type\":\"EndNode\"}]");
            return;
        }
        reply(exchange, 404, "text/plain", "Not found: " + method + " " + path);
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static void reply(HttpExchange exchange, int status, String type, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
