/*
 * Serializable holder for one sampling result: column names, rows of string cells, a disabled
 * flag, a next file index, a total size and two query strings. Values arrive through the no-arg
 * constructor plus setters, through the all-args constructor, or through the nested Builder, whose
 * build passes its fields to that constructor in order. No step validates anything, and lists are
 * stored by reference as given. toString lists only the fields that are non-null, each formatted
 * by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class FieldHealthSampling implements Serializable {

    /**
     * Fixed so Java serialization compares against this value instead of a computed class hash;
     * changing it makes previously serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private List<String> columns;

    /**
     * Each inner list is one row of cells; nothing here ties a row's length to the size of
     * columns.
     */
    private List<List<String>> rows;

    /**
     * A Boolean wrapper rather than boolean, so null can mean "not supplied" and is then left out
     * of toString.
     */
    private Boolean samplingDisabled;

    /**
     * Integer wrappers here and below also allow null, which toString skips.
     */
    private Integer nextFileIndex;

    private Integer totalSamplesSize;

    private String normalRecordsQuery;

    private String anomalousRecordsQuery;

    /**
     * Leaves every field null, so toString on a fresh instance yields just the prefix and suffix,
     * "{  }".
     */
    public FieldHealthSampling() {
    }

    /**
     * Parameter order must match the Builder's build call; the two Integers and the two Strings
     * sit next to each other, so swapping either pair still compiles.
     */
    public FieldHealthSampling(
        List<String> columns,
        List<List<String>> rows,
        Boolean samplingDisabled,
        Integer nextFileIndex,
        Integer totalSamplesSize,
        String normalRecordsQuery,
        String anomalousRecordsQuery
    ) {
        this.columns = columns;
        this.rows = rows;
        this.samplingDisabled = samplingDisabled;
        this.nextFileIndex = nextFileIndex;
        this.totalSamplesSize = totalSamplesSize;
        this.normalRecordsQuery = normalRecordsQuery;
        this.anomalousRecordsQuery = anomalousRecordsQuery;
    }

    public List<String> getColumns() {
        return this.columns;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    public List<List<String>> getRows() {
        return this.rows;
    }

    public void setRows(List<List<String>> rows) {
        this.rows = rows;
    }

    public Boolean getSamplingDisabled() {
        return this.samplingDisabled;
    }

    public void setSamplingDisabled(Boolean samplingDisabled) {
        this.samplingDisabled = samplingDisabled;
    }

    public Integer getNextFileIndex() {
        return this.nextFileIndex;
    }

    public void setNextFileIndex(Integer nextFileIndex) {
        this.nextFileIndex = nextFileIndex;
    }

    public Integer getTotalSamplesSize() {
        return this.totalSamplesSize;
    }

    public void setTotalSamplesSize(Integer totalSamplesSize) {
        this.totalSamplesSize = totalSamplesSize;
    }

    public String getNormalRecordsQuery() {
        return this.normalRecordsQuery;
    }

    public void setNormalRecordsQuery(String normalRecordsQuery) {
        this.normalRecordsQuery = normalRecordsQuery;
    }

    public String getAnomalousRecordsQuery() {
        return this.anomalousRecordsQuery;
    }

    public void setAnomalousRecordsQuery(String anomalousRecordsQuery) {
        this.anomalousRecordsQuery = anomalousRecordsQuery;
    }

    @Override
    public String toString() {
        // Entries are joined by ", " between "{ " and " }"; with only columns and samplingDisabled
        // set, the result has exactly those two entries, in field order.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        // Each null check drops an absent field entirely instead of printing a null entry.
        if (columns != null) {
            sj.add("columns: " + GraphQLRequestSerializer.getEntry(columns));
        }
        if (rows != null) {
            sj.add("rows: " + GraphQLRequestSerializer.getEntry(rows));
        }
        if (samplingDisabled != null) {
            sj.add("samplingDisabled: " + GraphQLRequestSerializer.getEntry(samplingDisabled));
        }
        if (nextFileIndex != null) {
            sj.add("nextFileIndex: " + GraphQLRequestSerializer.getEntry(nextFileIndex));
        }
        if (totalSamplesSize != null) {
            sj.add("totalSamplesSize: " + GraphQLRequestSerializer.getEntry(totalSamplesSize));
        }
        if (normalRecordsQuery != null) {
            sj.add("normalRecordsQuery: " + GraphQLRequestSerializer.getEntry(normalRecordsQuery));
        }
        if (anomalousRecordsQuery != null) {
            sj.add("anomalousRecordsQuery: " + GraphQLRequestSerializer.getEntry(anomalousRecordsQuery));
        }
        return sj.toString();
    }

    /**
     * Returns a new Builder on each call, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Mirrors the outer fields; every setter returns this for chaining, and any field never set
     * stays null in the built object.
     */
    public static class Builder {

        private List<String> columns;

        private List<List<String>> rows;

        private Boolean samplingDisabled;

        private Integer nextFileIndex;

        private Integer totalSamplesSize;

        private String normalRecordsQuery;

        private String anomalousRecordsQuery;

        public Builder setColumns(List<String> columns) {
            this.columns = columns;
            return this;
        }

        public Builder setRows(List<List<String>> rows) {
            this.rows = rows;
            return this;
        }

        public Builder setSamplingDisabled(Boolean samplingDisabled) {
            this.samplingDisabled = samplingDisabled;
            return this;
        }

        public Builder setNextFileIndex(Integer nextFileIndex) {
            this.nextFileIndex = nextFileIndex;
            return this;
        }

        public Builder setTotalSamplesSize(Integer totalSamplesSize) {
            this.totalSamplesSize = totalSamplesSize;
            return this;
        }

        public Builder setNormalRecordsQuery(String normalRecordsQuery) {
            this.normalRecordsQuery = normalRecordsQuery;
            return this;
        }

        public Builder setAnomalousRecordsQuery(String anomalousRecordsQuery) {
            this.anomalousRecordsQuery = anomalousRecordsQuery;
            return this;
        }

        /**
         * May be called more than once; each call creates a new object, but all of them share the
         * same list references held by the builder.
         */
        public FieldHealthSampling build() {
            return new FieldHealthSampling(
                columns,
                rows,
                samplingDisabled,
                nextFileIndex,
                totalSamplesSize,
                normalRecordsQuery,
                anomalousRecordsQuery
            );
        }

    }

}
