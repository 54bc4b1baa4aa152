/*
 * Reads the authentication settings of one OIDC tenant from a SmallRye ConfigMappingContext and
 * exposes each one through an accessor of OidcTenantConfig.Authentication. The context-taking
 * constructor reads the settings one at a time on a shared name builder. For each setting it
 * appends the property name to the current prefix, reads the value as a single, optional, list or
 * map value, stores it in a field, and then cuts the builder back so the next setting starts from
 * the same prefix. A failed read goes to context.reportProblem and leaves that field at its Java
 * default, so one bad setting does not stop the rest from being read. A static PROPERTIES map
 * lists the group's kebab-case keys, each paired with a default string or null. equals and
 * hashCode cover every stored setting.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Keeps one private field per setting and has no setters, so after a constructor returns, the
 * values change only if a caller mutates an object that a field refers to.
 */
public class OidcTenantConfig$Authentication$$CMImpl implements OidcTenantConfig.Authentication {

    /**
     * Optional fields are raw Optional. After a successful read they hold a value of the type
     * passed to optionalValue or optionalValues (Boolean, String, Duration, List or an enum). They
     * stay null if the read failed or the no-arg constructor was used.
     */
    private Optional addOpenidScope;
    /**
     * Primitive boolean fields are false until a read succeeds, so a reported failure reads back
     * as false rather than as missing.
     */
    private boolean allowMultipleCodeFlows;
    private Optional cookieDomain;
    private boolean cookieForceSecure;
    private String cookiePath;
    private Optional cookiePathHeader;
    private OidcTenantConfig.Authentication.CookieSameSite cookieSameSite;
    private Optional cookieSuffix;
    private Optional errorPath;
    /**
     * Holds a String-to-String map read from the keys under the extra-params prefix, matching the
     * "extra-params.*" entry in PROPERTIES.
     */
    private Map extraParams;
    private boolean failOnMissingStateParam;
    private boolean failOnUnresolvedKid;
    private Optional forceRedirectHttpsScheme;
    private Optional forwardParams;
    private Optional idTokenRequired;
    private Optional internalIdTokenLifespan;
    private boolean javaScriptAutoRedirect;
    private boolean nonceRequired;
    private Optional pkceRequired;
    private Optional pkceSecret;
    private Optional redirectPath;
    private boolean removeRedirectParameters;
    private Optional responseMode;
    private boolean restorePathAfterRedirect;
    private Optional scopeSeparator;
    private Optional scopes;
    /**
     * Required Duration fields. Their defaults appear in PROPERTIES as the text "5M", and they
     * stay null if reading fails.
     */
    private Duration sessionAgeExtension;
    private Optional sessionExpiredPath;
    private Duration stateCookieAge;
    private Optional stateSecret;
    private Optional userInfoRequired;
    private boolean verifyAccessToken;

    /**
     * Leaves every reference field null and every boolean false. equals and hashCode still work on
     * such an instance because Objects.equals and Objects.hash accept nulls.
     */
    public OidcTenantConfig$Authentication$$CMImpl() {
    }

