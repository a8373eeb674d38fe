/*
 * Binds one sys_data_product_content row, which links a data product to a content record. The
 * data_product and content_id columns become ReferenceValue objects through the custom
 * deserializer, while content_table stays plain text.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_data_product_content; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataProductContent {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_DATA_PRODUCT = "data_product";
    private static final String FIELD_CONTENT_ID = "content_id";
    private static final String FIELD_CONTENT_TABLE = "content_table";

    /**
     * Joins to "sys_id,data_product,content_id,content_table", in the order the fields are
     * declared.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_DATA_PRODUCT,
            FIELD_CONTENT_ID,
            FIELD_CONTENT_TABLE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_DATA_PRODUCT)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dataProduct;

    @JsonProperty(FIELD_CONTENT_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue contentId;

    /**
     * The only plain-text column besides sys_id, read next to the contentId reference.
     */
    @JsonProperty(FIELD_CONTENT_TABLE)
    private String contentTable;
}
