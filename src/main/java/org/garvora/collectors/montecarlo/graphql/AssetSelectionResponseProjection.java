/*
 * Builds the GraphQL field selection for an asset selection: the nested databases, filters and
 * exclusions objects, each described by its own sub-projection, plus __typename. all$ fills all of
 * them at once and bounds nesting with a per-instance counter map. The single-field methods let
 * callers pick fields and pass their own sub-projection. Every method appends to the projection
 * held by the library base class and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetSelectionResponseProjection extends GraphQLResponseProjection
{
	// counts how often each nested field was expanded by "all$", to limit the recursion depth
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

	public AssetSelectionResponseProjection()
	{
		super();
	}

	public AssetSelectionResponseProjection(AssetSelectionResponseProjection projection)
	{
		super(projection);
	}

	public AssetSelectionResponseProjection(List<AssetSelectionResponseProjection> projections)
	{
		super(projections);
	}

	public AssetSelectionResponseProjection all$()
	{
		return all$(3);
	}

	/**
	 * For each nested field the counter is read, raised by one, and the raised value is subtracted
	 * from maxDepth for the child's all$ call. With maxDepth 3 on a fresh instance, each counter
	 * goes from 0 to 1 and each child gets all$(2); a second call on the same instance gives
	 * all$(1). A counter reaches 4 on the fourth call, so with maxDepth 3 the fifth call skips
	 * that field. Children are new instances with empty maps, so their counters start at zero, and
	 * __typename is added on every call.
	 */
	public AssetSelectionResponseProjection all$(int maxDepth)
	{
		if (projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetIncludeDatabaseResponseProjection.databases", 0) <= maxDepth)
		{
			projectionDepthOnFields.put("AssetSelectionResponseProjection.AssetIncludeDatabaseResponseProjection.databases", projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetIncludeDatabaseResponseProjection.databases", 0) + 1);
			databases(new AssetIncludeDatabaseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetIncludeDatabaseResponseProjection.databases", 0)));
		}
		if (projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.filters", 0) <= maxDepth)
		{
			projectionDepthOnFields.put("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.filters", projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.filters", 0) + 1);
			filters(new AssetFilterInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.filters", 0)));
		}
		if (projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.exclusions", 0) <= maxDepth)
		{
			projectionDepthOnFields.put("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.exclusions", projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.exclusions", 0) + 1);
			exclusions(new AssetFilterInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetSelectionResponseProjection.AssetFilterInterfaceResponseProjection.exclusions", 0)));
		}
		typename();
		return this;
	}

	public AssetSelectionResponseProjection databases(AssetIncludeDatabaseResponseProjection subProjection)
	{
		return databases(null, subProjection);
	}

	/**
	 * The sub-projection decides which fields of each database entry are requested, and a null
	 * alias keeps the field's own name.
	 */
	public AssetSelectionResponseProjection databases(String alias, AssetIncludeDatabaseResponseProjection subProjection)
	{
		add$(new GraphQLResponseField("databases").alias(alias).projection(subProjection));
		return this;
	}

	public AssetSelectionResponseProjection filters(AssetFilterInterfaceResponseProjection subProjection)
	{
		return filters(null, subProjection);
	}

	public AssetSelectionResponseProjection filters(String alias, AssetFilterInterfaceResponseProjection subProjection)
	{
		add$(new GraphQLResponseField("filters").alias(alias).projection(subProjection));
		return this;
	}

	public AssetSelectionResponseProjection exclusions(AssetFilterInterfaceResponseProjection subProjection)
	{
		return exclusions(null, subProjection);
	}

	public AssetSelectionResponseProjection exclusions(String alias, AssetFilterInterfaceResponseProjection subProjection)
	{
		add$(new GraphQLResponseField("exclusions").alias(alias).projection(subProjection));
		return this;
	}

	public AssetSelectionResponseProjection typename()
	{
		return typename(null);
	}

	public AssetSelectionResponseProjection typename(String alias)
	{
		add$(new GraphQLResponseField("__typename").alias(alias));
		return this;
	}

	/**
	 * The copy is built through the copy constructor, and its counter map starts empty because
	 * only the field initializer fills it, so all$ on the copy begins with fresh depth counts.
	 */
	@Override
	public AssetSelectionResponseProjection deepCopy$()
	{
		return new AssetSelectionResponseProjection(this);
	}
}
