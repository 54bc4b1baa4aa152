/*
 * Reads the four settings of an asynchronous handler group (enable flag, legacy flag, overflow
 * action, queue length) under the prefix already in the context's name builder, and returns them
 * through accessors. Each key is appended, read and cut off again, and failures are reported to
 * the context instead of thrown.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.jboss.logmanager.handlers.AsyncHandler;

public class LogRuntimeConfig$AsyncConfig$$CMImpl implements LogRuntimeConfig.AsyncConfig {

    /**
     * The two primitive fields keep false and 0 when their reads fail.
     */
    private boolean enable;
    private Optional legacyEnable;
    private AsyncHandler.OverflowAction overflow;
    private int queueLength;

    public LogRuntimeConfig$AsyncConfig$$CMImpl() {
    }

    public LogRuntimeConfig$AsyncConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("enable"));
            // The returned Boolean is unboxed into a primitive; a null result would throw
            // NullPointerException, which is caught below, so enable stays false.
            enable = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        // No separator or segment is appended here, so sb still equals the group's own prefix.
        try {
            // the legacy flag is read from the group's own key
            legacyEnable = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String)nf.apply("overflow"));
            overflow = (AsyncHandler.OverflowAction) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), AsyncHandler.OverflowAction.class, null);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // Under a kebab-case naming function "queueLength" becomes "queue-length", the key
            // listed in PROPERTIES with default "512".
            sb.append((String)nf.apply("queueLength"));
            queueLength = (Integer) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        }
        catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    public boolean enable() {
        return enable;
    }

    public Optional legacyEnable() {
        return legacyEnable;
    }

    public AsyncHandler.OverflowAction overflow() {
        return overflow;
    }

    public int queueLength() {
        return queueLength;
    }

    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(6);

    static {
        // The empty key is the group's own prefix, read as the legacy flag, and it has no default.
        PROPERTIES.put("", null);
        PROPERTIES.put("enable", "false");
        PROPERTIES.put("overflow", "block");
        PROPERTIES.put("queue-length", "512");
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final LogRuntimeConfig$AsyncConfig$$CMImpl other = (LogRuntimeConfig$AsyncConfig$$CMImpl) o;
        // The primitive fields are compared with ==, and the object fields with Objects.equals.
        return enable() == other.enable() && Objects.equals(legacyEnable(), other.legacyEnable()) && Objects.equals(overflow(), other.overflow()) && queueLength() == other.queueLength();
    }

    public int hashCode() {
        return Objects.hash(enable, legacyEnable, overflow, queueLength);
    }
}
