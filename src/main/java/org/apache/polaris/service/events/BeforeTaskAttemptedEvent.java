package org.apache.polaris.service.events;

import org.apache.polaris.core.context.CallContext;

/**
 * Emitted before an attempt to run an asynchronous task.
 *
 * @param taskEntityId the id of the task entity
 * @param callContext the call context the task runs in
 * @param attempt the attempt number, starting at 1
 */
public record BeforeTaskAttemptedEvent(long taskEntityId, CallContext callContext, int attempt)
    implements PolarisEvent {}
