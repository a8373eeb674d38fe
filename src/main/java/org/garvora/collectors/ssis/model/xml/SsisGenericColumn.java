package org.garvora.collectors.ssis.model.xml;

/**
 * A column of a flat file connection or of a data flow component's external metadata, cataloged
 * alike. Properties a kind of column lacks default to none.
 */
public interface SsisGenericColumn {
    String getName();

    String getRefId();

    String getDescription();

    String getCanonicalDatatype();

    Integer getMaximumLength();

    default Integer getLength() {
        return null;
    }

    default boolean isSorted() {
        return false;
    }

    default boolean hasSideEffects() {
        return false;
    }

    default String getErrorOrTruncationOperation() {
        return null;
    }

    default String getErrorRowDisposition() {
        return null;
    }

    default String getTruncationRowDisposition() {
        return null;
    }
}
