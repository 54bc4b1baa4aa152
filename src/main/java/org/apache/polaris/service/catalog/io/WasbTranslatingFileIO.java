/*
 * Wraps another FileIO and rewrites wasb or wasbs locations into the abfs or abfss form before
 * each input, output or delete call; other locations, and properties, initialization and closing,
 * pass straight through.
 */
package org.apache.polaris.service.catalog.io;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.iceberg.io.FileIO;
import org.apache.iceberg.io.InputFile;
import org.apache.iceberg.io.OutputFile;

/**
 * Delegating {@link FileIO} that rewrites Azure Blob Storage {@code wasb[s]://} locations to the
 * equivalent ADLS Gen2 {@code abfs[s]://} locations the Azure FileIO understands.
 */
public class WasbTranslatingFileIO implements FileIO {
  /**
   * Groups: 1 is the optional s, 2 the container (no @ or /), 3 the account (no dot or /), 4
   * everything after .blob., including the path.
   */
  private static final Pattern WASB =
      Pattern.compile("^wasb(s?)://([^@/]+)@([^./]+)\\.blob\\.(.*)$", Pattern.CASE_INSENSITIVE);

  private final FileIO delegate;

  public WasbTranslatingFileIO(FileIO delegate) {
    this.delegate = delegate;
  }

  /** {@code wasb[s]://container@account.blob.<suffix>} → {@code abfs[s]://container@account.dfs.<suffix>}. */
  static String translate(String location) {
    if (location == null) {
      return null;
    }
    Matcher matcher = WASB.matcher(location);
    if (!matcher.matches()) {
      return location;
    }
    return "abfs" + matcher.group(1) + "://" + matcher.group(2) + "@" + matcher.group(3) + ".dfs."
        + matcher.group(4);
  }

  @Override
  public InputFile newInputFile(String path) {
    return delegate.newInputFile(translate(path));
  }

  @Override
  public InputFile newInputFile(String path, long length) {
    return delegate.newInputFile(translate(path), length);
  }

  @Override
  public OutputFile newOutputFile(String path) {
    return delegate.newOutputFile(translate(path));
  }

  @Override
  public void deleteFile(String path) {
    delegate.deleteFile(translate(path));
  }

  @Override
  public Map<String, String> properties() {
    return delegate.properties();
  }

  @Override
  public void initialize(Map<String, String> properties) {
    delegate.initialize(properties);
  }

  @Override
  public void close() {
    delegate.close();
  }
}
