/*
 * Registers the Tableau collector under the command's name; the credentials JSON may carry the
 * user name and password.
 */
package org.garvora.collectors.tableau;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(TableauCollectorCommand.COMMAND_NAME)
public class TableauCollectorProvider extends AbstractKosCollectorProvider<TableauCollector, TableauCollectorConfig> {

    public TableauCollectorProvider() {
        super(TableauCollector.class, TableauCollector::new, TableauCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "tableau-username"),
                KeyMapping.credential("password", "tableau-password")));
    }
}
