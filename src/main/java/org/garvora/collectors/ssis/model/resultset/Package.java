/*
 * Builds Package objects from two different result-set shapes. fromResultSet reads catalog package
 * rows, and fromPackageDeployedResultSet reads msdb rows that also carry the package XML bytes.
 * Both set id and uniqueId from the same column, and both set parentId to the owning project or
 * folder, so code working through SsisResource can treat the two alike. Any field that a shape
 * lacks keeps its Java default of null, 0 or false.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

import org.garvora.collectors.ssis.model.SsisResource;

/**
 * A package of a deployed project (SSISDB.catalog.packages), or a package stored in msdb (msdb.dbo.sysssispackages)
 * with its .dtsx XML. The parent is the project in the first case and the folder in the second.
 */
@Data
public class Package implements SsisResource {
    private String id;
    private String uniqueId;
    private String parentId;
    private String projectId;
    private String folderId;
    private String name;
    private String packageGuid;
    private String description;
    private int packageFormatVersion;
    private int versionMajor;
    private int versionMinor;
    private int versionBuild;
    private String versionComments;
    private String versionGuid;
    private int entryPoint;
    private String packageData;
    private int packageFormat;
    private boolean encrypted;

    /**
     * Catalog shape: folderId, packageData, packageFormat and encrypted are left unset, and
     * parentId and projectId both hold project_id.
     */
    public static Package fromResultSet(ResultSet rs) throws SQLException {
        Package o = new Package();
        o.id = rs.getString("package_id");
        o.uniqueId = rs.getString("package_id");
        o.parentId = rs.getString("project_id");
        o.projectId = rs.getString("project_id");
        o.name = rs.getString("name");
        o.packageGuid = rs.getString("package_guid");
        o.description = rs.getString("description");
        o.packageFormatVersion = rs.getInt("package_format_version");
        o.versionMajor = rs.getInt("version_major");
        o.versionMinor = rs.getInt("version_minor");
        o.versionBuild = rs.getInt("version_build");
        o.versionComments = rs.getString("version_comments");
        o.versionGuid = rs.getString("version_guid");
        o.entryPoint = rs.getInt("entry_point");
        return o;
    }

    /**
     * msdb shape: projectId, packageGuid, packageFormatVersion and entryPoint are left unset, and
     * parentId and folderId both hold folderid. The version GUID comes from the verid column.
     */
    public static Package fromPackageDeployedResultSet(ResultSet rs) throws SQLException {
        Package o = new Package();
        o.id = rs.getString("id");
        o.uniqueId = rs.getString("id");
        o.parentId = rs.getString("folderid");
        o.folderId = rs.getString("folderid");
        o.name = rs.getString("name");
        o.description = rs.getString("description");
        o.versionMajor = rs.getInt("vermajor");
        o.versionMinor = rs.getInt("verminor");
        o.versionBuild = rs.getInt("verbuild");
        o.versionComments = rs.getString("vercomments");
        o.versionGuid = rs.getString("verid");
        // The package content is read as raw bytes and decoded as UTF-8. A NULL column gives a
        // null packageData rather than an empty string.
        byte[] packageBytes = rs.getBytes("packagedata");
        o.packageData = packageBytes != null ? new String(packageBytes, StandardCharsets.UTF_8) : null;
        o.packageFormat = rs.getInt("packageformat");
        // getBoolean returns false for SQL NULL, so a missing flag reads as not encrypted.
        o.encrypted = rs.getBoolean("isencrypted");
        return o;
    }
}
