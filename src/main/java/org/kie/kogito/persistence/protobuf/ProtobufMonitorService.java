/*
 * Loads domain model proto files from a configured folder and, when watching is enabled, reloads
 * them as they change. startMonitoring registers every .proto file found in the folder through
 * ProtobufService, in path order. It then optionally starts a daemon thread on a WatchService.
 * onStop closes that service and interrupts the thread at shutdown. A file that fails to register
 * is logged and skipped, so one bad file does not stop the rest.
 */
package org.kie.kogito.persistence.protobuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.quarkus.runtime.ShutdownEvent;

@ApplicationScoped
public class ProtobufMonitorService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProtobufMonitorService.class);

    @Inject
    @ConfigProperty(name = "kogito.protobuf.watch", defaultValue = "false")
    Boolean monitor;

    @Inject
    @ConfigProperty(name = "kogito.protobuf.folder")
    Optional<String> protoFiles;

    @Inject
    ProtobufService protobufService;

    private WatchService watchService;
    private Thread watchThread;

    public void startMonitoring() {
        // With no folder configured, no proto files are loaded and no watcher is started.
        if (protoFiles.isEmpty()) {
            return;
        }
        Path folder = Paths.get(protoFiles.get());
        if (!Files.isDirectory(folder)) {
            LOGGER.warn("Proto folder {} does not exist or is not a directory", folder);
            return;
        }
        try (Stream<Path> files = Files.list(folder)) {
            // Sorting by path makes the registration order independent of the order in which the
            // file system lists entries.
            files.filter(ProtobufMonitorService::isProtoFile).sorted().forEach(this::register);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The watcher starts only after the initial load, so files already present are registered
        // here rather than through events.
        if (Boolean.TRUE.equals(monitor)) {
            watch(folder);
        }
    }

    public void onStop(@Observes ShutdownEvent event) {
        if (watchService != null) {
            try {
                // Closing the service makes a blocked take() throw ClosedWatchServiceException;
                // the interrupt also stops the thread if it is sleeping.
                watchService.close();
            } catch (IOException e) {
                LOGGER.warn("Failed to close the proto folder watch: {}", e.getMessage());
            }
            watchThread.interrupt();
            watchService = null;
        }
    }

    private void watch(Path folder) {
        try {
            watchService = folder.getFileSystem().newWatchService();
            // Only creations and modifications are watched; deletions produce no events.
            folder.register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The thread keeps its own reference because onStop sets the field to null.
        WatchService service = watchService;
        watchThread = new Thread(() -> {
            try {
                while (true) {
                    WatchKey key = service.take();
                    // The pause lets events from one burst of writes gather under the key, so a
                    // file that is created and then modified is usually handled once.
                    Thread.sleep(500);
                    // OVERFLOW events carry no file name and are dropped. The linked set removes
                    // duplicates, so a create and a modify of the same file register it once, in
                    // event order.
                    Set<Path> changed = key.pollEvents().stream()
                            .filter(e -> e.kind() != StandardWatchEventKinds.OVERFLOW)
                            .map(e -> folder.resolve((Path) ((WatchEvent<?>) e).context()))
                            .filter(ProtobufMonitorService::isProtoFile)
                            .collect(Collectors.toCollection(LinkedHashSet::new));
                    changed.forEach(this::register);
                    // A false reset means the folder can no longer be watched, for example after
                    // it was deleted, and the thread ends.
                    if (!key.reset()) {
                        LOGGER.warn("Proto folder {} is no longer watched", folder);
                        return;
                    }
                }
            } catch (ClosedWatchServiceException | InterruptedException e) {
                LOGGER.debug("Proto folder watch stopped");
            }
        }, "kogito-protobuf-monitor");
        // A daemon thread never keeps the JVM alive on its own.
        watchThread.setDaemon(true);
        watchThread.start();
        LOGGER.info("Watching proto folder {} for changes", folder);
    }

    private void register(Path file) {
        try {
            protobufService.registerProtoBufferType(file.getFileName().toString(), new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            LOGGER.info("Registered domain model from proto file {}", file);
        } catch (ProtobufValidationException | IOException | RuntimeException e) {
            LOGGER.error("Proto file {} was refused, it does not hold a valid domain model: {}", file, e.getMessage());
        }
    }

    private static boolean isProtoFile(Path file) {
        // The name test runs first; isRegularFile then drops directories and files deleted before
        // their event is handled.
        return file.getFileName().toString().endsWith(".proto") && Files.isRegularFile(file);
    }
}
