package org.garvora.collectors.marquez.api;

import java.time.ZonedDateTime;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A Marquez job with its input and output datasets, its latest run and its facets (of which the
 * collector reads the SQL facet's query).
 */
@Getter
@Setter
public class Job implements NamespacedNode {

    private JobId id;
    private String namespace;
    private String name;
    private String description;
    private ZonedDateTime createdAt;
    private ZonedDateTime updatedAt;
    private List<Dataset> inputs;
    private List<Dataset> outputs;
    private JobRun latestRun;
    private Facets facets;

    @Override
    public String getNodeId() {
        return "job:" + namespace + ":" + name;
    }

    @Getter
    @Setter
    public static class JobId {
        private String namespace;
        private String name;
    }

    @Getter
    @Setter
    public static class Facets {
        private Sql sql;
    }

    @Getter
    @Setter
    public static class Sql {
        private String query;
    }
}
