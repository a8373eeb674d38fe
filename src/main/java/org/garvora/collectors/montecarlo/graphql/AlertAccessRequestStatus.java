/*
 * Lists the three statuses an alert access request can have; toString gives each one's GraphQL
 * enum name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AlertAccessRequestStatus {
	PENDING("PENDING"),

	RESOLVED("RESOLVED"),

	EXPIRED("EXPIRED");

	private final String graphqlName;

	AlertAccessRequestStatus(String graphqlName) {
		this.graphqlName = graphqlName;
	}

	@Override
	public String toString() {
		return graphqlName;
	}
}
