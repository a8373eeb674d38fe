package org.garvora.collectors.marquez.api;

import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

/**
 * A Marquez namespace, and the patterns of the OpenLineage dataset namespaces the collector maps
 * to the data sources they name.
 */
@Getter
@Setter
public class Namespace {

    /**
     * {@code arn:aws:glue:<region>:<account id>}: group 1 the region, group 2 the account.
     */
    public static final Pattern AWS_GLUE_NAMESPACE_PATTERN = Pattern.compile("arn:aws:glue:([a-z0-9-]+):(\\d{12})");

    /**
     * {@code <scheme>://<host>:<port>}, e.g. {@code postgres://db:5432}: group 1 the scheme, group 2 the host,
     * group 3 the port.
     */
    public static final Pattern DATABASE_HOST_PORT_NAMESPACE_PATTERN = Pattern.compile("([a-zA-Z][a-zA-Z0-9+.-]*)://([^:/]+):(\\d+)/?");

    /**
     * {@code databricks://<workspace host>}: group 1 the workspace.
     */
    public static final Pattern DATABRICKS_NAMESPACE_PATTERN = Pattern.compile("databricks://([^:/]+)/?");

    /**
     * {@code s3://<bucket>} (also s3a, s3n): group 1 the bucket.
     */
    public static final Pattern AWS_S3_NAMESPACE_PATTERN = Pattern.compile("s3[an]?://([^/:]+)/?");

    private String name;
}
