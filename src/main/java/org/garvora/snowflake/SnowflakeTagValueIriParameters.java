package org.garvora.snowflake;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SnowflakeTagValueIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "getContext", "subcontext", "getSubContext", "databaseLocation", "getLocation", "databaseId", "getId", "schema", "getTagSchema", "tag", "getTagName", "tagValue", "getTagValue");
    public static final String TYPE_QUALIFIER = "tagvalue";

    private String context;
    private String getContext;
    private String subcontext;
    private String getSubContext;
    private String databaseLocation;
    private String getLocation;
    private String databaseId;
    private String getId;
    private String schema;
    private String getTagSchema;
    private String tag;
    private String getTagName;
    private String tagValue;
    private String getTagValue;
}
