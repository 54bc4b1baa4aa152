package org.apache.polaris.service.events;

import org.apache.polaris.core.context.CallContext;

/**
 * Emitted after an attempt to run an asynchronous task.
 *
 * @param taskEntityId the id of the task entity
 * @param callContext the call context the task ran in
 * @param attempt the attempt number, starting at 1
 * @param success whether the attempt succeeded
 */
public record AfterTaskAttemptedEvent(long taskEntityId, CallContext callContext, int attempt, boolean success)
    implements PolarisEvent {}
