package org.garvora.collectors.thoughtspot.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A node of a formula's expression tree: a column reference, a constant, an aggregate or an operator.
 */
@Getter
@Setter
public class Expression {
    private String exprType;
    private ColumnReference logicalColumn;
    private String value;
    private String dataType;
    private String aggr;
    private String oper;
    private List<Expression> children = new ArrayList<>();

    @Getter
    @Setter
    public static class ColumnReference {
        private MetadataHeader header;
    }
}
