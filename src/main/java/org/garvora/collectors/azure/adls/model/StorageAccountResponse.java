package org.garvora.collectors.azure.adls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The Azure Resource Manager answer to listing the storage accounts of a subscription.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageAccountResponse {

    private List<StorageAccount> value = new ArrayList<>();
}
