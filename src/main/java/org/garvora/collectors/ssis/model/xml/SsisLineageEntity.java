package org.garvora.collectors.ssis.model.xml;

import java.util.List;

/**
 * A data flow input or output: the columns that carry lineage and the external metadata columns
 * of the table it reads or writes.
 */
public interface SsisLineageEntity {
    List<SsisPackageExecutable.ColumnDetail> getLineageColumnList();

    List<DataflowTaskResource.ExternalMetadataColumn> getExternalMetadataColumnList();
}
