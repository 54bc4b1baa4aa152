/*
 * Reads one regex mapping entry, a regex string and its replacement string, under the name prefix
 * that the enclosing list gives this element. Neither key has a default in PROPERTIES. Both values
 * go through the same build-read-restore sequence on the shared name builder, and equals and
 * hashCode compare the pair by value.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl implements OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping {
    private String regex;

    private String replacement;

    private static final Map<String, String> PROPERTIES;

    static {
        Map<String, String> properties = new HashMap<>(3);
        properties.put("regex", null);
        properties.put("replacement", null);
        PROPERTIES = properties;
    }

    public OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl() {
    }

    public OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl(final ConfigMappingContext context) {
        StringBuilder sb = context.getNameBuilder();
        // Truncating back to this length after each read keeps "replacement" from being appended
        // after "regex"; with prefix "p", the two names are "p.regex" and "p.replacement" when
        // propertyName keeps those names.
        final int length = sb.length();
        Function<String, String> propertyName = context.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("regex"));
            String name = sb.toString();
            this.regex = (String) ConfigMappingContext.ObjectCreator.value(context, name, String.class, null);
        } catch (RuntimeException e) {
            // Reported rather than thrown, leaving regex null while replacement is still read.
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("replacement"));
            String name = sb.toString();
            this.replacement = (String) ConfigMappingContext.ObjectCreator.value(context, name, String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
    }

    public String regex() {
        return regex;
    }

    public String replacement() {
        return replacement;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl other = (OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl)o;
            // Two instances match only if both regex and replacement match, with null matching
            // null.
            if (!Objects.equals(regex(), other.regex())) {
                return false;
            } else {
                return Objects.equals(replacement(), other.replacement());
            }
        }
    }

    public int hashCode() {
        // Uses the same fields that equals compares, keeping equal pairs on equal hashes.
        return Objects.hash(new Object[]{regex, replacement});
    }
}
