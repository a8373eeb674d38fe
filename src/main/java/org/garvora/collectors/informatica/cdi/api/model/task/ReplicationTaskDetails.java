/*
 * Read by getTaskDetails from the v2 drstask resource for DRS tasks. Besides the shared v2 fields,
 * it gives source and target connection ids, a table prefix, a replicateAllObjects flag next to
 * the named replicationObjects, and field exclusions and filters keyed by object name. Lists start
 * empty when their key is absent, and unknown keys are skipped.
 */
package org.garvora.collectors.informatica.cdi.api.model.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A replication task with its details: the objects it replicates, the fields it leaves out and
 * its filters.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReplicationTaskDetails extends ApiV2Entity {
    private String sourceConnectionId;
    private String targetConnectionId;
    private String tablePrefix;
    private boolean replicateAllObjects;
    private List<String> replicationObjects = new ArrayList<>();
    private List<FieldExclusion> fieldExclusions = new ArrayList<>();
    private List<Filter> filters = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FieldExclusion {
        private String objectName;
        /**
         * Uses the Field class nested here, which holds only a name; SynchronizationTaskDetails
         * has its own, richer Field.
         */
        private List<Field> fields = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Field {
        private String name;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Filter {
        private String objectName;
        private String field;
    }
}
