/*
 * Carries an asset selection as input data: included databases plus filter and exclusion lists
 * whose items are filter union inputs. It has the same shape as the response-side selection type,
 * with input classes in place of response ones. It is filled through the constructors, the setters
 * or the nested Builder. toString turns it into a GraphQL-style object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

@SuppressWarnings({"deprecation", "unused"})
public class AssetSelectionInput implements Serializable
{
	private static final long serialVersionUID = 1L;

	// A null list is left out of toString output entirely, whereas an empty list is still written
	// as an entry.
	private List<AssetIncludeDatabaseInput> databases;

	private List<AssetFilterUnionInput> filters;

	private List<AssetFilterUnionInput> exclusions;

	public AssetSelectionInput()
	{
		super();
	}

	public AssetSelectionInput(List<AssetIncludeDatabaseInput> databases, List<AssetFilterUnionInput> filters, List<AssetFilterUnionInput> exclusions)
	{
		super();
		this.databases = databases;
		this.filters = filters;
		this.exclusions = exclusions;
	}

	public List<AssetIncludeDatabaseInput> getDatabases()
	{
		return databases;
	}

	public void setDatabases(List<AssetIncludeDatabaseInput> databases)
	{
		this.databases = databases;
	}

	public List<AssetFilterUnionInput> getFilters()
	{
		return filters;
	}

	public void setFilters(List<AssetFilterUnionInput> filters)
	{
		this.filters = filters;
	}

	public List<AssetFilterUnionInput> getExclusions()
	{
		return exclusions;
	}

	public void setExclusions(List<AssetFilterUnionInput> exclusions)
	{
		this.exclusions = exclusions;
	}

	@Override
	public String toString()
	{
		// Entries keep the fixed order databases, filters, exclusions, joined by ", " inside "{ "
		// and " }". For example, with databases null and the other two set, the result is "{
		// filters: ..., exclusions: ... }".
		StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (databases != null)
			joiner.add("databases: " + GraphQLRequestSerializer.getEntry(databases));
		if (filters != null)
			joiner.add("filters: " + GraphQLRequestSerializer.getEntry(filters));
		if (exclusions != null)
			joiner.add("exclusions: " + GraphQLRequestSerializer.getEntry(exclusions));
		return joiner.toString();
	}

	public static Builder builder()
	{
		return new Builder();
	}

	// Fields start null. build() hands them to the three-argument constructor as they stand, so
	// the builder and the built object share the same list references.
	public static class Builder
	{

		private List<AssetIncludeDatabaseInput> databases;
		private List<AssetFilterUnionInput> filters;
		private List<AssetFilterUnionInput> exclusions;

		public Builder setDatabases(List<AssetIncludeDatabaseInput> databases)
		{
			this.databases = databases;
			return this;
		}

		public Builder setFilters(List<AssetFilterUnionInput> filters)
		{
			this.filters = filters;
			return this;
		}

		public Builder setExclusions(List<AssetFilterUnionInput> exclusions)
		{
			this.exclusions = exclusions;
			return this;
		}

		public AssetSelectionInput build()
		{
			return new AssetSelectionInput(databases, filters, exclusions);
		}
	}
}
