/*
 * Holds one page of sheets from a connection query, meaning the sheet nodes and their page info,
 * and exposes both through the project's generic connection interface so paging code can treat it
 * like any other connection.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class SheetsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Sheet>
{

    private static final long serialVersionUID = 1L;

    private List<Sheet> nodes;
    private PageInfo pageInfo;

    public SheetsConnection() {
    }

    public List<Sheet> getNodes() {
        return nodes;
    }

    public void setNodes(List<Sheet> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
