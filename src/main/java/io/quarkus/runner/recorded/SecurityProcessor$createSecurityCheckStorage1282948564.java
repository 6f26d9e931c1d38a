/*
 * Builds the runtime table that ties resource methods to the security check each must pass. deploy
 * names the step on the context and calls deploy_0. deploy_0 creates a SecurityCheckRecorder and
 * stores a builder from newBuilder under proxykey151. For each listed method it then reads a
 * SecurityCheck from the shared StartupContext and hands the builder, class name, method name,
 * parameter type names and check to addMethod. The checks come from keys that
 * SecurityProcessor.gatherSecurityChecks puts into the same context, so that step has to have run
 * first. After the last method, create turns the builder into the finished storage under
 * proxykey153.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

/**
 * Runs as one StartupTask and keeps no fields, so all state passes through the StartupContext it
 * is given, both the checks it reads and the builder and storage it writes.
 */
public class SecurityProcessor$createSecurityCheckStorage1282948564 implements StartupTask {
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 touches any value, so the context
        // carries this step's name while the checks are read and the storage is built.
        context.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        // The array from $quarkus$createArray is empty and deploy_0 does not read parameters;
        // every real input comes from context keys instead.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Order matters here: the builder must be in the context under proxykey151 before any
     * addMethod call reads it back, and create is called only after the 37th addMethod, so every
     * registration below comes before the storage is built.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
        // SecurityCheckRecorder.class, "newBuilder"
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // The builder is kept only in the context, not in a local variable, so each addMethod
        // below fetches it again by the same key proxykey151 and casts it to RuntimeValue; all 37
        // registrations go into this one builder.
        context.putValue("proxykey151", recorder.newBuilder());

