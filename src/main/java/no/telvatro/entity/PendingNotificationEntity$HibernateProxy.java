/*
 * Stands in for a PendingNotificationEntity by subclassing it and sending nearly every public call
 * through Hibernate's ProxyConfiguration.InterceptorDispatcher, together with a Method handle that
 * names the member that was called. The handles are resolved once in the static initializer and
 * shared by all instances. The per-instance interceptor field decides what each routed call does;
 * while that field is null, the dispatcher answers with the stub value written beside each call.
 * The entity-entry, link, tracker and dirty-attribute methods named $$_hibernate_ skip the
 * interceptor and act on this object's inherited state. Every wrapper passes on whatever the
 * dispatcher throws through the private rethrow helper.
 */
package no.telvatro.entity;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;

public class PendingNotificationEntity$HibernateProxy extends PendingNotificationEntity implements HibernateProxy, ProxyConfiguration {

           /**
            * Per-instance handler that every routed method hands to the dispatcher. It starts as
            * null and is assigned only in $$_hibernate_set_interceptor. A proxy used before that
            * call therefore answers each routed method with its stub value (false, 0 or null) and
            * reaches no entity data.
            */
           private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    
           /**
            * Each static handle tells the interceptor which member was called. All of them are
            * final and are filled once by the static initializer, so a failed lookup stops the
            * class from initialising instead of leaving a handle null.
            */
           private static final Method writeEmailIdMethod;
    
           private static final Method persistMethod;
    
           private static final Method setEmailIdMethod;
    
           private static final Method readIdMethod;
    
           private static final Method writeQueuedAtMethod;
    
           private static final Method writeSentAtMethod;
    
           private static final Method getEmailFromMethod;
    
           private static final Method readQueuedAtMethod;
    
           private static final Method getEmailIdMethod;
    
           private static final Method hashCodeMethod;
    
           private static final Method setQueuedAtMethod;
    
           private static final Method isPersistentMethod;
    
           private static final Method toStringMethod;
    
           private static final Method setEmailFromMethod;
    
           private static final Method writeIdMethod;
    
           private static final Method readEmailSubjectMethod;
    
           private static final Method persistAndFlushMethod;
    
           private static final Method getSentAtMethod;
    
           private static final Method writeEmailSubjectMethod;
    
           private static final Method writeReplaceMethod;
    
           private static final Method writeEmailFromMethod;
    
           private static final Method getHibernateLazyInitializerMethod;
    
           private static final Method getIdMethod;
    
           private static final Method equalsMethod;
    
           private static final Method cloneMethod;
    
           private static final Method readSentAtMethod;
    
           private static final Method setIdMethod;
    
           private static final Method getQueuedAtMethod;
    
           private static final Method getEmailSubjectMethod;
    
           private static final Method readEmailFromMethod;
    
           private static final Method setEmailSubjectMethod;
    
           private static final Method readEmailIdMethod;
    
           private static final Method setSentAtMethod;
    
           private static final Method deleteMethod;
    
           /**
            * Routes equality with the argument packed as the only array element. The false stub
            * matters because the result is unboxed to a primitive boolean. A null returned by an
            * interceptor would throw NullPointerException at that cast.
            */
           public boolean equals(final java.lang.Object arg0) {
               try{
                    return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            equalsMethod, 
                            new Object[] {
                                    arg0
                            },
                            false, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   // The dispatcher is declared to throw Throwable, which equals may not declare,
                   // so rethrow passes the exact exception on. The throw in front only tells the
                   // compiler that this path never returns normally.
                   throw rethrow(e);
               }
           }
    
