package org.garvora.collectors.jdbc.parsing;

/**
 * The name a database gives a select expression that has no alias, from the expression and its
 * position (from 1) in the select list.
 */
@FunctionalInterface
public interface UnaliasedExpressionNameConverter {
    String convert(String expression, int position);
}
