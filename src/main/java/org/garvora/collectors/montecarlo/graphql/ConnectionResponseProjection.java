/*
 * Builds the GraphQL selection set for a Connection object. Each field method wraps one schema
 * field name in a GraphQLResponseField, registers it through the inherited add$, and returns this
 * so calls can be chained. Object-typed fields take a nested projection that becomes their
 * sub-selection, and dbtProjects can also carry argument input. all$ selects every field in schema
 * order and fills the object fields by building new nested projections with a shrinking depth,
 * tracked per field in a map that belongs to this instance. The no-alias overloads delegate to the
 * aliased form, so each field has a single path to add$.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConnectionResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ on this instance has expanded it; keys join
     * this class, the nested projection class and the field name. Only all$ reads or writes it,
     * and every new instance, including one made by either the copy or the merging constructor,
     * starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ConnectionResponseProjection() {
    }

    /**
     * Copies the selection through the superclass constructor; the depth map is not passed along,
     * so the copy counts all$ expansions from zero.
     */
    public ConnectionResponseProjection(ConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges several projections through the superclass constructor; as with the copy constructor,
     * the depth counts start empty.
     */
    public ConnectionResponseProjection(List<ConnectionResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3 for nested object fields.
     */
    public ConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds scalar fields directly and guards each object field with its counter: while the stored
     * count is at most maxDepth, it raises the count and passes maxDepth minus the new count to
     * the nested all$. Example on one instance with maxDepth 3: the first call stores 1 and passes
     * 2, then 2 and 1, then 3 and 0, then 4 and -1; a fifth call finds 4 > 3 and skips that field.
     * A negative maxDepth on entry skips every object field, since 0 <= -1 is false.
     */
    public ConnectionResponseProjection all$(int maxDepth) {
        id();
        deletedAt();
        uuid();
        type();
        subtype();
        name();
        // The count is stored before the nested call, so the depth handed down already includes
        // this expansion; the same get, put, get pattern repeats below for each object field under
        // its own key.
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.AccountResponseProjection.account", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.AccountResponseProjection.account", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.AccountResponseProjection.account", 0) + 1);
            account(new AccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.AccountResponseProjection.account", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.WarehouseResponseProjection.warehouse", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.WarehouseResponseProjection.warehouse", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.WarehouseResponseProjection.warehouse", 0) + 1);
            warehouse(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.BiContainerResponseProjection.biContainer", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.BiContainerResponseProjection.biContainer", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.BiContainerResponseProjection.biContainer", 0) + 1);
            biContainer(new BiContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.BiContainerResponseProjection.biContainer", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.EtlContainerResponseProjection.etlContainer", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.EtlContainerResponseProjection.etlContainer", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.EtlContainerResponseProjection.etlContainer", 0) + 1);
            etlContainer(new EtlContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.EtlContainerResponseProjection.etlContainer", 0)));
        }
        deletionProtection();
        jobTypes();
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.StreamingClusterResponseProjection.streamingCluster", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.StreamingClusterResponseProjection.streamingCluster", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.StreamingClusterResponseProjection.streamingCluster", 0) + 1);
            streamingCluster(new StreamingClusterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.StreamingClusterResponseProjection.streamingCluster", 0)));
        }
        credentialsS3Key();
        integrationGatewayCredentialsKey();
        data();
        createdOn();
        updatedOn();
        isActive();
        disabledOn();
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.DbtProjectConnectionResponseProjection.dbtProjects", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.DbtProjectConnectionResponseProjection.dbtProjects", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.DbtProjectConnectionResponseProjection.dbtProjects", 0) + 1);
            dbtProjects(new DbtProjectConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.DbtProjectConnectionResponseProjection.dbtProjects", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifier", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifier", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifier", 0) + 1);
            connectionIdentifier(new ConnectionIdentifierResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifier", 0)));
        }
        // connectionIdentifiers uses the same nested projection type as connectionIdentifier but a
        // separate counter key, so the two fields' depths are tracked independently.
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifiers", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifiers", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifiers", 0) + 1);
            connectionIdentifiers(new ConnectionIdentifierResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.ConnectionIdentifierResponseProjection.connectionIdentifiers", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.JobErrorResponseProjection.jobErrors", 0) <= maxDepth) {
            projectionDepthOnFields.put("ConnectionResponseProjection.JobErrorResponseProjection.jobErrors", projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.JobErrorResponseProjection.jobErrors", 0) + 1);
            jobErrors(new JobErrorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConnectionResponseProjection.JobErrorResponseProjection.jobErrors", 0)));
        }
        // These scalar fields and __typename are added without any depth check, so they appear at
        // every depth, even when all object fields were skipped.
        resolvedConnectionType();
        sqlJobTimeoutMaximum();
        typename();
        return this;
    }
    
    /**
     * Each no-argument field method passes a null alias, which leaves the aliased overload as the
     * one place that builds and registers the field.
     */
    public ConnectionResponseProjection id() {
        return id(null);
    }
    
    public ConnectionResponseProjection id(String alias) {
        // The string given to GraphQLResponseField is what goes into the query, so it must match
        // the schema spelling exactly; the Java method name does not reach the query.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection deletedAt() {
        return deletedAt(null);
    }
    
    public ConnectionResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection uuid() {
        return uuid(null);
    }
    
    public ConnectionResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection type() {
        return type(null);
    }
    
    public ConnectionResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection subtype() {
        return subtype(null);
    }
    
    public ConnectionResponseProjection subtype(String alias) {
        add$(new GraphQLResponseField("subtype").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection name() {
        return name(null);
    }
    
    public ConnectionResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }
    
    /**
     * Object-typed fields attach the caller's sub-projection as the field's nested selection;
     * unlike all$, these methods leave its contents entirely to the caller.
     */
    public ConnectionResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }
    
    public ConnectionResponseProjection account(String alias, AccountResponseProjection subProjection) {
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        return warehouse(null, subProjection);
    }
    
    public ConnectionResponseProjection warehouse(String alias, WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouse").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection biContainer(BiContainerResponseProjection subProjection) {
        return biContainer(null, subProjection);
    }
    
    public ConnectionResponseProjection biContainer(String alias, BiContainerResponseProjection subProjection) {
        add$(new GraphQLResponseField("biContainer").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection etlContainer(EtlContainerResponseProjection subProjection) {
        return etlContainer(null, subProjection);
    }
    
    public ConnectionResponseProjection etlContainer(String alias, EtlContainerResponseProjection subProjection) {
        add$(new GraphQLResponseField("etlContainer").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection deletionProtection() {
        return deletionProtection(null);
    }
    
    public ConnectionResponseProjection deletionProtection(String alias) {
        add$(new GraphQLResponseField("deletionProtection").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection jobTypes() {
        return jobTypes(null);
    }
    
    public ConnectionResponseProjection jobTypes(String alias) {
        add$(new GraphQLResponseField("jobTypes").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection streamingCluster(StreamingClusterResponseProjection subProjection) {
        return streamingCluster(null, subProjection);
    }
    
    public ConnectionResponseProjection streamingCluster(String alias, StreamingClusterResponseProjection subProjection) {
        add$(new GraphQLResponseField("streamingCluster").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection credentialsS3Key() {
        return credentialsS3Key(null);
    }
    
    public ConnectionResponseProjection credentialsS3Key(String alias) {
        add$(new GraphQLResponseField("credentialsS3Key").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection integrationGatewayCredentialsKey() {
        return integrationGatewayCredentialsKey(null);
    }
    
    public ConnectionResponseProjection integrationGatewayCredentialsKey(String alias) {
        add$(new GraphQLResponseField("integrationGatewayCredentialsKey").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection data() {
        return data(null);
    }
    
    public ConnectionResponseProjection data(String alias) {
        add$(new GraphQLResponseField("data").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection createdOn() {
        return createdOn(null);
    }
    
    public ConnectionResponseProjection createdOn(String alias) {
        add$(new GraphQLResponseField("createdOn").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection updatedOn() {
        return updatedOn(null);
    }
    
    public ConnectionResponseProjection updatedOn(String alias) {
        add$(new GraphQLResponseField("updatedOn").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection isActive() {
        return isActive(null);
    }
    
    public ConnectionResponseProjection isActive(String alias) {
        add$(new GraphQLResponseField("isActive").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection disabledOn() {
        return disabledOn(null);
    }
    
    public ConnectionResponseProjection disabledOn(String alias) {
        add$(new GraphQLResponseField("disabledOn").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection dbtProjects(DbtProjectConnectionResponseProjection subProjection) {
        // The cast is required: a bare null would match both the String-alias overload and the
        // ConnectionDbtProjectsParametrizedInput overload, and the call would not compile.
        return dbtProjects((String) null, subProjection);
    }
    
    public ConnectionResponseProjection dbtProjects(String alias, DbtProjectConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dbtProjects").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * Sends dbtProjects with arguments taken from input; all$ uses the argument-free form instead.
     */
    public ConnectionResponseProjection dbtProjects(ConnectionDbtProjectsParametrizedInput input, DbtProjectConnectionResponseProjection subProjection) {
        return dbtProjects(null, input, subProjection);
    }
    
    public ConnectionResponseProjection dbtProjects(String alias, ConnectionDbtProjectsParametrizedInput input, DbtProjectConnectionResponseProjection subProjection) {
        // parameters is applied before projection, so the one field carries both its arguments and
        // its sub-selection.
        add$(new GraphQLResponseField("dbtProjects").alias(alias).parameters(input).projection(subProjection));
        return this;
    }
    
    /**
     * Marked deprecated, yet all$ reaches the connectionIdentifier field through this one-argument
     * overload.
     */
    @Deprecated
    public ConnectionResponseProjection connectionIdentifier(ConnectionIdentifierResponseProjection subProjection) {
        return connectionIdentifier(null, subProjection);
    }
    
    public ConnectionResponseProjection connectionIdentifier(String alias, ConnectionIdentifierResponseProjection subProjection) {
        add$(new GraphQLResponseField("connectionIdentifier").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection connectionIdentifiers(ConnectionIdentifierResponseProjection subProjection) {
        return connectionIdentifiers(null, subProjection);
    }
    
    public ConnectionResponseProjection connectionIdentifiers(String alias, ConnectionIdentifierResponseProjection subProjection) {
        add$(new GraphQLResponseField("connectionIdentifiers").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection jobErrors(JobErrorResponseProjection subProjection) {
        return jobErrors(null, subProjection);
    }
    
    public ConnectionResponseProjection jobErrors(String alias, JobErrorResponseProjection subProjection) {
        add$(new GraphQLResponseField("jobErrors").alias(alias).projection(subProjection));
        return this;
    }
    
    public ConnectionResponseProjection resolvedConnectionType() {
        return resolvedConnectionType(null);
    }
    
    public ConnectionResponseProjection resolvedConnectionType(String alias) {
        add$(new GraphQLResponseField("resolvedConnectionType").alias(alias));
        return this;
    }
    
    public ConnectionResponseProjection sqlJobTimeoutMaximum() {
        return sqlJobTimeoutMaximum(null);
    }
    
    public ConnectionResponseProjection sqlJobTimeoutMaximum(String alias) {
        add$(new GraphQLResponseField("sqlJobTimeoutMaximum").alias(alias));
        return this;
    }
    
    /**
     * Maps to the GraphQL meta-field __typename, which returns the name of the object's concrete
     * type; the method name drops the leading underscores.
     */
    public ConnectionResponseProjection typename() {
        return typename(null);
    }
    
    public ConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
    
    /**
     * Builds the result with the copy constructor, so the copy has its own empty depth counters.
     */
    @Override
    public ConnectionResponseProjection deepCopy$() {
        return new ConnectionResponseProjection(this);
    }
}
