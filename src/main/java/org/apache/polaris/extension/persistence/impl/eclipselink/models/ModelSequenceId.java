package org.apache.polaris.extension.persistence.impl.eclipselink.models;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

/**
 * Carrier of the id sequence {@code POLARIS_SEQ}: ids are drawn from the sequence directly (no row
 * of this table is ever written). Shared by all realms; 0 is the root container of every realm.
 */
@Entity
@Table(name = "POLARIS_SEQUENCE_ID")
public class ModelSequenceId {
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "polaris_seq")
  @SequenceGenerator(name = "polaris_seq", sequenceName = "POLARIS_SEQ", initialValue = 1, allocationSize = 1)
  private Long id;

  public ModelSequenceId() {}

  public Long getId() {
    return id;
  }
}
