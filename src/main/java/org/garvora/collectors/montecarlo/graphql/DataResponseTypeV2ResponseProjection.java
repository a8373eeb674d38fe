/*
 * Builds the set of fields a GraphQL query asks for on a DataResponseTypeV2 result. Each field
 * method adds one field, optionally aliased, to the base projection and returns this, so calls
 * chain. all$ adds every scalar field, the responseMetadata field with a fresh nested projection,
 * and __typename. It uses a per-instance counter map to limit how deep the nested projection goes.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataResponseTypeV2ResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ has expanded that field on this instance;
     * it starts empty for each new object, including copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataResponseTypeV2ResponseProjection() {
        super();
    }

    public DataResponseTypeV2ResponseProjection(DataResponseTypeV2ResponseProjection fragment) {
        super(fragment);
    }

    public DataResponseTypeV2ResponseProjection(List<DataResponseTypeV2ResponseProjection> fragments) {
        super(fragments);
    }

    public DataResponseTypeV2ResponseProjection all$() {
        return all$(3);
    }

    public DataResponseTypeV2ResponseProjection all$(int maxDepth) {
        dataFrame();
        sqlQuery();
        presignedUrl();
        isCustomerHostedData();
        // Worked example for a fresh instance with all$(3): the count is 0, which is ≤ 3, so it
        // becomes 1 and the nested projection gets all$(2). A second all$(3) on the same instance
        // passes 1, the fourth passes -1, and the fifth finds 4 > 3 and skips responseMetadata.
        if (projectionDepthOnFields.getOrDefault("DataResponseTypeV2ResponseProjection.ResponseMetadataInterfaceResponseProjection.responseMetadata", 0) <= maxDepth) {
            projectionDepthOnFields.put("DataResponseTypeV2ResponseProjection.ResponseMetadataInterfaceResponseProjection.responseMetadata", (projectionDepthOnFields.getOrDefault("DataResponseTypeV2ResponseProjection.ResponseMetadataInterfaceResponseProjection.responseMetadata", 0) + 1));
            // The increment happens before this line, so the nested depth already subtracts the
            // updated count.
            responseMetadata(new ResponseMetadataInterfaceResponseProjection().all$((maxDepth - projectionDepthOnFields.getOrDefault("DataResponseTypeV2ResponseProjection.ResponseMetadataInterfaceResponseProjection.responseMetadata", 0))));
        }
        typename();
        return this;
    }

    public DataResponseTypeV2ResponseProjection dataFrame() {
        return dataFrame(null);
    }

    public DataResponseTypeV2ResponseProjection dataFrame(String alias) {
        // The no-arg variants delegate here with a null alias; every field method follows this
        // add-then-return-this pattern.
        add$(new GraphQLResponseField("dataFrame").alias(alias));
        return this;
    }

    /**
     * SQL query string.
     */
    public DataResponseTypeV2ResponseProjection sqlQuery() {
        return sqlQuery(null);
    }

    public DataResponseTypeV2ResponseProjection sqlQuery(String alias) {
        add$(new GraphQLResponseField("sqlQuery").alias(alias));
        return this;
    }

    public DataResponseTypeV2ResponseProjection presignedUrl() {
        return presignedUrl(null);
    }

    public DataResponseTypeV2ResponseProjection presignedUrl(String alias) {
        add$(new GraphQLResponseField("presignedUrl").alias(alias));
        return this;
    }

    /**
     * True if data is customer-hosted.
     */
    public DataResponseTypeV2ResponseProjection isCustomerHostedData() {
        return isCustomerHostedData(null);
    }

    public DataResponseTypeV2ResponseProjection isCustomerHostedData(String alias) {
        add$(new GraphQLResponseField("isCustomerHostedData").alias(alias));
        return this;
    }

    /**
     * Metadata about the data response.
     */
    public DataResponseTypeV2ResponseProjection responseMetadata(ResponseMetadataInterfaceResponseProjection subProjection) {
        return responseMetadata(null, subProjection);
    }

    public DataResponseTypeV2ResponseProjection responseMetadata(String alias, ResponseMetadataInterfaceResponseProjection subProjection) {
        // Attaches the sub-projection so the request selects only the fields chosen inside it.
        add$(new GraphQLResponseField("responseMetadata").alias(alias).projection(subProjection));
        return this;
    }

    public DataResponseTypeV2ResponseProjection typename() {
        return typename(null);
    }

    public DataResponseTypeV2ResponseProjection typename(String alias) {
        // Requests the __typename meta-field, which all$ adds on every call.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataResponseTypeV2ResponseProjection deepCopy$() {
        // Passes this to the copy constructor, leaving the copying of fields to the base class;
        // the copy's depth counter map starts empty.
        return new DataResponseTypeV2ResponseProjection(this);
    }    
}
