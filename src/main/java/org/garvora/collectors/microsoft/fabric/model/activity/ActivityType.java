/*
 * Links each pipeline activity type string, as it appears in the JSON, to its RDF vocabulary
 * resource, and falls back to UNKNOWN when a string does not match. fromString is the entry point:
 * it turns the raw type text into a constant, and the caller then reads getResource to get the
 * matching term.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import static org.garvora.MicrosoftFabricKosTerms.*;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;

@Getter
public enum ActivityType {
    COPY("Copy", DATA_PIPELINE_ACTIVITY_TYPE_COPY),
    FOREACH("ForEach", DATA_PIPELINE_ACTIVITY_TYPE_FOR_EACH),
    IF_CONDITION("IfCondition", DATA_PIPELINE_ACTIVITY_TYPE_IF_CONDITION),
    NOTEBOOK("TridentNotebook", DATA_PIPELINE_ACTIVITY_TYPE_NOTEBOOK),
    DATAFLOW("RefreshDataflow", DATA_PIPELINE_ACTIVITY_TYPE_REFRESH_DATAFLOW),
    STORED_PROCEDURE("SqlServerStoredProcedure", DATA_PIPELINE_ACTIVITY_TYPE_STORED_PROCEDURE),
    INVOKE_PIPELINE("InvokePipeline", DATA_PIPELINE_ACTIVITY_TYPE_INVOKE_PIPELINE),
    LOOKUP("Lookup", DATA_PIPELINE_ACTIVITY_TYPE_LOOKUP),
    GET_METADATA("GetMetadata", DATA_PIPELINE_ACTIVITY_TYPE_GET_METADATA),
    SCRIPT("Script", DATA_PIPELINE_ACTIVITY_TYPE_SQL_SCRIPT),
    WEB_ACTIVITY("WebActivity", DATA_PIPELINE_ACTIVITY_TYPE_WEB),
    UNTIL("Until", DATA_PIPELINE_ACTIVITY_TYPE_UNTIL),
    WAIT("Wait", DATA_PIPELINE_ACTIVITY_TYPE_WAIT),
    SET_VARIABLE("SetVariable", DATA_PIPELINE_ACTIVITY_TYPE_SET_VARIABLE),
    APPEND_VARIABLE("AppendVariable", DATA_PIPELINE_ACTIVITY_TYPE_APPEND_VARIABLE),
    FILTER("Filter", DATA_PIPELINE_ACTIVITY_TYPE_FILTER),
    DELETE("Delete", DATA_PIPELINE_ACTIVITY_TYPE_DELETE),
    SWITCH("Switch", DATA_PIPELINE_ACTIVITY_TYPE_SWITCH),
    SPARK_JOB("FabricSparkJobDefinition", DATA_PIPELINE_ACTIVITY_TYPE_SPARK_JOB_DEFINITION),
    SEMANTIC_MODEL("PBISemanticModelRefresh", DATA_PIPELINE_ACTIVITY_TYPE_SEMANTIC_MODEL_REFRESH),
    KQL("KustoQueryLanguage", DATA_PIPELINE_ACTIVITY_TYPE_KQL),
    FAIL("Fail", DATA_PIPELINE_ACTIVITY_TYPE_FAIL),
    /**
     * The fallback for null or unmatched input, which the lookup also reaches by matching the
     * literal text unknown.
     */
    UNKNOWN("unknown", DATA_PIPELINE_ACTIVITY_TYPE_UNKNOWN);

    /**
     * The type string matched against input, ignoring case, so Copy, copy and COPY all match.
     */
    private final String value;

    /**
     * The vocabulary term that stands for this activity type.
     */
    private final Resource resource;

    ActivityType(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value matches. Matching
     * uses the value, not the constant name: tridentnotebook gives NOTEBOOK, but Notebook gives
     * UNKNOWN.
     */
    public static ActivityType fromString(String activityType) {
        if (activityType == null) {
            return UNKNOWN;
        }

        String normalizedType = activityType.toLowerCase();
        for (ActivityType type : ActivityType.values()) {
            if (type.value.equalsIgnoreCase(normalizedType)) {
                return type;
            }
        }
        return UNKNOWN;
    }

}
