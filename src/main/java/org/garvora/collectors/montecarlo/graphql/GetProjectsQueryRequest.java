/*
 * Carries the getProjects query's operation type, name, alias and argument map to the GraphQL
 * codegen client through the GraphQLOperationRequest interface. Each setter writes one argument
 * into an insertion-ordered map, so arguments appear in the order they were first set. The nested
 * Builder collects values in its own fields, and its build method copies all twelve into a new
 * request in one fixed order. The getters hand out the request's own map and set, so later changes
 * by a caller alter what the request holds.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Request for a GraphQL query "getProjects".
 */
@SuppressWarnings("WeakerAccess")
public class GetProjectsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getProjects";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Null unless the alias constructor was used; getAlias then substitutes the operation name.
     */
    private String alias;
    /**
     * LinkedHashMap keeps first-insertion order: setting dwId then search yields {dwId, search},
     * and setting dwId again replaces its value without moving it. A setter given null still adds
     * the key, with a null value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Nothing in this class adds names to this set, so it stays empty unless a caller changes the
     * set returned by its getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetProjectsQueryRequest() {
    }

    public GetProjectsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }
    public void setSearch(String search) {
        input.put("search", search);
    }
    public void setDomainId(String domainId) {
        input.put("domainId", domainId);
    }
    public void setIncludeTableCount(Boolean includeTableCount) {
        input.put("includeTableCount", includeTableCount);
    }
    public void setOffset(Integer offset) {
        input.put("offset", offset);
    }
    public void setBefore(String before) {
        input.put("before", before);
    }
    public void setAfter(String after) {
        input.put("after", after);
    }
    public void setFirst(Integer first) {
        input.put("first", first);
    }
    public void setLast(Integer last) {
        input.put("last", last);
    }
    public void setProject(String project) {
        input.put("project", project);
    }
    public void setMcon(String mcon) {
        input.put("mcon", mcon);
    }
    public void setUuid(String uuid) {
        input.put("uuid", uuid);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    /**
     * Falls back to OPERATION_NAME, so a request made without an alias reports "getProjects".
     */
    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    /**
     * Returns the map itself rather than a copy; entries a caller adds or removes go into the
     * request.
     */
    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    /**
     * Prints only the arguments, e.g. {dwId=abc, search=null}, leaving out alias and operation
     * name; input is final and never null.
     */
    @Override
    public String toString() {
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * The dollar prefix keeps this field apart from the alias method; left null, build passes
         * null and the request falls back to the operation name.
         */
        private String $alias;
        private String dwId;
        private String search;
        private String domainId;
        /**
         * Defaults to false, so a built request carries includeTableCount=false unless set
         * otherwise, whereas a request filled only through its own setters lacks the key.
         */
        private Boolean includeTableCount = false;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        private Integer last;
        private String project;
        private String mcon;
        private String uuid;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }
        public Builder setSearch(String search) {
            this.search = search;
            return this;
        }
        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }
        public Builder setIncludeTableCount(Boolean includeTableCount) {
            this.includeTableCount = includeTableCount;
            return this;
        }
        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }
        public Builder setBefore(String before) {
            this.before = before;
            return this;
        }
        public Builder setAfter(String after) {
            this.after = after;
            return this;
        }
        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }
        public Builder setLast(Integer last) {
            this.last = last;
            return this;
        }
        public Builder setProject(String project) {
            this.project = project;
            return this;
        }
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }
        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Calls every request setter, so a built request's input map always holds all twelve keys
         * in the order dwId, search, domainId, includeTableCount, offset, before, after, first,
         * last, project, mcon, uuid, with null for each value never set.
         */
        public GetProjectsQueryRequest build() {
            GetProjectsQueryRequest obj = new GetProjectsQueryRequest($alias);
            obj.setDwId(dwId);
            obj.setSearch(search);
            obj.setDomainId(domainId);
            obj.setIncludeTableCount(includeTableCount);
            obj.setOffset(offset);
            obj.setBefore(before);
            obj.setAfter(after);
            obj.setFirst(first);
            obj.setLast(last);
            obj.setProject(project);
            obj.setMcon(mcon);
            obj.setUuid(uuid);
            return obj;
        }
    }

}
