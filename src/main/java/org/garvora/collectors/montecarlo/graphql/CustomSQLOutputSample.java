/*
 * Holds one sample of custom SQL output: column names, rows of string cells, a sampling-disabled
 * flag, a next file index and a total sample size. Values come in through the all-argument
 * constructor, the setters or the nested Builder. toString renders only the fields that are set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class CustomSQLOutputSample implements Serializable {

    /**
     * Declared explicitly so Java serialization does not derive a value from the class shape;
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private List<String> columns;
    /**
     * Each inner list is one row of string cells.
     */
    private List<List<String>> rows;
    /**
     * Boxed types let each field stay null, which toString treats as not set.
     */
    private Boolean samplingDisabled;
    private Integer nextFileIndex;
    private Integer totalSamplesSize;

    public CustomSQLOutputSample() {
    }

    /**
     * Stores the given references directly, with no copying or validation, so later changes to a
     * passed list show up in this object.
     */
    public CustomSQLOutputSample(List<String> columns, List<List<String>> rows, Boolean samplingDisabled, Integer nextFileIndex, Integer totalSamplesSize) {
        this.columns = columns;
        this.rows = rows;
        this.samplingDisabled = samplingDisabled;
        this.nextFileIndex = nextFileIndex;
        this.totalSamplesSize = totalSamplesSize;
    }

    public List<String> getColumns() {
        return columns;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    public List<List<String>> getRows() {
        return rows;
    }

    public void setRows(List<List<String>> rows) {
        this.rows = rows;
    }

    public Boolean getSamplingDisabled() {
        return samplingDisabled;
    }

    public void setSamplingDisabled(Boolean samplingDisabled) {
        this.samplingDisabled = samplingDisabled;
    }

    public Integer getNextFileIndex() {
        return nextFileIndex;
    }

    public void setNextFileIndex(Integer nextFileIndex) {
        this.nextFileIndex = nextFileIndex;
    }

    public Integer getTotalSamplesSize() {
        return totalSamplesSize;
    }

    public void setTotalSamplesSize(Integer totalSamplesSize) {
        this.totalSamplesSize = totalSamplesSize;
    }

    @Override
    public String toString() {
        // Uses prefix "{ ", suffix " }" and ", " between entries. If every field is null nothing
        // is added and the result is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Null fields are left out rather than printed. Each present value is formatted by
        // GraphQLRequestSerializer.getEntry, so an empty list still appears.
        if(columns != null){
            joiner.add("columns: " + GraphQLRequestSerializer.getEntry(columns));
        }
        if(rows != null){
            joiner.add("rows: " + GraphQLRequestSerializer.getEntry(rows));
        }
        if(samplingDisabled != null){
            joiner.add("samplingDisabled: " + GraphQLRequestSerializer.getEntry(samplingDisabled));
        }
        if(nextFileIndex != null){
            joiner.add("nextFileIndex: " + GraphQLRequestSerializer.getEntry(nextFileIndex));
        }
        if(totalSamplesSize != null){
            joiner.add("totalSamplesSize: " + GraphQLRequestSerializer.getEntry(totalSamplesSize));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable builder that gathers values and passes them to the all-argument constructor. build
     * can be called repeatedly, each time making a new instance from the current values, and
     * fields never set reach it as null.
     */
    public static class Builder {

        private List<String> columns;
        private List<List<String>> rows;
        private Boolean samplingDisabled;
        private Integer nextFileIndex;
        private Integer totalSamplesSize;

        public Builder setColumns(List<String> columns){
            this.columns = columns;
            return this;
        }

        public Builder setRows(List<List<String>> rows){
            this.rows = rows;
            return this;
        }

        public Builder setSamplingDisabled(Boolean samplingDisabled){
            this.samplingDisabled = samplingDisabled;
            return this;
        }

        public Builder setNextFileIndex(Integer nextFileIndex){
            this.nextFileIndex = nextFileIndex;
            return this;
        }

        public Builder setTotalSamplesSize(Integer totalSamplesSize){
            this.totalSamplesSize = totalSamplesSize;
            return this;
        }

        public CustomSQLOutputSample build() {
            return new CustomSQLOutputSample(columns, rows, samplingDisabled, nextFileIndex, totalSamplesSize);
        }

    }

}
