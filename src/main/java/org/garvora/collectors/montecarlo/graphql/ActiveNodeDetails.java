/*
 * Holds one record of five strings and two string lists and renders it as a brace-wrapped,
 * comma-separated text. Instances come from the no-argument constructor plus setters, from the
 * seven-argument constructor, or from the nested Builder. The Builder's build() passes its seven
 * values to that constructor in declaration order. No constructor, setter or build() shown here
 * checks for null, so any field can hold null. toString() skips null fields instead of failing on
 * them.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Implements Serializable with a fixed serialVersionUID, so an instance only serializes if the
 * list objects stored in it are serializable too.
 */
public class ActiveNodeDetails implements Serializable {

    private static final long serialVersionUID = 1L;
    @NonNull
    private String name;
    @NonNull
    private String stackArn;
    @NonNull
    private String uuid;
    @NonNull
    private String codeVersion;
    @NonNull
    private String templateVersion;
    @NonNull
    private List<String> privateCidr;
    @NonNull
    private List<String> privateIpAddresses;

    public ActiveNodeDetails() {
    }

    /**
     * Stores the given references as they are, including both lists, so later changes a caller
     * makes to those lists show up through the getters.
     */
    public ActiveNodeDetails(String name, String stackArn, String uuid, String codeVersion, String templateVersion, List<String> privateCidr, List<String> privateIpAddresses) {
        this.name = name;
        this.stackArn = stackArn;
        this.uuid = uuid;
        this.codeVersion = codeVersion;
        this.templateVersion = templateVersion;
        this.privateCidr = privateCidr;
        this.privateIpAddresses = privateIpAddresses;
    }

    
    public String getName() { 
        return this.name;
    }
    
    public void setName(String name) { 
        this.name = name;
    }
    
    public String getStackArn() { 
        return this.stackArn;
    }
    
    public void setStackArn(String stackArn) { 
        this.stackArn = stackArn;
    }
    
    public String getUuid() { 
        return this.uuid;
    }
    
    public void setUuid(String uuid) { 
        this.uuid = uuid;
    }
    
    public String getCodeVersion() { 
        return this.codeVersion;
    }
    
    public void setCodeVersion(String codeVersion) { 
        this.codeVersion = codeVersion;
    }
    
    public String getTemplateVersion() { 
        return this.templateVersion;
    }
    
    public void setTemplateVersion(String templateVersion) { 
        this.templateVersion = templateVersion;
    }
    
    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object.
     */
    public List<String> getPrivateCidr() { 
        return this.privateCidr;
    }
    
    public void setPrivateCidr(List<String> privateCidr) { 
        this.privateCidr = privateCidr;
    }
    
    public List<String> getPrivateIpAddresses() { 
        return this.privateIpAddresses;
    }
    
    public void setPrivateIpAddresses(List<String> privateIpAddresses) { 
        this.privateIpAddresses = privateIpAddresses;
    }
    
    @Override
    public String toString() {
        // Entries are joined with ", " inside "{ " and " }". If every field is null, the result is
        // just "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if(this.name != null) {
            // Each value goes through GraphQLRequestSerializer.getEntry rather than its own
            // toString, so strings and lists are formatted the same way. For example, with only
            // name and uuid set, the output is "{ name: <getEntry(name)>, uuid: <getEntry(uuid)>
            // }".
            joiner.add("name: " + GraphQLRequestSerializer.getEntry(this.name));
        }
        if(this.stackArn != null) {
            joiner.add("stackArn: " + GraphQLRequestSerializer.getEntry(this.stackArn));
        }
        if(this.uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(this.uuid));
        }
        if(this.codeVersion != null) {
            joiner.add("codeVersion: " + GraphQLRequestSerializer.getEntry(this.codeVersion));
        }
        if(this.templateVersion != null) {
            joiner.add("templateVersion: " + GraphQLRequestSerializer.getEntry(this.templateVersion));
        }
        if(this.privateCidr != null) {
            joiner.add("privateCidr: " + GraphQLRequestSerializer.getEntry(this.privateCidr));
        }
        if(this.privateIpAddresses != null) {
            joiner.add("privateIpAddresses: " + GraphQLRequestSerializer.getEntry(this.privateIpAddresses));
        }
        return joiner.toString();
    }

    /**
     * Starts an empty Builder, so any value never set reaches the built object as null.
     */
    public static org.garvora.collectors.montecarlo.graphql.ActiveNodeDetails.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.ActiveNodeDetails.Builder();
    }

    /**
     * Each setter returns the builder for chaining, and a setter called twice keeps only the last
     * value.
     */
    public static class Builder {

        private String name;
        private String stackArn;
        private String uuid;
        private String codeVersion;
        private String templateVersion;
        private List<String> privateCidr;
        private List<String> privateIpAddresses;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStackArn(String stackArn) {
            this.stackArn = stackArn;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setCodeVersion(String codeVersion) {
            this.codeVersion = codeVersion;
            return this;
        }

        public Builder setTemplateVersion(String templateVersion) {
            this.templateVersion = templateVersion;
            return this;
        }

        public Builder setPrivateCidr(List<String> privateCidr) {
            this.privateCidr = privateCidr;
            return this;
        }

        public Builder setPrivateIpAddresses(List<String> privateIpAddresses) {
            this.privateIpAddresses = privateIpAddresses;
            return this;
        }

        /**
         * Creates a fresh object on every call, so one builder can yield several instances that
         * share the same list references.
         */
        public ActiveNodeDetails build() {
            return new ActiveNodeDetails(name, stackArn, uuid, codeVersion, templateVersion, privateCidr, privateIpAddresses);
        }
    }

}
