/*
 * Sends process-instance, user-task and job events to the running index, waits until all six are
 * queryable, then checks filters, sorting, pagination and the GET form of GraphQL queries by the
 * ids they return. Every entity id and processId carries a random prefix, so queries built by
 * query() see only this run's data and ids() strips the prefix back off. Malformed queries, and
 * the GraphiQL page with the resources it links, are checked too.
 */
package org.kie.kogito.index;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GraphQLQueriesTest {

    /**
     * Prefix of every entity id and of the processId value; for example process "a" is stored with
     * id P + "a".
     */
    private static final String P = UUID.randomUUID().toString();

    @Test
    void queriesFilterSortAndPage() throws Exception {
        // Written with single quotes that send() turns into double quotes; the assertions below
        // treat state 1 as ACTIVE and state 5 as ERROR, and c alone has no businessKey, no roles
        // and an error message.
        String pi = "'processName':'Proc %s','state':%s,'startDate':'%s','roles':[%s],%s";
        send("kogito-processinstances-events", "a", String.format(pi, "a", 1, "2021-01-01T10:00:00Z", "'admin'", "'businessKey':'k'"));
        send("kogito-processinstances-events", "b", String.format(pi, "b", 2, "2021-01-02T10:00:00Z", "'admin','user'", "'businessKey':'k'"));
        send("kogito-processinstances-events", "c", String.format(pi, "c", 5, "2021-01-03T10:00:00Z", "", "'error':{'errorMessage':'boom'}"));
        send("kogito-usertaskinstances-events", "t", "'taskName':'Approve','potentialGroups':['managers']");
        send("kogito-jobs-events", "j1", "'status':'SCHEDULED','priority':3");
        send("kogito-jobs-events", "j2", "'status':'EXECUTED','priority':7");
        // Indexing happens asynchronously after send, so this polls until the three queries
        // together return 3 processes, 1 task and 2 jobs.
        DataIndexProgram.awaitGraphql("{" + query("ProcessInstances", "", "") + query("UserTaskInstances", "", "") + query("Jobs", "", "") + "}",
                answer -> answer.findValues("id").size() == 6);

        assertEquals("[c, a]", ids("ProcessInstances", "state:{in:[ACTIVE,ERROR]}", "orderBy:{start:DESC}"));
        // greaterThan is strict, so a, which starts exactly at the lower bound, is left out, while
        // lessThanEqual keeps b.
        assertEquals("[b]", ids("ProcessInstances", "processName:{like:\"Proc *b\"}, start:{greaterThan:\"2021-01-01T10:00:00Z\", lessThanEqual:\"2021-01-02T10:00:00Z\"}", ""));
        assertEquals("[c]", ids("ProcessInstances", "error:{message:{equal:\"boom\"}}, businessKey:{isNull:true}", ""));
        // a has only the admin role, so containsAll rules it out.
        assertEquals("[b]", ids("ProcessInstances", "roles:{containsAll:[\"admin\",\"user\"], containsAny:[\"user\",\"x\"], contains:\"admin\"}", ""));
        assertEquals("[a, c]", ids("ProcessInstances", "or:[{state:{equal:ACTIVE}}, {and:[{not:{state:{equal:COMPLETED}}}, {error:{message:{isNull:false}}}]}]",
                "orderBy:{start:ASC}"));
        // Ascending order is a, b, c; skipping one and taking two leaves b and c.
        assertEquals("[b, c]", ids("ProcessInstances", "", "orderBy:{start:ASC}, pagination:{limit:2, offset:1}"));
        assertEquals("[t]", ids("UserTaskInstances", "potentialGroups:{contains:\"managers\"}, name:{like:\"App*\"}", ""));
        assertEquals("[j2, j1]", ids("Jobs", "priority:{between:{from:1, to:10}}", "orderBy:{priority:DESC}"));
        assertEquals("[j1]", ids("Jobs", "priority:{lessThan:5}, status:{equal:SCHEDULED}", ""));
        String get = DataIndexProgram.get("/graphql?query=" + URLEncoder.encode("{" + query("Jobs", "id:{equal:\"" + P + "j2\"}", "") + "}", StandardCharsets.UTF_8)).body();
        assertEquals("[j2]", ids(DataIndexProgram.MAPPER.readTree(get)));
    }

    @Test
    void badQueriesAnswerWithErrors() throws Exception {
        // One query names an unknown field, the other is cut off in the middle of its syntax.
        for (String bad : new String[] { "{ Jobs { nope } }", "{ Jobs(where: {" }) {
            JsonNode answer = DataIndexProgram.graphql(bad);
            assertFalse(answer.path("errors").isEmpty(), answer.toString());
            assertTrue(answer.path("data").isMissingNode(), answer.toString());
        }
    }

    @Test
    void graphiqlPageAndItsScriptsLoad() throws Exception {
        String page = DataIndexProgram.get("/graphiql").body();
        assertTrue(page.contains("\"graphQLUri\":\"/graphql\""), page);
        // Captures each static/... path named in a src or href attribute, so every resource the
        // page links is fetched under /graphiql/.
        Matcher resources = Pattern.compile("(?:src|href)=\"(static/[^\"]+)\"").matcher(page);
        int count = 0;
        for (; resources.find(); count++) {
            assertEquals(200, DataIndexProgram.get("/graphiql/" + resources.group(1)).statusCode(), resources.group(1));
        }
        assertEquals(5, count, page);
    }

    private static void send(String topic, String id, String data) throws Exception {
        DataIndexProgram.send(topic, ("{'specversion':'1.0','id':'" + UUID.randomUUID() + "','source':'http://localhost:8080/p','type':'t',"
                + "'time':'2021-01-01T10:00:00Z','data':{'id':'" + P + id + "','processId':'" + P + "'," + data + "}}").replace('\'', '"'));
    }

    private static String query(String name, String where, String more) {
        // Builds one top-level selection that is always filtered on this run's processId; for
        // example query("Jobs", "priority:{lessThan:5}", "") gives
        // Jobs(where:{processId:{equal:"<P>"}, priority:{lessThan:5}}) { id } with a trailing
        // space, so several selections can be joined into one document.
        return name + "(where:{processId:{equal:\"" + P + "\"}" + (where.isEmpty() ? "" : ", " + where) + "}" + (more.isEmpty() ? "" : ", " + more) + ") { id } ";
    }

    private static String ids(String name, String where, String more) throws Exception {
        return ids(DataIndexProgram.graphql("{" + query(name, where, more) + "}"));
    }

    private static String ids(JsonNode answer) {
        // Collects every id field in document order and drops the prefix, so [P + "c", P + "a"]
        // prints as "[c, a]".
        return answer.findValuesAsText("id").stream().map(id -> id.substring(P.length())).collect(Collectors.toList()).toString();
    }
}
