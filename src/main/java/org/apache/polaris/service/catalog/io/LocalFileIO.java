package org.apache.polaris.service.catalog.io;

import java.io.IOException;
import java.net.URI;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.RuntimeIOException;
import org.apache.iceberg.io.BulkDeletionFailureException;
import org.apache.iceberg.io.FileInfo;
import org.apache.iceberg.io.InputFile;
import org.apache.iceberg.io.OutputFile;
import org.apache.iceberg.io.PositionOutputStream;
import org.apache.iceberg.io.SeekableInputStream;
import org.apache.iceberg.io.SupportsBulkOperations;
import org.apache.iceberg.io.SupportsPrefixOperations;

/**
 * A {@link org.apache.iceberg.io.FileIO} on the local file system, for locations {@code
 * file:/...}, {@code file:///...} or plain absolute paths. It serves catalogs with FILE storage
 * (tests and local development; FILE storage is insecure and must be enabled explicitly), since
 * Iceberg's {@code HadoopFileIO} needs Hadoop, which this server does not include.
 *
 * <p>Files are written to a temporary sibling and moved into place when the stream is closed, so
 * that readers never see partial files; {@link OutputFile#create()} fails if the file exists.
 */
public class LocalFileIO implements SupportsPrefixOperations, SupportsBulkOperations {
  private static final long serialVersionUID = 1L;

  private Map<String, String> properties = Map.of();

  public LocalFileIO() {}

  @Override
  public void initialize(Map<String, String> props) {
    this.properties = props == null ? Map.of() : Map.copyOf(new HashMap<>(props));
  }

  @Override
  public Map<String, String> properties() {
    return properties;
  }

