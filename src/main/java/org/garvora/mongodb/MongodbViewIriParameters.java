/*
 * Holds the cluster, database and view names plus context strings that the view mint hashes into
 * an IRI.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@Builder
@EqualsAndHashCode
@ToString
public class MongodbViewIriParameters implements IriMintParameters {
    /**
     * Entries are read by name in this order; renaming a field or reordering the list changes the
     * coined IRIs.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "clusterName",
            "databaseName",
            "viewName"
    );

    public static final String TYPE_QUALIFIER = "mongodb-view";

    private String context;
    private String subcontext;
    private String clusterName;
    private String databaseName;
    private String viewName;
}
