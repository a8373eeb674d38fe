/*
 * Pairs a monitor configuration version identifier with an integer monitoring rule identifier as a
 * serializable value object. It is built by constructor, by setters or by the chained Builder,
 * which forwards both values to the two-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

@SuppressWarnings("unused")
public class MconRuleIdPair
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Monitor configuration version unique identifier
     */
    @NonNull
    private String mcon;

    /**
     * Monitor rule unique identifier
     */
    private int monitoringRuleId;

    /**
     * Leaves mcon null and the rule id at 0.
     */
    public MconRuleIdPair() {}

    public MconRuleIdPair(String mcon, int monitoringRuleId) {
        this.mcon = mcon;
        this.monitoringRuleId = monitoringRuleId;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public int getMonitoringRuleId() {
        return monitoringRuleId;
    }

    public void setMonitoringRuleId(int monitoringRuleId) {
        this.monitoringRuleId = monitoringRuleId;
    }

    @Override
    public String toString() {
        // Skips mcon when it is null but always adds the primitive rule id. So mcon m1 with rule 7
        // gives { mcon: "m1", monitoringRuleId: 7 }, and an untouched object gives {
        // monitoringRuleId: 0 }.
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            sb.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        sb.add("monitoringRuleId: " + GraphQLRequestSerializer.getEntry(monitoringRuleId));
        return sb.toString();
    }

    public static MconRuleIdPair.Builder builder() {
        return new MconRuleIdPair.Builder();
    }

    /**
     * Starts with mcon null and monitoringRuleId 0; build checks neither, so unset values pass
     * straight through.
     */
    public static class Builder {

        private String mcon;
        private int monitoringRuleId;

        public MconRuleIdPair.Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public MconRuleIdPair.Builder setMonitoringRuleId(int monitoringRuleId) {
            this.monitoringRuleId = monitoringRuleId;
            return this;
        }

        public MconRuleIdPair build() {
            return new MconRuleIdPair(mcon, monitoringRuleId);
        }
    }

}
