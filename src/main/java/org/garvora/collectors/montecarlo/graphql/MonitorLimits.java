/*
 * Holds five integer time-series limits as a value object that can be serialized with Java
 * serialization and rendered as a GraphQL-style literal. Values come in through the all-args
 * constructor, through the setters after the no-arg constructor, or through the nested Builder,
 * whose build passes its five fields straight to that constructor. toString runs each value
 * through the codegen library's request serializer and joins the pairs inside braces. No value is
 * checked, so zero or negative limits are stored as given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class MonitorLimits implements Serializable {
    /**
     * Fixed serialization version id; changing it makes streams written with the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Primitive ints, so an instance from the no-arg constructor has every limit at 0 rather than
     * null.
     */
    private int maxTimeSeries;
    private int maxTimeSeriesHourly;
    private int maxTimeSeriesDaily;
    private int maxTimeSeriesWeekly;
    private int maxTimeSeriesMonthly;

    public MonitorLimits() {
    }

    public MonitorLimits(int maxTimeSeries, int maxTimeSeriesHourly, int maxTimeSeriesDaily, int maxTimeSeriesWeekly, 
                         int maxTimeSeriesMonthly) {
        this.maxTimeSeries = maxTimeSeries;
        this.maxTimeSeriesHourly = maxTimeSeriesHourly;
        this.maxTimeSeriesDaily = maxTimeSeriesDaily;
        this.maxTimeSeriesWeekly = maxTimeSeriesWeekly;
        this.maxTimeSeriesMonthly = maxTimeSeriesMonthly;
    }

    public int getMaxTimeSeries() {
        return maxTimeSeries;
    }

    public void setMaxTimeSeries(int maxTimeSeries) {
        this.maxTimeSeries = maxTimeSeries;
    }

    public int getMaxTimeSeriesHourly() {
        return maxTimeSeriesHourly;
    }

    public void setMaxTimeSeriesHourly(int maxTimeSeriesHourly) {
        this.maxTimeSeriesHourly = maxTimeSeriesHourly;
    }

    public int getMaxTimeSeriesDaily() {
        return maxTimeSeriesDaily;
    }

    public void setMaxTimeSeriesDaily(int maxTimeSeriesDaily) {
        this.maxTimeSeriesDaily = maxTimeSeriesDaily;
    }

    public int getMaxTimeSeriesWeekly() {
        return maxTimeSeriesWeekly;
    }

    public void setMaxTimeSeriesWeekly(int maxTimeSeriesWeekly) {
        this.maxTimeSeriesWeekly = maxTimeSeriesWeekly;
    }

    public int getMaxTimeSeriesMonthly() {
        return maxTimeSeriesMonthly;
    }

    public void setMaxTimeSeriesMonthly(int maxTimeSeriesMonthly) {
        this.maxTimeSeriesMonthly = maxTimeSeriesMonthly;
    }

    @Override
    public String toString() {
        // All five entries are always added because primitives can't be null; the pairs are joined
        // with ", " between "{ " and " }", so limits 5,1,2,3,4 give { maxTimeSeries: 5,
        // maxTimeSeriesHourly: 1, ... }.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        joiner.add("maxTimeSeries: " + GraphQLRequestSerializer.getEntry(maxTimeSeries));
        joiner.add("maxTimeSeriesHourly: " + GraphQLRequestSerializer.getEntry(maxTimeSeriesHourly));
        joiner.add("maxTimeSeriesDaily: " + GraphQLRequestSerializer.getEntry(maxTimeSeriesDaily));
        joiner.add("maxTimeSeriesWeekly: " + GraphQLRequestSerializer.getEntry(maxTimeSeriesWeekly));
        joiner.add("maxTimeSeriesMonthly: " + GraphQLRequestSerializer.getEntry(maxTimeSeriesMonthly));

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder: each setter stores one value and returns the same builder so calls chain,
     * and any limit never set reaches the constructor as 0.
     */
    public static class Builder {
        private int maxTimeSeries;
        private int maxTimeSeriesHourly;
        private int maxTimeSeriesDaily;
        private int maxTimeSeriesWeekly;
        private int maxTimeSeriesMonthly;

        public Builder setMaxTimeSeries(int maxTimeSeries) {
            this.maxTimeSeries = maxTimeSeries;
            return this;
        }

        public Builder setMaxTimeSeriesHourly(int maxTimeSeriesHourly) {
            this.maxTimeSeriesHourly = maxTimeSeriesHourly;
            return this;
        }

        public Builder setMaxTimeSeriesDaily(int maxTimeSeriesDaily) {
            this.maxTimeSeriesDaily = maxTimeSeriesDaily;
            return this;
        }

        public Builder setMaxTimeSeriesWeekly(int maxTimeSeriesWeekly) {
            this.maxTimeSeriesWeekly = maxTimeSeriesWeekly;
            return this;
        }

        public Builder setMaxTimeSeriesMonthly(int maxTimeSeriesMonthly) {
            this.maxTimeSeriesMonthly = maxTimeSeriesMonthly;
            return this;
        }

        /**
         * Makes a new instance from the current values on each call, so one builder can produce
         * several objects and later setter calls leave already built ones unchanged.
         */
        public MonitorLimits build() {
            return new MonitorLimits(maxTimeSeries, maxTimeSeriesHourly, maxTimeSeriesDaily, maxTimeSeriesWeekly, maxTimeSeriesMonthly);
        }
    }
}
