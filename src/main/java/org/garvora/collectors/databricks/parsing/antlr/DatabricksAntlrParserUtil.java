package org.garvora.collectors.databricks.parsing.antlr;

import java.util.List;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.ParserRuleContext;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.apache.spark.sql.catalyst.parser.SqlBaseParser;

/**
 * Static utility methods shared across Databricks ANTLR visitors, with support
 * for Databricks backtick-quoted identifiers.
 */
public final class DatabricksAntlrParserUtil {

  /**
   * Extracts the original SQL text for a rule context from the token stream.
   */
  public static String getOriginalText(ParserRuleContext ctx) {
    return AntlrParserUtil.getOriginalText(ctx);
  }

  /**
   * Gets the text of an identifier (unquoting Databricks backtick-quoted identifiers).
   *
   * <p>Unquoted identifiers are normalized to lowercase.
   */
  public static String getIdentifierText(ParserRuleContext ctx) {
    String result = null;
    String text = getOriginalText(ctx);
    if (text != null) {
      // The length check stops a lone "`" from counting as both opening and closing quote. Doubled
      // backticks inside are escapes, so "`a``b`" becomes "a`b".
      if (text.startsWith("`") && text.endsWith("`") && text.length() > 1) {
        result = text.substring(1, text.length() - 1).replace("``", "`");
      } else {
        // Only unquoted names are lowercased: "MyTab" becomes "mytab", but "`MyTab`" keeps
        // "MyTab".
        result = text.toLowerCase();
      }
    }
    return result;
  }

  /**
   * Extracts a ParsedTable from an IdentifierReferenceContext.
   */
  public static ParsedTable extractTableFromIdentifierReference(SqlBaseParser.IdentifierReferenceContext identifierReference) {
    if (identifierReference != null && identifierReference.multipartIdentifier() != null) {
      return extractTableFromMultipartIdentifier(identifierReference.multipartIdentifier());
    }
    // A missing reference gives a ParsedTable with all names null, never null itself.
    return ParsedTable.builder().build();
  }

  /**
   * Extracts a ParsedTable from a MultipartIdentifierContext.
   */
  public static ParsedTable extractTableFromMultipartIdentifier(SqlBaseParser.MultipartIdentifierContext multipartIdentifier) {
    String databaseName = null;
    String schemaName = null;
    String tableName = null;

    if (multipartIdentifier != null) {
      List<SqlBaseParser.ErrorCapturingIdentifierContext> parts = multipartIdentifier.parts;
      // Parts map from the right-hand end of a one-, two- or three-part name. With four or more
      // parts only the first three are used, so a.b.c.d gives database a, schema b, table c. An
      // empty list leaves all three names null.
      if (parts.size() == 1) {
        tableName = getIdentifierText(parts.get(0));
      } else if (parts.size() == 2) {
        schemaName = getIdentifierText(parts.get(0));
        tableName = getIdentifierText(parts.get(1));
      } else if (parts.size() >= 3) {
        databaseName = getIdentifierText(parts.get(0));
        schemaName = getIdentifierText(parts.get(1));
        tableName = getIdentifierText(parts.get(2));
      }
    }

    return ParsedTable.builder()
        .databaseName(databaseName)
        .schemaName(schemaName)
        .name(tableName)
        .build();
  }

  /**
   * Creates a SourceColumn from a MultipartIdentifierContext.
   */
  public static SourceColumn createSourceColumnFromMultipartIdentifier(SqlBaseParser.MultipartIdentifierContext multipartIdentifier) {
    if (multipartIdentifier != null) {
      List<String> parts = multipartIdentifier.parts.stream()
          .map(DatabricksAntlrParserUtil::getIdentifierText)
          .collect(Collectors.toList());
      return AntlrParserUtil.buildSourceColumnFromParts(parts);
    }
    return null;
  }

  /**
   * Builds a qualified table name string from a ParsedTable.
   */
  public static String buildQualifiedTableName(ParsedTable table) {
    String result = null;
    if (table != null) {
      StringBuilder sb = new StringBuilder();
      if (table.getDatabaseName() != null) sb.append(table.getDatabaseName()).append(".");
      if (table.getSchemaName() != null) sb.append(table.getSchemaName()).append(".");
      if (table.getName() != null) sb.append(table.getName());
      // Null parts are skipped, so schema "s" and table "t" give "s.t"; if every part is null the
      // result is null, not "".
      result = !sb.isEmpty() ? sb.toString() : null;
    }
    return result;
  }
}
