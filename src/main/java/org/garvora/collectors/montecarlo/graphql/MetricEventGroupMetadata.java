/*
 * Carries the descriptive side of an event group: the newest event's generation time as a string,
 * a title, a list of warehouse tables and an event count. Lombok supplies the getters, setters and
 * both constructors. The hand-written Builder and toString follow the other model classes, and
 * toString leaves out null fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class MetricEventGroupMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as a plain string, and no parsing or format check happens here.
     */
    private String newestEventGeneratedTime;

    private String groupTitle;

    /**
     * Kept as the reference given, because neither the setter nor the builder copies the list.
     */
    private List<WarehouseTable> tables;

    /**
     * A boxed Integer, so null (not reported) stays distinct from zero and is left out of
     * toString.
     */
    private Integer totalEvents;

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (newestEventGeneratedTime != null) {
            joiner.add("newestEventGeneratedTime: " + GraphQLRequestSerializer.getEntry(newestEventGeneratedTime));
        }
        if (groupTitle != null) {
            joiner.add("groupTitle: " + GraphQLRequestSerializer.getEntry(groupTitle));
        }
        if (tables != null) {
            joiner.add("tables: " + GraphQLRequestSerializer.getEntry(tables));
        }
        if (totalEvents != null) {
            joiner.add("totalEvents: " + GraphQLRequestSerializer.getEntry(totalEvents));
        }
        return joiner.toString();
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder
    {
        private String newestEventGeneratedTime;
        private String groupTitle;
        private List<WarehouseTable> tables;
        private Integer totalEvents;

        public Builder setNewestEventGeneratedTime(String newestEventGeneratedTime) {
            this.newestEventGeneratedTime = newestEventGeneratedTime;
            return this;
        }

        public Builder setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
            return this;
        }

        public Builder setTables(List<WarehouseTable> tables) {
            this.tables = tables;
            return this;
        }

        public Builder setTotalEvents(Integer totalEvents) {
            this.totalEvents = totalEvents;
            return this;
        }

        /**
         * Arguments follow field declaration order, which is the parameter order Lombok gives the
         * all-args constructor. The first two are both String, so reordering those fields would
         * swap their values with no compile error.
         */
        public MetricEventGroupMetadata build() {
            return new MetricEventGroupMetadata(newestEventGeneratedTime,
                    groupTitle, tables, totalEvents);
        }
    }
}
