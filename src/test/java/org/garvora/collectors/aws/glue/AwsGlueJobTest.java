/*
 * Checks the lineage that AwsGlueJob.fromJobCommandScript reads from the text of a Glue Python
 * script: which catalog tables the script writes, and which catalog reads feed each write. The
 * lineage helper turns the parsed data sinks into a map from "db.table" to a comma-joined, sorted
 * list of source tables, so each test can compare the whole result with one Map.of. The cases
 * cover multi-line calls, joins and mappings, repeated writes of one table, file writes,
 * commented-out code, and frames that are reassigned.
 */
package org.garvora.collectors.aws.glue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class AwsGlueJobTest {

    /** Each written table with its sources, as "db.table" names. */
    private static Map<String, String> lineage(String script) throws Exception {
        // Map.equals compares entries only, so this TreeMap equals the expected Map.of regardless
        // of key order. A sink with no predecessors maps to an empty string, because String.join
        // over an empty list returns "".
        Map<String, String> sinks = new TreeMap<>();
        // Sources are sorted before joining, so the expected strings do not depend on the order in
        // which the parser lists predecessors.
        AwsGlueJob.fromJobCommandScript(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8))).getDataSinks()
                .forEach(s -> sinks.put(s.getDatabaseName() + "." + s.getTableName(), String.join(",",
                        s.getPredecessors().stream().map(p -> p.getDatabaseName() + "." + p.getTableName()).sorted().toList())));
        return sinks;
    }

    @Test
    void framesDerivedThroughJoinsAndMultiLineCallsFeedTheWrittenTable() throws Exception {
        // One call spans three lines and ends in a comment, and one uses single quotes with spaces
        // around the equals signs. The frames then pass through Join, ApplyMapping and toDF before
        // the write, and both reads still reach daily_totals.
        assertEquals(Map.of("sales.daily_totals", "sales.customers,sales.orders"), lineage("""
                orders = glueContext.create_dynamic_frame.from_catalog(
                    database="sales",
                    table_name="orders")   # the orders
                customers = glueContext.create_data_frame.from_catalog(database = 'sales', table_name = 'customers')
                joined = Join.apply(frame1=orders, frame2=customers, keys1=["customer_id"], keys2=["id"])
                totals = ApplyMapping.apply(frame=joined, mappings=[("dt", "string", "day", "date")]).toDF()
                glueContext.write_dynamic_frame.from_catalog(frame=totals, database="sales", table_name="daily_totals")
                """));
    }

    @Test
    void writesOfTheSameTableMergeTheirSources() throws Exception {
        // Two writes to dw.all merge into one sink with both sources. Whether the write is
        // assigned to a variable (sink1) makes no difference. dw.copy gets only hr.staff.
        assertEquals(Map.of("dw.all", "hr.staff,sales.orders", "dw.copy", "hr.staff"), lineage("""
                a = glueContext.create_dynamic_frame.from_catalog(database="sales", table_name="orders")
                b = glueContext.create_dynamic_frame.from_catalog(database="hr", table_name="staff")
                sink1 = glueContext.write_dynamic_frame.from_catalog(frame=a, database="dw", table_name="all")
                glueContext.write_data_frame.from_catalog(frame=b, database="dw", table_name="all")
                glueContext.write_dynamic_frame.from_catalog(frame=b, database="dw", table_name="copy")
                """));
    }

    @Test
    void fileWritesCommentsAndReassignedFramesGiveNoLineage() throws Exception {
        // from_options writes to S3 and creates no sink, and the commented-out write is ignored.
        // Reassigning a to a new frame cuts its link to orders, so dw.empty exists with no
        // sources.
        assertEquals(Map.of("dw.empty", ""), lineage("""
                a = glueContext.create_dynamic_frame.from_catalog(database="sales", table_name="orders")
                glueContext.write_dynamic_frame.from_options(frame=a, connection_type="s3", connection_options={"path": "s3://x/"})
                # glueContext.write_dynamic_frame.from_catalog(frame=a, database="dw", table_name="old")
                a = spark.createDataFrame([], "id int")
                glueContext.write_dynamic_frame.from_catalog(frame=a, database="dw", table_name="empty")
                """));
    }
}
