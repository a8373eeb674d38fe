/*
 * Maps one row of a parameter query onto a Lombok data object. The row also brings project_id and
 * the environment name and folder columns, so each parameter can be tied to its project and
 * environment without a second query.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

/**
 * A project or package parameter (SSISDB.catalog.object_parameters), with the environment it is
 * referenced from when its value type is 'R'.
 */
@Data
public class Parameter {
    private String id;
    private String projectId;
    private String environmentName;
    private String environmentFolderName;
    private int objectType;
    private String objectName;
    private String name;
    private String dataType;
    private boolean required;
    private boolean sensitive;
    private String description;
    private String defaultValue;
    private String valueType;
    private String referencedVariableName;

    /**
     * Reads the current row only. The environment columns are copied as given and are null
     * wherever the query returns none.
     */
    public static Parameter fromResultSet(ResultSet rs) throws SQLException {
        Parameter o = new Parameter();
        o.id = rs.getString("parameter_id");
        o.projectId = rs.getString("project_id");
        o.environmentName = rs.getString("environment_name");
        o.environmentFolderName = rs.getString("environment_folder_name");
        o.objectType = rs.getInt("object_type");
        o.objectName = rs.getString("object_name");
        o.name = rs.getString("parameter_name");
        o.dataType = rs.getString("data_type");
        // getBoolean gives false for SQL NULL, so required and sensitive default to false.
        o.required = rs.getBoolean("required");
        o.sensitive = rs.getBoolean("sensitive");
        o.description = rs.getString("description");
        // The default value is the design-time default, kept as a string whatever the data type.
        o.defaultValue = rs.getString("design_default_value");
        // The value type is kept as the raw code string; the class's own comment says the
        // environment reference applies when it is 'R'.
        o.valueType = rs.getString("value_type");
        o.referencedVariableName = rs.getString("referenced_variable_name");
        return o;
    }
}
