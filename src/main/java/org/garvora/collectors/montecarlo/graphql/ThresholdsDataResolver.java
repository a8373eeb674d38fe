/*
 * Per-field resolvers on a ThresholdsData parent. fieldHealth takes start and end time strings, a
 * logical operator and an alias, while dynamic takes only an alias.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface ThresholdsDataResolver {
    FieldHealth fieldHealth(ThresholdsData source, String startTime, String endTime, String logicalOperator, String alias) throws Exception;
    Dynamic dynamic(ThresholdsData source, String alias) throws Exception;
}
