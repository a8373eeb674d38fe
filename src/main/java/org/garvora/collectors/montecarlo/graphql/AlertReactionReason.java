/*
 * Lists the three reasons that can go with an alert reaction. toString returns each constant's
 * GraphQL enum name, which matches the constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AlertReactionReason {
	DETECTOR_TOO_SENSITIVE("DETECTOR_TOO_SENSITIVE"),

	DONT_CARE_ABOUT_THIS_TABLE("DONT_CARE_ABOUT_THIS_TABLE"),

	SEEN_THIS_TOO_MANY_TIMES("SEEN_THIS_TOO_MANY_TIMES");

	private final String graphqlName;

	AlertReactionReason(String graphqlName) {
		this.graphqlName = graphqlName;
	}

	@Override
	public String toString() {
		return graphqlName;
	}
}
