/*
 * Wraps four generic-table endpoints in interceptor chains. The constructor resolves five
 * interceptor instances and builds two ordered chains and four annotation binding sets.
 * initMetadata then joins each chain and set with the reflected superclass method and a forwarding
 * function. Each public override packs its arguments into an array and, once marked constructed,
 * runs them through InvocationContexts.performAroundInvoke, which ends in the matching
 * $$function$$ class and its superforward call. Before that flag is set, calls go straight to the
 * superclass.
 */
package org.apache.polaris.service.catalog.api;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated_ArcAnnotationLiteral;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

public class PolarisCatalogGenericTableApi_Subclass extends PolarisCatalogGenericTableApi implements Subclass
{
    /**
     * Written only by arc$markConstructed and read by every override, so it is volatile to make
     * that write visible to other threads. While it is false, including during the constructor
     * before initMetadata fills the metadata fields, interception is bypassed.
     */
    private volatile boolean constructed;
    /**
     * Each metadata field is assigned once, in initMetadata. Create and list share the same chain
     * list object, and so do drop and load.
     */
    private InterceptedMethodMetadata createMetadata;
    private InterceptedMethodMetadata dropMetadata;
    private InterceptedMethodMetadata listMetadata;
    private InterceptedMethodMetadata loadMetadata;

    /**
     * super(delegate) must come first by language rule. The five interceptor references are
     * resolved here, before any chain can use them.
     */
    public PolarisCatalogGenericTableApi_Subclass(PolarisCatalogGenericTableApiService delegate, CreationalContext creationalContext, InjectableInterceptor i1, InjectableInterceptor i2, InjectableInterceptor i3, InjectableInterceptor i4, InjectableInterceptor i5)
    {
        super(delegate);
        // Each interceptor instance is obtained with its own child of this bean's creational
        // context.
        Object instance1 = ((InjectableReferenceProvider)i1).get(CreationalContextImpl.child(creationalContext));
        Object instance2 = ((InjectableReferenceProvider)i2).get(CreationalContextImpl.child(creationalContext));
        Object instance3 = ((InjectableReferenceProvider)i3).get(CreationalContextImpl.child(creationalContext));
        Object instance4 = ((InjectableReferenceProvider)i4).get(CreationalContextImpl.child(creationalContext));
        Object instance5 = ((InjectableReferenceProvider)i5).get(CreationalContextImpl.child(creationalContext));
        // Both maps are keyed by local labels that initMetadata reads back. A mismatched key would
        // yield null for that method's chain or binding set.
        Map invocations = new HashMap();
        Map bindings = new HashMap();

        // chain "i1" additionally runs the first interceptor last (used by create and list)
        List chain1 = new ArrayList();
        // The order of these adds is the order the interceptors run, so create and list pass
        // through i3, i4, i2, i5 and then i1 before the forwarder.
        chain1.add(InterceptorInvocation.aroundInvoke(i3, instance3));
        chain1.add(InterceptorInvocation.aroundInvoke(i4, instance4));
        chain1.add(InterceptorInvocation.aroundInvoke(i2, instance2));
        chain1.add(InterceptorInvocation.aroundInvoke(i5, instance5));
        chain1.add(InterceptorInvocation.aroundInvoke(i1, instance1));
        invocations.put("i1", chain1);

        // These literal objects are shared across all four binding sets, so every endpoint carries
        // the same 1000 millisecond timeout and the same roles value.
        Timeout_ArcAnnotationLiteral timeout = new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS);
        FaultToleranceBinding_ArcAnnotationLiteral faultTolerance = FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE;
        RolesAllowed_ArcAnnotationLiteral rolesAllowed = new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"});
        JaxrsEndPointValidated_ArcAnnotationLiteral validated = JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE;

        // Only the create and list sets include the validated literal. The Timed literal differs
        // per method only by its metric name.
        bindings.put("b1", Sets.of(new Object[] {
            timeout, faultTolerance, rolesAllowed, validated,
            new Timed_ArcAnnotationLiteral("polaris.GenericTableApi.createGenericTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")
        }));

