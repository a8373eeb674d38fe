/*
 * Carries the filter criteria for a metrics query: identifiers such as the monitor, table,
 * warehouse and data source, a list of segment filters, a where condition, a label, a field name
 * and an ootb flag. Every field is optional and defaults to null. Instances come from the setters,
 * the ten-argument constructor or the nested Builder, which gathers values by chained calls and
 * hands them to that constructor in one step. toString emits only the non-null fields, in
 * declaration order, as name and value pairs formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class MetricsFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String monitorId;
    private String mcon;
    private String fullTableId;
    private String dwId;
    /**
     * Stored by reference, so later changes to the caller's list also show up in this filter and
     * in its toString output.
     */
    private List<SegmentsFilter> segmentsFilter;
    private String whereCondition;
    private String label;
    private String field;
    /**
     * A Boolean object rather than a primitive, so it has three states; null is left out of
     * toString while false is written out like any other value.
     */
    private Boolean ootb;
    private String dataSourceUuid;

    public MetricsFilter() {
    }

    /**
     * The ten parameters are positional and eight of them are Strings, so swapping two of those
     * arguments still compiles; the builder avoids this by setting each value by name.
     */
    public MetricsFilter(String monitorId, String mcon, String fullTableId, String dwId, List<SegmentsFilter> segmentsFilter, String whereCondition, String label, String field, Boolean ootb, String dataSourceUuid) {
        this.monitorId = monitorId;
        this.mcon = mcon;
        this.fullTableId = fullTableId;
        this.dwId = dwId;
        this.segmentsFilter = segmentsFilter;
        this.whereCondition = whereCondition;
        this.label = label;
        this.field = field;
        this.ootb = ootb;
        this.dataSourceUuid = dataSourceUuid;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getFullTableId() {
        return fullTableId;
    }

    public void setFullTableId(String fullTableId) {
        this.fullTableId = fullTableId;
    }

    public String getDwId() {
        return dwId;
    }

    public void setDwId(String dwId) {
        this.dwId = dwId;
    }

    public List<SegmentsFilter> getSegmentsFilter() {
        return segmentsFilter;
    }

    public void setSegmentsFilter(List<SegmentsFilter> segmentsFilter) {
        this.segmentsFilter = segmentsFilter;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public void setWhereCondition(String whereCondition) {
        this.whereCondition = whereCondition;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Boolean getOotb() {
        return ootb;
    }

    public void setOotb(Boolean ootb) {
        this.ootb = ootb;
    }

    public String getDataSourceUuid() {
        return dataSourceUuid;
    }

    public void setDataSourceUuid(String dataSourceUuid) {
        this.dataSourceUuid = dataSourceUuid;
    }

    @Override
    public String toString() {
        // Fields are appended in a fixed order regardless of the order they were set. For example,
        // with only dwId and label set, the output holds a dwId entry then a label entry, each
        // formatted by the serializer, wrapped in "{ " and " }".
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (monitorId != null) {
            sb.add("monitorId: " + GraphQLRequestSerializer.getEntry(monitorId));
        }
        if (mcon != null) {
            sb.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (fullTableId != null) {
            sb.add("fullTableId: " + GraphQLRequestSerializer.getEntry(fullTableId));
        }
        if (dwId != null) {
            sb.add("dwId: " + GraphQLRequestSerializer.getEntry(dwId));
        }
        if (segmentsFilter != null) {
            sb.add("segmentsFilter: " + GraphQLRequestSerializer.getEntry(segmentsFilter));
        }
        if (whereCondition != null) {
            sb.add("whereCondition: " + GraphQLRequestSerializer.getEntry(whereCondition));
        }
        if (label != null) {
            sb.add("label: " + GraphQLRequestSerializer.getEntry(label));
        }
        if (field != null) {
            sb.add("field: " + GraphQLRequestSerializer.getEntry(field));
        }
        if (ootb != null) {
            sb.add("ootb: " + GraphQLRequestSerializer.getEntry(ootb));
        }
        if (dataSourceUuid != null) {
            sb.add("dataSourceUuid: " + GraphQLRequestSerializer.getEntry(dataSourceUuid));
        }
        return sb.toString();
    }

    public static MetricsFilter.Builder builder() {
        return new MetricsFilter.Builder();
    }

    /**
     * Mirrors the ten fields of the outer class; each setter stores one value and returns the same
     * builder so calls can be chained, and any field never set stays null.
     */
    public static class Builder {

        private String monitorId;
        private String mcon;
        private String fullTableId;
        private String dwId;
        private List<SegmentsFilter> segmentsFilter;
        private String whereCondition;
        private String label;
        private String field;
        private Boolean ootb;
        private String dataSourceUuid;

        public Builder setMonitorId(String monitorId) {
            this.monitorId = monitorId;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setFullTableId(String fullTableId) {
            this.fullTableId = fullTableId;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setSegmentsFilter(List<SegmentsFilter> segmentsFilter) {
            this.segmentsFilter = segmentsFilter;
            return this;
        }

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
            return this;
        }

        public Builder setOotb(Boolean ootb) {
            this.ootb = ootb;
            return this;
        }

        public Builder setDataSourceUuid(String dataSourceUuid) {
            this.dataSourceUuid = dataSourceUuid;
            return this;
        }

        /**
         * Passes the fields in the constructor's parameter order; adding a field to the class
         * means updating this call, the constructor and toString together.
         */
        public MetricsFilter build() {
            return new MetricsFilter(monitorId, mcon, fullTableId, dwId, segmentsFilter, whereCondition, label, field, ootb, dataSourceUuid);
        }
    }
}
