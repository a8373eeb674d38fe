/*
 * Turns a JSON array of mixed organization objects, which share no type marker, into one typed
 * list by checking which identifying field each element carries and binding it to the matching
 * model class through the parser's codec. The checks run in a fixed order, so the first matching
 * field decides the class, and unmatched elements are logged and skipped.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * Deserializes a list of different objects, which are not polymorphic. Type can be reliable determined only by existence of some fields.
 * This class contains logic how determine right object type during JSON deserialization.
 */
@Slf4j
public class CustomSigmaObjectDeserializer extends JsonDeserializer<List<AbstractOrganizationObject>> {
    @Override
    public List<AbstractOrganizationObject> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        ObjectCodec objectCodec = jp.getCodec();
        // The cast requires the incoming value to be a JSON array; any other top-level value fails
        // here with a ClassCastException.
        ArrayNode arrayNode = (ArrayNode) objectCodec.readTree(jp);
        List<AbstractOrganizationObject> array = new ArrayList<>();
        for (JsonNode node : arrayNode) {
            // A field counts as present even when its value is JSON null, because Jackson returns
            // a NullNode rather than null. Order decides ties: an element with both workbookId and
            // grantId becomes a Workbook.
            if (node.get("workbookId") != null) {
                array.add(objectCodec.treeToValue(node, Workbook.class));
            } else if (node.get("grantId") != null) {
                array.add(objectCodec.treeToValue(node, Grant.class));
            } else if (node.get("versionTagId") != null) {
                array.add(objectCodec.treeToValue(node, Tag.class));
            } else if (node.get("connectionId") != null) {
                array.add(objectCodec.treeToValue(node, Connection.class));
            } else if (node.get("dataModelId") != null) {
                array.add(objectCodec.treeToValue(node, DataModel.class));
            } else if (node.get("datasetId") != null) {
                array.add(objectCodec.treeToValue(node, Dataset.class));
            } else if (node.get("workspaceId") != null) {
                array.add(objectCodec.treeToValue(node, Workspace.class));
            } else if (node.get("memberId") != null) {
                array.add(objectCodec.treeToValue(node, Member.class));
            } else if (node.get("teamId") != null) {
                array.add(objectCodec.treeToValue(node, Team.class));
            } else if (node.get("id") != null) {
                // Any element with a plain "id" field becomes a File, so the pageId and elementId
                // checks below only apply to elements without "id".
                array.add(objectCodec.treeToValue(node, File.class));
            } else if (node.get("pageId") != null) {
                array.add(objectCodec.treeToValue(node, WorkbookPage.class));
            } else if (node.get("elementId") != null) {
                // Elements that carry an "sql" field are read as queries, and the rest as plain
                // workbook elements.
                if (node.get("sql") == null) {
                    array.add(objectCodec.treeToValue(node, WorkbookElement.class));
                } else {
                    array.add(objectCodec.treeToValue(node, ElementQuery.class));
                }
            }else {
                // The element is dropped, so the returned list can be shorter than the input
                // array.
                log.warn("Unknown object type: {}", node);
            }
        }
        return array;
    }
}
