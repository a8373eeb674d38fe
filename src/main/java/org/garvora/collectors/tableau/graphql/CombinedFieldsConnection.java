/*
 * Holds one page of a combined-fields connection result, the node list plus its page info, both
 * null until their setters run, and is typed as a GraphQLConnection of CombinedField.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class CombinedFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<CombinedField>
{

    private static final long serialVersionUID = 1L;

    private List<CombinedField> nodes;
    private PageInfo pageInfo;

    public CombinedFieldsConnection() {
    }

    public List<CombinedField> getNodes() {
        return nodes;
    }

    public void setNodes(List<CombinedField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
