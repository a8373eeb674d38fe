/*
 * Holds the optional arguments for an incident's events field: event type and state filters, flags
 * for timeline and anomaly events and descending order, and offset and cursor paging. Values are
 * set through the constructor or chained setters. toString renders only the non-null ones as a
 * GraphQL argument list.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

@SuppressWarnings("unused")
public class IncidentEventsParametrizedInput implements GraphQLParametrizedInput {

    /**
     * Every argument is a reference type so that null can mean not supplied, which toString uses
     * to leave it out.
     */
    private String eventType;
    private String eventState;
    private Boolean includeTimelineEvents;
    private Boolean includeAnomalyEvents;
    private Boolean descOrder;
    private Integer offset;
    private String before;
    private String after;
    private Integer first;
    private Integer last;

    public IncidentEventsParametrizedInput() {
    }

    /**
     * Parameter order matches the field order, which is also the order toString emits them in.
     */
    public IncidentEventsParametrizedInput(String eventType, String eventState, Boolean includeTimelineEvents, Boolean includeAnomalyEvents, Boolean descOrder, Integer offset, String before, String after, Integer first, Integer last) {
        this.eventType = eventType;
        this.eventState = eventState;
        this.includeTimelineEvents = includeTimelineEvents;
        this.includeAnomalyEvents = includeAnomalyEvents;
        this.descOrder = descOrder;
        this.offset = offset;
        this.before = before;
        this.after = after;
        this.first = first;
        this.last = last;
    }

    /**
     * Each setter overwrites one argument and returns this; passing null drops that argument from
     * the rendered list.
     */
    public IncidentEventsParametrizedInput eventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public IncidentEventsParametrizedInput eventState(String eventState) {
        this.eventState = eventState;
        return this;
    }

    public IncidentEventsParametrizedInput includeTimelineEvents(Boolean includeTimelineEvents) {
        this.includeTimelineEvents = includeTimelineEvents;
        return this;
    }

    public IncidentEventsParametrizedInput includeAnomalyEvents(Boolean includeAnomalyEvents) {
        this.includeAnomalyEvents = includeAnomalyEvents;
        return this;
    }

    public IncidentEventsParametrizedInput descOrder(Boolean descOrder) {
        this.descOrder = descOrder;
        return this;
    }

    public IncidentEventsParametrizedInput offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public IncidentEventsParametrizedInput before(String before) {
        this.before = before;
        return this;
    }

    public IncidentEventsParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    public IncidentEventsParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public IncidentEventsParametrizedInput last(Integer last) {
        this.last = last;
        return this;
    }

    @Override
    public IncidentEventsParametrizedInput deepCopy() {
        IncidentEventsParametrizedInput parametrizedInput = new IncidentEventsParametrizedInput();
        parametrizedInput.eventType(eventType);
        parametrizedInput.eventState(eventState);
        parametrizedInput.includeTimelineEvents(includeTimelineEvents);
        parametrizedInput.includeAnomalyEvents(includeAnomalyEvents);
        parametrizedInput.descOrder(descOrder);
        parametrizedInput.offset(offset);
        parametrizedInput.before(before);
        parametrizedInput.after(after);
        parametrizedInput.first(first);
        parametrizedInput.last(last);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        // Joins entries with ", " inside parentheses; when every field is null the joiner yields
        // just "()".
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        // Values are formatted by GraphQLRequestSerializer.getEntry. Example: with only after and
        // first = 10 set, the result is "(after: " + getEntry(after) + ", first: " + getEntry(10)
        // + ")", with after ahead of first because of the fixed check order.
        if (eventType != null) joiner.add("eventType: " + GraphQLRequestSerializer.getEntry(eventType));
        if (eventState != null) joiner.add("eventState: " + GraphQLRequestSerializer.getEntry(eventState));
        if (includeTimelineEvents != null) joiner.add("includeTimelineEvents: " + GraphQLRequestSerializer.getEntry(includeTimelineEvents));
        if (includeAnomalyEvents != null) joiner.add("includeAnomalyEvents: " + GraphQLRequestSerializer.getEntry(includeAnomalyEvents));
        if (descOrder != null) joiner.add("descOrder: " + GraphQLRequestSerializer.getEntry(descOrder));
        if (offset != null) joiner.add("offset: " + GraphQLRequestSerializer.getEntry(offset));
        if (before != null) joiner.add("before: " + GraphQLRequestSerializer.getEntry(before));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (last != null) joiner.add("last: " + GraphQLRequestSerializer.getEntry(last));
        return joiner.toString();
    }
}
