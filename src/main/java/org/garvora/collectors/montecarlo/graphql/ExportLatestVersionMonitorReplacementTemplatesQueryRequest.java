/*
 * Describes one GraphQL query request: its operation type, its name, an optional alias and a map
 * of input arguments, all exposed through the GraphQLOperationRequest methods. Arguments can be
 * set directly with the void setters, which put entries into the input map. They can also come
 * from the Builder, which holds defaults and copies all five values in when it builds.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ExportLatestVersionMonitorReplacementTemplatesQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "exportLatestVersionMonitorReplacementTemplates";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Null unless passed to the constructor, in which case getAlias falls back to the operation
     * name.
     */
    private String alias;

    /**
     * LinkedHashMap keeps arguments in insertion order. A key is present only once its setter has
     * run, so a request made with the plain constructor and no setter calls has an empty input.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Starts empty, and this class never adds to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public ExportLatestVersionMonitorReplacementTemplatesQueryRequest() {
    }

    public ExportLatestVersionMonitorReplacementTemplatesQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Calling a setter again replaces the earlier value under the same key. Passing null stores a
     * null entry rather than removing the key.
     */
    public void setMonitorUuids(List<String> monitorUuids) {
        input.put("monitorUuids", monitorUuids);
    }

    public void setNamespace(String namespace) {
        input.put("namespace", namespace);
    }

    public void setCollectionLagHoursForDayGrouping(Integer collectionLagHoursForDayGrouping) {
        input.put("collectionLagHoursForDayGrouping", collectionLagHoursForDayGrouping);
    }

    public void setCollectionLagHoursForHourGrouping(Integer collectionLagHoursForHourGrouping) {
        input.put("collectionLagHoursForHourGrouping", collectionLagHoursForHourGrouping);
    }

    public void setValidate(Boolean validate) {
        input.put("validate", validate);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the input map. For a builder given only monitorUuids [a], the result is
        // {monitorUuids=[a], namespace=null, collectionLagHoursForDayGrouping=24,
        // collectionLagHoursForHourGrouping=2, validate=true}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;

        private List<String> monitorUuids;

        private String namespace;

        /**
         * The defaults of 24 and 2 lag hours and validate true apply only when building through
         * the Builder; the plain constructor sets no defaults.
         */
        private Integer collectionLagHoursForDayGrouping = 24;

        private Integer collectionLagHoursForHourGrouping = 2;

        private Boolean validate = true;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setMonitorUuids(List<String> monitorUuids) {
            this.monitorUuids = monitorUuids;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setCollectionLagHoursForDayGrouping(Integer collectionLagHoursForDayGrouping) {
            this.collectionLagHoursForDayGrouping = collectionLagHoursForDayGrouping;
            return this;
        }

        public Builder setCollectionLagHoursForHourGrouping(Integer collectionLagHoursForHourGrouping) {
            this.collectionLagHoursForHourGrouping = collectionLagHoursForHourGrouping;
            return this;
        }

        public Builder setValidate(Boolean validate) {
            this.validate = validate;
            return this;
        }

        /**
         * Every setter is called, so the built request's input always holds all five keys.
         * monitorUuids or namespace are stored as null when they were not set.
         */
        public ExportLatestVersionMonitorReplacementTemplatesQueryRequest build() {
            ExportLatestVersionMonitorReplacementTemplatesQueryRequest obj = new ExportLatestVersionMonitorReplacementTemplatesQueryRequest($alias);
            obj.setMonitorUuids(monitorUuids);
            obj.setNamespace(namespace);
            obj.setCollectionLagHoursForDayGrouping(collectionLagHoursForDayGrouping);
            obj.setCollectionLagHoursForHourGrouping(collectionLagHoursForHourGrouping);
            obj.setValidate(validate);
            return obj;
        }
    }

}
