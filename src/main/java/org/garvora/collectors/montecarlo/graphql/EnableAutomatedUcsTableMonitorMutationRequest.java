/*
 * Describes one call of the enableAutomatedUcsTableMonitor mutation as a GraphQLOperationRequest.
 * The operation name and type are constants, and arguments are kept in an ordered map that the
 * setters fill. Callers set arguments directly or through Builder, whose build always writes all
 * four and defaults tags to an empty list. The response class reads its result under the same
 * operation name.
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

public class EnableAutomatedUcsTableMonitorMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "enableAutomatedUcsTableMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion-ordered, so arguments appear in the order they were first set. Setting a key again
     * replaces its value in place. Null values are stored like any other value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty; callers can add argument names through the live set returned by the getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public EnableAutomatedUcsTableMonitorMutationRequest() {
    }

    public EnableAutomatedUcsTableMonitorMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setAlertCondition(UCSAutomatedAlertConditionInput alertCondition) {
        input.put("alertCondition", alertCondition);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setMcon(String mcon) {
        input.put("mcon", mcon);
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
        // With no alias, the mutation name itself is used, which matches the key the response
        // class looks up.
        return alias != null ? alias : "enableAutomatedUcsTableMonitor";
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so any change a caller makes affects this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the arguments, not the alias or operation name.
        return Objects.toString(input);
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        private UCSAutomatedAlertConditionInput alertCondition;
        private String dataQualityDimension;
        private String mcon;
        /**
         * Defaults to an empty list, so a built request sends empty tags rather than omitting
         * them. A request filled only through the setters has no tags entry unless setTags is
         * called.
         */
        private List<TagKeyValuePairInput> tags = Collections.emptyList();


        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setAlertCondition(UCSAutomatedAlertConditionInput alertCondition) {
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

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public EnableAutomatedUcsTableMonitorMutationRequest build() {
            // All four setters run even for fields never set, so a null alertCondition or mcon is
            // put into the input rather than left out. The call order fixes the argument order.
            EnableAutomatedUcsTableMonitorMutationRequest obj = new EnableAutomatedUcsTableMonitorMutationRequest($alias);
            obj.setAlertCondition(alertCondition);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setMcon(mcon);
            obj.setTags(tags);
            return obj;
        }
    }
}
