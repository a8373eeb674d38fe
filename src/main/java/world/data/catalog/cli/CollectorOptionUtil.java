package world.data.catalog.cli;

/**
 * Names the file a collect command writes.
 */
public final class CollectorOptionUtil {

  private CollectorOptionUtil() {
  }

  /**
   * The catalog file of a collector: {@code <label>.ttl}, in the output directory of the options.
   */
  public static String getOutputFileName(String collectorLabel, CollectOptionsMixin collectOpts) {
    return collectorLabel + ".ttl";
  }
}
