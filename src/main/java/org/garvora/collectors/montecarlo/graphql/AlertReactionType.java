package org.garvora.collectors.montecarlo.graphql;

/**
 * toString returns graphqlName, the text rendered for each constant.
 */
public enum AlertReactionType {
	HELPFUL("HELPFUL"),

	NOT_HELPFUL("NOT_HELPFUL");

	private final String graphqlName;

	AlertReactionType(String graphqlName) {
		this.graphqlName = graphqlName;
	}

	@Override
	public String toString() {
		return graphqlName;
	}
}