        // This chain is the same as chain1 without i1 at the end. Drop and load use it.
        List chain2 = new ArrayList();
        chain2.add(InterceptorInvocation.aroundInvoke(i3, instance3));
        chain2.add(InterceptorInvocation.aroundInvoke(i4, instance4));
        chain2.add(InterceptorInvocation.aroundInvoke(i2, instance2));
        chain2.add(InterceptorInvocation.aroundInvoke(i5, instance5));
        invocations.put("i2", chain2);

        // The drop set has no validated literal, which matches chain2 lacking the final
        // interceptor that chain1 adds.
        bindings.put("b2", Sets.of(new Object[] {
            timeout, faultTolerance, rolesAllowed,
            new Timed_ArcAnnotationLiteral("polaris.GenericTableApi.dropGenericTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")
        }));
        // The elements are listed in a different order from b1, but they go into a set, so only
        // membership matters.
        bindings.put("b3", Sets.of(new Object[] {
            timeout, faultTolerance, validated, rolesAllowed,
            new Timed_ArcAnnotationLiteral("polaris.GenericTableApi.listGenericTables", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")
        }));
        bindings.put("b4", Sets.of(new Object[] {
            timeout, faultTolerance, rolesAllowed,
            new Timed_ArcAnnotationLiteral("polaris.GenericTableApi.loadGenericTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")
        }));
        // This must run after both maps are fully populated, because initMetadata only reads them
        // by key.
        initMetadata(invocations, bindings);
    }

    /**
     * The superforward methods call the superclass implementation with no interception. They are
     * reached from the forwarding functions at the end of a chain, and from the overrides before
     * construction completes.
     */
    public Response createGenericTable$$superforward(String string, String string1, CreateGenericTableRequest createGenericTableRequest, RealmContext realmContext, SecurityContext securityContext)
    {
        return super.createGenericTable(string, string1, createGenericTableRequest, realmContext, securityContext);
    }

    public Response dropGenericTable$$superforward(String string, String string1, String string2, RealmContext realmContext, SecurityContext securityContext)
    {
        return super.dropGenericTable(string, string1, string2, realmContext, securityContext);
    }

    public Response listGenericTables$$superforward(String string, String string1, String string2, Integer integer, RealmContext realmContext, SecurityContext securityContext)
    {
        return super.listGenericTables(string, string1, string2, integer, realmContext, securityContext);
    }

    public Response loadGenericTable$$superforward(String string, String string1, String string2, RealmContext realmContext, SecurityContext securityContext)
    {
        return super.loadGenericTable(string, string1, string2, realmContext, securityContext);
    }

    /**
     * Until this runs, every override skips the interceptor chains.
     */
    public void arc$markConstructed()
    {
        constructed = true;
    }

