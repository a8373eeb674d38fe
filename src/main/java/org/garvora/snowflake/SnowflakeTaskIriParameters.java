package org.garvora.snowflake;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SnowflakeTaskIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "getLocation", "databaseId", "getId", "schema", "taskName", "getContext", "getSubContext", "getDatabaseAsset");
    public static final String TYPE_QUALIFIER = "task";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String getLocation;
    private String databaseId;
    private String getId;
    private String schema;
    private String taskName;
    private String getContext;
    private String getSubContext;
    private String getDatabaseAsset;
}
