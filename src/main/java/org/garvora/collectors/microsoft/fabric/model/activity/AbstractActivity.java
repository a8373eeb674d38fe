package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * An activity of a pipeline definition, read as the class of its "type"; types without a class of
 * their own are GenericActivity.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", visible = true, defaultImpl = GenericActivity.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = CopyActivity.class, name = "Copy"),
        @JsonSubTypes.Type(value = DataflowActivity.class, name = "RefreshDataflow"),
        @JsonSubTypes.Type(value = NotebookActivity.class, name = "TridentNotebook"),
        @JsonSubTypes.Type(value = InvokePipelineActivity.class, name = "InvokePipeline"),
        @JsonSubTypes.Type(value = SemanticModelRefreshActivity.class, name = "PBISemanticModelRefresh"),
        @JsonSubTypes.Type(value = SqlServerStoredProcedureActivity.class, name = "SqlServerStoredProcedure")
})
public abstract class AbstractActivity {
    private String name;
    private String type;
    private String description;
    private String state;
    private List<ActivityDependency> dependsOn = new ArrayList<>();

    public abstract TypeProperties getTypeProperties();

    /**
     * The activities nested in this one (ForEach, If Condition, ...); none by default.
     */
    public List<AbstractActivity> getInnerActivities() {
        return List.of();
    }
}
