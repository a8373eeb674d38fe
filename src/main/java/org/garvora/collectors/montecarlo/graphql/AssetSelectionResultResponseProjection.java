/*
 * Builds the GraphQL field selection for one asset selection result entry. It uses only leaf
 * fields: name, id, type, three count fields, selected, mcon and __typename. Each field has a
 * no-argument method that delegates with a null alias, and an alias overload that appends the
 * field to the library base projection. All methods return this so selections chain, and all$
 * requests every field in one call.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetSelectionResultResponseProjection extends GraphQLResponseProjection
{
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

	public AssetSelectionResultResponseProjection()
	{
		super();
	}

	public AssetSelectionResultResponseProjection(AssetSelectionResultResponseProjection projection)
	{
		super(projection);
	}

	public AssetSelectionResultResponseProjection(List<AssetSelectionResultResponseProjection> projections)
	{
		super(projections);
	}

	public AssetSelectionResultResponseProjection all$()
	{
		return all$(3);
	}

	/**
	 * Adds the nine fields in a fixed order. None nests a sub-projection, so the depth argument
	 * bounds nothing, and all$() with its default of 3 gives the same selection as any other
	 * value.
	 */
	public AssetSelectionResultResponseProjection all$(int maxDepth)
	{
		name();
		id();
		type();
		count();
		countUnselected();
		countDatabaseSchema();
		selected();
		mcon();
		typename();
		return this;
	}

	public AssetSelectionResultResponseProjection name()
	{
		return name(null);
	}

	public AssetSelectionResultResponseProjection name(String alias)
	{
		add$(new GraphQLResponseField("name").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection id()
	{
		return id(null);
	}

	public AssetSelectionResultResponseProjection id(String alias)
	{
		add$(new GraphQLResponseField("id").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection type()
	{
		return type(null);
	}

	public AssetSelectionResultResponseProjection type(String alias)
	{
		add$(new GraphQLResponseField("type").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection count()
	{
		return count(null);
	}

	/**
	 * An alias lets the caller request count under another key, for example count("total") beside
	 * count() to receive the same value twice.
	 */
	public AssetSelectionResultResponseProjection count(String alias)
	{
		add$(new GraphQLResponseField("count").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection countUnselected()
	{
		return countUnselected(null);
	}

	public AssetSelectionResultResponseProjection countUnselected(String alias)
	{
		add$(new GraphQLResponseField("countUnselected").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection countDatabaseSchema()
	{
		return countDatabaseSchema(null);
	}

	public AssetSelectionResultResponseProjection countDatabaseSchema(String alias)
	{
		add$(new GraphQLResponseField("countDatabaseSchema").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection selected()
	{
		return selected(null);
	}

	public AssetSelectionResultResponseProjection selected(String alias)
	{
		add$(new GraphQLResponseField("selected").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection mcon()
	{
		return mcon(null);
	}

	public AssetSelectionResultResponseProjection mcon(String alias)
	{
		add$(new GraphQLResponseField("mcon").alias(alias));
		return this;
	}

	public AssetSelectionResultResponseProjection typename()
	{
		return typename(null);
	}

	public AssetSelectionResultResponseProjection typename(String alias)
	{
		add$(new GraphQLResponseField("__typename").alias(alias));
		return this;
	}

	/**
	 * Returns a new projection built by the copy constructor from this one, typed as this subclass
	 * so chaining keeps working after a copy.
	 */
	@Override
	public AssetSelectionResultResponseProjection deepCopy$()
	{
		return new AssetSelectionResultResponseProjection(this);
	}
}
