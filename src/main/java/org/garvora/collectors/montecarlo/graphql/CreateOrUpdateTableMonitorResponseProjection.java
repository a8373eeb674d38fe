/*
 * Builds the selection set for the createOrUpdateTableMonitor result. Each method adds a field
 * through add$ and returns this, so calls chain. tableMonitor carries a nested
 * TableMonitorResponseProjection, while yaml and __typename are plain fields. all$ selects all
 * three and uses a per-instance counter to bound how deep nested projections go.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrUpdateTableMonitorResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how many times all$ has entered the tableMonitor branch on this instance, keyed by a
     * path string. Every constructor starts it empty.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOrUpdateTableMonitorResponseProjection() {}
    
    public CreateOrUpdateTableMonitorResponseProjection(CreateOrUpdateTableMonitorResponseProjection projection) {
        super(projection);
    }

    public CreateOrUpdateTableMonitorResponseProjection(List<CreateOrUpdateTableMonitorResponseProjection> projections) {
        super(projections);
    }

	/**
	 * Uses a default depth of 3.
	 */
	public CreateOrUpdateTableMonitorResponseProjection all$() {
		return all$(3);
	}

	public CreateOrUpdateTableMonitorResponseProjection all$(int maxDepth) {
		// With maxDepth 3 the counter goes 0→1 and the nested projection gets all$(3−1=2).
		// Repeated calls on the same instance raise the counter to 2, 3 and 4, giving depths 1, 0
		// and −1. The fifth call finds 4 > 3 and skips the branch.
		if(projectionDepthOnFields.getOrDefault("CreateOrUpdateTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0) <= maxDepth) {
			projectionDepthOnFields.put("CreateOrUpdateTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", projectionDepthOnFields.getOrDefault("CreateOrUpdateTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0) + 1);
			tableMonitor(new TableMonitorResponseProjection().all$(maxDepth-projectionDepthOnFields.getOrDefault("CreateOrUpdateTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0)));
		}
		// yaml and __typename are added whatever the depth, because they have no sub-selection.
		yaml();
		typename();
		return this;
	}
    
    /**
      * Top-level monitor definition
      */
    public CreateOrUpdateTableMonitorResponseProjection tableMonitor(TableMonitorResponseProjection subProjection) {
        // A null alias requests the field under its own name.
        return tableMonitor(null, subProjection);
    }
    
    /**
      * Top-level monitor definition
      */
    public CreateOrUpdateTableMonitorResponseProjection tableMonitor(String alias, TableMonitorResponseProjection subProjection) {
        // Attaching the sub-projection makes its selections nest inside tableMonitor in the
        // rendered query.
        add$(new GraphQLResponseField("tableMonitor").alias(alias).projection(subProjection));
        return this;
    }

    /**
      * Placeholder for YAML config file
      */
    public CreateOrUpdateTableMonitorResponseProjection yaml() {
        return yaml(null);
    }
    
    /**
      * Placeholder for YAML config file
      */
    public CreateOrUpdateTableMonitorResponseProjection yaml(String alias) {
        add$(new GraphQLResponseField("yaml").alias(alias));
        return this;
    }

    public CreateOrUpdateTableMonitorResponseProjection typename() {
        return typename(null);
    }
    
    public CreateOrUpdateTableMonitorResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the object's type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


	@Override
	public CreateOrUpdateTableMonitorResponseProjection deepCopy$() {
		// The copy gets a fresh, empty depth counter from its field initializer.
		return new CreateOrUpdateTableMonitorResponseProjection(this);
	}
}
