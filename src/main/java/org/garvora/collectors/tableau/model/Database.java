/*
 * Converts a GraphQL database record into a model object that owns a list of tables, and
 * normalizes those tables' names. Callers fill the tables, then call hydrateTableParentage, then
 * fixSchemaAndTableNames. The last step reads each table's parent to strip database and schema
 * prefixes. For a Snowflake parent with an empty schema, it also cuts the schema out of the
 * qualified table name.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.events.EventReporter;

@EqualsAndHashCode(callSuper = true)
@Data
@Slf4j
public class Database extends LegacyIdentifiableObject implements TableauObject, TableauConnection {

	private String id;

	private String name;

	private String description;

	private String connectionType;

	/**
	 * Not filled by from. Every table here needs its parent set by hydrateTableParentage before
	 * fixSchemaAndTableNames runs, or the prefixes are left in place.
	 */
	private List<DatabaseTable> tables = new ArrayList<>();

	@Override
	public TableauResourceType getResourcePrefix() {
		return TableauResourceType.TableauDatabase;
	}

	/**
	 * Returns null for a null DTO. The tables list stays empty, and a blank description stays
	 * unset.
	 */
	public static Database from(org.garvora.collectors.tableau.graphql.Database dto) {
		Database ret = null;
		if (dto != null) {
			ret = new Database();
			ret.setId(dto.getId());
			ret.setLuid(dto.getLuid());
			ret.setName(dto.getName());
			if (StringUtils.isNotBlank(dto.getDescription())) {
				ret.setDescription(dto.getDescription());
			}
			ret.setConnectionType(dto.getConnectionType());
		}
		return ret;
	}

	/**
	 * Links each table to this database and each column to its table; fixSchemaAndTableNames
	 * depends on these links through getParent.
	 */
	public void hydrateTableParentage() {
		tables.forEach(table -> {
			table.setParent(this);
			table.getColumns().forEach(column -> {
				column.setDatabaseTable(table);
			});
		});
	}

	public void fixSchemaAndTableNames(EventReporter eventReporter) {
		tables.forEach(t -> {
			// The schema is resolved first because getOnlyTableName strips it from the name. Both
			// calls read the name before it is reset, so the two setters below see the original
			// qualified name.
			String schemaName = getSchemaName(eventReporter, t.getName(), t.getParent(), t.getSchema());
			String tableName = getOnlyTableName(eventReporter, t.getName(), t.getParent(), schemaName);
			t.setSchema(schemaName);
			t.setName(tableName);
		});
	}

	/**
	 * Gets the schema name for a table. For Snowflake tables without a schema,
	 * the schema is derived from the qualified table name.
	 * 
	 * @param eventReporter
	 * @param tableName
	 * @param parent
	 * @param schemaName
	 * @return the schema name, or null if none could be derived
	 */
	private static String getSchemaName(EventReporter eventReporter, String tableName, Database parent,
			String schemaName) {
		String newSchemaName = schemaName;

		// Derivation runs only when four things hold: the parent resolves to the Snowflake
		// resource type, the schema is null or empty, and a name exists. Otherwise the given
		// schema is returned as is.
		if (parent != null
				&& TableauDatabaseTypeUtil.getResourceForConnection("snowflake").equals(
						TableauDatabaseTypeUtil.getDatabaseTypeForConnectionType(parent, eventReporter))
				&& (newSchemaName == null || newSchemaName.isEmpty()) && tableName != null) {
			// derive the schema from the qualified table name
			newSchemaName = tableName;
			if (parent.getName() != null) {
				// Strips a leading database name, quoted or not and case-insensitive. With parent
				// MYDB, "mydb".PUBLIC.ORDERS becomes PUBLIC.ORDERS.
				Pattern dbName = Pattern.compile("^(\")?" + Pattern.quote(parent.getName()) + "(\")?\\.",
						Pattern.CASE_INSENSITIVE);
				Matcher matcher = dbName.matcher(newSchemaName);
				if (matcher.find()) {
					newSchemaName = newSchemaName.substring(matcher.end());
				}
			}
			// The greedy .* runs to the last dot, and end() - 1 drops that dot. So PUBLIC.ORDERS
			// gives PUBLIC and A.B.C gives A.B, while a name with no dot left gives a null schema.
			Pattern schemaPattern = Pattern.compile("^(\")?.*(\")?\\.", Pattern.CASE_INSENSITIVE);
			Matcher matcher = schemaPattern.matcher(newSchemaName);
			if (matcher.find()) {
				newSchemaName = newSchemaName.substring(0, matcher.end() - 1);
				newSchemaName = removeQuotesFromName(newSchemaName);
			} else {
				// nothing found
				newSchemaName = null;
			}

		}

		return newSchemaName;
	}

	private static String getOnlyTableName(EventReporter eventReporter, String tableName, Database parent,
			String schemaName) {
		// A null name is reported as a warning and returns null rather than failing.
		if (tableName == null) {
			eventReporter.reportWarning(
					"Table name is null for parent: "
							+ ((parent != null && parent.getName() != null) ? parent.getName()
									: "Unknown parent name")
							+ " with schema name: " + schemaName,
					Database.class);
			return null;
		}
		String trimmedName = tableName;
		// first remove parent here
		if (parent != null && parent.getName() != null) {
			Pattern dbName = Pattern.compile("^(\")?" + Pattern.quote(parent.getName()) + "(\")?\\.",
					Pattern.CASE_INSENSITIVE);
			Matcher matcher = dbName.matcher(trimmedName);
			if (matcher.find()) {
				trimmedName = trimmedName.substring(matcher.end());
			}
		}
		// remove schema name
		if (schemaName != null) {
			// Continuing the example, PUBLIC.ORDERS with schema PUBLIC leaves ORDERS. When the
			// schema prefix is absent, the name is kept.
			Pattern schemaPattern = Pattern.compile("^(\")?" + Pattern.quote(schemaName) + "(\")?\\.",
				Pattern.CASE_INSENSITIVE);
			Matcher matcher = schemaPattern.matcher(trimmedName);
			if (matcher.find()) {
				trimmedName = trimmedName.substring(matcher.end());
			}
		}
		
		// below requires the above to be successful because quotes could be around any combination of names with specific regex
		trimmedName = removeQuotesFromName(trimmedName);
		if (trimmedName.contains("<") || trimmedName.contains(">") || trimmedName.contains("]")) {
			eventReporter.reportWarning("Database table name contained a character which Tableau duplicates when used in Custom SQL statements ('<', '>', or ']'). There is a possibility the table will not link with other instances of the same table.  " + trimmedName, Database.class);
		}
		return trimmedName;
	}

	/**
	 * Strips one pair of quotes only when the name both starts and ends with one; null passes
	 * through.
	 */
	private static String removeQuotesFromName(String name) {
		String trimmedName = name;
		if (trimmedName != null && trimmedName.startsWith("\"") && trimmedName.endsWith("\"")) {
			trimmedName = trimmedName.substring(1, trimmedName.length() - 1);
		}
		return trimmedName;
	}

	@Override
	public String toString() {
		return "Name: '" + getName() + "' [id = " + getId() + ", luid = " + getLuid() + "]";
	}
}
