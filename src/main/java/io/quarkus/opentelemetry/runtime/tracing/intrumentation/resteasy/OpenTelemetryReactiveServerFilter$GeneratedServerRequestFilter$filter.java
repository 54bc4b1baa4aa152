/*
 * Adapts the delegate OpenTelemetryReactiveServerFilter to a singleton JAX-RS request filter: for
 * each request it looks up the matched resource and passes that resource's simplified info to the
 * delegate.
 */
package io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy;

import io.quarkus.arc.Unremovable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;

import org.jboss.resteasy.reactive.server.SimpleResourceInfo;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.mapping.RuntimeResource;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestContext;

@Singleton
@Unremovable
public class OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter implements ContainerRequestFilter {

    private final io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter delegate;

    @Inject
    public OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter(io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void filter(ContainerRequestContext requestContext) throws java.io.IOException {
        // The casts require a RESTEasy Reactive request context; any other ContainerRequestContext
        // would throw ClassCastException here.
        RuntimeResource target = ((ResteasyReactiveRequestContext) ((ResteasyReactiveContainerRequestContext) requestContext)
                .getServerRequestContext()).getTarget();
        // When no resource was matched, the target is null and the delegate gets the NullValues
        // placeholder instead, so it never receives null.
        delegate.filter(target != null
                ? target.getSimplifiedResourceInfo()
                : (SimpleResourceInfo) SimpleResourceInfo.NullValues.INSTANCE);
    }
}
