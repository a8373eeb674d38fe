package org.garvora.collectors.ssis.model;

/**
 * The kinds of SSIS resources; the name is part of each minted IRI. Projects and packages also
 * carry the object_type code the SSIS catalog views use for them.
 */
public enum SsisResourceType {
    FOLDER,
    PROJECT(20),
    PACKAGE(30),
    ENVIRONMENT,
    ENVIRONMENT_VARIABLE,
    PARAMETER,
    EXECUTION,
    OPERATION,
    EXECUTABLE,
    DATAFLOW_TASK,
    DATAFLOW_COMPONENT,
    COLUMN,
    CONNECTION_MANAGER;

    private final Integer objectType;

    SsisResourceType() {
        this(null);
    }

    SsisResourceType(Integer objectType) {
        this.objectType = objectType;
    }

    /** The type for an object_type code (20 project, 30 package), or null for any other code. */
    public static SsisResourceType getResourceType(int objectType) {
        for (SsisResourceType type : values()) {
            if (type.objectType != null && type.objectType == objectType) {
                return type;
            }
        }
        return null;
    }
}
