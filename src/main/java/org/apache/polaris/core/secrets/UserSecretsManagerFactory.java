package org.apache.polaris.core.secrets;

import org.apache.polaris.core.context.RealmContext;

/**
 * Gives each realm its {@link UserSecretsManager}. Implementations are CDI beans qualified with
 * {@code @Identifier}, selected by {@code polaris.secrets-manager.type}.
 */
public interface UserSecretsManagerFactory {

  UserSecretsManager getOrCreateUserSecretsManager(RealmContext realmContext);
}
