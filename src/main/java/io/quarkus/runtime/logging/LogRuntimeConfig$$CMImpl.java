/*
 * Builds the runtime logging configuration from a SmallRye ConfigMappingContext and exposes it
 * through the LogRuntimeConfig accessors. The context constructor reads twelve properties in a
 * fixed sequence. For each one it appends a relative key to the context's shared name builder,
 * reads a value, a group, an optional list or a String-keyed map of groups, then cuts the builder
 * back to its starting length. Problems are reported to the context rather than thrown, so one bad
 * entry leaves its field null while the rest still load. The static PROPERTIES table lists every
 * relative key with its default, and equals and hashCode cover all twelve fields.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.logging.Level;

/**
 * Mapped values are kept in plain fields, and each accessor returns its field as is, with no
 * lookup at call time.
 */
public class LogRuntimeConfig$$CMImpl implements LogRuntimeConfig {

    private Map categories;
    private LogRuntimeConfig.ConsoleConfig console;
    private Map consoleHandlers;
    private LogRuntimeConfig.FileConfig file;
    private Map fileHandlers;
    private Map filters;
    private Optional handlers;
    private Level level;
    private LogRuntimeConfig.SocketConfig socket;
    private Map socketHandlers;
    private LogRuntimeConfig.SyslogConfig syslog;
    private Map syslogHandlers;

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public LogRuntimeConfig$$CMImpl() {
    }

