/*
 * Writes process instances, user tasks and jobs into their storages, and keeps a per-process JSON
 * domain model up to date. A process-instance update is merged into the stored copy when one
 * exists, while tasks and jobs simply replace any entry with the same id. The two model methods
 * look up the storage by process id and create the document if it is missing. They then upsert a
 * trimmed metadata entry into an array under metadata, matching existing entries by their id
 * field. The shared static MAPPER and field-name lists decide what that trimmed entry contains.
 */
package org.kie.kogito.index.service;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.index.DataIndexStorageService;
import org.kie.kogito.index.model.Job;
import org.kie.kogito.index.model.NodeInstance;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.ProcessInstanceMeta;
import org.kie.kogito.index.model.UserTaskInstance;
import org.kie.kogito.index.model.UserTaskInstanceMeta;
import org.kie.kogito.persistence.api.Storage;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

@ApplicationScoped
public class IndexingService {

    /**
     * Dates are written as numeric timestamps in milliseconds, not nanoseconds, and null
     * properties are left out. Because of that, meta() never produces keys for unset fields.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, true)
            .configure(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);
    /**
     * These name lists hold only the fields declared directly on each meta class, not on its
     * superclasses. meta() keeps just these keys from the serialized object.
     */
    private static final List<String> PROCESS_INSTANCE_META = fieldNames(ProcessInstanceMeta.class);
    private static final List<String> USER_TASK_INSTANCE_META = fieldNames(UserTaskInstanceMeta.class);

    @Inject
    DataIndexStorageService manager;

    public void indexProcessInstance(ProcessInstance pi) {
        Storage<String, ProcessInstance> cache = manager.getProcessInstancesCache();
        // When a stored copy exists, the merged result is written back under the same id.
        // Otherwise the incoming instance is stored as it is.
        ProcessInstance stored = cache.get(pi.getId());
        cache.put(pi.getId(), stored == null ? pi : merge(stored, pi));
    }

    /**
     * No merge is done here: the whole task replaces any entry with the same id. indexJob below
     * does the same for jobs.
     */
    public void indexUserTaskInstance(UserTaskInstance task) {
        manager.getUserTaskInstancesCache().put(task.getId(), task);
    }

    public void indexJob(Job job) {
        manager.getJobsCache().put(job.getId(), job);
    }

    public void indexProcessInstanceModel(ProcessInstance pi) {
        Storage<String, ObjectNode> cache = manager.getDomainModelCache(pi.getProcessId());
        // A null storage means no domain model exists for this process id, so the method writes
        // nothing.
        if (cache == null) {
            return;
        }
        ObjectNode model = cache.get(pi.getId());
        if (model == null) {
            model = MAPPER.createObjectNode();
        }
        // id is written before setAll, so a variable literally named id overwrites it. setAll
        // replaces keys of the same name and leaves all other existing keys in place. For example,
        // {"id":"a","x":1} merged with variables {"x":2,"y":3} gives {"id":"a","x":2,"y":3}.
        model.put("id", pi.getId());
        if (pi.getVariables() != null) {
            model.setAll(pi.getVariables());
        }
        // with and withArray create the metadata object and the processInstances array if they are
        // absent. An existing entry with the same id is replaced in place.
        replaceById(model.with("metadata").withArray("processInstances"), meta(pi, PROCESS_INSTANCE_META));
        cache.put(pi.getId(), model);
    }

    public void indexUserTaskInstanceModel(UserTaskInstance task) {
        Storage<String, ObjectNode> cache = manager.getDomainModelCache(task.getProcessId());
        // The document is keyed by process instance id, so a task without one cannot be placed and
        // is skipped. Unlike the process variant, this method copies no variables.
        if (cache == null || task.getProcessInstanceId() == null) {
            return;
        }
        ObjectNode model = cache.get(task.getProcessInstanceId());
        if (model == null) {
            model = MAPPER.createObjectNode();
        }
        model.put("id", task.getProcessInstanceId());
        replaceById(model.with("metadata").withArray("userTasks"), meta(task, USER_TASK_INSTANCE_META));
        cache.put(task.getProcessInstanceId(), model);
    }

    private static ObjectNode meta(Object value, List<String> fields) {
        // Serializes the whole value and then retains only the listed keys. For a ProcessInstance,
        // this drops variables, nodes, addons, error and milestones and keeps the
        // ProcessInstanceMeta fields that are non-null.
        ObjectNode node = MAPPER.valueToTree(value);
        return node.retain(fields);
    }

    /**
     * Scans the array in order and replaces the first entry whose id equals the new entry's id;
     * otherwise it appends. Entries without an id never match, and a new entry without an id is
     * always appended. For example, [{id:1},{id:2}] plus {id:2,state:3} replaces the element at
     * index 1.
     */
    private static void replaceById(ArrayNode entries, ObjectNode entry) {
        for (int i = 0; i < entries.size(); i++) {
            JsonNode id = entries.get(i).get("id");
            if (id != null && id.equals(entry.get("id"))) {
                entries.set(i, entry);
                return;
            }
        }
        entries.add(entry);
    }

    private static List<String> fieldNames(Class<?> type) {
        // getDeclaredFields returns every field declared on the class, static ones included, in no
        // order the JVM guarantees. The order does not matter here, because the list is only used
        // as a set of keys to keep.
        return Arrays.stream(type.getDeclaredFields()).map(Field::getName).collect(Collectors.toList());
    }

    /**
     * Mutates and returns stored. State, start, end, variables, error and lastUpdate are always
     * copied, even when null, so an update without an error clears the stored error. The other
     * fields are copied only when the update has a value.
     */
    static ProcessInstance merge(ProcessInstance stored, ProcessInstance update) {
        stored.setState(update.getState());
        stored.setStart(update.getStart());
        stored.setEnd(update.getEnd());
        stored.setVariables(update.getVariables());
        stored.setError(update.getError());
        stored.setLastUpdate(update.getLastUpdate());
        if (update.getEndpoint() != null) {
            stored.setEndpoint(update.getEndpoint());
        }
        if (update.getProcessName() != null) {
            stored.setProcessName(update.getProcessName());
        }
        if (update.getBusinessKey() != null) {
            stored.setBusinessKey(update.getBusinessKey());
        }
        if (update.getRoles() != null) {
            stored.setRoles(update.getRoles());
        }
        if (update.getAddons() != null) {
            stored.setAddons(update.getAddons());
        }
        if (update.getMilestones() != null) {
            stored.setMilestones(update.getMilestones());
        }
        if (update.getParentProcessInstanceId() != null) {
            stored.setParentProcessInstanceId(update.getParentProcessInstanceId());
        }
        if (update.getRootProcessInstanceId() != null) {
            stored.setRootProcessInstanceId(update.getRootProcessInstanceId());
        }
        if (update.getRootProcessId() != null) {
            stored.setRootProcessId(update.getRootProcessId());
        }
        // Nodes are merged by id in a LinkedHashMap. Stored nodes keep their positions, update
        // nodes with a known id replace them in place, and new ids are appended. For example,
        // stored [A,B] with update [B',C] gives [A,B',C]. When the update has no nodes, the stored
        // list is left untouched.
        if (update.getNodes() != null) {
            Map<String, NodeInstance> nodes = new LinkedHashMap<>();
            if (stored.getNodes() != null) {
                stored.getNodes().forEach(node -> nodes.put(node.getId(), node));
            }
            update.getNodes().forEach(node -> nodes.put(node.getId(), node));
            stored.setNodes(new ArrayList<>(nodes.values()));
        }
        return stored;
    }
}
