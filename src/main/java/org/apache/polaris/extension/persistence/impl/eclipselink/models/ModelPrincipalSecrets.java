/*
 * Maps PolarisPrincipalSecrets to one row of POLARIS_PRINCIPAL_SECRETS, keyed by realm and client
 * id. fromSecrets sets the key, and then update copies the principal id, the salt and both hashes.
 * update on its own refreshes an existing row without changing its client id. toSecrets rebuilds
 * the object from those stored values only.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink.models;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;
import java.io.Serializable;
import java.util.Objects;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;

/** JPA row of a principal's client credentials: only the salted hashes of the secrets. */
@Entity
@Table(name = "POLARIS_PRINCIPAL_SECRETS")
@IdClass(ModelPrincipalSecrets.Key.class)
public class ModelPrincipalSecrets {
  @Id
  @Column(name = "REALMID", length = 256)
  private String realmId;

  @Id
  @Column(name = "PRINCIPALCLIENTID", length = 256)
  private String principalClientId;

  /**
   * The principal id is not in the key, so one realm and client id name at most one row, whatever
   * the principal.
   */
  private long principalId;
  private String secretSalt;
  private String mainSecretHash;
  private String secondarySecretHash;

  public ModelPrincipalSecrets() {}

  /** Primary key: realm, client id. */
  public static class Key implements Serializable {
    private String realmId;
    private String principalClientId;

    public Key() {}

    public Key(String realmId, String principalClientId) {
      this.realmId = realmId;
      this.principalClientId = principalClientId;
    }

    @Override
    public boolean equals(Object o) {
      // Both key parts are compared null-safely, and hashCode covers the same two.
      return o instanceof Key k
          && Objects.equals(k.realmId, realmId)
          && Objects.equals(k.principalClientId, principalClientId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(realmId, principalClientId);
    }
  }

  public static ModelPrincipalSecrets fromSecrets(String realmId, PolarisPrincipalSecrets secrets) {
    ModelPrincipalSecrets model = new ModelPrincipalSecrets();
    model.realmId = realmId;
    model.principalClientId = secrets.getPrincipalClientId();
    model.update(secrets);
    return model;
  }

  /** Copies the principal id, salt and hashes (never the plain secrets). */
  public void update(PolarisPrincipalSecrets secrets) {
    principalId = secrets.getPrincipalId();
    secretSalt = secrets.getSecretSalt();
    mainSecretHash = secrets.getMainSecretHash();
    secondarySecretHash = secrets.getSecondarySecretHash();
  }

  public PolarisPrincipalSecrets toSecrets() {
    // The two nulls fill the constructor slots between the client id and the salt, which have no
    // columns in this row.
    return new PolarisPrincipalSecrets(
        principalId, principalClientId, null, null, secretSalt, mainSecretHash, secondarySecretHash);
  }

  public long getPrincipalId() {
    return principalId;
  }
}
