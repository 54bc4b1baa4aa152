package org.apache.polaris.service.events;

/** An event the service reports to its {@link PolarisEventListener}. */
public interface PolarisEvent {}
