package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
* Response projection for MonitoredTableRuleObject 
*/
public class MonitoredTableRuleObjectResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /** 
     * Creates new instance of MonitoredTableRuleObjectResponseProjection with plain constructor
     */
    public MonitoredTableRuleObjectResponseProjection() {
        // plain constructor
    }

    /** 
     * Creates new instance of MonitoredTableRuleObjectResponseProjection based on the input projection.
     *
     * @param projection Projection to copy
     */
    public MonitoredTableRuleObjectResponseProjection(MonitoredTableRuleObjectResponseProjection projection) {
        // Builds on the given projection through the parent class. This instance still gets a new,
        // empty depth map.
        super(projection);
    }

    /** 
     * Creates new instance of MonitoredTableRuleObjectResponseProjection from the provided projections.
     *
     * @param projections List of projections to concatenate with this one
     */
    public MonitoredTableRuleObjectResponseProjection(List<MonitoredTableRuleObjectResponseProjection> projections) {
        // Combines the listed projections through the parent class.
        super(projections);
    }

    /** 
     * Includes all fields for current projection, using the default maximum depth of 3.
     */
    public MonitoredTableRuleObjectResponseProjection all$() {
        // The default of 3 has no effect here, because all$(int) ignores its argument.
        return all$(3);
    }

    /** 
     * Includes all fields for current projection, users can limit for nested fields using maxDepth
     * to overcome self-dependencies in the schema.
     *
     * @param maxDepth  maximum depth to go starting from parent field
     *
     * @return          current projection with all possible child fields of the object
     */
    public MonitoredTableRuleObjectResponseProjection all$(int maxDepth) {
        // maxDepth is not used. No field of this type takes a sub-projection, so every call
        // selects the same fields: all of them in field order, then __typename.
        id();
        dataset();
        isExclude();
        project();
        ruleType();
        tableRuleAttribute();
        tableRuleText();
        source();
        monitoredRuleType();
        typename();
        return this;
    }

    /** 
     * id
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection id() {
        return id(null);
    }

    /** 
     * id with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection id(String alias) {
        // The string is the field name that gets sent in the query. The Java method name has no
        // effect on the request.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /** 
     * dataset
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection dataset() {
        return dataset(null);
    }

    /** 
     * dataset with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    /** 
     * isExclude
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection isExclude() {
        return isExclude(null);
    }

    /** 
     * isExclude with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection isExclude(String alias) {
        add$(new GraphQLResponseField("isExclude").alias(alias));
        return this;
    }

    /** 
     * project
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection project() {
        return project(null);
    }

    /** 
     * project with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection project(String alias) {
        add$(new GraphQLResponseField("project").alias(alias));
        return this;
    }

    /** 
     * ruleType
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection ruleType() {
        return ruleType(null);
    }

    /** 
     * ruleType with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection ruleType(String alias) {
        add$(new GraphQLResponseField("ruleType").alias(alias));
        return this;
    }

    /** 
     * tableRuleAttribute
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection tableRuleAttribute() {
        return tableRuleAttribute(null);
    }

    /** 
     * tableRuleAttribute with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection tableRuleAttribute(String alias) {
        add$(new GraphQLResponseField("tableRuleAttribute").alias(alias));
        return this;
    }

    /** 
     * tableRuleText
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection tableRuleText() {
        return tableRuleText(null);
    }

    /** 
     * tableRuleText with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection tableRuleText(String alias) {
        add$(new GraphQLResponseField("tableRuleText").alias(alias));
        return this;
    }

    /** 
     * source
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection source() {
        return source(null);
    }

    /** 
     * source with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection source(String alias) {
        add$(new GraphQLResponseField("source").alias(alias));
        return this;
    }

    /** 
     * monitoredRuleType
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection monitoredRuleType() {
        return monitoredRuleType(null);
    }

    /** 
     * monitoredRuleType with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection monitoredRuleType(String alias) {
        add$(new GraphQLResponseField("monitoredRuleType").alias(alias));
        return this;
    }

    /** 
     * __typename
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection typename() {
        return typename(null);
    }

    /** 
     * __typename with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleObjectResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleObjectResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the concrete object type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /** 
     * @return deep copy of the current MonitoredTableRuleObjectResponseProjection
     */
    @Override
    public MonitoredTableRuleObjectResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy has its own depth map.
        return new MonitoredTableRuleObjectResponseProjection(this);
    }
}
