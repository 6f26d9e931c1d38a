/*
 * Registers at startup a bean factory for each REST resource class and an invoker for each of its
 * endpoint methods, and stores every result in the startup context under its own key. One recorder
 * serves all calls. Each factory takes the bean container found under proxykey193, so that value
 * must be stored before this task runs, while invokers are named by a class name string alone.
 * Keys run from proxykey212 to proxykey255 with only proxykey213 not written here, and each
 * factory key comes right before the keys of its resource's invokers.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$setupEndpoints239807676 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is set on the context before any recorder call, so it names this step
        // while the endpoints are registered.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(context,$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] args) {
        final io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder recorder;
        // A single recorder instance is created once and used for every factory and invoker call
        // below.
        recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
        // The migration resource comes first: its factory goes under proxykey212, and its two
        // invokers follow under proxykey214 and proxykey215. A proxykey193 value of the wrong type
        // fails here with ClassCastException before any endpoint is registered.
        context.putValue("proxykey212",recorder.factory("no.telvatro.resource.JiraMigrationResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        // An invoker is named only by a class name string with the endpoint method name after
        // $quarkusrestinvoker$; nothing in this call checks it against the factory above.
        context.putValue("proxykey214",recorder.invoker("no.telvatro.resource.JiraMigrationResource$quarkusrestinvoker$migrateJiraProject_3066503b4bb4d2906c01b4e956349b2e3554fbbc"));
        context.putValue("proxykey215",recorder.invoker("no.telvatro.resource.JiraMigrationResource$quarkusrestinvoker$rebackupJira_86a9c628cef53f61b98660c9fe6fe0d94b146ee8"));
        // AuthResource has a factory at proxykey216 and two invokers, for config and me, at
        // proxykey217 and proxykey218.
        context.putValue("proxykey216",recorder.factory("no.telvatro.resource.AuthResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey217",recorder.invoker("no.telvatro.resource.AuthResource$quarkusrestinvoker$config_bcb91f86e63acb330d7523538e21406ccb72d9d5"));
        context.putValue("proxykey218",recorder.invoker("no.telvatro.resource.AuthResource$quarkusrestinvoker$me_166d3e04a35a9990a79d1bc6cb983c4a72d562fa"));
        // SettingsResource has a factory at proxykey219, and invokers for getAuthUrl,
        // getMailStatus and disconnectMail at proxykey220 to proxykey222.
        context.putValue("proxykey219",recorder.factory("no.telvatro.resource.SettingsResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey220",recorder.invoker("no.telvatro.resource.SettingsResource$quarkusrestinvoker$getAuthUrl_912d32b60dfa0d7070e8f2362652f93fe957acf3"));
        context.putValue("proxykey221",recorder.invoker("no.telvatro.resource.SettingsResource$quarkusrestinvoker$getMailStatus_6758b39e09fe2c031104bcd096e721634e25d9f1"));
        context.putValue("proxykey222",recorder.invoker("no.telvatro.resource.SettingsResource$quarkusrestinvoker$disconnectMail_ca31bc3084f7a53b96f020ab4dfaeae6dad51f72"));
        // EmailResource has the most endpoints: its factory at proxykey223 is followed by twelve
        // invokers at proxykey224 to proxykey235. They cover due-date backfill, reminders,
        // attachments, field clears, patching and status updates.
        context.putValue("proxykey223",recorder.factory("no.telvatro.resource.EmailResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey224",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$backfillDueDates_d1b283621e3715dc184233c3d707ea8088fdd09b"));
        context.putValue("proxykey225",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$remindPastDue_6fe8984d8164a55aafd2a341903d55c5a2370ff2"));
        context.putValue("proxykey226",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$uploadAttachments_7ddb8bb145cf8eb017e708fc3a2f5b4c89506c2e"));
        context.putValue("proxykey227",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$getAttachment_3439102458670c7aed7a3ff589956d02e53fd623"));
        context.putValue("proxykey228",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$getEmail_4bdd0c6624c836d6dd0f37be3f58287e8665f1d0"));
        context.putValue("proxykey229",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$listEmails_6efb9904ee0c0d437766e510efa027365636884b"));
        context.putValue("proxykey230",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$clearAccountNumber_cfbc423513d9daf1097b3b3ad707d210df581df1"));
        context.putValue("proxykey231",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$clearDueDate_47239946cce2de60d2de408321022b2699f4d333"));
        context.putValue("proxykey232",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$clearKidNumber_a1241ce77f2fef09576d8efd7320f55a63c64fb7"));
        context.putValue("proxykey233",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$deleteAttachment_e2f17d56f5093ac27fcd498cc2d4f05d1b485d12"));
        context.putValue("proxykey234",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$patchEmail_cac1357487995d91fb4283bc7b4bad4079762319"));
        context.putValue("proxykey235",recorder.invoker("no.telvatro.resource.EmailResource$quarkusrestinvoker$updateStatus_7e761c6efd4505e7742da7cb3a3622b367888689"));
        // ProfileResource has a factory at proxykey236 and six invokers at proxykey237 to
        // proxykey242, for push subscriptions, the profile and the VAPID public key.
        context.putValue("proxykey236",recorder.factory("no.telvatro.resource.ProfileResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey237",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$savePushSubscription_7101a4b0ffb1a1e2c6c222dd6b9083e82a0b7357"));
        context.putValue("proxykey238",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$getProfile_152d28ff6819b0ef36bd41b8dec14fbb215d0acd"));
        context.putValue("proxykey239",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$getVapidPublicKey_2f0217fe949f75c8e7bf7f8722203f7d7f5a53f3"));
        context.putValue("proxykey240",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$deletePushSubscription_f3db09e68f5776469a354fe32c84e65f7574fd4f"));
        context.putValue("proxykey241",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$updateProfile_a6cbc05198e952a1028582d6673c757e230510af"));
        context.putValue("proxykey242",recorder.invoker("no.telvatro.resource.ProfileResource$quarkusrestinvoker$patchProfile_3e6e073715c854fbf909ff9607dfe589c587e4d3"));
        // PublicEmailResource has a factory at proxykey243 and three invokers at proxykey244 to
        // proxykey246, for submitting, reading and setting the account number.
        context.putValue("proxykey243",recorder.factory("no.telvatro.resource.PublicEmailResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey244",recorder.invoker("no.telvatro.resource.PublicEmailResource$quarkusrestinvoker$submit_0a6d7587ae1fef021b3c1cfb9eb89a7a4bd2fd87"));
        context.putValue("proxykey245",recorder.invoker("no.telvatro.resource.PublicEmailResource$quarkusrestinvoker$getPublicEmail_85cef312cf0886b3fa60ab16ce7db8a464bd8cde"));
        context.putValue("proxykey246",recorder.invoker("no.telvatro.resource.PublicEmailResource$quarkusrestinvoker$setAccountNumber_b256c099563bd42ed4ba3f4cc0be578f3349c668"));
        // OAuth2CallbackResource has a single endpoint, so its factory at proxykey247 is followed
        // by one invoker at proxykey248.
        context.putValue("proxykey247",recorder.factory("no.telvatro.resource.OAuth2CallbackResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey248",recorder.invoker("no.telvatro.resource.OAuth2CallbackResource$quarkusrestinvoker$callback_e2ea0590c5b0f1972730355ad29883776620e69d"));
        // CommentResource has a factory at proxykey249 and four invokers at proxykey250 to
        // proxykey253, for posting, listing, deleting and updating comments.
        context.putValue("proxykey249",recorder.factory("no.telvatro.resource.CommentResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey250",recorder.invoker("no.telvatro.resource.CommentResource$quarkusrestinvoker$postComment_9b4f11a7edd88df44fbf5e489f102361c217a1b2"));
        context.putValue("proxykey251",recorder.invoker("no.telvatro.resource.CommentResource$quarkusrestinvoker$listComments_b052e0798ebdc29a70fcb97534738048a0cb1aa6"));
        context.putValue("proxykey252",recorder.invoker("no.telvatro.resource.CommentResource$quarkusrestinvoker$deleteComment_db1652aaa057a80acad5e517477d543f524e1c6b"));
        context.putValue("proxykey253",recorder.invoker("no.telvatro.resource.CommentResource$quarkusrestinvoker$updateComment_5ace3fd00ebd0866742a96127b5ca17d8013d182"));
        // AuditLogResource closes the sequence with its factory at proxykey254 and one invoker,
        // list, at proxykey255.
        context.putValue("proxykey254",recorder.factory("no.telvatro.resource.AuditLogResource",(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey193")));
        context.putValue("proxykey255",recorder.invoker("no.telvatro.resource.AuditLogResource$quarkusrestinvoker$list_3cba8d03c1b4c833cc04cff3b7a27953be8387b1"));
    }

    /**
     * Supplies the fresh zero-length array that deploy passes to deploy_0 as args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
