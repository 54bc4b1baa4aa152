package org.apache.polaris.service.events;

/**
 * Emitted before a request is rejected because the rate limit was exceeded.
 *
 * @param method the HTTP method of the request
 * @param absolutePath the absolute path of the request
 */
public record BeforeRequestRateLimitedEvent(String method, String absolutePath) implements PolarisEvent {}
