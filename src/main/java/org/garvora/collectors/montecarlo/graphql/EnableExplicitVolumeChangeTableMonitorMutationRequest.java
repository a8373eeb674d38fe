/*
 * Models one enableExplicitVolumeChangeTableMonitor mutation request, with the same shape as the
 * UCS request but taking a volume-change alert condition. The setters write into an ordered
 * argument map, and the GraphQLOperationRequest getters expose that map with the operation name,
 * MUTATION type and alias to the serializer. Builder collects values first, and build() passes its
 * alias to the constructor before calling every setter.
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

public class EnableExplicitVolumeChangeTableMonitorMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "enableExplicitVolumeChangeTableMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    /**
     * Insertion order decides argument order. A repeated setter call overwrites the value but
     * keeps the key's original position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Stays empty because nothing in this class adds entries, so the serializer is given no
     * argument to route through an object mapper.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    private String alias;

    public EnableExplicitVolumeChangeTableMonitorMutationRequest() {}

    public EnableExplicitVolumeChangeTableMonitorMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter writes straight into input. Passing null records a null value under the key; it
     * does not skip the argument.
     */
    public void setAlertCondition(VolumeChangeExplicitAlertConditionInput alertCondition) {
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
        // Uses the caller's alias if one was given, else OPERATION_NAME. A request built without
        // alias(...) therefore reports "enableExplicitVolumeChangeTableMonitor".
        return alias != null  ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the backing map itself, so callers can add or overwrite arguments after
        // construction.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows just the argument values, e.g. {alertCondition=..., mcon=..., metric=...,
        // tags=[]}.
        return Objects.toString(this.input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        private VolumeChangeExplicitAlertConditionInput alertCondition;
        private String dataQualityDimension;
        private String mcon;
        private String metric;
        /**
         * An empty list by default means the built request carries an empty tags argument rather
         * than null.
         */
        private List<TagKeyValuePairInput> tags = Collections.emptyList();

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertCondition(VolumeChangeExplicitAlertConditionInput alertCondition) {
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
         * The setters run in a fixed order that becomes the key order of the argument map. Unset
         * builder fields are copied as nulls, and no required argument is validated here.
         */
        public EnableExplicitVolumeChangeTableMonitorMutationRequest build() {
            EnableExplicitVolumeChangeTableMonitorMutationRequest _inputInstance = new EnableExplicitVolumeChangeTableMonitorMutationRequest(this.$alias);
            _inputInstance.setAlertCondition(this.alertCondition);
            _inputInstance.setDataQualityDimension(this.dataQualityDimension);
            _inputInstance.setMcon(this.mcon);
            _inputInstance.setMetric(this.metric);
            _inputInstance.setTags(this.tags);
            return _inputInstance;
        }
    }
}
