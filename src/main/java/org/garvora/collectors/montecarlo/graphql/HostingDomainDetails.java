/*
 * Serializable value holding three strings, labelled ui, api and integrations, which are set
 * through the setters, the three-argument constructor or the nested Builder. toString joins the
 * non-null ones into a brace-wrapped, comma-separated rendering with the serializer's entry
 * formatting.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class HostingDomainDetails implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These annotations add no null check, because no constructor or setter here is generated. Any
     * of the three fields can be null.
     */
    @NonNull
    private String ui;
    @NonNull
    private String api;
    @NonNull
    private String integrations;

    public HostingDomainDetails(){
    }

    public HostingDomainDetails(String ui, String api, String integrations){
        this.ui = ui;
        this.api = api;
        this.integrations = integrations;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getIntegrations() {
        return integrations;
    }

    public void setIntegrations(String integrations) {
        this.integrations = integrations;
    }

    @Override
    public String toString() {
        // With all three fields null nothing is added, and StringJoiner returns its prefix and
        // suffix together, giving '{  }'.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.ui != null) {
            joiner.add("ui: " + GraphQLRequestSerializer.getEntry(this.ui));
        }
        if (this.api != null) {
            joiner.add("api: " + GraphQLRequestSerializer.getEntry(this.api));
        }
        if (this.integrations != null) {
            joiner.add("integrations: " + GraphQLRequestSerializer.getEntry(this.integrations));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder starts with all three values null. build() hands them to the three-argument
     * constructor in ui, api, integrations order.
     */
    public static class Builder {
        private String ui;
        private String api;
        private String integrations;

        public Builder setUi(String ui) {
            this.ui = ui;
            return this;
        }

        public Builder setApi(String api) {
            this.api = api;
            return this;
        }

        public Builder setIntegrations(String integrations) {
            this.integrations = integrations;
            return this;
        }

        public HostingDomainDetails build() {
            return new HostingDomainDetails(ui, api, integrations);
        }
    }
}
