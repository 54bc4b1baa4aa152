package org.apache.polaris.service.events;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;

/** Ignores all events ({@code polaris.event-listener.type=no-op}, the default). */
@ApplicationScoped
@Identifier("no-op")
public class NoOpPolarisEventListener extends PolarisEventListener {}