           /**
            * toString is routed as well, so printing or logging the proxy goes to the interceptor
            * and does not run the inherited toString on this object's own fields. With no
            * interceptor the result is null rather than a string.
            */
           public java.lang.String toString() {
               try{
                    // A fresh empty argument array is built on every call, because the no-argument
                    // methods still have to hand the dispatcher an Object array.
                    return (java.lang.String) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            toStringMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The stub 0 means every proxy without an interceptor hashes to 0. An interceptor that
            * returned null here would fail when the result is unboxed to int.
            */
           public int hashCode() {
               try{
                    return (int) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            hashCodeMethod, 
                            new Object[] {

                            },
                            0, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Overrides Object's protected clone without widening it to public. Whatever the
            * interceptor returns comes back uncast as Object, so callers get no type check from
            * this method.
            */
           protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
               try{
                    return ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            cloneMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   // The throws clause here would allow only CloneNotSupportedException, but
                   // rethrow also lets any other checked exception from behind the dispatcher
                   // leave unchanged and undeclared.
                   throw rethrow(e);
               }
           }
    
           /**
            * Panache's delete, routed so that the interceptor chooses what it acts on. The null
            * stub is discarded because the method returns void, so without an interceptor the call
            * has no effect.
            */
           public void delete() {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            deleteMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Panache's persist-and-flush variant, routed the same way as persist. Its handle comes
            * from PanacheEntityBase, so the interceptor receives that declaration even if the
            * entity overrides the method.
            */
           public void persistAndFlush() {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            persistAndFlushMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * With no interceptor this returns silently. Once one is set, the interceptor receives
            * persistMethod and an empty argument array.
            */
           public void persist() {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            persistMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Boolean result, so false is the stub, and a proxy without an interceptor reports
            * itself as not persistent.
            */
           public boolean isPersistent() {
               try{
                    return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            isPersistentMethod, 
                            new Object[] {

                            },
                            false, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Property getters return whatever the interceptor supplies, cast to the declared type.
            * A value of the wrong type would surface here as ClassCastException, and the absence
            * of an interceptor gives null.
            */
           public java.lang.String getEmailFrom() {
               try{
                    return (java.lang.String) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getEmailFromMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Setters pass their single argument in a one-element array, so the interceptor can
            * call the same setter elsewhere with identical arguments. This method itself writes
            * nothing into the proxy's inherited fields.
            */
           public void setEmailFrom(final java.lang.String arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setEmailFromMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * UUID is a reference type, so null is a usable stub here and, unlike equals or
            * hashCode, no unboxing can fail.
            */
           public java.util.UUID getEmailId() {
               try{
                    return (java.util.UUID) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getEmailIdMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The new email id is forwarded untouched. This method does not check for null.
            */
           public void setEmailId(final java.util.UUID arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setEmailIdMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Same read path as the other String getter, cast from the dispatcher's Object result.
            */
           public java.lang.String getEmailSubject() {
               try{
                    return (java.lang.String) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getEmailSubjectMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public void setEmailSubject(final java.lang.String arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setEmailSubjectMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Even the identifier getter is routed, so reading a proxy's id depends entirely on the
            * interceptor; without one the id is null.
            */
           public java.util.UUID getId() {
               try{
                    return (java.util.UUID) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getIdMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Changing the id is only forwarded, and this class keeps no copy of it.
            */
           public void setId(final java.util.UUID arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setIdMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * A null here can mean either that no interceptor is set or that the value is unset,
            * and the caller cannot tell the two apart.
            */
           public java.time.OffsetDateTime getQueuedAt() {
               try{
                    return (java.time.OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getQueuedAtMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The timestamp is passed on as given, with its offset, and no conversion happens here.
            */
           public void setQueuedAt(final java.time.OffsetDateTime arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setQueuedAtMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Same ambiguity as getQueuedAt: a null result alone does not show whether the proxy
            * has an interceptor.
            */
           public java.time.OffsetDateTime getSentAt() {
               try{
                    return (java.time.OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getSentAtMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Forwarded like the other setters, so clearing the sent time with null reaches the
            * interceptor unchanged.
            */
           public void setSentAt(final java.time.OffsetDateTime arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            setSentAtMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * From here through $$_hibernate_getCollectionTracker every method calls super directly
            * and never the interceptor. They read and change bookkeeping held in this proxy object
            * itself, not in any object the interceptor may forward to.
            */
           public java.lang.Object $$_hibernate_getEntityInstance() {
                  return super.$$_hibernate_getEntityInstance();
           }
    
           /**
            * Entity-entry reads and writes hit the proxy's own inherited slot, independent of
            * $$_hibernate_interceptor.
            */
           public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
                  return super.$$_hibernate_getEntityEntry();
           }
    
           public void $$_hibernate_setEntityEntry(final org.hibernate.engine.spi.EntityEntry arg0) {
                  super.$$_hibernate_setEntityEntry(arg0);
           }
    
           /**
            * The previous and next accessors store and return neighbour links on this instance
            * only.
            */
           public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
                  return super.$$_hibernate_getPreviousManagedEntity();
           }
    
           public void $$_hibernate_setPreviousManagedEntity(final org.hibernate.engine.spi.ManagedEntity arg0) {
                  super.$$_hibernate_setPreviousManagedEntity(arg0);
           }
    
           public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
                  return super.$$_hibernate_getNextManagedEntity();
           }
    
           public void $$_hibernate_setNextManagedEntity(final org.hibernate.engine.spi.ManagedEntity arg0) {
                  super.$$_hibernate_setNextManagedEntity(arg0);
           }
    
           /**
            * The tracker-use flag and the instance id below are likewise plain pass-throughs to
            * inherited state.
            */
           public boolean $$_hibernate_useTracker() {
                  return super.$$_hibernate_useTracker();
           }
    
           public void $$_hibernate_setUseTracker(final boolean arg0) {
                  super.$$_hibernate_setUseTracker(arg0);
           }
    
           public int $$_hibernate_getInstanceId() {
                  return super.$$_hibernate_getInstanceId();
           }
    
           public void $$_hibernate_setInstanceId(final int arg0) {
                  super.$$_hibernate_setInstanceId(arg0);
           }
    
           /**
            * Sets the entity entry, both neighbour links and the instance id in one call to the
            * inherited method. Its return value is passed back unchanged.
            */
           public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(final org.hibernate.engine.spi.EntityEntry arg0, final org.hibernate.engine.spi.ManagedEntity arg1, final org.hibernate.engine.spi.ManagedEntity arg2, final int arg3) {
                  return super.$$_hibernate_setPersistenceInfo(arg0, arg1, arg2, arg3);
           }
    
           /**
            * This is not $$_hibernate_interceptor: this PersistentAttributeInterceptor slot is
            * inherited state read and written via super, while routing uses the separate
            * ProxyConfiguration.Interceptor field.
            */
           public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
                  return super.$$_hibernate_getInterceptor();
           }
    
           public void $$_hibernate_setInterceptor(final org.hibernate.engine.spi.PersistentAttributeInterceptor arg0) {
                  super.$$_hibernate_setInterceptor(arg0);
           }
    
           /**
            * Dirty tracking runs on the proxy's own inherited tracker, so names recorded here stay
            * separate from any tracking on the object the interceptor reaches.
            */
           public void $$_hibernate_trackChange(final java.lang.String arg0) {
                  super.$$_hibernate_trackChange(arg0);
           }
    
           public java.lang.String[] $$_hibernate_getDirtyAttributes() {
                  return super.$$_hibernate_getDirtyAttributes();
           }
    
           public boolean $$_hibernate_hasDirtyAttributes() {
                  return super.$$_hibernate_hasDirtyAttributes();
           }
    
           public void $$_hibernate_clearDirtyAttributes() {
                  super.$$_hibernate_clearDirtyAttributes();
           }
    
           /**
            * Suspending or resuming tracking affects only this instance's inherited tracker.
            */
           public void $$_hibernate_suspendDirtyTracking(final boolean arg0) {
                  super.$$_hibernate_suspendDirtyTracking(arg0);
           }
    
           public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
                  return super.$$_hibernate_getCollectionTracker();
           }
    
           /**
            * These field-level read and write accessors are routed, not delegated, unlike the
            * bookkeeping methods above that call super. So even the low-level read of id goes to
            * the interceptor.
            */
           public java.util.UUID $$_hibernate_read_id() {
               try{
                    return (java.util.UUID) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readIdMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The low-level id write is forwarded as well, so nothing assigns the inherited id
            * field of this proxy directly.
            */
           public void $$_hibernate_write_id(final java.util.UUID arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeIdMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The emailId read accessor returns null with no interceptor, the same as getEmailId.
            */
           public java.util.UUID $$_hibernate_read_emailId() {
               try{
                    return (java.util.UUID) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readEmailIdMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public void $$_hibernate_write_emailId(final java.util.UUID arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeEmailIdMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public java.lang.String $$_hibernate_read_emailSubject() {
               try{
                    return (java.lang.String) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readEmailSubjectMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The low-level subject write takes the same one-element-array path as setEmailSubject
            * but carries its own handle, so the interceptor can tell the two apart.
            */
           public void $$_hibernate_write_emailSubject(final java.lang.String arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeEmailSubjectMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public java.lang.String $$_hibernate_read_emailFrom() {
               try{
                    return (java.lang.String) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readEmailFromMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public void $$_hibernate_write_emailFrom(final java.lang.String arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeEmailFromMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The queuedAt read accessor follows the same pattern as the other reads, cast to
            * OffsetDateTime.
            */
           public java.time.OffsetDateTime $$_hibernate_read_queuedAt() {
               try{
                    return (java.time.OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readQueuedAtMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public void $$_hibernate_write_queuedAt(final java.time.OffsetDateTime arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeQueuedAtMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           public java.time.OffsetDateTime $$_hibernate_read_sentAt() {
               try{
                    return (java.time.OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            readSentAtMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The sentAt write accessor forwards its argument unchanged.
            */
           public void $$_hibernate_write_sentAt(final java.time.OffsetDateTime arg0) {
               try{
                     ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeSentAtMethod, 
                            new Object[] {
                                    arg0
                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * Java serialization calls writeReplace on a Serializable object and writes the
            * returned object in its place. Routing the call lets the interceptor choose that
            * replacement; with no interceptor, the null stub makes the proxy serialize as null.
            */
           public java.lang.Object writeReplace() {
               try{
                    return ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            writeReplaceMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * No LazyInitializer is held in this class, so the dispatcher is the only source of
            * this result.
            */
           public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
               try{
                    return (org.hibernate.proxy.LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(
                            this, 
                            getHibernateLazyInitializerMethod, 
                            new Object[] {

                            },
                            null, 
                            $$_hibernate_interceptor
                    );
               } catch(Throwable e){
                   throw rethrow(e);
               }
           }
    
           /**
            * The only place the routing field is assigned. It is a plain field write with no null
            * check, so passing null puts the proxy back to returning stub values. It must run
            * before routed methods can give real results.
            */
           public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor arg0) {
                $$_hibernate_interceptor = arg0;
           }
    
           static {
                // The lookups run once, when the class initialises. A failure, such as a missing
                // or renamed entity method, escapes the initializer through rethrow. The JVM then
                // reports an ExceptionInInitializerError (or the Error itself), and the class
                // cannot be used.
                try{
                  // getMethod with a parameter type list selects the exact signature, so each
                  // write and setter handle is bound to its UUID, OffsetDateTime or String
                  // parameter and fails to resolve if that type changes.
                  writeEmailIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_emailId", java.util.UUID.class);
                  // persist, isPersistent, persistAndFlush and delete are looked up on
                  // PanacheEntityBase, where getMethod finds them as public members.
                  persistMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persist");
                  setEmailIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setEmailId", java.util.UUID.class);
                  readIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_id");
                  writeQueuedAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_queuedAt", java.time.OffsetDateTime.class);
                  writeSentAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_sentAt", java.time.OffsetDateTime.class);
                  getEmailFromMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getEmailFrom");
                  readQueuedAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_queuedAt");
                  getEmailIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getEmailId");
                  // equals, hashCode and toString are resolved on Object. The interceptor receives
                  // Object's declaration, yet invoking such a handle reflectively still dispatches
                  // to any override.
                  hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
                  setQueuedAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setQueuedAt", java.time.OffsetDateTime.class);
                  isPersistentMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("isPersistent");
                  toStringMethod = java.lang.Object.class.getMethod("toString");
                  setEmailFromMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setEmailFrom", java.lang.String.class);
                  writeIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_id", java.util.UUID.class);
                  readEmailSubjectMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_emailSubject");
                  persistAndFlushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persistAndFlush");
                  getSentAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getSentAt");
                  writeEmailSubjectMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_emailSubject", java.lang.String.class);
                  // writeReplace and getHibernateLazyInitializer are taken from the HibernateProxy
                  // interface.
                  writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
                  writeEmailFromMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_write_emailFrom", java.lang.String.class);
                  getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
                  getIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getId");
                  equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
                  // getDeclaredMethod is needed because clone is protected on Object, and
                  // getMethod returns only public members.
                  cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
                  readSentAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_sentAt");
                  setIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setId", java.util.UUID.class);
                  getQueuedAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getQueuedAt");
                  getEmailSubjectMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("getEmailSubject");
                  readEmailFromMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_emailFrom");
                  setEmailSubjectMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setEmailSubject", java.lang.String.class);
                  readEmailIdMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("$$_hibernate_read_emailId");
                  setSentAtMethod = no.telvatro.entity.PendingNotificationEntity.class.getMethod("setSentAt", java.time.OffsetDateTime.class);
                  deleteMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("delete");
                } catch(Throwable e){
                   throw rethrow(e);
                }
            }
    
    
           // Throws the given throwable unchanged, even if it is a checked exception.
           private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
               // The cast to T is unchecked and erased, so it does no runtime check. At each throw
               // rethrow(e) call site, T is inferred as RuntimeException, which is why callers
               // need no throws clause. The declared RuntimeException return value is never
               // produced.
               throw (T) throwable;
           }
    
}
