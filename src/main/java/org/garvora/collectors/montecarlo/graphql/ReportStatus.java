/*
 * Holds the state of one report job as exchanged with the GraphQL API: its job id, report type,
 * arguments and status, plus an optional error and download URL. An instance is filled through the
 * all-field constructor, through the setters, or through the nested Builder, whose build() passes
 * its collected values to that constructor. toString renders only the non-null fields as a
 * brace-wrapped list of name: value pairs, and each value is formatted by
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class ReportStatus implements Serializable {

    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    private @NonNull String reportJobUuid;
    private @NonNull ReportTypeEnum reportType;
    /**
     * Declared as an interface type, so Java serialization of a ReportStatus succeeds only if the
     * object actually stored here is itself Serializable at runtime.
     */
    private @NonNull ReportArgumentsInterface reportArguments;
    private @NonNull ReportStatusEnum status;
    private String error;
    private String downloadUrl;

    public ReportStatus() {
    }

    /**
     * Arguments are assigned in field order, and build() depends on that same order. Three of the
     * six parameters are String, so swapping two of them at a call site still compiles and
     * silently fills the wrong fields.
     */
    public ReportStatus(String reportJobUuid, ReportTypeEnum reportType, ReportArgumentsInterface reportArguments, ReportStatusEnum status, String error, String downloadUrl) {
        super();
        this.reportJobUuid = reportJobUuid;
        this.reportType = reportType;
        this.reportArguments = reportArguments;
        this.status = status;
        this.error = error;
        this.downloadUrl = downloadUrl;
    }

    public String getReportJobUuid() {
        return reportJobUuid;
    }

    public void setReportJobUuid(String reportJobUuid) {
        this.reportJobUuid = reportJobUuid;
    }

    public ReportTypeEnum getReportType() {
        return reportType;
    }

    public void setReportType(ReportTypeEnum reportType) {
        this.reportType = reportType;
    }

    public ReportArgumentsInterface getReportArguments() {
        return reportArguments;
    }

    public void setReportArguments(ReportArgumentsInterface reportArguments) {
        this.reportArguments = reportArguments;
    }

    public ReportStatusEnum getStatus() {
        return status;
    }

    public void setStatus(ReportStatusEnum status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        // Worked example: with only reportJobUuid and status set, the result reads "{
        // reportJobUuid: X, status: Y }", where X and Y are the getEntry forms. With every field
        // null, StringJoiner returns only its prefix and suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (reportJobUuid != null) {
            joiner.add("reportJobUuid: " + GraphQLRequestSerializer.getEntry(reportJobUuid));
        }
        if (reportType != null) {
            joiner.add("reportType: " + GraphQLRequestSerializer.getEntry(reportType));
        }
        if (reportArguments != null) {
            joiner.add("reportArguments: " + GraphQLRequestSerializer.getEntry(reportArguments));
        }
        if (status != null) {
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (error != null) {
            joiner.add("error: " + GraphQLRequestSerializer.getEntry(error));
        }
        if (downloadUrl != null) {
            joiner.add("downloadUrl: " + GraphQLRequestSerializer.getEntry(downloadUrl));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector whose fields all start null. Each setter returns the same builder for
     * chaining and checks nothing, so build() can be called at any point, and repeatedly; each
     * call creates a new ReportStatus from the current values.
     */
    public static class Builder {

        private String reportJobUuid;
        private ReportTypeEnum reportType;
        private ReportArgumentsInterface reportArguments;
        private ReportStatusEnum status;
        private String error;
        private String downloadUrl;

        public Builder setReportJobUuid(String reportJobUuid) {
            this.reportJobUuid = reportJobUuid;
            return this;
        }

        public Builder setReportType(ReportTypeEnum reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setReportArguments(ReportArgumentsInterface reportArguments) {
            this.reportArguments = reportArguments;
            return this;
        }

        public Builder setStatus(ReportStatusEnum status) {
            this.status = status;
            return this;
        }

        public Builder setError(String error) {
            this.error = error;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public ReportStatus build() {
            return new ReportStatus(reportJobUuid, reportType, reportArguments, status, error, downloadUrl);
        }

    }

}
