/*
 * Maps each kind of storage-access value to the property name Iceberg clients and FileIOs read,
 * plus a description and two flags: whether the value is secret, and whether it is an expiry in
 * epoch milliseconds. The credential integrations look up these names when they build an
 * AccessConfig. The two Azure SAS constants end in a dot and are only prefixes, so a caller
 * appends the account host to form the full key.
 */
package org.apache.polaris.core.storage;

/**
 * The properties through which storage access is handed to Iceberg clients and FileIOs (the
 * property names are those of the Iceberg FileIO implementations).
 */
public enum StorageAccessProperty {
  /**
   * The first three AWS values are the temporary STS credentials. Their secret flag is true and
   * their expiry flag is false, because each holds secret material rather than a timestamp.
   */
  AWS_KEY_ID("s3.access-key-id", "the AWS access key id", true, false),
  AWS_SECRET_KEY("s3.secret-access-key", "the AWS secret access key", true, false),
  AWS_TOKEN("s3.session-token", "the AWS session token", true, false),
  /**
   * This constant and the other two whose last two arguments are both true are each a secret and
   * an expiry at once.
   */
  AWS_SESSION_TOKEN_EXPIRES_AT_MS(
      "s3.session-token-expires-at-ms", "expiry of the AWS session token, epoch milliseconds", true, true),
  AWS_ENDPOINT("s3.endpoint", "the S3 endpoint", false, false),
  AWS_PATH_STYLE_ACCESS("s3.path-style-access", "whether S3 is accessed path-style", false, false),
  CLIENT_REGION("client.region", "the region of the storage clients", false, false),
  AWS_REFRESH_CREDENTIALS_ENDPOINT(
      "client.refresh-credentials-endpoint", "where clients refresh vended AWS credentials", false, false),
  GCS_ACCESS_TOKEN("gcs.oauth2.token", "the GCS access token", true, false),
  GCS_ACCESS_TOKEN_EXPIRES_AT(
      "gcs.oauth2.token-expires-at", "expiry of the GCS access token, epoch milliseconds", true, true),
  GCS_REFRESH_CREDENTIALS_ENDPOINT(
      "gcs.oauth2.refresh-credentials-endpoint", "where clients refresh vended GCS tokens", false, false),
  /**
   * The trailing dot marks a prefix. For example, the Azure integration puts the token under
   * "adls.sas-token." followed by the account host taken from the location.
   */
  AZURE_SAS_TOKEN("adls.sas-token.", "prefix of the Azure SAS token property (followed by the account host)", true, false),
  AZURE_SAS_TOKEN_EXPIRES_AT_MS(
      "adls.sas-token-expires-at-ms.", "prefix of the Azure SAS token expiry property (followed by the account host)", false, false),
  AZURE_ACCOUNT_HOST("adls.account-host", "the Azure storage account host", false, false),
  AZURE_REFRESH_CREDENTIALS_ENDPOINT(
      "adls.refresh-credentials-endpoint", "where clients refresh vended Azure tokens", false, false),
  /**
   * This is the generic expiry, set next to the storage-specific expiry by both integrations
   * shown.
   */
  EXPIRATION_TIME("expiration-time", "expiry of the vended credentials, epoch milliseconds", true, true),
  ;

  /**
   * The property name is the key clients look up, so changing it breaks the contract with the
   * FileIO.
   */
  private final String propertyName;
  private final String description;
  private final boolean credential;
  private final boolean expirationTimestamp;

  /**
   * The flags are fixed per constant; the accessors only return them.
   */
  StorageAccessProperty(String propertyName, String description, boolean credential, boolean expirationTimestamp) {
    this.propertyName = propertyName;
    this.description = description;
    this.credential = credential;
    this.expirationTimestamp = expirationTimestamp;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public String getDescription() {
    return description;
  }

  /** Whether the property holds secret material (kept out of logs). */
  public boolean isCredential() {
    return credential;
  }

  /** Whether the value is the expiry of the credentials, in epoch milliseconds. */
  public boolean isExpirationTimestamp() {
    return expirationTimestamp;
  }
}
