/*
 * Holds the arguments of a GraphQL warehouse projects field and renders them as an argument list.
 * Fluent setters fill the eight optional arguments, and deepCopy clones them into a new instance.
 * toString emits only the non-null arguments, in declaration order, inside parentheses.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class WarehouseProjectsParametrizedInput implements GraphQLParametrizedInput {
    
    /**
     * Each argument is a boxed type or String, so "unset" means null and the argument is left out
     * of the rendered list; no range or combination checks are done here, and any value set is
     * sent as given.
     */
    private java.lang.Integer offset;
    
    private java.lang.String before;
    
    private java.lang.String after;
    
    private java.lang.Integer first;
    
    private java.lang.Integer last;
    
    private java.lang.String project;
    
    private java.lang.String mcon;
    
    private java.lang.String uuid;

    public WarehouseProjectsParametrizedInput() {
    }

    /**
     * Assigns all eight arguments positionally with no checks; null for any of them means that
     * argument is omitted.
     */
    public WarehouseProjectsParametrizedInput(java.lang.Integer offset, java.lang.String before, java.lang.String after, java.lang.Integer first, java.lang.Integer last, java.lang.String project, java.lang.String mcon, java.lang.String uuid) {
        this.offset = offset;
        this.before = before;
        this.after = after;
        this.first = first;
        this.last = last;
        this.project = project;
        this.mcon = mcon;
        this.uuid = uuid;
    }

    /**
     * Each fluent setter stores its value and returns this; passing null clears an argument that
     * was set before.
     */
    public WarehouseProjectsParametrizedInput offset(java.lang.Integer offset) {
        this.offset = offset;
        return this;
    }

    public WarehouseProjectsParametrizedInput before(java.lang.String before) {
        this.before = before;
        return this;
    }

    public WarehouseProjectsParametrizedInput after(java.lang.String after) {
        this.after = after;
        return this;
    }

    public WarehouseProjectsParametrizedInput first(java.lang.Integer first) {
        this.first = first;
        return this;
    }

    public WarehouseProjectsParametrizedInput last(java.lang.Integer last) {
        this.last = last;
        return this;
    }

    public WarehouseProjectsParametrizedInput project(java.lang.String project) {
        this.project = project;
        return this;
    }

    public WarehouseProjectsParametrizedInput mcon(java.lang.String mcon) {
        this.mcon = mcon;
        return this;
    }

    public WarehouseProjectsParametrizedInput uuid(java.lang.String uuid) {
        this.uuid = uuid;
        return this;
    }

    @Override
    public WarehouseProjectsParametrizedInput deepCopy() {
        // Rebuilds the input field by field through the fluent setters. The values are Integers
        // and Strings, which are immutable, so the copy and the original can be changed
        // independently afterwards.
        WarehouseProjectsParametrizedInput result = new WarehouseProjectsParametrizedInput();
        result.offset(offset);
        result.before(before);
        result.after(after);
        result.first(first);
        result.last(last);
        result.project(project);
        result.mcon(mcon);
        result.uuid(uuid);
        return result;
    }

    @Override
    public String toString() {
        // For example, offset 0 and first 10 give "(offset: <entry>, first: <entry>)"; with every
        // argument null the joiner has no elements and returns just "()".
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        if (offset != null) {
            joiner.add("offset: " + GraphQLRequestSerializer.getEntry(offset));
        }
        if (before != null) {
            joiner.add("before: " + GraphQLRequestSerializer.getEntry(before));
        }
        if (after != null) {
            joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        }
        if (first != null) {
            joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        }
        if (last != null) {
            joiner.add("last: " + GraphQLRequestSerializer.getEntry(last));
        }
        if (project != null) {
            joiner.add("project: " + GraphQLRequestSerializer.getEntry(project));
        }
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        return joiner.toString();
    }
}