    /**
     * Each metadata object pairs a chain, the superclass Method found by name and exact parameter
     * types, a binding set and a forwarder. A signature change in the superclass needs the Class
     * arrays here updated to match.
     */
    private void initMetadata(Map invocations, Map bindings)
    {
        // The create method uses the longer chain and the binding set containing the validated
        // literal.
        createMetadata = new InterceptedMethodMetadata(
        (List)invocations.get("i1"),
        Reflections.findMethod(org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi.class, "createGenericTable", new Class[] {java.lang.String.class, java.lang.String.class, org.apache.polaris.service.types.CreateGenericTableRequest.class, org.apache.polaris.core.context.RealmContext.class, jakarta.ws.rs.core.SecurityContext.class}),
        (Set)bindings.get("b1"),
        new PolarisCatalogGenericTableApi_Subclass$$function$$1()
        );
        // Drop uses the four-interceptor chain and a binding set without the validated literal.
        dropMetadata = new InterceptedMethodMetadata(
        (List)invocations.get("i2"),
        Reflections.findMethod(org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi.class, "dropGenericTable", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, jakarta.ws.rs.core.SecurityContext.class}),
        (Set)bindings.get("b2"),
        new PolarisCatalogGenericTableApi_Subclass$$function$$2()
        );
        // List reuses the same "i1" chain list object as create, so changing that list affects
        // both methods.
        listMetadata = new InterceptedMethodMetadata(
        (List)invocations.get("i1"),
        Reflections.findMethod(org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi.class, "listGenericTables", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class, org.apache.polaris.core.context.RealmContext.class, jakarta.ws.rs.core.SecurityContext.class}),
        (Set)bindings.get("b3"),
        new PolarisCatalogGenericTableApi_Subclass$$function$$3()
        );
        // Load shares the "i2" chain with drop, but has its own binding set and forwarder.
        loadMetadata = new InterceptedMethodMetadata(
        (List)invocations.get("i2"),
        Reflections.findMethod(org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi.class, "loadGenericTable", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, jakarta.ws.rs.core.SecurityContext.class}),
        (Set)bindings.get("b4"),
        new PolarisCatalogGenericTableApi_Subclass$$function$$4()
        );
    }

    /**
     * The args array order is the contract with
     * PolarisCatalogGenericTableApi_Subclass$$function$$1, which reads indexes 0 to 4 back with
     * casts.
     */
    public Response createGenericTable(String string, String string1, CreateGenericTableRequest createGenericTableRequest, RealmContext realmContext, SecurityContext securityContext)
    {
        Object args[] = (new Object[] {
            string, string1, createGenericTableRequest, realmContext, securityContext
        });
        // Without this check, a call made before construction would pass the still-null
        // createMetadata to performAroundInvoke.
        if(constructed)
            try
            {
                return (Response)InvocationContexts.performAroundInvoke(this, args, createMetadata);
            }
            catch(RuntimeException e)
            {
                // Runtime exceptions from interceptors or the superclass propagate unchanged, so
                // callers see the original exception type.
                throw e;
            }
            catch(Exception e)
            {
                // performAroundInvoke declares a checked Exception that this method cannot throw,
                // so checked exceptions are wrapped in an unchecked one.
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        else
            return createGenericTable$$superforward(string, string1, createGenericTableRequest, realmContext, securityContext);
    }

    /**
     * Drop follows the same pattern as create, with its own metadata and a String third argument.
     */
    public Response dropGenericTable(String string, String string1, String string2, RealmContext realmContext, SecurityContext securityContext)
    {
        Object args[] = (new Object[] {
            string, string1, string2, realmContext, securityContext
        });
        if(constructed)
            try
            {
                // This chain has four interceptors, one fewer than create's, before the forwarder
                // runs.
                return (Response)InvocationContexts.performAroundInvoke(this, args, dropMetadata);
            }
            catch(RuntimeException e)
            {
                throw e;
            }
            catch(Exception e)
            {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        else
            return dropGenericTable$$superforward(string, string1, string2, realmContext, securityContext);
    }

    /**
     * List is the only override with six arguments. The Integer at index three must line up with
     * the cast in PolarisCatalogGenericTableApi_Subclass$$function$$3.
     */
    public Response listGenericTables(String string, String string1, String string2, Integer integer, RealmContext realmContext, SecurityContext securityContext)
    {
        Object args[] = (new Object[] {
            string, string1, string2, integer, realmContext, securityContext
        });
        if(constructed)
            try
            {
                // This uses the same chain as create, but listMetadata carries the list binding
                // set and the list forwarder.
                return (Response)InvocationContexts.performAroundInvoke(this, args, listMetadata);
            }
            catch(RuntimeException e)
            {
                throw e;
            }
            catch(Exception e)
            {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        else
            return listGenericTables$$superforward(string, string1, string2, integer, realmContext, securityContext);
    }

    /**
     * Load follows drop's argument layout and exception handling, differing only in loadMetadata
     * and its forwarder.
     */
    public Response loadGenericTable(String string, String string1, String string2, RealmContext realmContext, SecurityContext securityContext)
    {
        Object args[] = (new Object[] {
            string, string1, string2, realmContext, securityContext
        });
        if(constructed)
            try
            {
                return (Response)InvocationContexts.performAroundInvoke(this, args, loadMetadata);
            }
            catch(RuntimeException e)
            {
                throw e;
            }
            catch(Exception e)
            {
                // As in the other overrides, only checked exceptions are wrapped here. Runtime
                // exceptions pass through unchanged.
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        else
            return loadGenericTable$$superforward(string, string1, string2, realmContext, securityContext);
    }
}
