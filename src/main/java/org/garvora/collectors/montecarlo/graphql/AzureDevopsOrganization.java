/*
 * Holds one Azure DevOps organization as a serializable value: a name plus lists of projects,
 * repositories and source selections. It can be filled through the all-arguments constructor,
 * through the setters, or through the static Builder, which gathers the same four values and hands
 * them to that constructor. toString renders only the non-null fields, formatting each value with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AzureDevopsOrganization implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @NonNull
    private String name;
    
    
    private List<AzureDevopsProject> projects;
    
    
    private List<AzureDevopsRepository> repositories;
    
    
    private List<AzureDevopsSourceSelection> selections;

    public AzureDevopsOrganization() {
    }

    /**
     * Stores the given references as they are, without copying the lists, so later changes the
     * caller makes to a list show through in this object.
     */
    public AzureDevopsOrganization(String name, List<AzureDevopsProject> projects,
            List<AzureDevopsRepository> repositories, List<AzureDevopsSourceSelection> selections) {
        this.name = name;
        this.projects = projects;
        this.repositories = repositories;
        this.selections = selections;
    }

    
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    public List<AzureDevopsProject> getProjects() {
        return this.projects;
    }

    public void setProjects(List<AzureDevopsProject> projects) {
        this.projects = projects;
    }

    
    public List<AzureDevopsRepository> getRepositories() {
        return this.repositories;
    }

    public void setRepositories(List<AzureDevopsRepository> repositories) {
        this.repositories = repositories;
    }

    
    public List<AzureDevopsSourceSelection> getSelections() {
        return this.selections;
    }

    public void setSelections(List<AzureDevopsSourceSelection> selections) {
        this.selections = selections;
    }

    @Override
    public String toString() {
        // With the "{ " prefix and " }" suffix, an instance whose fields are all null prints as "{
        // }". One with only a name set prints as "{ name: " followed by the getEntry form of the
        // name and " }", with ", " between fields when there are several.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.name != null) {
            joiner.add("name: " + GraphQLRequestSerializer.getEntry(this.name));
        }
        if (this.projects != null) {
            joiner.add("projects: " + GraphQLRequestSerializer.getEntry(this.projects));
        }
        if (this.repositories != null) {
            joiner.add("repositories: " + GraphQLRequestSerializer.getEntry(this.repositories));
        }
        if (this.selections != null) {
            joiner.add("selections: " + GraphQLRequestSerializer.getEntry(this.selections));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values with chained setters; it requires no field and runs no checks, so build()
     * with nothing set gives an organization whose four fields are all null.
     */
    public static class Builder {
        private String name;
        private List<AzureDevopsProject> projects;
        private List<AzureDevopsRepository> repositories;
        private List<AzureDevopsSourceSelection> selections;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setProjects(List<AzureDevopsProject> projects) {
            this.projects = projects;
            return this;
        }

        public Builder setRepositories(List<AzureDevopsRepository> repositories) {
            this.repositories = repositories;
            return this;
        }

        public Builder setSelections(List<AzureDevopsSourceSelection> selections) {
            this.selections = selections;
            return this;
        }

        public AzureDevopsOrganization build() {
            // Each build() makes a new organization, but every instance built from the same
            // builder shares the list references the builder holds.
            return new AzureDevopsOrganization(name, projects, repositories, selections);
        }
    }
}
