/*
 * Holds one page of workbooks from a connection result, its nodes and its page info, behind the
 * generic connection interface so shared paging code can walk any connection the same way.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class WorkbooksConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Workbook>
{

    private static final long serialVersionUID = 1L;

    private List<Workbook> nodes;
    private PageInfo pageInfo;

    public WorkbooksConnection() {
    }

    public List<Workbook> getNodes() {
        return nodes;
    }

    public void setNodes(List<Workbook> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
