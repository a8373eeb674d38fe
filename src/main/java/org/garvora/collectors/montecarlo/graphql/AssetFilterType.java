/*
 * Names the kinds of asset filter, carried as the type field of each filter class and of
 * AssetFilterUnionInput; toString returns graphqlName, which matches each constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AssetFilterType {
    TABLE_NAME("TABLE_NAME"),
    TABLE_TYPE("TABLE_TYPE"),
    TABLE_TAG("TABLE_TAG"),
    ACTIVITY_READ_WRITE("ACTIVITY_READ_WRITE"),
    ACTIVITY_READ("ACTIVITY_READ"),
    ACTIVITY_WRITE("ACTIVITY_WRITE"),
    ACTIVITY_VOLUME_CHANGE("ACTIVITY_VOLUME_CHANGE"),
    ;

    private final String graphqlName;

    private AssetFilterType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
