/*
 * Provides the JPA-backed metastore: it opens EntityManagerFactory instances for a persistence.xml
 * unit, hands them to per-realm sessions, and bootstraps realms that have no root principal yet.
 * entityManagerFactory reads the unit's properties with unitProperties, puts the realm into the
 * JDBC URL and caches one factory per resulting URL, so realms with the same URL share a factory.
 * createEntityManagerFactory opens the unit with DDL generation off and reopens it with the unit's
 * own setting only when tablesExist finds no entity table. The factory map and bootstrapping are
 * guarded by the instance lock, and the injected configuration must be present before any session
 * is created.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.EntityCredentialVendor;
import org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.StorageIntegrationCredentialVendor;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The EclipseLink (JPA) metastore ({@code polaris.persistence.type=eclipse-link}).
 *
 * <p>The persistence unit {@code polaris.persistence.eclipselink.persistence-unit} (default {@code
 * polaris}) is read from {@code polaris.persistence.eclipselink.configuration-file}, a {@code
 * persistence.xml} file, or else from the bundled {@code META-INF/persistence.xml} (PostgreSQL at
 * {@code localhost:5432/polaris}). A {@code {realm}} in its {@code jakarta.persistence.jdbc.url} is
 * replaced by the realm id, giving one database per realm; otherwise the realms share the tables
 * (rows keyed by realm). When the tables are missing, the unit's {@code eclipselink.ddl-generation}
 * creates them (the bundled unit: {@code create-tables}, with the id sequence).
 *
 * <p>Bootstrapping leaves realms that are already bootstrapped in the database alone (they are
 * omitted from the result).
 */
