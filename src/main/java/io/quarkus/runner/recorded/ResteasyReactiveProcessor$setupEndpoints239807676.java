/*
 * Registers REST endpoint pieces at startup. One ResteasyReactiveRecorder builds a bean factory
 * for each of eight resource classes and an invoker for each class name listed under them. Each
 * result is stored in the StartupContext under its own proxykey string. All the factories draw on
 * one BeanContainer that must already be stored under proxykey417, so this task has to run after
 * whichever task puts it there. deploy names the step and hands over to deploy_0, which does the
 * work in source order. The stored values are the only state shared with other tasks, and they are
 * reached by exact key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Instances keep no fields. Every result leaves through the StartupContext passed to deploy, so
 * nothing is held on the object between calls.
 */
public class ResteasyReactiveProcessor$setupEndpoints239807676 implements StartupTask {

    /**
     * Entry point of the StartupTask contract. It names the step on the context, then runs
     * deploy_0 with the array from $quarkus$createArray.
     */
    public void deploy(StartupContext startupContext) {
        // This is set before any recorder call, so the step name is already on the context while
        // the 79 puts below run, including when one of them throws.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // The array is built fresh on each call and has no elements, so deploy_0 always receives a
        // zero-length array.
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Steps run strictly top to bottom with no try or catch, so an exception from any recorder
     * call ends the method and every key below that line stays unset. No value put here is read
     * back here. The only read is proxykey417, repeated before each of the eight factory calls.
     */
    public void deploy_0(StartupContext startupContext, Object[] arr) {
    // One recorder instance serves all 79 calls in this method, and a new one is made each time
    // deploy_0 runs.
    ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
    // First group, keys 429 and 431: the factory for IcebergRestOAuth2Api, then its single
    // invoker. The cast to ResteasyReactiveCommonRecorder only changes the static type used to
    // reach factory; the same recorder object receives the call. The cast of getValue to
    // BeanContainer throws ClassCastException if proxykey417 holds an object of another type.
    startupContext.putValue("proxykey429", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    // Invoker class names are passed as strings, not class literals, so nothing at compile time
    // checks them against any class. The whole string, suffix included, is passed unchanged.
    startupContext.putValue("proxykey431", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api$quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f"));
    // PolarisPrincipalsApi group: factory at proxykey432, then nine invokers on 433 through 441,
    // one per line. Keys and class names are paired only by sitting on the same line. Moving a
    // string to another line stores that value under a different key, and anything reading the old
    // key then gets a different value.
    startupContext.putValue("proxykey432", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    // Invokers are stored exactly as returned. Nothing in this method calls anything on them;
    // these lines only make them available under their keys.
    startupContext.putValue("proxykey433", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6"));
    startupContext.putValue("proxykey434", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9"));
    startupContext.putValue("proxykey435", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135"));
    startupContext.putValue("proxykey436", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b"));
    startupContext.putValue("proxykey437", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534"));
    startupContext.putValue("proxykey438", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743"));
    startupContext.putValue("proxykey439", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d"));
    startupContext.putValue("proxykey440", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf"));
    startupContext.putValue("proxykey441", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817"));
    // IcebergRestCatalogApi group, the largest: factory at proxykey442 and 25 invokers on 443
    // through 467. The BeanContainer is fetched from the context again here rather than kept in a
    // local, so each factory call looks up proxykey417 afresh.
    startupContext.putValue("proxykey442", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey443", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a"));
    startupContext.putValue("proxykey444", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4"));
    startupContext.putValue("proxykey445", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101"));
    startupContext.putValue("proxykey446", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34"));
    startupContext.putValue("proxykey447", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093"));
    startupContext.putValue("proxykey448", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7"));
    startupContext.putValue("proxykey449", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc"));
    startupContext.putValue("proxykey450", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06"));
    startupContext.putValue("proxykey451", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b"));
    startupContext.putValue("proxykey452", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc"));
    startupContext.putValue("proxykey453", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b"));
    startupContext.putValue("proxykey454", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf"));
    // From proxykey431 on, each put takes the next number. A line's key is therefore 431 plus the
    // count of puts before it in that run: namespaceExists is the 25th put from proxykey431,
    // giving 431 + 24 = 455. A new put needs a key that no other put here uses.
    startupContext.putValue("proxykey455", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419"));
    startupContext.putValue("proxykey456", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f"));
    startupContext.putValue("proxykey457", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a"));
    startupContext.putValue("proxykey458", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571"));
    startupContext.putValue("proxykey459", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd"));
    startupContext.putValue("proxykey460", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86"));
    startupContext.putValue("proxykey461", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d"));
    startupContext.putValue("proxykey462", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93"));
    startupContext.putValue("proxykey463", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74"));
    startupContext.putValue("proxykey464", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06"));
    startupContext.putValue("proxykey465", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2"));
    startupContext.putValue("proxykey466", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8"));
    startupContext.putValue("proxykey467", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5"));
    // IcebergRestConfigurationApi group: factory at proxykey468 and one invoker at 469. Every
    // group keeps the factory-then-invokers shape, so each invoker key in a group is higher than
    // that group's factory key.
    startupContext.putValue("proxykey468", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey469", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi$quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e"));
    // PolarisPrincipalRolesApi group: factory at proxykey470, nine invokers on 471 through 479.
    // Like the PolarisPrincipalsApi group, its span is nine keys long: 479 - 471 + 1 = 9.
    startupContext.putValue("proxykey470", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey471", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a"));
    startupContext.putValue("proxykey472", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32"));
    startupContext.putValue("proxykey473", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258"));
    startupContext.putValue("proxykey474", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b"));
    startupContext.putValue("proxykey475", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734"));
    startupContext.putValue("proxykey476", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474"));
    startupContext.putValue("proxykey477", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19"));
    startupContext.putValue("proxykey478", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265"));
    startupContext.putValue("proxykey479", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18"));
    // PolarisCatalogsApi group: factory at proxykey480 and fourteen invokers on 481 through 494
    // (494 - 481 + 1 = 14).
    startupContext.putValue("proxykey480", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.admin.api.PolarisCatalogsApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey481", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalog_4b9db8c445cafcfcba9631e5d7aa99b1fe89856b"));
    startupContext.putValue("proxykey482", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalogRole_f45166a9cb5a7919cd560e14286fc3458552a010"));
    startupContext.putValue("proxykey483", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72"));
    startupContext.putValue("proxykey484", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5"));
    startupContext.putValue("proxykey485", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b"));
    startupContext.putValue("proxykey486", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b"));
    startupContext.putValue("proxykey487", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d"));
    startupContext.putValue("proxykey488", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f"));
    startupContext.putValue("proxykey489", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f"));
    startupContext.putValue("proxykey490", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79"));
    startupContext.putValue("proxykey491", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2"));
    startupContext.putValue("proxykey492", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3"));
    startupContext.putValue("proxykey493", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e"));
    startupContext.putValue("proxykey494", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36"));
    // PolarisCatalogGenericTableApi group: factory at proxykey495, four invokers on 496 through
    // 499. Its factory, like the other seven, is built from the same proxykey417 value, so all
    // eight resource classes draw on one container.
    startupContext.putValue("proxykey495", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey496", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987"));
    startupContext.putValue("proxykey497", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d"));
    startupContext.putValue("proxykey498", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a"));
    startupContext.putValue("proxykey499", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc"));
    // Last group, PolarisCatalogPolicyApi: factory at proxykey500 and eight invokers on 501
    // through 508, which ends the run of keys. Every key in this file is distinct, and a new entry
    // must keep it that way.
    startupContext.putValue("proxykey500", ((ResteasyReactiveCommonRecorder)recorder).factory("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey417")));
    startupContext.putValue("proxykey501", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f"));
    startupContext.putValue("proxykey502", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec"));
    startupContext.putValue("proxykey503", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57"));
    startupContext.putValue("proxykey504", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3"));
    startupContext.putValue("proxykey505", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785"));
    startupContext.putValue("proxykey506", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956"));
    startupContext.putValue("proxykey507", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b"));
    // This is the last put. Once it returns, the 79 values from proxykey429 to proxykey508, with
    // 430 skipped, are all in the context.
    startupContext.putValue("proxykey508", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de"));
    }

    /**
     * Supplies the array that deploy hands to deploy_0. It holds no entries, so its length is
     * zero, and a new array is made on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
