package org.garvora.collectors.qliksense;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;

/**
 * Enum representing the different types of collections in Qlik Sense.
 */
public enum CollectionType {
    PRIVATE("private", QlikSenseKosTerms.COLLECTION_TYPE_PRIVATE),
    PUBLIC("public", QlikSenseKosTerms.COLLECTION_TYPE_PUBLIC),
    PUBLIC_GOVERNED("publicgoverned", QlikSenseKosTerms.COLLECTION_TYPE_PUBLIC_GOVERNED),
    /**
     * The lookup matches this code exactly, so "favorite" spelled without the u resolves to null.
     */
    FAVORITE("favourite", QlikSenseKosTerms.COLLECTION_TYPE_FAVORITE);

    private final String collectionType;
    private final Resource collectionTypeResource;

    /**
     * Constructor for CollectionType enum.
     *
     * @param collectionType         the collection type as a string
     * @param collectionTypeResource the corresponding RDF resource
     */
    CollectionType(String collectionType, Resource collectionTypeResource) {
        this.collectionType = collectionType;
        this.collectionTypeResource = collectionTypeResource;
    }

    /**
     * Retrieves the Resource corresponding to the given collection type.
     *
     * @param collectionType the collection type as a string
     * @return the corresponding Resource, or null if not found
     */
    public static Resource getCollectionTypeResource(String collectionType) {
        // Matching is exact and case-sensitive. An unknown or null argument returns null rather
        // than throwing, because equals(null) is false, so callers must handle null.
        return Arrays.stream(CollectionType.values())
                .filter(type -> type.getCollectionType().equals(collectionType))
                .map(CollectionType::getCollectionTypeResource)
                .findFirst()
                .orElse(null);
    }

    public String getCollectionType() {
        return collectionType;
    }

    public Resource getCollectionTypeResource() {
        return collectionTypeResource;
    }
}