@ApplicationScoped
@Identifier("eclipse-link")
public class EclipseLinkPolarisMetaStoreManagerFactory
    extends LocalPolarisMetaStoreManagerFactory<PolarisEclipseLinkStore> {
  private static final Logger LOGGER = LoggerFactory.getLogger(EclipseLinkPolarisMetaStoreManagerFactory.class);

  /**
   * Package-visible so that EclipseLinkProductionReadinessChecks parses the same file and reads
   * the same URL property as the factory.
   */
  static final String BUNDLED_PERSISTENCE_XML = "META-INF/persistence.xml";
  static final String JDBC_URL = "jakarta.persistence.jdbc.url";
  static final String REALM_PLACEHOLDER = "{realm}";
  static final String DDL_GENERATION = "eclipselink.ddl-generation";
  /**
   * Probed both as written and in lower case, since databases differ in how they fold unquoted
   * table names.
   */
  static final String ENTITY_TABLE = "POLARIS_ENTITIES";

  // field-injected by the bean (the glue assigns them directly): not private
  @Inject EclipseLinkConfiguration eclipseLinkConfiguration;
  /**
   * May be left null; credentialVendor then offers no vendor.
   */
  @Inject PolarisStorageIntegrationProvider storageIntegrationProvider;

  /** One factory per effective JDBC URL. */
  private final Map<String, EntityManagerFactory> entityManagerFactories = new HashMap<>();

  /** For client proxies only. */
  protected EclipseLinkPolarisMetaStoreManagerFactory() {
    this(null, null);
  }

  @Inject
  public EclipseLinkPolarisMetaStoreManagerFactory(Clock clock, PolarisDiagnostics diagnostics) {
    super(clock, diagnostics);
  }

  @Override
  public PolarisEclipseLinkStore createBackingStore(PolarisDiagnostics diagnostics) {
    return new PolarisEclipseLinkStore(diagnostics);
  }

  @Override
  public TransactionalPersistence createMetaStoreSession(
      Object store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics) {
    // Narrows the untyped store of the base class; a store of any other class fails with
    // ClassCastException.
    return createMetaStoreSession((PolarisEclipseLinkStore) store, realmContext, rootCredentialsSet, diagnostics);
  }

  public TransactionalPersistence createMetaStoreSession(
      PolarisEclipseLinkStore store,
      RealmContext realmContext,
      RootCredentialsSet rootCredentialsSet,
      PolarisDiagnostics diagnostics) {
    // The session gets the factory for this realm's effective URL, so the first session of a realm
    // may open a new database connection and create the tables.
    String realmId = realmContext.getRealmIdentifier();
    return new PolarisEclipseLinkMetaStoreSessionImpl(
        store,
        entityManagerFactory(realmId),
        realmId,
        secretsGenerator(realmContext, rootCredentialsSet),
        diagnostics);
  }

  @Override
  protected EntityCredentialVendor credentialVendor() {
    // Each call wraps the provider in a new vendor; with no provider there is none.
    return storageIntegrationProvider == null
        ? null
        : new StorageIntegrationCredentialVendor(storageIntegrationProvider);
  }

  @Override
  public synchronized Map<String, PrincipalSecretsResult> bootstrapRealms(
      Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
    // Realms are handed to the base class one at a time, so the result holds only the realms
    // actually bootstrapped, in input order. A realm already initialized in this process, or with
    // a root principal in the database, is skipped and gets no entry. The method lock keeps two
    // callers from both passing these checks for one realm.
    Map<String, PrincipalSecretsResult> results = new LinkedHashMap<>();
    for (String realmId : realms) {
      if (isRealmInitialized(realmId)) {
        continue;
      }
      if (isBootstrappedInDatabase(realmId)) {
        LOGGER.info("Realm '{}' is already bootstrapped in the EclipseLink metastore", realmId);
        continue;
      }
      results.putAll(super.bootstrapRealms(List.of(realmId), rootCredentialsSet));
    }
    return results;
  }

  private boolean isBootstrappedInDatabase(String realmId) {
    // Opens a throwaway session with a fresh store and no root credentials just to look up the
    // root principal. A present principal means the realm was bootstrapped before, for example by
    // an earlier run against the same database.
    RealmContext realmContext = () -> realmId;
    TransactionalPersistence session =
        createMetaStoreSession(createBackingStore(diagnostics), realmContext, null, diagnostics);
    PolarisMetaStoreManager metaStoreManager = createNewMetaStoreManager(clock, diagnostics);
    return metaStoreManager
        .findRootPrincipal(new PolarisCallContext(realmContext, session, diagnostics, null, clock))
        .isPresent();
  }

  // ---------------------------------------------------------------- persistence unit

  /** The entity manager factory serving the realm (created at first use). */
  synchronized EntityManagerFactory entityManagerFactory(String realmId) {
    // Fails before touching the database when no configuration was injected, as on an instance
    // built through the no-argument constructor.
    if (eclipseLinkConfiguration == null) {
      throw new IllegalStateException("The EclipseLink metastore is not configured (no EclipseLinkConfiguration)");
    }
    Optional<Path> configurationFile = eclipseLinkConfiguration.configurationFile();
    String unit = eclipseLinkConfiguration.persistenceUnit();
    // The persistence.xml is parsed on every call, even when a factory is already cached, so an
    // unreadable file makes each session creation fail.
    Map<String, String> unitProperties = unitProperties(configurationFile, unit);
    String url = unitProperties.get(JDBC_URL);
    String effectiveUrl = url == null ? null : url.replace(REALM_PLACEHOLDER, realmId);
    String key = String.valueOf(effectiveUrl);
    EntityManagerFactory emf = entityManagerFactories.get(key);
    // A cached factory that has since been closed is replaced, not reused.
    if (emf == null || !emf.isOpen()) {
      emf = createEntityManagerFactory(configurationFile, unit, effectiveUrl);
      entityManagerFactories.put(key, emf);
    }
    return emf;
  }

  private static EntityManagerFactory createEntityManagerFactory(
      Optional<Path> configurationFile, String unit, String effectiveUrl) {
    // These overrides take precedence over the unit's own properties of the same names. The
    // realm's URL likewise replaces the unit's URL, which still carries the placeholder.
    Map<String, Object> properties = new HashMap<>();
    // the realms' data must never be served from a cache shared across transactions or servers
    properties.put("eclipselink.cache.shared.default", "false");
    properties.put("eclipselink.weaving", "false");
    properties.put("eclipselink.logging.logger", "JavaLogger");
    if (effectiveUrl != null) {
      properties.put(JDBC_URL, effectiveUrl);
    }
    ClassLoader loader = EclipseLinkPolarisMetaStoreManagerFactory.class.getClassLoader();
    if (configurationFile.isPresent()) {
      // The file must have a parent directory that itself has a parent. /etc/p.xml is accepted,
      // but a file directly under the root is rejected, because it could not be named relative to
      // a grandparent.
      Path file = configurationFile.get().toAbsolutePath().normalize();
      Path directory = file.getParent();
      if (directory == null || directory.getParent() == null || directory.getFileName() == null) {
        throw new IllegalStateException(
            "The EclipseLink configuration file must be in a directory below the file system root: " + file);
      }
      try {
        // EclipseLink finds the file as the resource "<directory name>/<file name>" of a class
        // loader over the directory's parent; the directory becomes the persistence unit's root
        loader = new URLClassLoader(new URL[] {directory.getParent().toUri().toURL()}, loader);
      } catch (MalformedURLException e) {
        throw new IllegalStateException("Invalid EclipseLink configuration file " + file, e);
      }
      // For /etc/polaris/persistence.xml, the class loader covers /etc and the resource name is
      // polaris/persistence.xml.
      properties.put("eclipselink.persistencexml", directory.getFileName() + "/" + file.getFileName());
    }
    properties.put("eclipselink.classloader", loader);
    // JPA provider discovery and EclipseLink resource loading go through the context class loader.
    // It is switched to the loader that can see the file and restored in finally, even when
    // opening fails.
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    thread.setContextClassLoader(loader);
    try {
      // the DDL generation of the unit (if any) runs only when the tables are missing: EclipseLink
      // would otherwise try to create them again and log every failure
      Map<String, Object> withoutDdl = new HashMap<>(properties);
      withoutDdl.put(DDL_GENERATION, "none");
      // The first open never runs DDL. Only a database without the entity table gets a second
      // factory carrying the unit's own ddl-generation value, and if the unit sets none, that open
      // creates nothing either.
      EntityManagerFactory emf = Persistence.createEntityManagerFactory(unit, withoutDdl);
      if (!tablesExist(emf)) {
        emf.close();
        emf = Persistence.createEntityManagerFactory(unit, properties);
      }
      emf.createEntityManager().close(); // log in now: connection and DDL errors surface here
      LOGGER.info("EclipseLink persistence unit '{}' ready ({})", unit, effectiveUrl);
      return emf;
    } catch (RuntimeException e) {
      // Any runtime failure, including one from tablesExist or the login, is rethrown naming the
      // unit and the file it came from.
      throw new IllegalStateException(
          "Cannot start the EclipseLink persistence unit '" + unit + "' of "
              + configurationFile.map(Path::toString).orElse("the bundled " + BUNDLED_PERSISTENCE_XML)
              + ": " + e.getMessage(),
          e);
    } finally {
      thread.setContextClassLoader(previous);
    }
  }

  /** Whether the entity table exists (then the schema is taken as created). */
  private static boolean tablesExist(EntityManagerFactory emf) {
    // Borrows the JDBC connection of a transaction to read the metadata, and rolls the transaction
    // back because nothing is written. Catalog and schema filters are null, so a matching table in
    // any schema counts, and the first spelling found ends the search.
    EntityManager em = emf.createEntityManager();
    try {
      em.getTransaction().begin();
      try {
        DatabaseMetaData metaData = em.unwrap(Connection.class).getMetaData();
        for (String name : List.of(ENTITY_TABLE, ENTITY_TABLE.toLowerCase(Locale.ROOT))) {
          try (ResultSet tables = metaData.getTables(null, null, name, null)) {
            if (tables.next()) {
              return true;
            }
          }
        }
        return false;
      } finally {
        em.getTransaction().rollback();
      }
    } catch (SQLException e) {
      throw new IllegalStateException("Cannot inspect the EclipseLink database: " + e.getMessage(), e);
    } finally {
      em.close();
    }
  }

  /** The {@code <properties>} of the persistence unit in the configuration file or bundled file. */
  static Map<String, String> unitProperties(Optional<Path> configurationFile, String unit) {
    // Only the first unit whose name attribute equals the requested name is used. Its property
    // elements at any depth are collected in document order, so a repeated name keeps the last
    // value, and a property without a value attribute maps to an empty string, as DOM getAttribute
    // returns for absent attributes.
    try (InputStream in = openPersistenceXml(configurationFile)) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(false);
      // With DOCTYPE declarations refused, a file that contains one fails to parse and surfaces as
      // the SAXException branch below.
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document document = dbf.newDocumentBuilder().parse(in);
      NodeList units = document.getElementsByTagName("persistence-unit");
      for (int i = 0; i < units.getLength(); i++) {
        Element element = (Element) units.item(i);
        if (!unit.equals(element.getAttribute("name"))) {
          continue;
        }
        Map<String, String> properties = new LinkedHashMap<>();
        NodeList props = element.getElementsByTagName("property");
        for (int j = 0; j < props.getLength(); j++) {
          Element prop = (Element) props.item(j);
          properties.put(prop.getAttribute("name"), prop.getAttribute("value"));
        }
        return properties;
      }
      // Reached when no unit matches, including a file with no persistence-unit elements at all.
      throw new IllegalStateException(
          "No persistence unit '" + unit + "' in "
              + configurationFile.map(Path::toString).orElse(BUNDLED_PERSISTENCE_XML)
              + " (polaris.persistence.eclipselink.persistence-unit)");
    } catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
      // I/O errors, including those raised by openPersistenceXml, and parser failures become
      // IllegalStateException naming the file.
      throw new IllegalStateException(
          "Cannot read the EclipseLink configuration "
              + configurationFile.map(Path::toString).orElse(BUNDLED_PERSISTENCE_XML)
              + ": " + e.getMessage(),
          e);
    }
  }

  /**
   * A configured path must be a regular file; a missing path is reported the same way as a
   * directory. The bundled file is looked up through this class's own loader, not the context
   * class loader.
   */
  private static InputStream openPersistenceXml(Optional<Path> configurationFile) throws IOException {
    if (configurationFile.isPresent()) {
      Path file = configurationFile.get();
      if (!Files.isRegularFile(file)) {
        throw new IOException(
            "polaris.persistence.eclipselink.configuration-file " + file + " is not a readable file");
      }
      return Files.newInputStream(file);
    }
    InputStream in =
        EclipseLinkPolarisMetaStoreManagerFactory.class.getClassLoader().getResourceAsStream(BUNDLED_PERSISTENCE_XML);
    if (in == null) {
      throw new IOException(BUNDLED_PERSISTENCE_XML + " is not on the classpath");
    }
    return in;
  }
}
