-- Schema of the relational-jdbc persistence (PostgreSQL), version 1.
-- Executed when realms are bootstrapped; every statement is idempotent.
-- All realms share the tables; realm_id separates them.

CREATE TABLE IF NOT EXISTS version (
    version_key TEXT PRIMARY KEY,
    version_value INTEGER NOT NULL
);

INSERT INTO version (version_key, version_value) VALUES ('version', 1)
    ON CONFLICT (version_key) DO NOTHING;

-- Entity ids, shared by all realms (0 is the root container of every realm).
CREATE SEQUENCE IF NOT EXISTS polaris_entity_id_seq START WITH 1;

CREATE TABLE IF NOT EXISTS entities (
    realm_id TEXT NOT NULL,
    catalog_id BIGINT NOT NULL,
    id BIGINT NOT NULL,
    parent_id BIGINT NOT NULL,
    type_code INTEGER NOT NULL,
    name TEXT COLLATE "C" NOT NULL,
    entity_version INTEGER NOT NULL,
    sub_type_code INTEGER NOT NULL,
    create_timestamp BIGINT NOT NULL,
    drop_timestamp BIGINT NOT NULL,
    purge_timestamp BIGINT NOT NULL,
    to_purge_timestamp BIGINT NOT NULL,
    last_update_timestamp BIGINT NOT NULL,
    properties TEXT NOT NULL DEFAULT '{}',
    internal_properties TEXT NOT NULL DEFAULT '{}',
    grant_records_version INTEGER NOT NULL,
    PRIMARY KEY (realm_id, catalog_id, id),
    CONSTRAINT entities_name_unique UNIQUE (realm_id, catalog_id, parent_id, type_code, name)
);

CREATE TABLE IF NOT EXISTS grant_records (
    realm_id TEXT NOT NULL,
    securable_catalog_id BIGINT NOT NULL,
    securable_id BIGINT NOT NULL,
    grantee_catalog_id BIGINT NOT NULL,
    grantee_id BIGINT NOT NULL,
    privilege_code INTEGER NOT NULL,
    PRIMARY KEY (realm_id, securable_catalog_id, securable_id, grantee_catalog_id, grantee_id, privilege_code)
);

CREATE INDEX IF NOT EXISTS grant_records_by_grantee
    ON grant_records (realm_id, grantee_catalog_id, grantee_id);

-- Only the salted hashes of the secrets are stored.
CREATE TABLE IF NOT EXISTS principal_authentication_data (
    realm_id TEXT NOT NULL,
    principal_client_id TEXT NOT NULL,
    principal_id BIGINT NOT NULL,
    secret_salt TEXT NOT NULL,
    main_secret_hash TEXT NOT NULL,
    secondary_secret_hash TEXT,
    PRIMARY KEY (realm_id, principal_client_id)
);

CREATE TABLE IF NOT EXISTS policy_mapping_record (
    realm_id TEXT NOT NULL,
    target_catalog_id BIGINT NOT NULL,
    target_id BIGINT NOT NULL,
    policy_type_code INTEGER NOT NULL,
    policy_catalog_id BIGINT NOT NULL,
    policy_id BIGINT NOT NULL,
    parameters TEXT NOT NULL DEFAULT '{}',
    PRIMARY KEY (realm_id, target_catalog_id, target_id, policy_type_code, policy_catalog_id, policy_id)
);

CREATE INDEX IF NOT EXISTS policy_mapping_record_by_policy
    ON policy_mapping_record (realm_id, policy_catalog_id, policy_id);
