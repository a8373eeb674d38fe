package org.garvora.collectors.oracle.parsing.antlr;

import java.util.List;

/**
 * Helpers for the PL/SQL parse tree.
 */
public final class OracleAntlrParserUtil {

    private OracleAntlrParserUtil() {
    }

    /**
     * Adds the dotted name parts of a column reference (schema.table.column, ...) to parts, as
     * written; a function call (a part with arguments) adds nothing.
     */
    public static void extractPartsFromGeneralElement(PlSqlParser.General_elementContext ctx, List<String> parts) {
        if (ctx.general_element() != null) {
            extractPartsFromGeneralElement(ctx.general_element(), parts);
        }
        for (PlSqlParser.General_element_partContext part : ctx.general_element_part()) {
            if (!part.function_argument().isEmpty()) {
                parts.clear();
                return;
            }
            parts.add(part.getText());
        }
    }
}
