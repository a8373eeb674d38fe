/*
 * Models one enableExplicitUcsTableMonitor mutation call: its name, its MUTATION type, an optional
 * alias and an ordered map of argument values. The GraphQLOperationRequest getters expose these
 * parts to the library's request serializer. Arguments reach the map either through the void
 * setters or through Builder, whose build() creates a request with the builder's alias and then
 * calls each setter once.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EnableExplicitUcsTableMonitorMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "enableExplicitUcsTableMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    /**
     * A LinkedHashMap keeps arguments in first-insertion order, so the rendered argument list is
     * stable. Setting a key again replaces its value without moving it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and no method shown adds to it, so no argument is marked for object-mapper
     * serialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    private String alias;

    public EnableExplicitUcsTableMonitorMutationRequest() {}

    public EnableExplicitUcsTableMonitorMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * A null argument is stored as an explicit null entry and does not remove the key.
     */
    public void setAlertCondition(UCSExplicitAlertConditionInput alertCondition) {
        input.put("alertCondition", alertCondition);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setMcon(String mcon) {
        input.put("mcon", mcon);
    }

    public void setMetric(String metric) {
        input.put("metric", metric);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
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
        // Falls back to OPERATION_NAME when no alias was supplied, so this never returns null.
        return alias != null  ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Hands out the live map, so any change the caller makes to it alters this request's
        // arguments.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, e.g. {alertCondition=..., dataQualityDimension=null,
        // mcon=...}. The operation name and alias are left out.
        return Objects.toString(this.input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        private UCSExplicitAlertConditionInput alertCondition;
        private String dataQualityDimension;
        private String mcon;
        private String metric;
        /**
         * Defaults to an empty list, so a built request carries tags=[] unless setTags(null) is
         * called explicitly.
         */
        private List<TagKeyValuePairInput> tags = Collections.emptyList();

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertCondition(UCSExplicitAlertConditionInput alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }

        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Calls every request setter in the order alertCondition, dataQualityDimension, mcon,
         * metric, tags, and that order fixes the map's key order. Builder fields left unset become
         * null entries. No value is checked, so a request without mcon or metric still builds.
         */
        public EnableExplicitUcsTableMonitorMutationRequest build() {
            EnableExplicitUcsTableMonitorMutationRequest _inputInstance = new EnableExplicitUcsTableMonitorMutationRequest(this.$alias);
            _inputInstance.setAlertCondition(this.alertCondition);
            _inputInstance.setDataQualityDimension(this.dataQualityDimension);
            _inputInstance.setMcon(this.mcon);
            _inputInstance.setMetric(this.metric);
            _inputInstance.setTags(this.tags);
            return _inputInstance;
        }
    }
}