    /**
     * Runs one block per setting, in the same alphabetical order as the fields. Each block follows
     * the same steps (dot, name, key snapshot, read, reset), so adding a setting means copying a
     * block and keeping its reset step. Problems are reported in block order.
     */
    public OidcTenantConfig$Authentication$$CMImpl(final ConfigMappingContext context) {
        StringBuilder b;
        // Remembers how long the prefix is that the context has already built. For example, if the
        // builder holds "a.b", nameLen is 3, and every block cuts back to those 3 characters.
        int nameLen = (b = context.getNameBuilder()).length();
        // Turns each Java-style member name into the key segment used in the configuration source.
        // The keys in PROPERTIES are kebab-case, such as "add-openid-scope".
        Function<String, String> nf = context.propertyName();
        {
            try {
                // Adds a separator only when a prefix exists. With prefix "a.b" the key becomes
                // "a.b.add-openid-scope". With an empty prefix it is just the name, with no
                // leading dot.
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("addOpenidScope"));
                // Snapshots the full key before the read, because the builder is shared and is cut
                // back right after this block.
                String s = b.toString();
                // A null converter means the value is converted by the type given, Boolean here.
                // The result is wrapped in an Optional field.
                this.addOpenidScope = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                // Reports the failure to the context instead of rethrowing, so the constructor
                // goes on to the remaining settings and the field keeps its default.
                context.reportProblem(e);
            }
            // Sits outside the try, so it runs after a successful read and after a reported
            // failure alike. Without it, the next name would be appended to this one, giving
            // "a.b.add-openid-scope.allow-multiple-code-flows".
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("allowMultipleCodeFlows"));
                String s = b.toString();
                // value returns a Boolean that is unboxed into the primitive field. If it returned
                // null, the unboxing would throw NullPointerException inside the try, and that
                // would be reported like any other failure.
                this.allowMultipleCodeFlows = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookieDomain"));
                String s = b.toString();
                this.cookieDomain = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookieForceSecure"));
                String s = b.toString();
                // Read as a required value, unlike forceRedirectHttpsScheme, which is optional.
                // Its PROPERTIES default is "false".
                this.cookieForceSecure = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookiePath"));
                String s = b.toString();
                // A required String. PROPERTIES pairs "cookie-path" with the default "/".
                this.cookiePath = ConfigMappingContext.ObjectCreator.value(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookiePathHeader"));
                String s = b.toString();
                this.cookiePathHeader = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookieSameSite"));
                String s = b.toString();
                // Converted to the CookieSameSite enum. The PROPERTIES default for this key is
                // "lax".
                this.cookieSameSite = ConfigMappingContext.ObjectCreator.value(context, s, OidcTenantConfig.Authentication.CookieSameSite.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("cookieSuffix"));
                String s = b.toString();
                this.cookieSuffix = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("errorPath"));
                String s = b.toString();
                this.errorPath = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("extraParams"));
                String s = b.toString();
                // Reads a map whose keys and values are both String. The remaining arguments are
                // passed as null, so no converter is named for either side.
                this.extraParams = ConfigMappingContext.ObjectCreator.values(context, s, String.class, null, String.class, null, null, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("failOnMissingStateParam"));
                String s = b.toString();
                this.failOnMissingStateParam = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("failOnUnresolvedKid"));
                String s = b.toString();
                // A required boolean whose PROPERTIES default is "true", unlike
                // failOnMissingStateParam, whose default is "false".
                this.failOnUnresolvedKid = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("forceRedirectHttpsScheme"));
                String s = b.toString();
                this.forceRedirectHttpsScheme = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("forwardParams"));
                String s = b.toString();
                // Reads a list of values, running each element through TrimmedStringConverter and
                // collecting the results into a List. PROPERTIES lists both "forward-params" and
                // "forward-params[*]" for this setting.
                this.forwardParams = ConfigMappingContext.ObjectCreator.optionalValues(context, s, String.class, TrimmedStringConverter.class, List.class);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("idTokenRequired"));
                String s = b.toString();
                this.idTokenRequired = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("internalIdTokenLifespan"));
                String s = b.toString();
                // An optional Duration, with no default string in PROPERTIES, unlike the two
                // required Duration settings.
                this.internalIdTokenLifespan = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Duration.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("javaScriptAutoRedirect"));
                String s = b.toString();
                this.javaScriptAutoRedirect = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("nonceRequired"));
                String s = b.toString();
                this.nonceRequired = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("pkceRequired"));
                String s = b.toString();
                // Stored as Optional Boolean, so "not set" stays distinct from "false", which a
                // primitive field could not express.
                this.pkceRequired = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("pkceSecret"));
                String s = b.toString();
                this.pkceSecret = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("redirectPath"));
                String s = b.toString();
                this.redirectPath = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("removeRedirectParameters"));
                String s = b.toString();
                this.removeRedirectParameters = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("responseMode"));
                String s = b.toString();
                // Converted to the ResponseMode enum and kept optional, so an absent key leaves
                // Optional empty rather than failing.
                this.responseMode = ConfigMappingContext.ObjectCreator.optionalValue(context, s, OidcTenantConfig.Authentication.ResponseMode.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("restorePathAfterRedirect"));
                String s = b.toString();
                this.restorePathAfterRedirect = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("scopeSeparator"));
                String s = b.toString();
                this.scopeSeparator = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("scopes"));
                String s = b.toString();
                // Reads a list like forwardParams but passes null as the converter, so scope
                // elements are not run through TrimmedStringConverter.
                this.scopes = ConfigMappingContext.ObjectCreator.optionalValues(context, s, String.class, null, List.class);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("sessionAgeExtension"));
                String s = b.toString();
                // A required Duration. PROPERTIES gives "5M" as its default text, the same as
                // stateCookieAge.
                this.sessionAgeExtension = ConfigMappingContext.ObjectCreator.value(context, s, Duration.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("sessionExpiredPath"));
                String s = b.toString();
                this.sessionExpiredPath = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("stateCookieAge"));
                String s = b.toString();
                this.stateCookieAge = ConfigMappingContext.ObjectCreator.value(context, s, Duration.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("stateSecret"));
                String s = b.toString();
                // Kept optional, like pkceSecret, so an unset secret shows up as an empty Optional
                // rather than a failure.
                this.stateSecret = ConfigMappingContext.ObjectCreator.optionalValue(context, s, String.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("userInfoRequired"));
                String s = b.toString();
                this.userInfoRequired = ConfigMappingContext.ObjectCreator.optionalValue(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
        {
            try {
                if (b.length() != 0) {
                    b.append('.');
                }
                b.append(nf.apply("verifyAccessToken"));
                String s = b.toString();
                // The last block. After its reset the builder is back at nameLen, so the caller's
                // prefix is exactly as it was before construction.
                this.verifyAccessToken = ConfigMappingContext.ObjectCreator.value(context, s, Boolean.class, null);
            } catch (RuntimeException e) {
                context.reportProblem(e);
            }
            b.setLength(nameLen);
        }
    }

    /**
     * Add 'openid' scope automatically when requesting the authorization code.
     */
    public Optional addOpenidScope() {
        // Returns the field as it is, with no empty-Optional substitute, so it yields null when
        // the read failed or the no-arg constructor was used.
        return this.addOpenidScope;
    }

    /**
     * Allow multiple authorization code flows simultaneously.
     */
    public boolean allowMultipleCodeFlows() {
        // Reads back false after a failed read, even though the PROPERTIES default for this key is
        // "true".
        return this.allowMultipleCodeFlows;
    }

    /**
     * Cookie domain.
     */
    public Optional cookieDomain() {
        return this.cookieDomain;
    }

    /**
     * Force cookies to be secure.
     */
    public boolean cookieForceSecure() {
        return this.cookieForceSecure;
    }

    /**
     * Cookie path, `/` by default.
     */
    public String cookiePath() {
        // Returns null if reading the required path failed, because no fallback is applied here.
        return this.cookiePath;
    }

    /**
     * Header from which the cookie path is taken.
     */
    public Optional cookiePathHeader() {
        return this.cookiePathHeader;
    }

    /**
     * Cookie `SameSite` attribute, `lax` by default.
     */
    public OidcTenantConfig.Authentication.CookieSameSite cookieSameSite() {
        return this.cookieSameSite;
    }

    /**
     * Cookie name suffix.
     */
    public Optional cookieSuffix() {
        return this.cookieSuffix;
    }

    /**
     * Error page path.
     */
    public Optional errorPath() {
        return this.errorPath;
    }

    /**
     * Extra parameters to be passed to the authorization endpoint.
     */
    public Map extraParams() {
        // Returns the map object held in the field itself. This method makes no copy, so changes
        // through it affect this instance.
        return this.extraParams;
    }

    /**
     * Fail if the state parameter is missing.
     */
    public boolean failOnMissingStateParam() {
        return this.failOnMissingStateParam;
    }

    /**
     * Fail if the token key id cannot be resolved.
     */
    public boolean failOnUnresolvedKid() {
        return this.failOnUnresolvedKid;
    }

    /**
     * Force the HTTPS redirect URL scheme.
     */
    public Optional forceRedirectHttpsScheme() {
        return this.forceRedirectHttpsScheme;
    }

    /**
     * Names of the query parameters to forward.
     */
    public Optional forwardParams() {
        // Returns the list built with TrimmedStringConverter, wrapped in Optional, or null if the
        // read failed.
        return this.forwardParams;
    }

    /**
     * Whether an ID token is required.
     */
    public Optional idTokenRequired() {
        return this.idTokenRequired;
    }

    /**
     * Lifespan of the internal ID token.
     */
    public Optional internalIdTokenLifespan() {
        return this.internalIdTokenLifespan;
    }

    /**
     * Whether JavaScript requests are redirected automatically.
     */
    public boolean javaScriptAutoRedirect() {
        return this.javaScriptAutoRedirect;
    }

    /**
     * Whether the 'nonce' claim is required.
     */
    public boolean nonceRequired() {
        return this.nonceRequired;
    }

    /**
     * Whether the PKCE code flow is required.
     */
    public Optional pkceRequired() {
        return this.pkceRequired;
    }

    /**
     * Secret used by the PKCE code flow.
     */
    public Optional pkceSecret() {
        return this.pkceSecret;
    }

    /**
     * Redirect path.
     */
    public Optional redirectPath() {
        return this.redirectPath;
    }

    /**
     * Whether parameters are removed from the redirect request.
     */
    public boolean removeRedirectParameters() {
        return this.removeRedirectParameters;
    }

    /**
     * Response mode.
     */
    public Optional responseMode() {
        return this.responseMode;
    }

    /**
     * Whether the original request path is restored after the redirect.
     */
    public boolean restorePathAfterRedirect() {
        return this.restorePathAfterRedirect;
    }

    /**
     * OIDC scope value separator.
     */
    public Optional scopeSeparator() {
        return this.scopeSeparator;
    }

    /**
     * Scopes to use in an authentication request.
     */
    public Optional scopes() {
        // Unlike forwardParams, these list elements were read without a named converter.
        return this.scopes;
    }

    /**
     * Period by which the session can be extended, 5 minutes by default.
     */
    public Duration sessionAgeExtension() {
        // Returns null rather than a zero Duration if the read failed.
        return this.sessionAgeExtension;
    }

    /**
     * Path used when the session has expired.
     */
    public Optional sessionExpiredPath() {
        return this.sessionExpiredPath;
    }

    /**
     * State cookie age, 5 minutes by default.
     */
    public Duration stateCookieAge() {
        return this.stateCookieAge;
    }

    /**
     * Secret used for the state cookie.
     */
    public Optional stateSecret() {
        return this.stateSecret;
    }

    /**
     * Whether UserInfo is required.
     */
    public Optional userInfoRequired() {
        return this.userInfoRequired;
    }

    /**
     * Whether the access token is verified.
     */
    public boolean verifyAccessToken() {
        // The last accessor. Like the other boolean accessors it cannot tell a failed read from a
        // configured false.
        return this.verifyAccessToken;
    }

    /**
     * Static and shared by all instances. A HashMap does not keep insertion order, so iterating it
     * need not follow the order of the put calls below.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(46);

    /**
     * Returns the shared map itself, not a copy, so a caller's changes are seen by every later
     * caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    static {
        // Each key maps either to a default value written as a string or to null where no default
        // string is given. For example, "cookie-path" maps to "/" and "cookie-domain" maps to
        // null.
        PROPERTIES.put("add-openid-scope", null);
        PROPERTIES.put("allow-multiple-code-flows", "true");
        PROPERTIES.put("cookie-domain", null);
        PROPERTIES.put("cookie-force-secure", "false");
        PROPERTIES.put("cookie-path", "/");
        PROPERTIES.put("cookie-path-header", null);
        PROPERTIES.put("cookie-same-site", "lax");
        PROPERTIES.put("cookie-suffix", null);
        PROPERTIES.put("error-path", null);
        // A wildcard key, standing for any map entry key under the extra-params prefix.
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("fail-on-missing-state-param", "false");
        PROPERTIES.put("fail-on-unresolved-kid", "true");
        PROPERTIES.put("force-redirect-https-scheme", null);
        // The plain list key and its indexed "[*]" form are both listed, and the same pattern is
        // used below for scopes.
        PROPERTIES.put("forward-params", null);
        PROPERTIES.put("forward-params[*]", null);
        PROPERTIES.put("id-token-required", null);
        PROPERTIES.put("internal-id-token-lifespan", null);
        PROPERTIES.put("java-script-auto-redirect", "true");
        PROPERTIES.put("nonce-required", "false");
        PROPERTIES.put("pkce-required", null);
        PROPERTIES.put("pkce-secret", null);
        PROPERTIES.put("redirect-path", null);
        PROPERTIES.put("remove-redirect-parameters", "true");
        PROPERTIES.put("response-mode", null);
        PROPERTIES.put("restore-path-after-redirect", "false");
        PROPERTIES.put("scope-separator", null);
        PROPERTIES.put("scopes", null);
        PROPERTIES.put("scopes[*]", null);
        // Duration defaults are stored as text like any other default. This map holds strings
        // only.
        PROPERTIES.put("session-age-extension", "5M");
        PROPERTIES.put("session-expired-path", null);
        PROPERTIES.put("state-cookie-age", "5M");
        PROPERTIES.put("state-secret", null);
        PROPERTIES.put("user-info-required", null);
        PROPERTIES.put("verify-access-token", "false");
    }

    /**
     * Requires an exact class match, so an instance of a subclass, or of any other class
     * implementing the same interface, never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) { return true; } else if (obj == null || obj.getClass() != this.getClass()) { return false; }
        OidcTenantConfig$Authentication$$CMImpl castedObj = (OidcTenantConfig$Authentication$$CMImpl) obj;
        // Compares booleans with == and everything else with Objects.equals. Null fields therefore
        // match each other, and Optionals, lists and maps compare by content.
        return Objects.equals(this.addOpenidScope(), castedObj.addOpenidScope())
            && this.allowMultipleCodeFlows() == castedObj.allowMultipleCodeFlows()
            && Objects.equals(this.cookieDomain(), castedObj.cookieDomain())
            && this.cookieForceSecure() == castedObj.cookieForceSecure()
            && Objects.equals(this.cookiePath(), castedObj.cookiePath())
            && Objects.equals(this.cookiePathHeader(), castedObj.cookiePathHeader())
            && Objects.equals(this.cookieSameSite(), castedObj.cookieSameSite())
            && Objects.equals(this.cookieSuffix(), castedObj.cookieSuffix())
            && Objects.equals(this.errorPath(), castedObj.errorPath())
            && Objects.equals(this.extraParams(), castedObj.extraParams())
            && this.failOnMissingStateParam() == castedObj.failOnMissingStateParam()
            && this.failOnUnresolvedKid() == castedObj.failOnUnresolvedKid()
            && Objects.equals(this.forceRedirectHttpsScheme(), castedObj.forceRedirectHttpsScheme())
            && Objects.equals(this.forwardParams(), castedObj.forwardParams())
            && Objects.equals(this.idTokenRequired(), castedObj.idTokenRequired())
            && Objects.equals(this.internalIdTokenLifespan(), castedObj.internalIdTokenLifespan())
            && this.javaScriptAutoRedirect() == castedObj.javaScriptAutoRedirect()
            && this.nonceRequired() == castedObj.nonceRequired()
            && Objects.equals(this.pkceRequired(), castedObj.pkceRequired())
            && Objects.equals(this.pkceSecret(), castedObj.pkceSecret())
            && Objects.equals(this.redirectPath(), castedObj.redirectPath())
            && this.removeRedirectParameters() == castedObj.removeRedirectParameters()
            && Objects.equals(this.responseMode(), castedObj.responseMode())
            && this.restorePathAfterRedirect() == castedObj.restorePathAfterRedirect()
            && Objects.equals(this.scopeSeparator(), castedObj.scopeSeparator())
            && Objects.equals(this.scopes(), castedObj.scopes())
            && Objects.equals(this.sessionAgeExtension(), castedObj.sessionAgeExtension())
            && Objects.equals(this.sessionExpiredPath(), castedObj.sessionExpiredPath())
            && Objects.equals(this.stateCookieAge(), castedObj.stateCookieAge())
            && Objects.equals(this.stateSecret(), castedObj.stateSecret())
            && Objects.equals(this.userInfoRequired(), castedObj.userInfoRequired())
            && this.verifyAccessToken() == castedObj.verifyAccessToken();
    }

    /**
     * Must stay consistent with equals. Two instances that are equal must produce the same hash.
     */
    @Override
    public int hashCode() {
        // Hashes the fields directly while equals goes through the accessors. These agree because
        // each accessor returns its field unchanged. Objects.hash boxes the booleans and accepts
        // null fields.
        return Objects.hash(addOpenidScope, allowMultipleCodeFlows, cookieDomain, cookieForceSecure, cookiePath,
            cookiePathHeader, cookieSameSite, cookieSuffix, errorPath, extraParams, failOnMissingStateParam,
            failOnUnresolvedKid, forceRedirectHttpsScheme, forwardParams, idTokenRequired, internalIdTokenLifespan,
            javaScriptAutoRedirect, nonceRequired, pkceRequired, pkceSecret, redirectPath, removeRedirectParameters,
            responseMode, restorePathAfterRedirect, scopeSeparator, scopes, sessionAgeExtension, sessionExpiredPath,
            stateCookieAge, stateSecret, userInfoRequired, verifyAccessToken);
    }
}
