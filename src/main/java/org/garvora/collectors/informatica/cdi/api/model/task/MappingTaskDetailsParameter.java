/*
 * Jackson-bound parameter of a mapping task's details: its source and target connection ids, an
 * optional custom query, a target object, and an extended source object. The extended object holds
 * a tree of source objects joined by relations, plus the object fields that filters and sorts use.
 * Every list starts empty, so a key absent from the JSON gives an empty list rather than null, and
 * unknown keys are skipped throughout.
 */
package org.garvora.collectors.informatica.cdi.api.model.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A source, target or other parameter of a mapping task.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingTaskDetailsParameter {
    private String name;
    private String type;
    private String transformationName;
    private String sourceConnectionId;
    private String targetConnectionId;
    private String customQuery;
    private boolean singleMode;
    private ExtendedObject extendedObject;
    private String targetObject;
    private String targetObjectLabel;
    private boolean newObject;
    /**
     * An explicit JSON null still replaces the empty list with null.
     */
    private List<String> targetUpdateColumns = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExtendedObject {
        /**
         * object and objects are read independently, and nothing here requires either to be set.
         */
        private MObject object;
        private List<MObject> objects = new ArrayList<>();
        private List<ObjectField> filters = new ArrayList<>();
        private List<ObjectField> sortFields = new ArrayList<>();

        /**
         * A source object; its children are joined to it by their relations.
         */
        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MObject {
            private String name;
            private String label;
            /**
             * Children nest MObject recursively, so a join tree of any depth is read as one
             * structure.
             */
            private List<MObject> children = new ArrayList<>();
            private List<Relation> relations = new ArrayList<>();
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Relation {
            /**
             * Each relation pairs field1 of object1 with field2 of object2.
             */
            private String object1;
            private String field1;
            private String object2;
            private String field2;
        }

        /**
         * A field of an object that a filter or sort names.
         */
        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ObjectField {
            private String objectName;
            private String field;
        }
    }
}
