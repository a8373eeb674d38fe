/*
 * Holds one asset selection as plain data: the databases to include and two lists of asset
 * filters, one selecting and one excluding. Values come in through the constructors, the setters
 * or the nested Builder. toString renders them as a GraphQL-style object through the library
 * serializer.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AssetSelection implements Serializable
{
	private static final long serialVersionUID = 1L;
	private @NonNull List<AssetIncludeDatabase> databases;
	private @NonNull List<AssetFilterInterface> filters;
	private @NonNull List<AssetFilterInterface> exclusions;

	/**
	 * Leaves all three lists null until a setter runs, and toString then omits them.
	 */
	public AssetSelection()
	{
		super();
	}

	public AssetSelection(List<AssetIncludeDatabase> databases, List<AssetFilterInterface> filters, List<AssetFilterInterface> exclusions)
	{
		super();
		this.databases = databases;
		this.filters = filters;
		this.exclusions = exclusions;
	}

	public List<AssetIncludeDatabase> getDatabases()
	{
		return databases;
	}

	public void setDatabases(List<AssetIncludeDatabase> databases)
	{
		this.databases = databases;
	}

	public List<AssetFilterInterface> getFilters()
	{
		return filters;
	}

	public void setFilters(List<AssetFilterInterface> filters)
	{
		this.filters = filters;
	}

	public List<AssetFilterInterface> getExclusions()
	{
		return exclusions;
	}

	public void setExclusions(List<AssetFilterInterface> exclusions)
	{
		this.exclusions = exclusions;
	}

	@Override
	public String toString()
	{
		// Each list is written only when non-null. With only databases set the result is "{
		// databases: ... }"; with none set it is the joiner's bare prefix and suffix, "{  }".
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

	/**
	 * Collects the lists one setter at a time. A list never set stays null in the built object,
	 * and each list is passed on as the same reference, not a copy.
	 */
	public static class Builder
	{

		private List<AssetIncludeDatabase> databases;
		private List<AssetFilterInterface> filters;
		private List<AssetFilterInterface> exclusions;

		public Builder setDatabases(List<AssetIncludeDatabase> databases)
		{
			this.databases = databases;
			return this;
		}

		public Builder setFilters(List<AssetFilterInterface> filters)
		{
			this.filters = filters;
			return this;
		}

		public Builder setExclusions(List<AssetFilterInterface> exclusions)
		{
			this.exclusions = exclusions;
			return this;
		}

		public AssetSelection build()
		{
			return new AssetSelection(databases, filters, exclusions);
		}
	}
}
