/*
 * Reads a hierarchy level field whose alias and property sit deep in a chain: Expression, then
 * Hierarchy, then that hierarchy's Expression, then PropertyVariationSource. Both derived getters
 * share one guard over that chain.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HierarchyLevelFieldReference {

    @JsonProperty("Expression")
    private Expression expression;

    @JsonProperty("Level")
    private String level;

    /**
     * Checks all four links so both getters below can dereference the chain without their own null
     * checks; if any link is missing, both return null.
     */
    public boolean hasExpectedProperties() {
        return expression != null
                && expression.getHierarchy() != null
                && expression.getHierarchy().getExpression() != null
                && expression.getHierarchy().getExpression().getPropertyVariationSource() != null;
    }

    public String getSourceAlias() {
        String result = null;
        if (hasExpectedProperties()) {
            Expression hierarchyExpression = expression.getHierarchy().getExpression();
            Expression pvSourceExpression = hierarchyExpression.getPropertyVariationSource().getExpression();
            // The variation source's own Expression and its SourceRef lie beyond the guard, so
            // they are checked here.
            if (pvSourceExpression != null && pvSourceExpression.getSourceRef() != null) {
                result = pvSourceExpression.getSourceRef().getSource();
            }
        }
        return result;
    }

    /**
     * Hand-written rather than a Lombok getter, since no property field exists; returns the
     * variation source's Property, which may itself be null.
     */
    public String getProperty() {
        String result = null;
        if (hasExpectedProperties()) {
            Expression hierarchyExpression = expression.getHierarchy().getExpression();
            result = hierarchyExpression.getPropertyVariationSource().getProperty();
        }
        return result;
    }
}