  /** The local path of a location. */
  static Path toPath(String location) {
    if (location == null || location.isEmpty()) {
      throw new IllegalArgumentException("Location must not be empty");
    }
    if (location.startsWith("file:")) {
      String rest = location.substring("file:".length());
      if (rest.startsWith("//")) {
        // file://<authority>/path or file:///path
        URI uri = URI.create(location.replace(" ", "%20"));
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
          throw new IllegalArgumentException("Not a local file location: " + location);
        }
        return Paths.get(rest.startsWith("///") ? rest.substring(2) : path);
      }
      return Paths.get(rest);
    }
    if (location.startsWith("/")) {
      return Paths.get(location);
    }
    throw new IllegalArgumentException("Not a local file location: " + location);
  }

  @Override
  public InputFile newInputFile(String path) {
    return new LocalInputFile(path, toPath(path), -1);
  }

  @Override
  public InputFile newInputFile(String path, long length) {
    return new LocalInputFile(path, toPath(path), length);
  }

  @Override
  public OutputFile newOutputFile(String path) {
    return new LocalOutputFile(path, toPath(path));
  }

  @Override
  public void deleteFile(String path) {
    try {
      Files.deleteIfExists(toPath(path));
    } catch (IOException e) {
      throw new RuntimeIOException(e, "Failed to delete file %s", path);
    }
  }

  @Override
  public void deleteFiles(Iterable<String> pathsToDelete) throws BulkDeletionFailureException {
    int failures = 0;
    for (String path : pathsToDelete) {
      try {
        Files.deleteIfExists(toPath(path));
      } catch (IOException | RuntimeException e) {
        failures++;
      }
    }
    if (failures > 0) {
      throw new BulkDeletionFailureException(failures);
    }
  }

  @Override
  public Iterable<FileInfo> listPrefix(String prefix) {
    Path root = toPath(prefix);
    if (!Files.exists(root)) {
      return List.of();
    }
    String base = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
    List<FileInfo> result = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        BasicFileAttributes attributes = Files.readAttributes(file, BasicFileAttributes.class);
        if (attributes.isRegularFile()) {
          String relative = root.relativize(file).toString().replace('\\', '/');
          String location = relative.isEmpty() ? base : base + "/" + relative;
          result.add(new FileInfo(location, attributes.size(), attributes.lastModifiedTime().toMillis()));
        }
      }
    } catch (IOException e) {
      throw new RuntimeIOException(e, "Failed to list %s", prefix);
    }
    return result;
  }

  @Override
  public void deletePrefix(String prefix) {
    Path root = toPath(prefix);
    if (!Files.exists(root)) {
      return;
    }
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
        Files.deleteIfExists(file);
      }
    } catch (IOException e) {
      throw new RuntimeIOException(e, "Failed to delete %s", prefix);
    }
  }

  @Override
  public void close() {}

  private static final class LocalInputFile implements InputFile {
    private final String location;
    private final Path path;
    private final long knownLength;

    LocalInputFile(String location, Path path, long knownLength) {
      this.location = location;
      this.path = path;
      this.knownLength = knownLength;
    }

    @Override
    public long getLength() {
      if (knownLength >= 0) {
        return knownLength;
      }
      try {
        return Files.size(path);
      } catch (NoSuchFileException e) {
        throw new NotFoundException(e, "File does not exist: %s", location);
      } catch (IOException e) {
        throw new RuntimeIOException(e, "Failed to get the length of %s", location);
      }
    }

    @Override
    public SeekableInputStream newStream() {
      try {
        return new LocalSeekableInputStream(FileChannel.open(path, StandardOpenOption.READ));
      } catch (NoSuchFileException e) {
        throw new NotFoundException(e, "File does not exist: %s", location);
      } catch (IOException e) {
        throw new RuntimeIOException(e, "Failed to open %s", location);
      }
    }

    @Override
    public String location() {
      return location;
    }

    @Override
    public boolean exists() {
      return Files.isRegularFile(path);
    }

    @Override
    public String toString() {
      return location;
    }
  }

  private static final class LocalSeekableInputStream extends SeekableInputStream {
    private final SeekableByteChannel channel;
    private final java.io.InputStream in;

    LocalSeekableInputStream(SeekableByteChannel channel) {
      this.channel = channel;
      this.in = Channels.newInputStream(channel);
    }

    @Override
    public long getPos() throws IOException {
      return channel.position();
    }

    @Override
    public void seek(long newPos) throws IOException {
      channel.position(newPos);
    }

    @Override
    public int read() throws IOException {
      return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
      return in.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
      if (n <= 0) {
        return 0;
      }
      long position = channel.position();
      long target = Math.min(channel.size(), position + n);
      channel.position(target);
      return target - position;
    }

    @Override
    public int available() throws IOException {
      return (int) Math.min(Integer.MAX_VALUE, Math.max(0, channel.size() - channel.position()));
    }

    @Override
    public void close() throws IOException {
      channel.close();
    }
  }

  private static final class LocalOutputFile implements OutputFile {
    private final String location;
    private final Path path;

    LocalOutputFile(String location, Path path) {
      this.location = location;
      this.path = path;
    }

    @Override
    public PositionOutputStream create() {
      if (Files.exists(path)) {
        throw new AlreadyExistsException("File already exists: %s", location);
      }
      return open(false);
    }

    @Override
    public PositionOutputStream createOrOverwrite() {
      return open(true);
    }

    private PositionOutputStream open(boolean overwrite) {
      try {
        Path parent = path.toAbsolutePath().getParent();
        if (parent != null) {
          Files.createDirectories(parent);
        }
        Path temp =
            (parent == null ? path.toAbsolutePath() : parent)
                .resolve("." + path.getFileName() + "." + UUID.randomUUID() + ".tmp");
        return new LocalPositionOutputStream(
            Files.newOutputStream(temp, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE),
            temp,
            path,
            overwrite,
            location);
      } catch (IOException e) {
        throw new RuntimeIOException(e, "Failed to create %s", location);
      }
    }

    @Override
    public String location() {
      return location;
    }

    @Override
    public InputFile toInputFile() {
      return new LocalInputFile(location, path, -1);
    }

    @Override
    public String toString() {
      return location;
    }
  }

  private static final class LocalPositionOutputStream extends PositionOutputStream {
    private final java.io.OutputStream out;
    private final Path temp;
    private final Path target;
    private final boolean overwrite;
    private final String location;
    private long position;
    private boolean closed;

    LocalPositionOutputStream(
        java.io.OutputStream out, Path temp, Path target, boolean overwrite, String location) {
      this.out = new java.io.BufferedOutputStream(out, 64 * 1024);
      this.temp = temp;
      this.target = target;
      this.overwrite = overwrite;
      this.location = location;
    }

    @Override
    public long getPos() {
      return position;
    }

    @Override
    public void write(int b) throws IOException {
      out.write(b);
      position++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      out.write(b, off, len);
      position += len;
    }

    @Override
    public void flush() throws IOException {
      out.flush();
    }

    @Override
    public void close() throws IOException {
      if (closed) {
        return;
      }
      closed = true;
      try {
        out.close();
        if (overwrite) {
          Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } else {
          try {
            // a hard link fails if the target exists: no silent overwrite
            Files.createLink(target, temp);
            Files.delete(temp);
          } catch (UnsupportedOperationException | IOException linkFailure) {
            if (linkFailure instanceof FileAlreadyExistsException) {
              throw new AlreadyExistsException("File already exists: %s", location);
            }
            Files.move(temp, target, StandardCopyOption.ATOMIC_MOVE);
          }
        }
      } finally {
        Files.deleteIfExists(temp);
      }
    }
  }
}
