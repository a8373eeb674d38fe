package org.garvora.snowflake;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SnowflakePolicyIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "getContext", "subcontext", "getSubContext", "location", "getLocation", "id", "getId", "policySchema", "getPolicySchema", "policyType", "getTypeDescriptor", "policyName", "getPolicyName", "iriPrefix");
    public static final String TYPE_QUALIFIER = "policy";

    private String context;
    private String getContext;
    private String subcontext;
    private String getSubContext;
    private String location;
    private String getLocation;
    private String id;
    private String getId;
    private String policySchema;
    private String getPolicySchema;
    private String policyType;
    private String getTypeDescriptor;
    private String policyName;
    private String getPolicyName;
    private String iriPrefix;
}
