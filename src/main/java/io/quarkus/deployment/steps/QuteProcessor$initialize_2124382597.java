/*
 * Builds the Qute template context at startup. deploy_0 collects twenty resolver class names, one
 * template path, an empty tag list and a one-entry variant map, then hands all four to
 * QuteRecorder.createContext and puts the result in the startup context under a key. The array is
 * only a holding area. Each value is written to one slot and read back through a second slot that
 * holds the same object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuteProcessor$initialize_2124382597 implements StartupTask {

    public QuteProcessor$initialize_2124382597() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("QuteProcessor" + ".initialize");
        // Eleven slots: 0 holds the recorder, 1 and 2 the resolver list, 3 and 4 the template
        // paths, 5 and 6 the tags, 7 and 8 the variant paths, and 9 and 10 the variant map.
        deploy_0(context, new Object[11]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        // The capacity of 20 equals the number of names added below, so the list never has to
        // grow; adding more names only costs a resize. Names are kept in insertion order, since
        // ArrayList preserves it.
        obj[1] = new ArrayList(20);
        Object resolverClasses = obj[1];
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3");
        ((Collection) resolverClasses).add(
                "io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35");
        // Slot 2 refers to the same list as slot 1, not a copy, so every name added above reaches
        // the recorder.
        obj[2] = obj[1];
        // The capacity of 1 matches the single template path added next.
        obj[3] = new ArrayList(1);
        Object templatePaths = obj[3];
        ((Collection) templatePaths).add("kogito-cache-default.xml");
        obj[4] = obj[3];
        // Nothing is added to this list, so createContext receives an empty tag list.
        obj[5] = new ArrayList();
        obj[6] = obj[5];
        // The map is created before its entry's value list and is filled once that list holds its
        // path.
        obj[9] = new HashMap();
        obj[7] = new ArrayList(1);
        Object variantPaths = obj[7];
        ((Collection) variantPaths).add("kogito-cache-default.xml");
        obj[8] = obj[7];
        Object variants = obj[9];
        Object variantList = obj[8];
        ((Map) variants).put("kogito-cache-default", variantList);
        obj[10] = obj[9];
        // The recorder is created only after every argument is built, and it is read back from
        // slot 0 for the call.
        obj[0] = new QuteRecorder();
        Object quteRecorder = obj[0];
        Object resolvers = obj[2];
        Object templates = obj[4];
        Object tags = obj[6];
        Object variantMap = obj[10];
        // The casts to List and Map are raw, so element types are not checked here. The recorder's
        // result is what later reads of this key get.
        context.putValue("proxykey107", ((QuteRecorder) quteRecorder).createContext(
                (List) resolvers,
                (List) templates,
                (List) tags,
                (Map) variantMap));
    }
}
