/*
 * Builds the GraphQL field selection for a database entry of an asset selection. Each field method
 * appends one leaf field to the projection kept by the library base class and returns this, so
 * calls chain; all$ chains name, schemas and __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetIncludeDatabaseResponseProjection extends GraphQLResponseProjection
{
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

	public AssetIncludeDatabaseResponseProjection()
	{
		super();
	}

	public AssetIncludeDatabaseResponseProjection(AssetIncludeDatabaseResponseProjection projection)
	{
		super(projection);
	}

	public AssetIncludeDatabaseResponseProjection(List<AssetIncludeDatabaseResponseProjection> projections)
	{
		super(projections);
	}

	public AssetIncludeDatabaseResponseProjection all$()
	{
		return all$(3);
	}

	/**
	 * Adds name, schemas and __typename in that order; none takes a sub-projection, so maxDepth
	 * bounds no nested field and any value gives the same selection.
	 */
	public AssetIncludeDatabaseResponseProjection all$(int maxDepth)
	{
		name();
		schemas();
		typename();
		return this;
	}

	public AssetIncludeDatabaseResponseProjection name()
	{
		return name(null);
	}

	/**
	 * A null alias, as passed by name(), requests the field under its own name.
	 */
	public AssetIncludeDatabaseResponseProjection name(String alias)
	{
		add$(new GraphQLResponseField("name").alias(alias));
		return this;
	}

	public AssetIncludeDatabaseResponseProjection schemas()
	{
		return schemas(null);
	}

	public AssetIncludeDatabaseResponseProjection schemas(String alias)
	{
		add$(new GraphQLResponseField("schemas").alias(alias));
		return this;
	}

	public AssetIncludeDatabaseResponseProjection typename()
	{
		return typename(null);
	}

	public AssetIncludeDatabaseResponseProjection typename(String alias)
	{
		add$(new GraphQLResponseField("__typename").alias(alias));
		return this;
	}

	/**
	 * Goes through the copy constructor, typed as this subclass so chaining continues after a
	 * copy.
	 */
	@Override
	public AssetIncludeDatabaseResponseProjection deepCopy$()
	{
		return new AssetIncludeDatabaseResponseProjection(this);
	}
}
