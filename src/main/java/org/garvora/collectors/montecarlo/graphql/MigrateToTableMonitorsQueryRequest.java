/*
 * Describes the migrateToTableMonitors GraphQL query request for the client side of a GraphQL
 * library. The setters write loadPath, dryRun and coverage into an ordered input map that getInput
 * exposes for serialization, while getOperationType, getOperationName and getAlias fix how the
 * operation is named. The nested Builder collects the three arguments with defaults and writes all
 * of them into the input map when build is called.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MigrateToTableMonitorsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "migrateToTableMonitors";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * A LinkedHashMap keeps keys in first-insertion order, so input is rendered as loadPath,
     * dryRun, coverage when built through the Builder; setting a key again replaces its value but
     * keeps its place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public MigrateToTableMonitorsQueryRequest() {
    }

    public MigrateToTableMonitorsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setLoadPath(String loadPath) {
        this.input.put("loadPath", loadPath);
    }

    public void setDryRun(Boolean dryRun) {
        this.input.put("dryRun", dryRun);
    }

    public void setCoverage(Boolean coverage) {
        this.input.put("coverage", coverage);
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
        // Without an explicit alias, the operation name is used, so the response data is keyed
        // under "migrateToTableMonitors".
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
        return Objects.toString(input);
    }

    public static MigrateToTableMonitorsQueryRequest.Builder builder() {
        return new MigrateToTableMonitorsQueryRequest.Builder();
    }

    public static class Builder {

        private String alias;
        private String loadPath;
        /**
         * Builder defaults: dryRun is true and coverage is false unless set; loadPath stays null.
         */
        private Boolean dryRun = true;
        private Boolean coverage = false;

        public MigrateToTableMonitorsQueryRequest.Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public MigrateToTableMonitorsQueryRequest.Builder setLoadPath(String loadPath) {
            this.loadPath = loadPath;
            return this;
        }

        public MigrateToTableMonitorsQueryRequest.Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
            return this;
        }

        public MigrateToTableMonitorsQueryRequest.Builder setCoverage(Boolean coverage) {
            this.coverage = coverage;
            return this;
        }

        public MigrateToTableMonitorsQueryRequest build() {
            // build always puts all three keys, even when a value is null. With no setters called,
            // toString prints {loadPath=null, dryRun=true, coverage=false}.
            MigrateToTableMonitorsQueryRequest obj = new MigrateToTableMonitorsQueryRequest(this.alias);
            obj.setLoadPath(this.loadPath);
            obj.setDryRun(this.dryRun);
            obj.setCoverage(this.coverage);
            return obj;
        }
    }
}
