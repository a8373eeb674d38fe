package org.garvora.collectors.montecarlo.graphql;

/**
 * An enum representing the level a given asset is located at.
 */
@SuppressWarnings("unused")
public enum AssetSelectionLevel
{

	WAREHOUSE("WAREHOUSE"),

	DATABASE("DATABASE"),

	SCHEMA("SCHEMA"),

	TABLE("TABLE");

	private final String graphqlName;

	AssetSelectionLevel(String graphqlName)
	{
		this.graphqlName = graphqlName;
	}

	@Override
	public String toString()
	{
		// Returns the GraphQL name, which equals the constant name for every value here.
		// toString() and name() therefore agree.
		return graphqlName;
	}

}
