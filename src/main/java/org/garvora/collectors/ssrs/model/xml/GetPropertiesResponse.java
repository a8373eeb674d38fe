/*
 * Maps a report server GetProperties reply, read by Jackson as a list of name/value pairs, onto
 * the collector's model objects. Each static convertTo method returns null for a null or empty
 * list. Otherwise it flattens the pairs into a map through getPropertiesMap, builds its
 * type-specific object, and then fills the shared catalog fields through setCommonProperties. Kpi
 * and Dataset read extra keys before that shared step, and Report also sets two data flags
 * afterwards.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

import org.garvora.collectors.ssrs.model.CatalogItemType;
import org.garvora.collectors.ssrs.model.DataSource;
import org.garvora.collectors.ssrs.model.Folder;
import org.garvora.collectors.ssrs.model.Kpi;
import org.garvora.collectors.ssrs.model.KpiData;
import org.garvora.collectors.ssrs.model.KpiDataItem;
import org.garvora.collectors.ssrs.model.KpiValueFormat;
import org.garvora.collectors.ssrs.model.KpiVisualization;
import org.garvora.collectors.ssrs.model.LinkedReport;
import org.garvora.collectors.ssrs.model.Report;
import org.garvora.collectors.ssrs.model.SSRSCommonRestResource;

@Data
@JacksonXmlRootElement(localName = "GetPropertiesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPropertiesResponse {

    /**
     * Each Property element inside the Values wrapper becomes one ItemProperty; the list starts
     * empty, so a reply without Values leaves an empty list rather than null.
     */
    @JacksonXmlElementWrapper(localName = "Values")
    @JacksonXmlProperty(localName = "Property")
    private List<ItemProperty> properties = new ArrayList<>();

    public static Folder convertToFolderObject(List<ItemProperty> properties) {
        Folder result = null;

        if (properties != null && !properties.isEmpty()) {
            Map<String, String> propertiesMap = getPropertiesMap(properties);

            result = new Folder();
            setCommonProperties(result, propertiesMap);
        }

        return result;
    }

    public static Kpi convertToKpiObject(List<ItemProperty> properties) {
        Kpi result = null;

        if (properties != null && !properties.isEmpty()) {
            Map<String, String> propertiesMap = getPropertiesMap(properties);

            // Only the goal's id is taken from the reply, read from the dotted key "Goal.Id"; the
            // other KpiData parts stay unset by this builder.
            result = Kpi.builder()
                    .visualization(KpiVisualization.fromStringValueToName(propertiesMap.get("Visualization")))
                    .valueFormat(KpiValueFormat.fromStringValueToName(propertiesMap.get("ValueFormat")))
                    .currency(propertiesMap.get("Currency"))
                    .data(KpiData.builder()
                            .goal(KpiDataItem.builder().id(propertiesMap.get("Goal.Id")).build())
                            .build())
                    .build();

            setCommonProperties(result, propertiesMap);
        }

        return result;
    }

    public static Report convertToReportObject(List<ItemProperty> properties) {
        Report result = null;

        if (properties != null && !properties.isEmpty()) {
            result = new Report();
            setCommonProperties(result, getPropertiesMap(properties));
            // Both flags are set to true for every report, whatever the received properties say.
            result.setHasSharedDatasets(true);
            result.setHasDataSources(true);
        }

        return result;
    }

    public static LinkedReport convertToLinkedReportObject(List<ItemProperty> properties) {
        LinkedReport result = null;

        if (properties != null && !properties.isEmpty()) {
            result = new LinkedReport();
            setCommonProperties(result, getPropertiesMap(properties));
        }

        return result;
    }

    public static DataSource convertToDataSourceObject(List<ItemProperty> properties) {
        DataSource result = null;

        if (properties != null && !properties.isEmpty()) {
            result = new DataSource();
            setCommonProperties(result, getPropertiesMap(properties));
        }

        return result;
    }

    /**
     * Missing keys leave most fields null, but Type and Size are required. A missing Type makes
     * valueOf throw NullPointerException and an unknown one throws IllegalArgumentException. A
     * missing or non-numeric Size throws NumberFormatException. A missing Hidden reads as false.
     */
    private static void setCommonProperties(SSRSCommonRestResource resource, Map<String, String> propertiesMap) {
        resource.setId(propertiesMap.get("ID"));
        resource.setName(propertiesMap.get("Name"));
        resource.setDescription(propertiesMap.get("Description"));

        resource.setPath(propertiesMap.get("Path"));
        resource.setType(CatalogItemType.valueOf(propertiesMap.get("Type")));
        resource.setHidden(Boolean.parseBoolean(propertiesMap.get("Hidden")));
        resource.setSize(Integer.parseInt(propertiesMap.get("Size")));

        resource.setModifiedBy(propertiesMap.get("ModifiedBy"));
        resource.setModifiedDate(propertiesMap.get("ModifiedDate"));
        resource.setCreatedBy(propertiesMap.get("CreatedBy"));
        // The reply key is CreationDate, not CreatedDate, and MIMEType below feeds contentType, so
        // key names here do not match the setter names.
        resource.setCreatedDate(propertiesMap.get("CreationDate"));
        resource.setParentFolderId(propertiesMap.get("ParentID"));

        resource.setContentType(propertiesMap.get("MIMEType"));
    }

    public static org.garvora.collectors.ssrs.model.Dataset convertToDatasetObject(List<ItemProperty> properties) {
        org.garvora.collectors.ssrs.model.Dataset result = null;

        if (properties != null && !properties.isEmpty()) {
            Map<String, String> propertiesMap = getPropertiesMap(properties);

            result = org.garvora.collectors.ssrs.model.Dataset.builder()
                    .queryExecutionTimeOut(safeParse(propertiesMap.get("QueryExecutionTimeOut")))
                    .build();

            setCommonProperties(result, propertiesMap);
        }

        return result;
    }

    /**
     * Returns 0 instead of throwing, so "30" gives 30 while null or "abc" give 0. Dataset
     * conversion uses it for QueryExecutionTimeOut, so a missing timeout does not abort the
     * conversion.
     */
    public static int safeParse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Pairs with a null name or value are dropped first, because toMap rejects null values. A
     * repeated name makes toMap throw IllegalStateException. For example, Name=Sales, Size=null,
     * Type=Report yields a two-entry map.
     */
    private static Map<String, String> getPropertiesMap(List<ItemProperty> properties) {
        return properties.stream()
                .filter(i -> i.getName() != null && i.getValue() != null)
                .collect(Collectors.toMap(ItemProperty::getName, ItemProperty::getValue));
    }

    /**
     * One Name/Value element pair from the reply; unknown child elements are ignored.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemProperty {

        @JacksonXmlProperty(localName = "Name")
        private String name;

        @JacksonXmlProperty(localName = "Value")
        private String value;
    }
}
