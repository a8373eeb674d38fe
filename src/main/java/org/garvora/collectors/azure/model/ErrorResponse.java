package org.garvora.collectors.azure.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The error body of an Azure REST API: {"error": {"code": "...", "message": "..."}}.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResponse {

    private Error error;

    public String getErrorCode() {
        return error != null ? error.getCode() : null;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Error {
        private String code;
        private String message;
    }
}
