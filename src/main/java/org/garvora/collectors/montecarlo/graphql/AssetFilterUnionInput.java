/*
 * Carries one asset filter as a flat input object with a field for every filter variant at once:
 * table name with its operator, table type, tag list with its operator, and four day counts, plus
 * the filter type and a negation flag. The type field names the variant, and nothing in this class
 * clears or checks the fields that do not belong to it. Values arrive through the eleven-argument
 * constructor, through the setters, or through the nested Builder, whose build forwards all eleven
 * values to that constructor. toString lists only the non-null fields, in declaration order.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AssetFilterUnionInput implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every variant field starts null and stays null unless set, which is how toString knows to
     * leave it out.
     */
    private String tableName;

    private AssetFilterTableNameOperator tableNameOperator;

    private TableType tableType;

    private List<String> tableTags;

    private AssetFilterTableTagOperator tableTagsOperator;

    /**
     * The four day counts are boxed Integers so that an unset count is null rather than zero; no
     * range is checked, so zero or negative values pass through unchanged.
     */
    private Integer readDays;

    private Integer writeDays;

    private Integer readWriteDays;

    private Integer volumeChangeDays;

    @NonNull
    private AssetFilterType type;

    /**
     * Boxed and initialised to false, so an object made with the no-argument constructor reports
     * false, while the all-argument constructor or setNegated(null) can replace it with null.
     */
    private Boolean negated = false;

    public AssetFilterUnionInput() {}

    /**
     * Assigns every argument directly, with no defaults applied: passing null for negated
     * overrides the false initialiser, and the tableTags list is kept by reference, not copied.
     */
    public AssetFilterUnionInput(String tableName, AssetFilterTableNameOperator tableNameOperator, TableType tableType, List<String> tableTags, AssetFilterTableTagOperator tableTagsOperator, Integer readDays, Integer writeDays, Integer readWriteDays, Integer volumeChangeDays, AssetFilterType type, Boolean negated) {
        this.tableName = tableName;
        this.tableNameOperator = tableNameOperator;
        this.tableType = tableType;
        this.tableTags = tableTags;
        this.tableTagsOperator = tableTagsOperator;
        this.readDays = readDays;
        this.writeDays = writeDays;
        this.readWriteDays = readWriteDays;
        this.volumeChangeDays = volumeChangeDays;
        this.type = type;
        this.negated = negated;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public AssetFilterTableNameOperator getTableNameOperator() {
        return tableNameOperator;
    }

    public void setTableNameOperator(AssetFilterTableNameOperator tableNameOperator) {
        this.tableNameOperator = tableNameOperator;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public List<String> getTableTags() {
        return tableTags;
    }

    public void setTableTags(List<String> tableTags) {
        this.tableTags = tableTags;
    }

    public AssetFilterTableTagOperator getTableTagsOperator() {
        return tableTagsOperator;
    }

    public void setTableTagsOperator(AssetFilterTableTagOperator tableTagsOperator) {
        this.tableTagsOperator = tableTagsOperator;
    }

    public Integer getReadDays() {
        return readDays;
    }

    public void setReadDays(Integer readDays) {
        this.readDays = readDays;
    }

    public Integer getWriteDays() {
        return writeDays;
    }

    public void setWriteDays(Integer writeDays) {
        this.writeDays = writeDays;
    }

    public Integer getReadWriteDays() {
        return readWriteDays;
    }

    public void setReadWriteDays(Integer readWriteDays) {
        this.readWriteDays = readWriteDays;
    }

    public Integer getVolumeChangeDays() {
        return volumeChangeDays;
    }

    public void setVolumeChangeDays(Integer volumeChangeDays) {
        this.volumeChangeDays = volumeChangeDays;
    }

    public AssetFilterType getType() {
        return type;
    }

    public void setType(AssetFilterType type) {
        this.type = type;
    }

    /**
     * May return null, unlike getNegated on the filter classes, which returns a primitive boolean.
     */
    public Boolean getNegated() {
        return negated;
    }

    public void setNegated(Boolean negated) {
        this.negated = negated;
    }

    @Override
    public String toString() {
        // Example: type TABLE_NAME, tableName set, tableNameOperator STARTS_WITH and negated left
        // at false gives four entries in the order tableName, tableNameOperator, type, negated;
        // the seven unset fields produce nothing.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (tableName != null) {
            joiner.add("tableName: " + getEntry(tableName));
        }
        if (tableNameOperator != null) {
            joiner.add("tableNameOperator: " + getEntry(tableNameOperator));
        }
        if (tableType != null) {
            joiner.add("tableType: " + getEntry(tableType));
        }
        if (tableTags != null) {
            joiner.add("tableTags: " + getEntry(tableTags));
        }
        if (tableTagsOperator != null) {
            joiner.add("tableTagsOperator: " + getEntry(tableTagsOperator));
        }
        if (readDays != null) {
            joiner.add("readDays: " + getEntry(readDays));
        }
        if (writeDays != null) {
            joiner.add("writeDays: " + getEntry(writeDays));
        }
        if (readWriteDays != null) {
            joiner.add("readWriteDays: " + getEntry(readWriteDays));
        }
        if (volumeChangeDays != null) {
            joiner.add("volumeChangeDays: " + getEntry(volumeChangeDays));
        }
        if (type != null) {
            joiner.add("type: " + getEntry(type));
        }
        // Unlike in the filter classes, negated can be missing here, when it has been set to null.
        if (negated != null) {
            joiner.add("negated: " + getEntry(negated));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors the outer fields with the same defaults, including negated starting at false; each
     * setter returns this for chaining, and each build call creates a new instance from the
     * current values.
     */
    public static class Builder {
        private String tableName;

        private AssetFilterTableNameOperator tableNameOperator;

        private TableType tableType;

        private List<String> tableTags;

        private AssetFilterTableTagOperator tableTagsOperator;

        private Integer readDays;

        private Integer writeDays;

        private Integer readWriteDays;

        private Integer volumeChangeDays;

        private AssetFilterType type;

        private Boolean negated = false;

        public Builder setTableName(String tableName) {
            this.tableName = tableName;
            return this;
        }

        public Builder setTableNameOperator(AssetFilterTableNameOperator tableNameOperator) {
            this.tableNameOperator = tableNameOperator;
            return this;
        }

        public Builder setTableType(TableType tableType) {
            this.tableType = tableType;
            return this;
        }

        /**
         * The list is held by reference here and handed on as-is by build, so several built
         * objects can share one list.
         */
        public Builder setTableTags(List<String> tableTags) {
            this.tableTags = tableTags;
            return this;
        }

        public Builder setTableTagsOperator(AssetFilterTableTagOperator tableTagsOperator) {
            this.tableTagsOperator = tableTagsOperator;
            return this;
        }

        public Builder setReadDays(Integer readDays) {
            this.readDays = readDays;
            return this;
        }

        public Builder setWriteDays(Integer writeDays) {
            this.writeDays = writeDays;
            return this;
        }

        public Builder setReadWriteDays(Integer readWriteDays) {
            this.readWriteDays = readWriteDays;
            return this;
        }

        public Builder setVolumeChangeDays(Integer volumeChangeDays) {
            this.volumeChangeDays = volumeChangeDays;
            return this;
        }

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(Boolean negated) {
            this.negated = negated;
            return this;
        }

        /**
         * Performs no validation: an unset type arrives as null, and fields unrelated to the
         * chosen type are passed along too.
         */
        public AssetFilterUnionInput build() {
            return new AssetFilterUnionInput(tableName, tableNameOperator, tableType, tableTags, tableTagsOperator, readDays, writeDays, readWriteDays, volumeChangeDays, type, negated);
        }
    }
}
