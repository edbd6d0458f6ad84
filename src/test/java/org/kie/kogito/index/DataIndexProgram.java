package org.kie.kogito.index;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/**
 * The program under test: started once per test run through ApplicationImpl, as the runner jar starts it,
 * against the servers that servers/servers.sh runs, with the domain models of src/test/resources/protos
 * in a watched folder (PROTOS), and the Kafka clients' log category at WARN.
 */
public final class DataIndexProgram {

    public static final Path PROTOS = Path.of("target", "test-protos").toAbsolutePath();
    public static final ObjectMapper MAPPER = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl application;
    private static KafkaProducer<String, String> producer;

    private DataIndexProgram() {
    }

    public static synchronized void start() throws Exception {
        if (application == null) {
            Files.createDirectories(PROTOS);
            Files.copy(Path.of("src/test/resources/protos/travels.proto"), PROTOS.resolve("travels.proto"),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.setProperty("kogito.protobuf.folder", PROTOS.toString());
            System.setProperty("kogito.protobuf.watch", "true");
            System.setProperty("quarkus.log.category.\"org.apache.kafka\".level", "WARN");
            application = new ApplicationImpl();
            application.start(new String[0]);
        }
    }

    public static HttpResponse<String> get(String path) throws Exception {
        start();
        return CLIENT.send(HttpRequest.newBuilder(URI.create("http://localhost:8180" + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** Posts a GraphQL query to /graphql and gives the whole answer (data and errors). */
    public static JsonNode graphql(String query) throws Exception {
        start();
        String body = MAPPER.writeValueAsString(Map.of("query", query));
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:8180/graphql"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return MAPPER.readTree(CLIENT.send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    /** Sends a message to a Kafka topic, as the Kogito runtime does. */
    public static synchronized void send(String topic, String value) throws Exception {
        start();
        if (producer == null) {
            Properties properties = new Properties();
            properties.put("bootstrap.servers", "localhost:9092");
            producer = new KafkaProducer<>(properties, new StringSerializer(), new StringSerializer());
        }
        producer.send(new ProducerRecord<>(topic, value)).get();
    }

    /** Runs the query until its answer satisfies the condition, for what arrives asynchronously. */
    public static JsonNode awaitGraphql(String query, java.util.function.Predicate<JsonNode> condition) throws Exception {
        JsonNode answer = graphql(query);
        for (int i = 0; i < 60 && !condition.test(answer); i++) {
            Thread.sleep(500);
            answer = graphql(query);
        }
        return answer;
    }
}
