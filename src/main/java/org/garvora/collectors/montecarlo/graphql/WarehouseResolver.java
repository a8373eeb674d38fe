package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface WarehouseResolver {

    // Display all Tables resources associated with the given Warehouse.
    @NonNull
    WarehouseTableConnection tables(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset, String filter) throws Exception;
    // Display all Incidents resources associated with the given Warehouse.
    @NonNull
    IncidentConnection incidents(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset) throws Exception;
    // Display all Events resources associated with the given Warehouse.
    @NonNull
    EventConnection events(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset) throws Exception;
    // Display all Projects resources associated with the given Warehouse.
    @NonNull
    ProjectConnection projects(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset, String filter, String sortBy, String order) throws Exception;
    // Display all Datasets resources associated with the given Warehouse.
    @NonNull
    DatasetConnection datasets(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset, String filter, String sortBy) throws Exception;
    // Display all FivetranDestinations resources associated with the given Warehouse.
    @NonNull
    FivetranDestinationConnection fivetranDestinations(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset) throws Exception;
    // Display all DataExplorerDashboardType resources associated with the given Warehouse.
    @NonNull
    DataExplorerDashboardTypeConnection dashboards(Warehouse source,
            Integer first, String after, String search, Integer limit, Integer offset) throws Exception;
}
