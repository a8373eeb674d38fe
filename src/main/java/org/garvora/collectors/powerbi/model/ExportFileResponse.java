package org.garvora.collectors.powerbi.model;

import lombok.Builder;
import lombok.Value;

/**
 * The file of a finished report export and its extension (".png", or ".zip" with one PNG per
 * page).
 */
@Value
@Builder
public class ExportFileResponse {

    byte[] fileContent;
    String fileExtension;

    public boolean isPngFile() {
        return fileExtension != null && fileExtension.equalsIgnoreCase(".png");
    }

    public boolean isZipFile() {
        return fileExtension != null && fileExtension.equalsIgnoreCase(".zip");
    }
}
