/*
 * Builds the field selection for a login-details GraphQL response. Each selector wraps a field
 * name and an optional alias in a GraphQLResponseField, adds it to this projection and returns
 * this so calls chain. all$ selects every field, nesting a fresh SSO-details projection under sso.
 * A per-instance counter map limits how deep that nesting goes when all$ is called repeatedly.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class LoginDetailsResponseProjection
        extends GraphQLResponseProjection {

    /**
     * Counts, for each nested field key, how many times all$ has expanded that field on this
     * instance; the copy constructors leave it empty.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LoginDetailsResponseProjection() {
    }

    public LoginDetailsResponseProjection(LoginDetailsResponseProjection projection) {
        super(projection);
    }

    public LoginDetailsResponseProjection(List<LoginDetailsResponseProjection> projections) {
        super(projections);
    }

    public LoginDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * The sso counter starts at 0. On a fresh instance with maxDepth 3 the guard passes, the
     * counter becomes 1 and the nested projection gets all$(2). With maxDepth -1 the guard fails,
     * sso is left out and only __typename is added.
     */
    public LoginDetailsResponseProjection all$(final int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("LoginDetailsResponseProjection.SsoDetailsResponseProjection.sso", 0) <= maxDepth) {
            projectionDepthOnFields.put("LoginDetailsResponseProjection.SsoDetailsResponseProjection.sso", projectionDepthOnFields.getOrDefault("LoginDetailsResponseProjection.SsoDetailsResponseProjection.sso", 0) + 1);
            this.sso(
                    new SsoDetailsResponseProjection()
                            .all$((maxDepth - projectionDepthOnFields.getOrDefault("LoginDetailsResponseProjection.SsoDetailsResponseProjection.sso", 0)))
            );
        }
        this.typename();
        return this;
    }

    public LoginDetailsResponseProjection sso(SsoDetailsResponseProjection subProjection) {
        return sso(null, subProjection);
    }

    public LoginDetailsResponseProjection sso(String alias, SsoDetailsResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("sso").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public LoginDetailsResponseProjection typename() {
        return typename(null);
    }

    public LoginDetailsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public LoginDetailsResponseProjection deepCopy$() {
        return new LoginDetailsResponseProjection(this);
    }

}
