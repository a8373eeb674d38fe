/*
 * Holds one data source evaluation result received through GraphQL: the data source, the
 * connection and warehouse identifiers, the mcons, any errors, a row count, an unresolved-mcons
 * flag, a where condition and segments. It can be filled through the all-arguments constructor,
 * through the setters, or through the nested Builder, which collects values and passes them to
 * that constructor. toString renders only the non-null fields, each formatted by
 * GraphQLRequestSerializer.getEntry, in a braces-and-colons form. It implements Serializable, so
 * instances can be written with Java serialization.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public
class DataSourceEvaluationResult implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding or removing fields therefore does not by itself make older serialized forms
     * unreadable.
     */
    private final static long serialVersionUID = 1L;

     private @NonNull DataSourceInterface dataSource;
     private @NonNull String connectionUuid;
     private @NonNull String warehouseUuid;
     private @NonNull List<String> mcons;
     private @NonNull List<Error> errors;
    /**
     * rowCount is a boxed Integer, so an absent count is null and distinct from a count of 0;
     * toString leaves out a null count.
     */
    private
    Integer rowCount;
     /**
      * A primitive boolean, so it can never be null and defaults to false whenever it is not set.
      */
     private boolean unresolvedMcons;
    private
    String whereCondition;
    private
    List<FilterValueInterface> segments;

    /**
     * Leaves every reference field null and unresolvedMcons false; callers fill the fields
     * afterwards through the setters.
     */
    public DataSourceEvaluationResult() {
    }

    /**
     * Stores the list arguments by reference without copying them. Later changes to a passed list
     * are therefore visible through this object, and the same holds for Builder.build.
     */
    public DataSourceEvaluationResult(DataSourceInterface dataSource, String connectionUuid, String warehouseUuid, List<String> mcons, List<Error> errors, Integer rowCount, boolean unresolvedMcons, String whereCondition, List<FilterValueInterface> segments) {
        this.dataSource = dataSource;
        this.connectionUuid = connectionUuid;
        this.warehouseUuid = warehouseUuid;
        this.mcons = mcons;
        this.errors = errors;
        this.rowCount = rowCount;
        this.unresolvedMcons = unresolvedMcons;
        this.whereCondition = whereCondition;
        this.segments = segments;
    }

    public
    DataSourceInterface getDataSource() {
        return dataSource;
    }

    public
    void setDataSource(
        DataSourceInterface dataSource
    ) {
        this.dataSource = dataSource;
    }

    public
    String getConnectionUuid() {
        return connectionUuid;
    }

    public
    void setConnectionUuid(
        String connectionUuid
    ) {
        this.connectionUuid = connectionUuid;
    }

    public
    String getWarehouseUuid() {
        return warehouseUuid;
    }

    public
    void setWarehouseUuid(
        String warehouseUuid
    ) {
        this.warehouseUuid = warehouseUuid;
    }

    public
    List<String> getMcons() {
        return mcons;
    }

    public
    void setMcons(
        List<String> mcons
    ) {
        this.mcons = mcons;
    }

    public
    List<Error> getErrors() {
        return errors;
    }

    public
    void setErrors(
        List<Error> errors
    ) {
        this.errors = errors;
    }

    public
    Integer getRowCount() {
        return rowCount;
    }

    public
    void setRowCount(
        Integer rowCount
    ) {
        this.rowCount = rowCount;
    }

    /**
     * Uses the get prefix rather than is, even though the value is a primitive boolean.
     */
    public
    boolean getUnresolvedMcons() {
        return unresolvedMcons;
    }

    public
    void setUnresolvedMcons(
        boolean unresolvedMcons
    ) {
        this.unresolvedMcons = unresolvedMcons;
    }

    public
    String getWhereCondition() {
        return whereCondition;
    }

    public
    void setWhereCondition(
        String whereCondition
    ) {
        this.whereCondition = whereCondition;
    }

    public
    List<FilterValueInterface> getSegments() {
        return segments;
    }

    public
    void setSegments(
        List<FilterValueInterface> segments
    ) {
        this.segments = segments;
    }

    /**
     * Each non-null field becomes "name: value", joined with ", " inside "{ " and " }". For
     * example, with only rowCount set to 5, the result is "{ rowCount: 5, unresolvedMcons: false
     * }".
     */
    @Override
    public
    String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (dataSource != null) {
            joiner.add("dataSource: " + GraphQLRequestSerializer.getEntry(dataSource));
        }
        if (connectionUuid != null) {
            joiner.add("connectionUuid: " + GraphQLRequestSerializer.getEntry(connectionUuid));
        }
        if (warehouseUuid != null) {
            joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
        }
        if (mcons != null) {
            joiner.add("mcons: " + GraphQLRequestSerializer.getEntry(mcons));
        }
        if (errors != null) {
            joiner.add("errors: " + GraphQLRequestSerializer.getEntry(errors));
        }
        if (rowCount != null) {
            joiner.add("rowCount: " + GraphQLRequestSerializer.getEntry(rowCount));
        }
        // Added with no null check because a primitive cannot be null. The output therefore never
        // has empty braces; the shortest result is "{ unresolvedMcons: false }".
        joiner.add("unresolvedMcons: " + GraphQLRequestSerializer.getEntry(unresolvedMcons));
        if (whereCondition != null) {
            joiner.add("whereCondition: " + GraphQLRequestSerializer.getEntry(whereCondition));
        }
        if (segments != null) {
            joiner.add("segments: " + GraphQLRequestSerializer.getEntry(segments));
        }
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder each time, so separate builds never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors every field of the outer class. Each setter returns the builder so calls chain, and
     * any field that is never set stays null, or false for unresolvedMcons. The builder is not
     * reset after build, so it can be reused, but later builds then share the same list
     * references.
     */
    public
    static class Builder {
         private DataSourceInterface dataSource;
         private String connectionUuid;
         private String warehouseUuid;
         private List<String> mcons;
         private List<Error> errors;
        private
        Integer rowCount;
         private boolean unresolvedMcons;
        private
        String whereCondition;
        private
        List<FilterValueInterface> segments;

        public
        Builder setDataSource(
            DataSourceInterface dataSource
        ) {
            this.dataSource = dataSource;
            return this;
        }

        public
        Builder setConnectionUuid(
            String connectionUuid
        ) {
            this.connectionUuid = connectionUuid;
            return this;
        }

        public
        Builder setWarehouseUuid(
            String warehouseUuid
        ) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }

        public
        Builder setMcons(
            List<String> mcons
        ) {
            this.mcons = mcons;
            return this;
        }

        public
        Builder setErrors(
            List<Error> errors
        ) {
            this.errors = errors;
            return this;
        }

        public
        Builder setRowCount(
            Integer rowCount
        ) {
            this.rowCount = rowCount;
            return this;
        }

        public
        Builder setUnresolvedMcons(
            boolean unresolvedMcons
        ) {
            this.unresolvedMcons = unresolvedMcons;
            return this;
        }

        public
        Builder setWhereCondition(
            String whereCondition
        ) {
            this.whereCondition = whereCondition;
            return this;
        }

        public
        Builder setSegments(
            List<FilterValueInterface> segments
        ) {
            this.segments = segments;
            return this;
        }

        /**
         * Passes the fields to the all-arguments constructor in declaration order. Reordering
         * either parameter list would silently swap values of the same type, such as
         * connectionUuid and warehouseUuid.
         */
        public DataSourceEvaluationResult build() {
            return new DataSourceEvaluationResult(
                dataSource,
                connectionUuid,
                warehouseUuid,
                mcons,
                errors,
                rowCount,
                unresolvedMcons,
                whereCondition,
                segments
            );
        }
    }
}
