/*
 * Routes getToken through a chain of two around-invoke interceptors whose bindings carry a timer
 * named polaris.OAuth2Api.getToken, a 1000 ms timeout and a fault-tolerance marker. The
 * constructor builds the chain and the bindings, and initMetadata stores them with the reflected
 * method and the function object that finishes the chain. getToken packs its arguments and hands
 * them to InvocationContexts, which runs the interceptors and ends in getToken$$superforward.
 * Until arc$markConstructed runs, getToken skips the chain and calls the parent directly.
 */
package org.apache.polaris.service.catalog.api;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.ws.rs.core.Response;

import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

/**
 * Generated subclass wrapper for interceptor-decorated method invocation.
 */
public class IcebergRestOAuth2Api_Subclass extends IcebergRestOAuth2Api implements Subclass {
    /**
     * Written once, in the constructor through initMetadata, and read on every intercepted call.
     */
    private InterceptedMethodMetadata interceptedMetadata;
    /**
     * Volatile, so a thread calling getToken sees the flag once another thread has set it after
     * construction.
     */
    private volatile boolean constructed;

    /**
     * The interceptor given first is placed first in the chain, so swapping the arguments changes
     * the order in which they wrap the call.
     */
    public IcebergRestOAuth2Api_Subclass(IcebergRestOAuth2ApiService service, CreationalContext creationalContext, InjectableInterceptor interceptor2147483647, InjectableInterceptor interceptor0) {
        super(service);
        // Each interceptor instance is obtained under a child of this bean's creational context,
        // which ties its dependents to this object.
        Object chain1Binding1Interceptor2147483647Instance = interceptor2147483647.get(CreationalContextImpl.child(creationalContext));
        Object chain1Binding1Interceptor0Instance = interceptor0.get(CreationalContextImpl.child(creationalContext));
        Map chains = new HashMap<>();
        Map bindings = new HashMap<>();
        List chain1 = new ArrayList<>();
        // List order is run order: this interceptor's around-invoke method wraps the second one's.
        chain1.add(InterceptorInvocation.aroundInvoke(interceptor2147483647, chain1Binding1Interceptor2147483647Instance));
        chain1.add(InterceptorInvocation.aroundInvoke(interceptor0, chain1Binding1Interceptor0Instance));
        chains.put("i1", chain1);
        // The timeout literal is 1_000L in ChronoUnit.MILLIS, which is one second, and the timer
        // name identifies the metric recorded for getToken.
        bindings.put("b1", Sets.of(new Timed_ArcAnnotationLiteral("polaris.OAuth2Api.getToken", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), new Timeout_ArcAnnotationLiteral(1_000L, ChronoUnit.MILLIS), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE));
        // Must run after both maps are filled, because initMetadata reads them by the keys "i1"
        // and "b1".
        initMetadata(chains, bindings);
    }

    /**
     * Called once the object is fully built; from then on getToken goes through the interceptors.
     */
    public void arc$markConstructed() {
        constructed = true;
    }

    /**
     * Gives the function object a public way to reach super.getToken, since another class cannot
     * invoke a superclass method through super.
     */
    public Response getToken$$superforward(java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, org.apache.polaris.service.types.TokenType arg6, java.lang.String arg7, org.apache.polaris.service.types.TokenType arg8, java.lang.String arg9, org.apache.polaris.service.types.TokenType arg10, org.apache.polaris.core.context.RealmContext arg11, jakarta.ws.rs.core.SecurityContext arg12) {
        return super.getToken(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
    }

    /**
     * The "i1" and "b1" keys only link these maps to the constructor.
     */
    private void initMetadata(Map chains, Map bindings) {
        List chain1 = (List) chains.get("i1");
        // The lookup uses the exact twelve parameter types of getToken, so any change to that
        // signature has to be made here as well.
        Method method1 = Reflections.findMethod(IcebergRestOAuth2Api.class, "getToken", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, org.apache.polaris.service.types.TokenType.class, java.lang.String.class, org.apache.polaris.service.types.TokenType.class, java.lang.String.class, org.apache.polaris.service.types.TokenType.class, org.apache.polaris.core.context.RealmContext.class, jakarta.ws.rs.core.SecurityContext.class});
        
        Set bindings1 = (Set) bindings.get("b1");
        // The function object is the last step of the chain and calls getToken$$superforward.
        interceptedMetadata = new InterceptedMethodMetadata(chain1, method1, bindings1, new IcebergRestOAuth2Api_Subclass$$function$$1());
    }

    @Override
    public Response getToken(java.lang.String parm0, java.lang.String parm1, java.lang.String parm2, java.lang.String parm3, java.lang.String parm4, org.apache.polaris.service.types.TokenType parm5, java.lang.String parm6, org.apache.polaris.service.types.TokenType parm7, java.lang.String parm8, org.apache.polaris.service.types.TokenType parm9, org.apache.polaris.core.context.RealmContext parm10, jakarta.ws.rs.core.SecurityContext parm11) {
        // Arguments are packed in declared order, and the function object unpacks them by the same
        // indexes.
        Object[] params = new Object[] {parm0, parm1, parm2, parm3, parm4, parm5, parm6, parm7, parm8, parm9, parm10, parm11};
        // Calls made before arc$markConstructed, such as during super construction when
        // interceptedMetadata is still null, skip the chain and run the parent method directly.
        if (!constructed) {
            
            return getToken$$superforward((java.lang.String) params[0], (java.lang.String) params[1], (java.lang.String) params[2], (java.lang.String) params[3], (java.lang.String) params[4], (org.apache.polaris.service.types.TokenType) params[5], (java.lang.String) params[6], (org.apache.polaris.service.types.TokenType) params[7], (java.lang.String) params[8], (org.apache.polaris.service.types.TokenType) params[9], (org.apache.polaris.core.context.RealmContext) params[10], (jakarta.ws.rs.core.SecurityContext) params[11]);
        }
        try {
            // The cast holds as long as no interceptor replaces the result with a value that is
            // not a Response.
            return (Response) InvocationContexts.performAroundInvoke(this, params, interceptedMetadata);
        } catch (RuntimeException e) {
            // Unchecked exceptions, including a timeout raised by the chain, reach the caller
            // unchanged.
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped because getToken declares none.
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }
}
