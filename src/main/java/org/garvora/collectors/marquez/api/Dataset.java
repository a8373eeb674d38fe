package org.garvora.collectors.marquez.api;

import java.time.ZonedDateTime;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

/**
 * A Marquez dataset (also a job's input or output, which carries only the namespace and name), and
 * the patterns of the OpenLineage dataset names the collector maps to tables and objects.
 */
@Getter
@Setter
public class Dataset implements NamespacedNode {

    /**
     * {@code table/<database>/<table>}: group 1 the database, group 2 the table.
     */
    public static final Pattern AWS_GLUE_NAME_PATTERN = Pattern.compile("table/([^/]+)/([^/]+)");

    /**
     * {@code <database>.<schema>.<table>}, the schema optional: group 1 the database (or catalog), group 2
     * the schema (null without one), group 3 the table. A two-part name matches this and the schemaless
     * pattern, and the collector reads it the schemaless way.
     */
    public static final Pattern SCHEMAFUL_DATABASE_NAME_PATTERN = Pattern.compile("([^.]+)\\.(?:([^.]+)\\.)?([^.]+)");

    /**
     * {@code <database>.<table>}: group 1 the database, group 2 the table.
     */
    public static final Pattern SCHEMALESS_DATABASE_NAME_PATTERN = Pattern.compile("([^.]+)\\.([^.]+)");

    /**
     * {@code [/]<object key>}: group 1 the key, without a leading slash.
     */
    public static final Pattern AWS_S3_NAME_PATTERN = Pattern.compile("/?(.+)");

    private String namespace;
    private String name;
    private String type;
    private String description;
    private ZonedDateTime createdAt;
    private ZonedDateTime updatedAt;

    @Override
    public String getNodeId() {
        return "dataset:" + namespace + ":" + name;
    }
}