    /**
     * Each block assumes sb starts at length len and that the reset after it cuts sb back to len.
     * RuntimeException is caught inside the block, so the reset still runs when a read fails. The
     * builder belongs to the context, so the last reset hands the caller's prefix back unchanged.
     */
    public LogRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        // nf is taken only after these two calls, so it reflects the kebab-case strategy and the
        // getter setting just applied.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function nf = mc.propertyName();
        try {
            // A dot is added only when a prefix exists: with prefix "a.b" the key becomes
            // "a.b.category", and with an empty prefix it is just "category", with no leading dot.
            if (sb.length() != 0) {
                sb.append('.');
            }
            // This key is appended literally and does not pass through nf, as are the dotted
            // handler keys further down.
            sb.append("category");
            // Builds a String-keyed map whose values are CategoryConfig groups; the "category.*"
            // entries in PROPERTIES describe the keys under each map entry.
            categories = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.CategoryConfig.class).get();
        }
        catch (RuntimeException e) {
            // The problem goes to the context and the field stays null; construction goes on with
            // the next key.
            mc.reportProblem(e);
        }
        // Without this reset the next key would be read as "a.b.category.console" instead of
        // "a.b.console".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // nf turns the accessor name into the property segment; under kebab-case "console"
            // stays "console".
            sb.append((String)nf.apply("console"));
            // A single ConsoleConfig group under this prefix, unlike the map built next, which
            // holds one ConsoleConfig per named handler under "handler.console.<name>".
            console = (LogRuntimeConfig.ConsoleConfig) mc.new ObjectCreator(sb.toString()).group(LogRuntimeConfig.ConsoleConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("handler.console");
            consoleHandlers = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.ConsoleConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("file"));
            file = (LogRuntimeConfig.FileConfig) mc.new ObjectCreator(sb.toString()).group(LogRuntimeConfig.FileConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("handler.file");
            fileHandlers = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.FileConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("filter");
            // Filter groups are keyed by name, matching the "filter.*" entries such as a target
            // level that defaults to "DEBUG".
            filters = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.CleanupFilterConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("handlers"));
            // Reads a List of String wrapped in Optional; the "handlers" and "handlers[*]" entries
            // in PROPERTIES cover the key and its indexed elements, and neither has a default.
            handlers = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, List.class);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("level"));
            // The raw string is turned into a java.util.logging.Level by LevelConverter; with no
            // value set, PROPERTIES supplies "INFO".
            level = (Level) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Level.class, LevelConverter.class);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("socket"));
            socket = (LogRuntimeConfig.SocketConfig) mc.new ObjectCreator(sb.toString()).group(LogRuntimeConfig.SocketConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("handler.socket");
            socketHandlers = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.SocketConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("syslog"));
            syslog = (LogRuntimeConfig.SyslogConfig) mc.new ObjectCreator(sb.toString()).group(LogRuntimeConfig.SyslogConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("handler.syslog");
            syslogHandlers = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(LogRuntimeConfig.SyslogConfig.class).get();
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The final reset leaves the shared builder exactly as the caller passed it in.
        sb.setLength(len);
    }

    public Map categories() {
        return categories;
    }

    public LogRuntimeConfig.ConsoleConfig console() {
        return console;
    }

    public Map consoleHandlers() {
        return consoleHandlers;
    }

    public LogRuntimeConfig.FileConfig file() {
        return file;
    }

    public Map fileHandlers() {
        return fileHandlers;
    }

    public Map filters() {
        return filters;
    }

    public Optional handlers() {
        return handlers;
    }

    public Level level() {
        return level;
    }

    public LogRuntimeConfig.SocketConfig socket() {
        return socket;
    }

    public Map socketHandlers() {
        return socketHandlers;
    }

    public LogRuntimeConfig.SyslogConfig syslog() {
        return syslog;
    }

    public Map syslogHandlers() {
        return syslogHandlers;
    }

    /**
     * Maps each key relative to this mapping to its default value, where null means no default. A
     * "*" segment stands for any map key of the maps built above, and "[*]" for an element of a
     * list.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(161);

    static {
        PROPERTIES.put("category.*.handlers", null);
        PROPERTIES.put("category.*.handlers[*]", null);
        // For example, a category named x with no level set gets "inherit" for "category.x.level".
        PROPERTIES.put("category.*.level", "inherit");
        PROPERTIES.put("category.*.use-parent-handlers", "true");
        // The bare "async" key has no default. It lines up with the "" entry in the async group's
        // own table, seen here with the "console." prefix added.
        PROPERTIES.put("console.async", null);
        PROPERTIES.put("console.async.enable", "false");
        PROPERTIES.put("console.async.overflow", "block");
        PROPERTIES.put("console.async.queue-length", "512");
        PROPERTIES.put("console.color", null);
        PROPERTIES.put("console.darken", "0");
        PROPERTIES.put("console.enable", "true");
        PROPERTIES.put("console.filter", null);
        PROPERTIES.put("console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("console.level", "ALL");
        PROPERTIES.put("console.stderr", "false");
        PROPERTIES.put("file.async", null);
        PROPERTIES.put("file.async.enable", "false");
        PROPERTIES.put("file.async.overflow", "block");
        PROPERTIES.put("file.async.queue-length", "512");
        PROPERTIES.put("file.enable", "false");
        PROPERTIES.put("file.encoding", null);
        PROPERTIES.put("file.filter", null);
        PROPERTIES.put("file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("file.level", "ALL");
        PROPERTIES.put("file.path", "quarkus.log");
        PROPERTIES.put("file.rotation.enabled", "true");
        PROPERTIES.put("file.rotation.file-suffix", null);
        PROPERTIES.put("file.rotation.max-backup-index", "5");
        PROPERTIES.put("file.rotation.max-file-size", "10M");
        PROPERTIES.put("file.rotation.rotate-on-boot", "true");
        PROPERTIES.put("filter.*.if-starts-with", "inherit");
        PROPERTIES.put("filter.*.if-starts-with[*]", null);
        PROPERTIES.put("filter.*.target-level", "DEBUG");
        PROPERTIES.put("handler.console.*.async", null);
        PROPERTIES.put("handler.console.*.async.enable", "false");
        PROPERTIES.put("handler.console.*.async.overflow", "block");
        PROPERTIES.put("handler.console.*.async.queue-length", "512");
        PROPERTIES.put("handler.console.*.color", null);
        PROPERTIES.put("handler.console.*.darken", "0");
        PROPERTIES.put("handler.console.*.enable", "true");
        PROPERTIES.put("handler.console.*.filter", null);
        PROPERTIES.put("handler.console.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.console.*.level", "ALL");
        PROPERTIES.put("handler.console.*.stderr", "false");
        PROPERTIES.put("handler.file.*.async", null);
        PROPERTIES.put("handler.file.*.async.enable", "false");
        PROPERTIES.put("handler.file.*.async.overflow", "block");
        PROPERTIES.put("handler.file.*.async.queue-length", "512");
        PROPERTIES.put("handler.file.*.enable", "false");
        PROPERTIES.put("handler.file.*.encoding", null);
        PROPERTIES.put("handler.file.*.filter", null);
        PROPERTIES.put("handler.file.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.file.*.level", "ALL");
        PROPERTIES.put("handler.file.*.path", "quarkus.log");
        PROPERTIES.put("handler.file.*.rotation.enabled", "true");
        PROPERTIES.put("handler.file.*.rotation.file-suffix", null);
        PROPERTIES.put("handler.file.*.rotation.max-backup-index", "5");
        PROPERTIES.put("handler.file.*.rotation.max-file-size", "10M");
        PROPERTIES.put("handler.file.*.rotation.rotate-on-boot", "true");
        PROPERTIES.put("handler.socket.*.async", null);
        PROPERTIES.put("handler.socket.*.async.enable", "false");
        PROPERTIES.put("handler.socket.*.async.overflow", "block");
        PROPERTIES.put("handler.socket.*.async.queue-length", "512");
        PROPERTIES.put("handler.socket.*.block-on-reconnect", "false");
        PROPERTIES.put("handler.socket.*.enable", "false");
        PROPERTIES.put("handler.socket.*.endpoint", "localhost:4560");
        PROPERTIES.put("handler.socket.*.filter", null);
        PROPERTIES.put("handler.socket.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.socket.*.level", "ALL");
        PROPERTIES.put("handler.socket.*.protocol", "tcp");
        PROPERTIES.put("handler.syslog.*.app-name", null);
        PROPERTIES.put("handler.syslog.*.async", null);
        PROPERTIES.put("handler.syslog.*.async.enable", "false");
        PROPERTIES.put("handler.syslog.*.async.overflow", "block");
        PROPERTIES.put("handler.syslog.*.async.queue-length", "512");
        PROPERTIES.put("handler.syslog.*.block-on-reconnect", "false");
        PROPERTIES.put("handler.syslog.*.enable", "false");
        PROPERTIES.put("handler.syslog.*.endpoint", "localhost:514");
        PROPERTIES.put("handler.syslog.*.facility", "user-level");
        PROPERTIES.put("handler.syslog.*.filter", null);
        PROPERTIES.put("handler.syslog.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.syslog.*.hostname", null);
        PROPERTIES.put("handler.syslog.*.level", "ALL");
        PROPERTIES.put("handler.syslog.*.max-length", null);
        PROPERTIES.put("handler.syslog.*.protocol", "tcp");
        PROPERTIES.put("handler.syslog.*.syslog-type", "rfc5424");
        PROPERTIES.put("handler.syslog.*.truncate", "true");
        PROPERTIES.put("handler.syslog.*.use-counting-framing", "protocol-dependent");
        PROPERTIES.put("handlers", null);
        PROPERTIES.put("handlers[*]", null);
        PROPERTIES.put("level", "INFO");
        PROPERTIES.put("socket.async", null);
        PROPERTIES.put("socket.async.enable", "false");
        PROPERTIES.put("socket.async.overflow", "block");
        PROPERTIES.put("socket.async.queue-length", "512");
        PROPERTIES.put("socket.block-on-reconnect", "false");
        PROPERTIES.put("socket.enable", "false");
        PROPERTIES.put("socket.endpoint", "localhost:4560");
        PROPERTIES.put("socket.filter", null);
        PROPERTIES.put("socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("socket.level", "ALL");
        PROPERTIES.put("socket.protocol", "tcp");
        PROPERTIES.put("syslog.app-name", null);
        PROPERTIES.put("syslog.async", null);
        PROPERTIES.put("syslog.async.enable", "false");
        PROPERTIES.put("syslog.async.overflow", "block");
        PROPERTIES.put("syslog.async.queue-length", "512");
        PROPERTIES.put("syslog.block-on-reconnect", "false");
        PROPERTIES.put("syslog.enable", "false");
        PROPERTIES.put("syslog.endpoint", "localhost:514");
        PROPERTIES.put("syslog.facility", "user-level");
        PROPERTIES.put("syslog.filter", null);
        PROPERTIES.put("syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("syslog.hostname", null);
        PROPERTIES.put("syslog.level", "ALL");
        PROPERTIES.put("syslog.max-length", null);
        PROPERTIES.put("syslog.protocol", "tcp");
        PROPERTIES.put("syslog.syslog-type", "rfc5424");
        PROPERTIES.put("syslog.truncate", "true");
        PROPERTIES.put("syslog.use-counting-framing", "protocol-dependent");
    }

    /**
     * Returns the static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * The getClass comparison means an object of another class implementing LogRuntimeConfig is
     * never equal, even when it holds the same values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final LogRuntimeConfig$$CMImpl other = (LogRuntimeConfig$$CMImpl) o;
        // Compares all twelve properties through their accessors, using Objects.equals so that
        // fields left null after a reported problem compare equal to null.
        return Objects.equals(categories(), other.categories()) && Objects.equals(console(), other.console()) && Objects.equals(consoleHandlers(), other.consoleHandlers()) && Objects.equals(file(), other.file()) && Objects.equals(fileHandlers(), other.fileHandlers()) && Objects.equals(filters(), other.filters()) && Objects.equals(handlers(), other.handlers()) && Objects.equals(level(), other.level()) && Objects.equals(socket(), other.socket()) && Objects.equals(socketHandlers(), other.socketHandlers()) && Objects.equals(syslog(), other.syslog()) && Objects.equals(syslogHandlers(), other.syslogHandlers());
    }

    public int hashCode() {
        // Hashes the fields directly, which matches equals because each accessor returns its field
        // unchanged.
        return Objects.hash(categories, console, consoleHandlers, file, fileHandlers, filters, handlers, level, socket, socketHandlers, syslog, syslogHandlers);
    }
}
