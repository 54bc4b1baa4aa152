/*
 * Builds the inputs for a validator factory at application startup and hands them to the Hibernate
 * Validator recorder. deploy names the build step and delegates to deploy_0. deploy_0 loads and
 * initializes a fixed list of classes by name through the thread context class loader and collects
 * them in a set. It also gathers a set of constraint annotation names, reads two configuration
 * mappings from the SmallRye config, asks the recorder for a factory and a validator, and stores
 * each in the StartupContext under its own key. Any throwable is caught and rethrown unchanged
 * through $$rethrow, so startup stops at the first class, config or recorder failure.
 */
package io.quarkus.runner.recorded;

/**
 * Declares no fields. All state lives in locals of deploy_0 and in the StartupContext passed in,
 * so nothing is carried from one call to the next.
 */
public class HibernateValidatorProcessor$build523769098 implements io.quarkus.runtime.StartupTask {

    /**
     * Entry point, called with the startup context. The args array handed to deploy_0 comes from
     * $quarkus$createArray and has length zero.
     */
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The name is set on the context before any work starts. deploy_0 never sets it again, so
        // it stays in place while every step below runs.
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        // The same context object is passed through, so the values deploy_0 stores with putValue
        // land in the context the caller holds. A fresh array is built on each call.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Does all the work of the step inside one try block, in strict order: recorder creation,
     * class lookups, annotation names, config lookups, factory creation, then two context writes.
     * If any step throws, every later step is skipped.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context,
            java.lang.Object[] args) {
        // Catches Throwable, not just Exception. Errors such as ExceptionInInitializerError,
        // NoClassDefFoundError or other LinkageErrors from the class loading below also reach
        // $$rethrow, along with checked ClassNotFoundException.
        try {
            // One recorder instance is local to this invocation and serves both the factory call
            // and the validator call further down.
            io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder recorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            // Classes handed to the validator factory
            java.util.HashSet classes = new java.util.HashSet();
            // Passing true for initialize runs the class's static initializer here, in the order
            // of these lines, rather than on first use. The context class loader is read anew for
            // every lookup. A class it cannot see raises ClassNotFoundException and ends the step
            // before the set reaches the recorder.
            java.lang.Class c4 = java.lang.Class.forName("com.google.common.collect.Sets$UnmodifiableNavigableSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c4);
            // A name containing $ is the binary name of a nested class, which is the form
            // Class.forName expects. Writing the same class with a dot in place of each $ would
            // not be found and would throw ClassNotFoundException.
            java.lang.Class c5 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableBiMap$Inverse$InverseEntrySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c5);
            // A static initializer that fails surfaces as ExceptionInInitializerError rather than
            // ClassNotFoundException. Within one class loader this happens only on the first
            // attempt; a later lookup of the same class raises NoClassDefFoundError instead.
            java.lang.Class c6 = java.lang.Class.forName("com.google.protobuf.LongArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c6);
            // Library types and application model types are interleaved in this list. Neither the
            // lookup order nor the set separates them, and the later iteration order of the
            // HashSet has no relation to the order of these adds.
            java.lang.Class c7 = java.lang.Class.forName("org.apache.polaris.service.types.AttachPolicyRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c7);
            java.lang.Class c8 = java.lang.Class
                    .forName("com.google.common.collect.AbstractMapBasedMultimap$WrappedList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c8);
            java.lang.Class c9 = java.lang.Class.forName("com.google.common.collect.RegularImmutableMap$Values",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c9);
            java.lang.Class c10 = java.lang.Class.forName("com.google.protobuf.LazyStringArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c10);
            java.lang.Class c11 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.CreateCatalogRoleRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c11);
            java.lang.Class c12 = java.lang.Class
                    .forName("com.google.common.collect.FilteredKeyMultimap$AddRejectingList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c12);
            java.lang.Class c13 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableSortedMap$1EntrySet$1", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c13);
            java.lang.Class c14 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.ViewPrivilege", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c14);
            // Interfaces go through the same lookup as concrete classes. Initializing an interface
            // runs only its own static initialization, if it has any, and never that of the
            // classes implementing it.
            java.lang.Class c15 = java.lang.Class
                    .forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c15);
            java.lang.Class c16 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.OAuthClientCredentialsParameters", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c16);
            java.lang.Class c17 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.AzureStorageConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c17);
            // The trailing number is part of the binary name of a numbered nested class. This
            // lookup succeeds only while a class with exactly that name exists in the library on
            // the context loader.
            java.lang.Class c18 = java.lang.Class.forName("com.google.common.collect.Maps$5", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c18);
            java.lang.Class c19 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.UpdatePrincipalRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c19);
            java.lang.Class c20 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableSortedSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c20);
            java.lang.Class c21 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.BearerAuthenticationParameters", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c21);
            java.lang.Class c22 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CatalogRoles", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c22);
            java.lang.Class c23 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CatalogRole", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c23);
            java.lang.Class c24 = java.lang.Class
                    .forName("com.google.common.collect.Synchronized$SynchronizedSortedSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c24);
            java.lang.Class c25 = java.lang.Class.forName("com.google.common.collect.Maps$4", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c25);
            // Each numbered local such as c26 is read once, by the add right after it. Names only
            // have to be unique within this method, so inserting an entry needs a new local and a
            // matching add.
            java.lang.Class c26 = java.lang.Class
                    .forName("org.apache.polaris.service.types.CreateGenericTableRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c26);
            java.lang.Class c27 = java.lang.Class
                    .forName("org.apache.polaris.service.types.ListGenericTablesResponse", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c27);
            java.lang.Class c28 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.TablePrivilege", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c28);
            // This interface and its $$CMImpl counterpart further down are separate entries. Both
            // must resolve, and adding one to the set does not add the other.
            java.lang.Class c29 = java.lang.Class.forName(
                    "org.apache.polaris.service.storage.StorageCredentialCacheConfig", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c29);
            java.lang.Class c30 = java.lang.Class.forName("com.google.common.collect.CartesianList$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c30);
            java.lang.Class c31 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableSet$Indexed$1", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c31);
            // Nothing is added to the set here. The loaded RealmIdTag class is only passed to
            // SmallRye's ConfigMappingLoader.ensureLoaded, which makes sure the mapping
            // implementation for that interface is loaded. The call runs directly before the
            // lookup of RealmIdTag$$CMImpl on the next line.
            io.smallrye.config.ConfigMappingLoader.ensureLoaded(java.lang.Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration$RealmIdTag", true, Thread.currentThread().getContextClassLoader()));
            // Looked up right after ensureLoaded, by name through the same context class loader.
            // The class is then added to the set like any other entry.
            java.lang.Class c32 = java.lang.Class.forName(
                    "org.apache.polaris.service.metrics.MetricsConfiguration$RealmIdTag$$CMImpl", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c32);
            java.lang.Class c33 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.AwsStorageConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c33);
            java.lang.Class c34 = java.lang.Class.forName(
                    "com.google.common.collect.EmptyContiguousSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c34);
            java.lang.Class c35 = java.lang.Class
                    .forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c35);
            java.lang.Class c36 = java.lang.Class.forName(
                    "com.google.common.reflect.TypeToken$ClassSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c36);
            java.lang.Class c37 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PolicyPrivilege", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c37);
            java.lang.Class c38 = java.lang.Class
                    .forName("org.apache.polaris.service.admin.PolarisAdminService", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c38);
            java.lang.Class c39 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.SigV4AuthenticationParameters", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c39);
            java.lang.Class c40 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.AuthenticationParameters", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c40);
            java.lang.Class c41 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.NamespacePrivilege", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c41);
            java.lang.Class c42 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CatalogPrivilege", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c42);
            java.lang.Class c43 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PrincipalRoles$Builder", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c43);
            java.lang.Class c44 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CreateCatalogRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c44);
            java.lang.Class c45 = java.lang.Class
                    .forName("org.apache.polaris.service.types.PolicyAttachmentTarget", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c45);
            java.lang.Class c46 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.HadoopConnectionConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c46);
            java.lang.Class c47 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PrincipalWithCredentials", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c47);
            java.lang.Class c48 = java.lang.Class
                    .forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c48);
            java.lang.Class c49 = java.lang.Class.forName(
                    "com.google.common.collect.AbstractBiMap$EntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c49);
            java.lang.Class c50 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.Principal", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c50);
            java.lang.Class c51 = java.lang.Class.forName("com.google.common.collect.Maps$6", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c51);
            // This name was already loaded and initialized by the forName call passed to
            // ensureLoaded above. As long as the context class loader is unchanged, this lookup
            // returns the same Class object without rerunning its static initializer. The add puts
            // it into the set for the first time.
            java.lang.Class c52 = java.lang.Class.forName(
                    "org.apache.polaris.service.metrics.MetricsConfiguration$RealmIdTag", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c52);
            java.lang.Class c53 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PrincipalRole", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c53);
            java.lang.Class c54 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.AddGrantRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c54);
            java.lang.Class c55 = java.lang.Class
                    .forName("org.apache.polaris.service.types.ListGenericTablesResponse$Builder", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c55);
            java.lang.Class c56 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.UpdateCatalogRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c56);
            java.lang.Class c57 = java.lang.Class
                    .forName("org.apache.polaris.service.types.ApplicablePolicy", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c57);
            java.lang.Class c58 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.AwsIamServiceIdentityInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c58);
            java.lang.Class c59 = java.lang.Class.forName(
                    "com.google.common.collect.AbstractMultimap$EntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c59);
            java.lang.Class c60 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilder$BuilderExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c60);
            java.lang.Class c61 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.GrantResources", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c61);
            java.lang.Class c62 = java.lang.Class.forName(
                    "com.google.common.collect.DescendingImmutableSortedSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c62);
            java.lang.Class c63 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableSortedAsList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c63);
            java.lang.Class c64 = java.lang.Class.forName(
                    "org.apache.polaris.service.types.LoadGenericTableResponse", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c64);
            // Classes from org.apache.avro.generic join the same set. Like every entry, they must
            // be visible to the context class loader, or the step fails at this line.
            java.lang.Class c65 = java.lang.Class.forName(
                    "org.apache.avro.generic.PrimitivesArrays$DoubleArray", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c65);
            java.lang.Class c66 = java.lang.Class.forName(
                    "org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c66);
            java.lang.Class c67 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.CatalogProperties", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c67);
            // The interface is added here; the matching RealmContextConfiguration$$CMImpl is
            // looked up separately further down. Each needs its own forName and add.
            java.lang.Class c68 = java.lang.Class.forName(
                    "org.apache.polaris.service.context.RealmContextConfiguration", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c68);
            java.lang.Class c69 = java.lang.Class.forName(
                    "com.google.common.collect.AbstractBiMap$ValueSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c69);
            java.lang.Class c70 = java.lang.Class.forName(
                    "com.google.common.collect.JdkBackedImmutableBiMap$InverseEntries", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c70);
            java.lang.Class c71 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilder$MessageExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c71);
            java.lang.Class c72 = java.lang.Class.forName(
                    "com.google.common.collect.Lists$StringAsImmutableList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c72);
            java.lang.Class c73 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableRangeSet$ComplementRanges", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c73);
            java.lang.Class c74 = java.lang.Class
                    .forName("org.apache.polaris.service.types.CreatePolicyRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c74);
            java.lang.Class c75 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.Principals$Builder", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c75);
            java.lang.Class c76 = java.lang.Class
                    .forName("com.google.common.collect.Sets$FilteredSortedSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c76);
            java.lang.Class c77 = java.lang.Class.forName("com.google.common.collect.Sets$FilteredSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c77);
            java.lang.Class c78 = java.lang.Class
                    .forName("com.google.common.collect.Maps$FilteredEntryMap$EntrySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c78);
            java.lang.Class c79 = java.lang.Class.forName("org.apache.polaris.service.types.Policy", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c79);
            java.lang.Class c80 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c80);
            java.lang.Class c81 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CreatePrincipalRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c81);
            // A JDK interface goes through the same lookup. Standard class loader delegation
            // resolves it from the platform, so it succeeds whatever application classes are
            // present, and it sits in the set beside them.
            java.lang.Class c82 = java.lang.Class.forName("java.util.Set", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c82);
            java.lang.Class c83 = java.lang.Class.forName("org.apache.polaris.core.admin.model.Catalog", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c83);
            java.lang.Class c84 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.Catalogs$Builder", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c84);
            java.lang.Class c85 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.PrincipalWithCredentialsCredentials", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c85);
            java.lang.Class c86 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c86);
            java.lang.Class c87 = java.lang.Class.forName(
                    "com.google.common.collect.Sets$CartesianSet$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c87);
            java.lang.Class c88 = java.lang.Class.forName(
                    "com.google.common.collect.RegularImmutableTable$CellSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c88);
            java.lang.Class c89 = java.lang.Class.forName(
                    "com.google.common.collect.ConcurrentHashMultiset$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c89);
            java.lang.Class c90 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableList$ReverseImmutableList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c90);
            java.lang.Class c91 = java.lang.Class.forName(
                    "com.google.common.collect.ForwardingNavigableSet$StandardDescendingSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c91);
            java.lang.Class c92 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableMultiset$EntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c92);
            java.lang.Class c93 = java.lang.Class.forName(
                    "com.google.common.collect.IndexedImmutableSet$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c93);
            java.lang.Class c94 = java.lang.Class.forName("org.apache.polaris.service.types.GenericTable", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c94);
            java.lang.Class c95 = java.lang.Class.forName(
                    "org.apache.avro.generic.PrimitivesArrays$LongArray", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c95);
            java.lang.Class c96 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableRangeSet$AsSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c96);
            java.lang.Class c97 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.NamespaceGrant", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c97);
            java.lang.Class c98 = java.lang.Class
                    .forName("org.apache.polaris.service.types.PolicyIdentifier", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c98);
            java.lang.Class c99 = java.lang.Class.forName("com.google.protobuf.IntArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c99);
            java.lang.Class c100 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilderV3$MessageExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c100);
            java.lang.Class c101 = java.lang.Class.forName(
                    "com.google.common.reflect.MutableTypeToInstanceMap$UnmodifiableEntry$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c101);
            java.lang.Class c102 = java.lang.Class
                    .forName("com.google.common.collect.Synchronized$SynchronizedList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c102);
            java.lang.Class c103 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.ExternalCatalog", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c103);
            java.lang.Class c104 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.ViewGrant", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c104);
            // Adding a nested class does not add its enclosing class, and loading a nested class
            // does not initialize the outer one. GenericData$Array and the PrimitivesArrays
            // entries are therefore each listed on their own.
            java.lang.Class c105 = java.lang.Class.forName("org.apache.avro.generic.GenericData$Array", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c105);
            java.lang.Class c106 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c106);
            java.lang.Class c107 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.RevokeGrantRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c107);
            java.lang.Class c108 = java.lang.Class
                    .forName("com.google.common.collect.SingletonImmutableSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c108);
            java.lang.Class c109 = java.lang.Class.forName(
                    "com.google.common.collect.AbstractMapBasedMultimap$WrappedSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c109);
            java.lang.Class c110 = java.lang.Class.forName("org.apache.polaris.core.admin.model.TableGrant",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c110);
            java.lang.Class c111 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.ImplicitAuthenticationParameters", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c111);
            java.lang.Class c112 = java.lang.Class
                    .forName("org.apache.polaris.service.types.GetApplicablePoliciesResponse", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c112);
            java.lang.Class c113 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableAsList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c113);
            java.lang.Class c114 = java.lang.Class.forName(
                    "com.google.common.collect.Synchronized$SynchronizedNavigableSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c114);
            java.lang.Class c115 = java.lang.Class
                    .forName("org.apache.polaris.service.types.UpdatePolicyRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c115);
            java.lang.Class c116 = java.lang.Class.forName(
                    "com.google.protobuf.UnmodifiableLazyStringList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c116);
            java.lang.Class c117 = java.lang.Class.forName(
                    "com.google.common.collect.RegularContiguousSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c117);
            java.lang.Class c118 = java.lang.Class
                    .forName("org.apache.polaris.service.types.LoadPolicyResponse", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c118);
            java.lang.Class c119 = java.lang.Class.forName(
                    "com.google.common.collect.Synchronized$SynchronizedSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c119);
            java.lang.Class c120 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableRangeSet$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c120);
            java.lang.Class c121 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.IcebergRestConnectionConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c121);
            java.lang.Class c122 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c122);
            java.lang.Class c123 = java.lang.Class.forName(
                    "com.google.common.collect.RegularContiguousSet$3", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c123);
            java.lang.Class c124 = java.lang.Class.forName("org.apache.iceberg.catalog.TableIdentifier",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c124);
            java.lang.Class c125 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilderV3$BuilderExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c125);
            java.lang.Class c126 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableMapKeySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c126);
            // Looked up directly by name, with no ensureLoaded call before it, unlike
            // RealmIdTag$$CMImpl above. It resolves only if a class of exactly this name is
            // visible to the context loader at this point.
            java.lang.Class c127 = java.lang.Class.forName(
                    "org.apache.polaris.service.storage.StorageCredentialCacheConfig$$CMImpl", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c127);
            java.lang.Class c128 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.GrantCatalogRoleRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c128);
            java.lang.Class c129 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableMap$IteratorBasedImmutableMap$1EntrySetImpl", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c129);
            java.lang.Class c130 = java.lang.Class.forName(
                    "org.apache.polaris.service.types.ListPoliciesResponse$Builder", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c130);
            java.lang.Class c131 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PolarisCatalog", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c131);
            java.lang.Class c132 = java.lang.Class
                    .forName("com.google.common.collect.AbstractBiMap$KeySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c132);
            java.lang.Class c133 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.Principals", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c133);
            java.lang.Class c134 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.HiveConnectionConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c134);
            java.lang.Class c135 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.GcpStorageConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c135);
            java.lang.Class c136 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PolicyGrant", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c136);
            java.lang.Class c137 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.GrantResource", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c137);
            java.lang.Class c138 = java.lang.Class
                    .forName("com.google.common.collect.Maps$UnmodifiableEntrySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c138);
            java.lang.Class c139 = java.lang.Class
                    .forName("com.google.common.collect.FilteredKeyMultimap$AddRejectingSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c139);
            java.lang.Class c140 = java.lang.Class
                    .forName("com.google.common.collect.TreeRangeSet$AsRanges", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c140);
            java.lang.Class c141 = java.lang.Class.forName(
                    "com.google.common.collect.Sets$DescendingSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c141);
            java.lang.Class c142 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.ServiceIdentityInfo", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c142);
            java.lang.Class c143 = java.lang.Class
                    .forName("org.apache.polaris.service.types.DetachPolicyRequest", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c143);
            java.lang.Class c144 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableMultiset$ElementSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c144);
            java.lang.Class c145 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.PrincipalRoles", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c145);
            java.lang.Class c146 = java.lang.Class.forName(
                    "com.google.common.collect.FilteredKeySetMultimap$EntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c146);
            java.lang.Class c147 = java.lang.Class.forName(
                    "org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c147);
            java.lang.Class c148 = java.lang.Class.forName("com.google.protobuf.BooleanArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c148);
            java.lang.Class c149 = java.lang.Class.forName(
                    "com.google.common.reflect.TypeToken$TypeSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c149);
            // Pairs with the RealmContextConfiguration interface added earlier. Like the other
            // $$CMImpl entries, it is added as its own Class object.
            java.lang.Class c150 = java.lang.Class.forName(
                    "org.apache.polaris.service.context.RealmContextConfiguration$$CMImpl", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c150);
            java.lang.Class c151 = java.lang.Class
                    .forName("com.google.common.collect.MutableClassToInstanceMap$2", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c151);
            java.lang.Class c152 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c152);
            java.lang.Class c153 = java.lang.Class.forName("com.google.protobuf.DoubleArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c153);
            java.lang.Class c154 = java.lang.Class.forName(
                    "org.apache.polaris.service.types.ListPoliciesResponse", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c154);
            java.lang.Class c155 = java.lang.Class.forName(
                    "com.google.protobuf.MapField$MutabilityAwareMap$MutabilityAwareSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c155);
            // Entries come from several Guava packages: collect, reflect and graph. Every package
            // listed must be present on the context loader, or the step stops at its first missing
            // entry.
            java.lang.Class c156 = java.lang.Class
                    .forName("com.google.common.graph.InvalidatableSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c156);
            java.lang.Class c157 = java.lang.Class.forName("com.google.common.collect.Sets$CartesianSet",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c157);
            java.lang.Class c158 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableMapValues$2", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c158);
            java.lang.Class c159 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.StorageConfigInfo", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c159);
            java.lang.Class c160 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CatalogGrant", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c160);
            java.lang.Class c161 = java.lang.Class.forName("com.google.protobuf.FloatArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c161);
            java.lang.Class c162 = java.lang.Class.forName(
                    "com.google.common.collect.RegularImmutableBiMap$Inverse$InverseEntrySet$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c162);
            java.lang.Class c163 = java.lang.Class
                    .forName("com.google.common.collect.SingletonImmutableList", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c163);
            java.lang.Class c164 = java.lang.Class.forName(
                    "com.google.common.collect.Synchronized$SynchronizedAsMapEntries", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c164);
            java.lang.Class c165 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.Catalogs", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c165);
            java.lang.Class c166 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableSetMultimap$EntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c166);
            java.lang.Class c167 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableList$SubList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c167);
            java.lang.Class c168 = java.lang.Class.forName(
                    "com.google.common.reflect.TypeToken$InterfaceSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c168);
            java.lang.Class c169 = java.lang.Class.forName("com.google.protobuf.ProtobufArrayList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c169);
            java.lang.Class c170 = java.lang.Class.forName(
                    "org.apache.avro.generic.PrimitivesArrays$IntArray", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c170);
            java.lang.Class c171 = java.lang.Class.forName(
                    "com.google.common.collect.Sets$FilteredNavigableSet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c171);
            java.lang.Class c172 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.CatalogRoles$Builder", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c172);
            java.lang.Class c173 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilder$MessageOrBuilderExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c173);
            java.lang.Class c174 = java.lang.Class.forName(
                    "com.google.common.collect.AbstractMapBasedMultimap$RandomAccessWrappedList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c174);
            java.lang.Class c175 = java.lang.Class.forName(
                    "com.google.protobuf.RepeatedFieldBuilderV3$MessageOrBuilderExternalList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c175);
            java.lang.Class c176 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.ConnectionConfigInfo", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c176);
            java.lang.Class c177 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableRangeMap$1", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c177);
            java.lang.Class c178 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.FileStorageConfigInfo", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c178);
            java.lang.Class c179 = java.lang.Class
                    .forName("org.apache.polaris.core.admin.model.GrantResources$Builder", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c179);
            java.lang.Class c180 = java.lang.Class.forName(
                    "com.google.common.collect.Synchronized$SynchronizedRandomAccessList", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c180);
            java.lang.Class c181 = java.lang.Class.forName(
                    "org.apache.avro.generic.PrimitivesArrays$FloatArray", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c181);
            java.lang.Class c182 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableMap$KeySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c182);
            java.lang.Class c183 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableEnumSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c183);
            java.lang.Class c184 = java.lang.Class
                    .forName("com.google.common.collect.JdkBackedImmutableSet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c184);
            java.lang.Class c185 = java.lang.Class
                    .forName("com.google.common.collect.ImmutableSortedMap$1EntrySet", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c185);
            java.lang.Class c186 = java.lang.Class.forName(
                    "org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c186);
            java.lang.Class c187 = java.lang.Class.forName(
                    "com.google.common.collect.ImmutableMapEntrySet$RegularEntrySet", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c187);
            java.lang.Class c188 = java.lang.Class.forName(
                    "org.apache.avro.generic.PrimitivesArrays$BooleanArray", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c188);
            java.lang.Class c189 = java.lang.Class
                    .forName("com.google.common.collect.RegularImmutableTable$Values", true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c189);
            // This is the last class lookup. After it, classes is not changed again before it is
            // passed to the recorder as the first argument.
            java.lang.Class c190 = java.lang.Class.forName("java.util.List", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Collection) classes).add(c190);
            // Names of the constraint annotations in use
            java.util.HashSet constraintAnnotations = new java.util.HashSet();
            ((java.util.Collection) constraintAnnotations)
                    .add("jakarta.validation.constraints.Pattern");
            ((java.util.Collection) constraintAnnotations)
                    .add("jakarta.validation.constraints.Size");
            ((java.util.Collection) constraintAnnotations)
                    .add("jakarta.validation.constraints.NotNull");
            ((java.util.Collection) constraintAnnotations)
                    .add("jakarta.validation.constraints.Min");
            // By this point constraintAnnotations holds four names. Adding
            // "jakarta.validation.constraints.Size" a second time would keep it at four, because
            // HashSet compares strings with equals. This third set is a separate, new instance and
            // is passed as the third recorder argument.
            java.util.HashSet emptySet = new java.util.HashSet();
            // Passed as the fifth recorder argument, right after the literal false. Optional.empty
            // returns a shared instance, so no new object is created here.
            java.util.Optional emptyOptional = java.util.Optional.empty();
            // The cast through Object to SmallRyeConfig throws ClassCastException if the installed
            // Config is some other implementation. The exception is caught below and rethrown, so
            // no factory is built. ConfigProvider.getConfig resolves the config for the current
            // thread's context class loader.
            io.smallrye.config.SmallRyeConfig localesConfig = (io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                    .getConfig();
            // Fetched again rather than reusing localesConfig. This value is used only for the
            // validator mapping lookup inside the recorder call below.
            io.smallrye.config.SmallRyeConfig validatorConfig = (io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                    .getConfig();
            // Reads the LocalesBuildTimeConfig mapping registered under the prefix quarkus, so its
            // members resolve from keys beginning with "quarkus.". The extra Class.cast checks the
            // type again. If no mapping of this type and prefix is registered, getConfigMapping
            // throws and startup stops here.
            io.quarkus.runtime.LocalesBuildTimeConfig localesBuildTimeConfig = (io.quarkus.runtime.LocalesBuildTimeConfig) (Object) io.smallrye.config.SmallRyeConfig.class
                    .cast(localesConfig)
                    .getConfigMapping(
                            io.quarkus.runtime.LocalesBuildTimeConfig.class,
                            "quarkus");
            // Java evaluates arguments left to right, so the validator mapping under the prefix
            // quarkus.hibernate-validator is read last, just before the call. The call receives,
            // in order, the loaded classes, the four annotation names, the empty set, false, the
            // empty Optional, the locales mapping and the validator mapping. The result is kept
            // only as Object.
            java.lang.Object validatorFactory = recorder
                    .hibernateValidatorFactory(
                            (java.util.Set) (Object) classes,
                            (java.util.Set) (Object) constraintAnnotations,
                            (java.util.Set) (Object) emptySet,
                            (boolean) false, (java.util.Optional) emptyOptional, localesBuildTimeConfig,
                            (io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig) (Object) io.smallrye.config.SmallRyeConfig.class
                                    .cast(validatorConfig)
                                    .getConfigMapping(
                                            io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class,
                                            "quarkus.hibernate-validator"));
            // Stores the factory under this key in the shared startup context. Code that reads it
            // back must use the identical string, and a later put under the same key would replace
            // the stored value.
            context.putValue("proxykey334", validatorFactory);
            // No local value from above is passed; the only argument is this name string. The call
            // goes through the same recorder instance that produced the factory.
            java.lang.Object validator = recorder
                    .hibernateValidator("quarkus-hibernate-validator-factory");
            // Stored only after both recorder calls have returned. If hibernateValidator throws,
            // the factory stays stored under its key while this key is never set.
            context.putValue("proxykey335", validator);
        } catch (java.lang.Throwable t) {
            // $$rethrow never returns, but it is written after throw so the compiler treats the
            // catch block as ending. The throwable leaves deploy_0 as the same object. For
            // example, a ClassNotFoundException from a lookup above propagates as that checked
            // exception, neither wrapped nor declared.
            throw $$rethrow(t);
        }
    }

    /**
     * Builds the argument array for deploy_0. Every call returns a new zero-length array, so no
     * two calls share one.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException $$rethrow(
            Throwable t) throws T {
        // T is erased to Throwable, so the cast (T) makes no runtime check and t is thrown
        // unchanged. Callers let T be inferred as RuntimeException, so no throws clause is needed
        // for checked exceptions. The declared return type lets the call sit after a throw
        // statement.
        throw (T) t;
    }
}
