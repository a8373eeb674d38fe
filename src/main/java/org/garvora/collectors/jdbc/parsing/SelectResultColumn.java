package org.garvora.collectors.jdbc.parsing;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * A column of a select's result with the source columns its values come from. An expression
 * column computes its value; its formula is the expression.
 */
@Value
@Builder
public class SelectResultColumn {
    String name;
    @Builder.Default
    Set<SourceColumn> sourceColumns = new LinkedHashSet<>();
    boolean expressionColumn;
    String expressionFormula;
}