        // Each method is registered with the security check stored under its proxy key
        String[] types1 = new String[0];
        // AuthResource.config takes no arguments, so its parameter list is a zero-length array;
        // proxykey133 holds one of the permitAll checks made by gatherSecurityChecks, so this
        // method is open to any caller.
        String className1 = "no.telvatro.resource.AuthResource";
        String methodName1 = "config";
        String[] parameterTypes1 = types1;
        // The value is cast to SecurityCheck, so if the key held some other type this line would
        // throw ClassCastException before addMethod runs.
        SecurityCheck check1 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey133");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className1, methodName1, parameterTypes1, check1);
        // A method is identified by class, name and the parameter type names in declaration order,
        // here a single java.lang.String, so an overload of jsonStr with other arguments would
        // need an entry of its own.
        String[] types2 = new String[1];
        types2[0] = "java.lang.String";
        String className2 = "no.telvatro.resource.OAuth2CallbackResource";
        String methodName2 = "jsonStr";
        String[] parameterTypes2 = types2;
        // proxykey138 is a permitAll check, as are all five OAuth2CallbackResource entries, which
        // read keys 134, 136, 137, 138 and 139.
        SecurityCheck check2 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey138");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className2, methodName2, parameterTypes2, check2);
        String[] types3 = new String[0];
        String className3 = "no.telvatro.resource.SettingsResource";
        String methodName3 = "getAuthUrl";
        String[] parameterTypes3 = types3;
        // proxykey148 holds rolesAllowed with the single role invoice-inbox-admin; this entry and
        // 29 others below use it, so 30 of the 37 registered methods require a caller in that
        // role.
        SecurityCheck check3 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className3, methodName3, parameterTypes3, check3);
        String[] types4 = new String[2];
        types4[0] = "java.util.UUID";
        // Nested types are written with $ between outer and inner class, as in
        // EmailResource$StatusUpdateRequest, which is the binary name Class.getName returns for a
        // nested class.
        types4[1] = "no.telvatro.resource.EmailResource$StatusUpdateRequest";
        String className4 = "no.telvatro.resource.EmailResource";
        String methodName4 = "updateStatus";
        String[] parameterTypes4 = types4;
        SecurityCheck check4 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className4, methodName4, parameterTypes4, check4);
        String[] types5 = new String[2];
        types5[0] = "java.util.UUID";
        types5[1] = "no.telvatro.resource.CommentResource$PostCommentRequest";
        String className5 = "no.telvatro.resource.CommentResource";
        String methodName5 = "postComment";
        String[] parameterTypes5 = types5;
        SecurityCheck check5 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className5, methodName5, parameterTypes5, check5);
        String[] types6 = new String[0];
        String className6 = "no.telvatro.resource.ProfileResource";
        String methodName6 = "getVapidPublicKey";
        String[] parameterTypes6 = types6;
        SecurityCheck check6 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className6, methodName6, parameterTypes6, check6);
        String[] types7 = new String[0];
        String className7 = "no.telvatro.resource.JiraMigrationResource";
        String methodName7 = "rebackupJira";
        String[] parameterTypes7 = types7;
        SecurityCheck check7 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className7, methodName7, parameterTypes7, check7);
        String[] types8 = new String[1];
        types8[0] = "java.lang.String";
        String className8 = "no.telvatro.resource.OAuth2CallbackResource";
        String methodName8 = "escHtml";
        String[] parameterTypes8 = types8;
        // escHtml reads proxykey137, another permitAll check, rather than the admin check at
        // proxykey148 that most EmailResource and ProfileResource entries use.
        SecurityCheck check8 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey137");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className8, methodName8, parameterTypes8, check8);
        String[] types9 = new String[3];
        types9[0] = "java.lang.String";
        types9[1] = "java.lang.String";
        // Primitive parameters are written by their keyword, boolean here and int in
        // AuditLogResource.list, since that is how Class.getName names primitive types.
        types9[2] = "boolean";
        String className9 = "no.telvatro.resource.OAuth2CallbackResource";
        String methodName9 = "page";
        String[] parameterTypes9 = types9;
        // page takes three parameters, String, String, boolean, listed in declaration order;
        // proxykey139 is a permitAll check.
        SecurityCheck check9 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey139");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className9, methodName9, parameterTypes9, check9);
        String[] types10 = new String[1];
        types10[0] = "java.util.UUID";
        String className10 = "no.telvatro.resource.EmailResource";
        String methodName10 = "clearDueDate";
        String[] parameterTypes10 = types10;
        SecurityCheck check10 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className10, methodName10, parameterTypes10, check10);
        String[] types11 = new String[2];
        types11[0] = "java.util.UUID";
        types11[1] = "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput";
        String className11 = "no.telvatro.resource.EmailResource";
        String methodName11 = "uploadAttachments";
        String[] parameterTypes11 = types11;
        SecurityCheck check11 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className11, methodName11, parameterTypes11, check11);
        String[] types12 = new String[2];
        types12[0] = "java.lang.String";
        types12[1] = "java.lang.String";
        String className12 = "no.telvatro.resource.OAuth2CallbackResource";
        String methodName12 = "callback";
        String[] parameterTypes12 = types12;
        // callback uses proxykey136, a permitAll check, so its two String parameters are matched
        // without any role being required.
        SecurityCheck check12 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey136");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className12, methodName12, parameterTypes12, check12);
        String[] types13 = new String[2];
        types13[0] = "java.lang.String";
        types13[1] = "java.lang.String";
        String className13 = "no.telvatro.resource.EmailResource";
        // The method name is taken as it stands, $ signs included, and keyed on two
        // java.lang.String parameters like any other entry; it gets the admin check at
        // proxykey148.
        String methodName13 = "lambda$uploadAttachments$0";
        String[] parameterTypes13 = types13;
        SecurityCheck check13 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className13, methodName13, parameterTypes13, check13);
        String[] types14 = new String[0];
        String className14 = "no.telvatro.resource.SettingsResource";
        String methodName14 = "getMailStatus";
        String[] parameterTypes14 = types14;
        SecurityCheck check14 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className14, methodName14, parameterTypes14, check14);
        String[] types15 = new String[2];
        types15[0] = "java.util.UUID";
        types15[1] = "java.util.UUID";
        String className15 = "no.telvatro.resource.EmailResource";
        String methodName15 = "getAttachment";
        String[] parameterTypes15 = types15;
        SecurityCheck check15 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className15, methodName15, parameterTypes15, check15);
        String[] types16 = new String[1];
        types16[0] = "no.telvatro.resource.ProfileResource$PushUnsubscribeRequest";
        String className16 = "no.telvatro.resource.ProfileResource";
        String methodName16 = "deletePushSubscription";
        String[] parameterTypes16 = types16;
        SecurityCheck check16 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className16, methodName16, parameterTypes16, check16);
        String[] types17 = new String[2];
        // Generic parameters appear by raw class name only, here java.util.Map, so the key carries
        // no type arguments.
        types17[0] = "java.util.Map";
        types17[1] = "java.lang.String";
        String className17 = "no.telvatro.resource.EmailResource";
        String methodName17 = "extractFiles";
        String[] parameterTypes17 = types17;
        SecurityCheck check17 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className17, methodName17, parameterTypes17, check17);
        String[] types18 = new String[1];
        types18[0] = "java.util.UUID";
        String className18 = "no.telvatro.resource.EmailResource";
        String methodName18 = "clearKidNumber";
        String[] parameterTypes18 = types18;
        SecurityCheck check18 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className18, methodName18, parameterTypes18, check18);
        String[] types19 = new String[1];
        types19[0] = "no.telvatro.resource.ProfileResource$ProfileUpdateRequest";
        String className19 = "no.telvatro.resource.ProfileResource";
        String methodName19 = "updateProfile";
        String[] parameterTypes19 = types19;
        SecurityCheck check19 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className19, methodName19, parameterTypes19, check19);
        String[] types20 = new String[0];
        String className20 = "no.telvatro.resource.OAuth2CallbackResource";
        String methodName20 = "<clinit>";
        String[] parameterTypes20 = types20;
        // This entry uses the name <clinit> as it stands, with no parameters, and the permitAll
        // check at proxykey134.
        SecurityCheck check20 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey134");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className20, methodName20, parameterTypes20, check20);
        String[] types21 = new String[4];
        // AuditLogResource.list has four parameters in order int, int, String, String; swapping
        // two of these names would describe a different signature.
        types21[0] = "int";
        types21[1] = "int";
        types21[2] = "java.lang.String";
        types21[3] = "java.lang.String";
        String className21 = "no.telvatro.resource.AuditLogResource";
        String methodName21 = "list";
        String[] parameterTypes21 = types21;
        SecurityCheck check21 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className21, methodName21, parameterTypes21, check21);
        String[] types22 = new String[2];
        types22[0] = "java.util.UUID";
        types22[1] = "no.telvatro.resource.EmailResource$EmailPatchRequest";
        String className22 = "no.telvatro.resource.EmailResource";
        String methodName22 = "patchEmail";
        String[] parameterTypes22 = types22;
        SecurityCheck check22 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className22, methodName22, parameterTypes22, check22);
        String[] types23 = new String[0];
        String className23 = "no.telvatro.resource.SettingsResource";
        String methodName23 = "disconnectMail";
        String[] parameterTypes23 = types23;
        SecurityCheck check23 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className23, methodName23, parameterTypes23, check23);
        String[] types24 = new String[2];
        types24[0] = "java.util.UUID";
        types24[1] = "java.util.UUID";
        String className24 = "no.telvatro.resource.CommentResource";
        String methodName24 = "deleteComment";
        String[] parameterTypes24 = types24;
        SecurityCheck check24 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className24, methodName24, parameterTypes24, check24);
        String[] types25 = new String[0];
        String className25 = "no.telvatro.resource.EmailResource";
        String methodName25 = "remindPastDue";
        String[] parameterTypes25 = types25;
        SecurityCheck check25 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className25, methodName25, parameterTypes25, check25);
        String[] types26 = new String[1];
        types26[0] = "java.lang.String";
        String className26 = "no.telvatro.resource.JiraMigrationResource";
        String methodName26 = "migrateJiraProject";
        String[] parameterTypes26 = types26;
        SecurityCheck check26 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className26, methodName26, parameterTypes26, check26);
        String[] types27 = new String[3];
        types27[0] = "java.util.UUID";
        types27[1] = "java.util.UUID";
        types27[2] = "no.telvatro.resource.CommentResource$CommentPatchRequest";
        String className27 = "no.telvatro.resource.CommentResource";
        String methodName27 = "updateComment";
        String[] parameterTypes27 = types27;
        SecurityCheck check27 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className27, methodName27, parameterTypes27, check27);
        String[] types28 = new String[0];
        String className28 = "no.telvatro.resource.AuthResource";
        String methodName28 = "me";
        String[] parameterTypes28 = types28;
        // AuthResource.me reads proxykey132, the first key gatherSecurityChecks fills and a
        // permitAll check, so both AuthResource entries use permitAll checks.
        SecurityCheck check28 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey132");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className28, methodName28, parameterTypes28, check28);
        String[] types29 = new String[2];
        types29[0] = "java.util.UUID";
        types29[1] = "java.util.UUID";
        String className29 = "no.telvatro.resource.EmailResource";
        String methodName29 = "deleteAttachment";
        String[] parameterTypes29 = types29;
        SecurityCheck check29 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className29, methodName29, parameterTypes29, check29);
        // listEmails has eight parameters, so the array must list them in declaration order: int,
        // int, List, then five Strings. Index i names the type of argument i.
        String[] types30 = new String[8];
        types30[0] = "int";
        types30[1] = "int";
        types30[2] = "java.util.List";
        types30[3] = "java.lang.String";
        types30[4] = "java.lang.String";
        types30[5] = "java.lang.String";
        types30[6] = "java.lang.String";
        types30[7] = "java.lang.String";
        String className30 = "no.telvatro.resource.EmailResource";
        String methodName30 = "listEmails";
        String[] parameterTypes30 = types30;
        SecurityCheck check30 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className30, methodName30, parameterTypes30, check30);
        String[] types31 = new String[1];
        types31[0] = "java.util.UUID";
        String className31 = "no.telvatro.resource.EmailResource";
        String methodName31 = "getEmail";
        String[] parameterTypes31 = types31;
        SecurityCheck check31 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className31, methodName31, parameterTypes31, check31);
        String[] types32 = new String[1];
        types32[0] = "java.util.UUID";
        String className32 = "no.telvatro.resource.EmailResource";
        String methodName32 = "clearAccountNumber";
        String[] parameterTypes32 = types32;
        SecurityCheck check32 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className32, methodName32, parameterTypes32, check32);
        String[] types33 = new String[1];
        types33[0] = "no.telvatro.resource.ProfileResource$HideSubmitFormRequest";
        String className33 = "no.telvatro.resource.ProfileResource";
        String methodName33 = "patchProfile";
        String[] parameterTypes33 = types33;
        SecurityCheck check33 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className33, methodName33, parameterTypes33, check33);
        String[] types34 = new String[0];
        String className34 = "no.telvatro.resource.EmailResource";
        String methodName34 = "backfillDueDates";
        String[] parameterTypes34 = types34;
        SecurityCheck check34 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className34, methodName34, parameterTypes34, check34);
        String[] types35 = new String[0];
        String className35 = "no.telvatro.resource.ProfileResource";
        String methodName35 = "getProfile";
        String[] parameterTypes35 = types35;
        SecurityCheck check35 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className35, methodName35, parameterTypes35, check35);
        String[] types36 = new String[1];
        types36[0] = "no.telvatro.resource.ProfileResource$PushSubscriptionRequest";
        String className36 = "no.telvatro.resource.ProfileResource";
        String methodName36 = "savePushSubscription";
        String[] parameterTypes36 = types36;
        SecurityCheck check36 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className36, methodName36, parameterTypes36, check36);
        String[] types37 = new String[1];
        types37[0] = "java.util.UUID";
        String className37 = "no.telvatro.resource.CommentResource";
        String methodName37 = "listComments";
        String[] parameterTypes37 = types37;
        SecurityCheck check37 = (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey148");
        // This is the last registration; the create call that follows reads the same builder from
        // proxykey151 and puts the finished storage into the shared context under proxykey153.
        recorder.addMethod((RuntimeValue) context.getValue("proxykey151"), className37, methodName37, parameterTypes37, check37);
        // SecurityCheckRecorder.class, "create",RuntimeValue.class
        context.putValue("proxykey153", recorder.create((RuntimeValue) context.getValue("proxykey151")));
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it through as parameters, which
     * deploy_0 does not read.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
