/*
 * Turns GraphQL field records into model fields: it picks a model subclass by the DTO's runtime
 * type, then copies the id, name, non-blank description and hidden flag. Data fields go through
 * getCombinedFieldDto, which builds calculated, bin, column or group fields and maps data
 * category, data type and role. Fields that contain other fields convert them by calling from
 * again, so a nested tree in the response becomes a nested tree of models. Datasource fields
 * convert upstream tables, and column fields convert upstream columns.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.TableauKosTerms;
import org.garvora.collectors.tableau.graphql.ColumnsConnection;
import org.garvora.collectors.tableau.graphql.DataField;
import org.garvora.collectors.tableau.graphql.DatabaseTablesConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@Slf4j
public abstract class Field extends IdentifiableObject implements TableauObject {


    private String id;

    private String description;

    private Boolean isHidden;

    /**
     * Start empty and are not filled by from.
     */
    private List<Sheet> downstreamSheets = new ArrayList<>();
    private List<Dashboard> downstreamDashboards = new ArrayList<>();

    /**
     * Returns the TableauField term for every subclass that does not override it.
     */
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauField;
    }

    /**
     * Returns null for a null input and for a type that no branch matches.
     */
    public static Field from(org.garvora.collectors.tableau.graphql.Field field) {
        Field fieldDto = null;
        if (field != null) {
            // DataField is tested first, so a DTO that is a DataField never reaches the later
            // branches.
            if (field instanceof DataField dataField) {
                fieldDto = getCombinedFieldDto(field, dataField, fieldDto);
            } else if (field instanceof org.garvora.collectors.tableau.graphql.DatasourceField datasourceField) {
                DatasourceField datasourceFieldDto = new DatasourceField();
                // Datasource fields record the database tables they draw from, each converted by
                // Table.from.
                DatabaseTablesConnection upstreamTables = datasourceField.getUpstreamTablesConnection();
                if (upstreamTables != null && upstreamTables.getNodes() != null) {
                    upstreamTables.getNodes()
                            .stream()
                            .map(Table::from)
                            .forEach(datasourceFieldDto.getUpstreamTables()::add);
                }
                fieldDto = datasourceFieldDto;
            } else if (field instanceof org.garvora.collectors.tableau.graphql.HierarchyField hierarchyField) {
                HierarchyField hierarchyFieldDto = new HierarchyField();
                FieldsConnection fieldsConnection = hierarchyField.getFieldsConnection();
                if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                    // Child fields are converted recursively. A child that from cannot convert is
                    // added to the list as a null entry.
                    fieldsConnection.getNodes()
                            .stream()
                            .map(Field::from)
                            .forEach(hierarchyFieldDto.getFields()::add);
                }
                fieldDto = hierarchyFieldDto;
            } else if (field instanceof org.garvora.collectors.tableau.graphql.SetField setField) {
                SetField setFieldDto = new SetField();
                FieldsConnection fieldsConnection = setField.getFieldsConnection();
                if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                    fieldsConnection.getNodes()
                            .stream()
                            .map(Field::from)
                            .forEach(setFieldDto.getFields()::add);
                }
                fieldDto = setFieldDto;
            } else if (field instanceof org.garvora.collectors.tableau.graphql.CombinedField combinedField) {
                CombinedField combinedFieldDto = new CombinedField();
                FieldsConnection fieldsConnection = combinedField.getFieldsConnection();
                if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                    fieldsConnection.getNodes()
                            .stream()
                            .map(Field::from)
                            .forEach(combinedFieldDto.getFields()::add);
                }
                fieldDto = combinedFieldDto;
            } else {
                // Unknown types are only logged; fieldDto stays null, so the property copy below
                // is skipped.
                log.warn("Unknown graphql Field type %s".formatted(field.getClass().getName()));
            }

            // Common properties are set after the subclass is chosen, so every branch shares them.
            // A blank description is left unset.
            if (fieldDto != null) {
                fieldDto.setId(field.getId());
                fieldDto.setName(field.getName());
                if (StringUtils.isNotBlank(field.getDescription())) {
                    fieldDto.setDescription(field.getDescription());
                }
                fieldDto.setIsHidden(field.getIsHidden());
            }
        }
        return fieldDto;
    }

    /**
     * The fieldDto argument is the starting result. When the DataField is none of the four handled
     * subtypes, that argument is cast and returned unchanged. Since from passes null, such fields
     * come back null with no warning logged.
     */
    private static Field getCombinedFieldDto(org.garvora.collectors.tableau.graphql.Field field, DataField dataField, Field fieldDto) {
        TableauTypedField dataFieldDto = (TableauTypedField) fieldDto;
        if (field instanceof org.garvora.collectors.tableau.graphql.CalculatedField calculatedField) {
            CalculatedField calculatedFieldDto = new CalculatedField();
            if (StringUtils.isNotBlank(calculatedField.getFormula())) {
                calculatedFieldDto.setFormula(calculatedField.getFormula());
            }
            FieldsConnection fieldsConnection = calculatedField.getFieldsConnection();
            if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                fieldsConnection.getNodes()
                        .stream()
                        .map(Field::from)
                        .forEach(calculatedFieldDto.getFields()::add);
            }
            dataFieldDto = calculatedFieldDto;
        } else if (field instanceof org.garvora.collectors.tableau.graphql.BinField binField) {
            BinField binFieldDto = new BinField();
            binFieldDto.setBinSize(binField.getBinSize());
            FieldsConnection fieldsConnection = binField.getFieldsConnection();
            if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                fieldsConnection.getNodes()
                        .stream()
                        .map(Field::from)
                        .forEach(binFieldDto.getFields()::add);
            }
            dataFieldDto = binFieldDto;
        } else if (field instanceof org.garvora.collectors.tableau.graphql.ColumnField columnField) {
            ColumnField columnFieldDto = new ColumnField();
            // Column fields link to upstream database columns, each converted by Column.from,
            // rather than to other fields.
            ColumnsConnection upstreamColumns = columnField.getUpstreamColumnsConnection();
            if (upstreamColumns != null && upstreamColumns.getNodes() != null) {
                upstreamColumns.getNodes()
                        .stream()
                        .map(Column::from)
                        .forEach(columnFieldDto.getUpstreamColumns()::add);
            }
            dataFieldDto = columnFieldDto;
        } else if (field instanceof org.garvora.collectors.tableau.graphql.GroupField groupField) {
            GroupField groupFieldDto = new GroupField();
            FieldsConnection fieldsConnection = groupField.getFieldsConnection();
            if (fieldsConnection != null && fieldsConnection.getNodes() != null) {
                fieldsConnection.getNodes()
                        .stream()
                        .map(Field::from)
                        .forEach(groupFieldDto.getFields()::add);
            }
            dataFieldDto = groupFieldDto;
        }

        // Each of the three enum mappings gives null when its GraphQL value is null.
        if (dataFieldDto != null) {
            dataFieldDto.setDataCategory(FieldRoleCategory.forGraphqlValue(dataField.getDataCategory()));
            dataFieldDto.setDataType(FieldDataType.forGraphqlValue(dataField.getDataType()));
            dataFieldDto.setRole(FieldRole.forGraphqlValue(dataField.getRole()));
        }
        fieldDto = dataFieldDto;
        return fieldDto;
    }


}
