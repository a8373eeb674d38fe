/*
 * Holds a variable-list entry from a Qlik Sense websocket response: Jackson binds the qInfo and
 * qVariableList keys and ignores all others. Equality, hashing and toString all use these two
 * fields, each compared with null-aware equals.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VariableObject {

    @JsonProperty("qInfo")
    private AppObjectsInfo info;

    @JsonProperty("qVariableList")
    private VariableList variableList;

    public AppObjectsInfo getInfo() {
        return info;
    }

    public VariableList getVariableList() {
        return variableList;
    }

    /**
     * The setter carries the same JSON key as its field so binding of qInfo goes through it.
     */
    @JsonProperty("qInfo")
    public void setInfo(AppObjectsInfo info) {
        this.info = info;
    }

    @JsonProperty("qVariableList")
    public void setVariableList(VariableList variableList) {
        this.variableList = variableList;
    }

    /**
     * The no-argument constructor lets Jackson create the instance before the setters run.
     */
    public VariableObject() {
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof VariableObject)) return false;
        final VariableObject other = (VariableObject) o;
        // Checking the other object's canEqual keeps the comparison symmetric when a subclass
        // restricts which types it accepts.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$info = this.getInfo();
        final java.lang.Object other$info = other.getInfo();
        if (this$info == null ? other$info != null : !this$info.equals(other$info)) return false;
        final java.lang.Object this$variableList = this.getVariableList();
        final java.lang.Object other$variableList = other.getVariableList();
        if (this$variableList == null ? other$variableList != null : !this$variableList.equals(other$variableList))
            return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof VariableObject;
    }

    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $info = this.getInfo();
        // A null field contributes 43; with both fields null the hash is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($info == null ? 43 : $info.hashCode());
        final java.lang.Object $variableList = this.getVariableList();
        result = result * PRIME + ($variableList == null ? 43 : $variableList.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "VariableObject(info=" + this.getInfo() + ", variableList=" + this.getVariableList() + ")";
    }
}
