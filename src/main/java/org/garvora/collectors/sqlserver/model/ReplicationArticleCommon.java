/*
 * Maps rows of the two replication article queries onto one shape. readCommon fills the columns
 * both result sets share. Each subclass's fromResultSet calls it, then reads the columns whose
 * names differ between transactional and merge articles into the same fields. Each factory reads
 * the row the ResultSet is currently on and does not advance it.
 */
package org.garvora.collectors.sqlserver.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Getter;
import lombok.Setter;

/**
 * The columns that the article queries over dbo.sysarticles and dbo.sysmergearticles share; the
 * source schema and object come from the joined sys.schemas and sys.objects.
 */
@Getter
@Setter
public abstract class ReplicationArticleCommon {

    private String articleId;
    private String article;
    private String publicationId;
    private String description;
    private String destinationOwner;
    private String destinationObject;
    private String sourceOwner;
    private String sourceObject;
    private String creationScript;
    private String filterClause;
    private String deleteCmd;
    private String insertCmd;
    private String updateCmd;
    /**
     * These are primitive ints, so a SQL NULL reads as 0, which is what JDBC getInt returns for
     * NULL.
     */
    private int preCreationCmd;
    private int status;
    private int type;

    /**
     * A column label missing from the result set raises SQLException, so both article queries must
     * select every name read here.
     */
    protected void readCommon(ResultSet rs) throws SQLException {
        articleId = rs.getString("artid");
        article = rs.getString("name");
        publicationId = rs.getString("pubid");
        description = rs.getString("description");
        sourceOwner = rs.getString("schema_name");
        sourceObject = rs.getString("object_name");
        creationScript = rs.getString("creation_script");
        status = rs.getInt("status");
        type = rs.getInt("type");
    }

    @Getter
    @Setter
    public static class ReplicationArticle extends ReplicationArticleCommon {
        /**
         * The field is boxed, yet getBoolean returns false for SQL NULL, so a value read from a
         * row is never null. Merge articles have no such field.
         */
        private Boolean fireTriggersOnSnapshot;

        public static ReplicationArticle fromResultSet(ResultSet rs) throws SQLException {
            ReplicationArticle ret = new ReplicationArticle();
            ret.readCommon(rs);
            ret.setDestinationOwner(rs.getString("dest_owner"));
            ret.setDestinationObject(rs.getString("dest_table"));
            ret.setFilterClause(rs.getString("filter_clause"));
            ret.setDeleteCmd(rs.getString("del_cmd"));
            ret.setInsertCmd(rs.getString("ins_cmd"));
            ret.setUpdateCmd(rs.getString("upd_cmd"));
            ret.setPreCreationCmd(rs.getInt("pre_creation_cmd"));
            ret.fireTriggersOnSnapshot = rs.getBoolean("fire_triggers_on_snapshot");
            return ret;
        }
    }

    @Getter
    @Setter
    public static class ReplicationMergeArticle extends ReplicationArticleCommon {

        public static ReplicationMergeArticle fromResultSet(ResultSet rs) throws SQLException {
            ReplicationMergeArticle ret = new ReplicationMergeArticle();
            ret.readCommon(rs);
            // These fill the same fields as the transactional factory, but from the merge table's
            // own column names, such as delete_proc for deleteCmd.
            ret.setDestinationOwner(rs.getString("destination_owner"));
            ret.setDestinationObject(rs.getString("destination_object"));
            ret.setFilterClause(rs.getString("subset_filterclause"));
            ret.setDeleteCmd(rs.getString("delete_proc"));
            ret.setInsertCmd(rs.getString("insert_proc"));
            ret.setUpdateCmd(rs.getString("update_proc"));
            ret.setPreCreationCmd(rs.getInt("pre_creation_command"));
            return ret;
        }
    }
}
