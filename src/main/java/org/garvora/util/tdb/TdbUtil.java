package org.garvora.util.tdb;

import com.google.common.io.Closer;
import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.jena.query.Dataset;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.tdb2.TDB2Factory;

/**
 * Temporary TDB2 stores for catalogs kept on disk.
 */
public final class TdbUtil {

    private TdbUtil() {
    }

    /**
     * A model over a new TDB2 store in a temporary folder; the closer closes the store and deletes
     * the folder. Callers work on it inside a transaction (model.begin()).
     */
    public static Model createTempModel(Closer closer) throws IOException {
        Path folder = Files.createTempDirectory("kos-tdb");
        closer.register(() -> MoreFiles.deleteRecursively(folder, RecursiveDeleteOption.ALLOW_INSECURE));
        Dataset dataset = TDB2Factory.connectDataset(folder.toString());
        closer.register(dataset::close);
        return dataset.getDefaultModel();
    }
}
