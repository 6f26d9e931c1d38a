/*
 * Lets a PushSubscriptionEntity stand in for a row whose data is reached through an interceptor.
 * It subclasses the entity and overrides its getters and setters, its Panache persistence calls,
 * the Object methods and the per-field read/write hooks. Each override passes its reflective
 * Method handle and argument array to ProxyConfiguration.InterceptorDispatcher.intercept, together
 * with the interceptor held in $$_hibernate_interceptor. The static initializer resolves all
 * Method handles once, when the class loads, and the overrides only read them afterward. The
 * interceptor must be installed through $$_hibernate_set_interceptor before use, because until
 * then intercept returns the stub default each override supplies. The ManagedEntity and
 * dirty-tracking members skip the interceptor and call the superclass directly.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.lang.reflect.Method;
import java.time.OffsetDateTime;
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Extending the entity lets the proxy be passed wherever a PushSubscriptionEntity is expected,
 * while HibernateProxy adds writeReplace and getHibernateLazyInitializer and ProxyConfiguration
 * adds the interceptor setter.
 */
public class PushSubscriptionEntity$HibernateProxy extends PushSubscriptionEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Null until $$_hibernate_set_interceptor stores one. Every forwarding method reads the field
    * at call time, so a replacement takes effect on the very next call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Handles passed to intercept as the invoked method. Each is looked up on the type the static
    * block names for it: the entity, PanacheEntityBase, Object or HibernateProxy.
    */
   private static final Method persistMethod;
   private static final Method writeUserSubMethod;
   private static final Method readAuthMethod;
   private static final Method setUserSubMethod;
   private static final Method writeP256dhMethod;
   private static final Method readP256dhMethod;
   private static final Method hashCodeMethod;
   private static final Method setIdMethod;
   private static final Method isPersistentMethod;
   private static final Method toStringMethod;
   private static final Method readEndpointMethod;
   private static final Method readCreatedAtMethod;
   private static final Method persistAndFlushMethod;
   private static final Method writeAuthMethod;
   private static final Method getAuthMethod;
   private static final Method getCreatedAtMethod;
   private static final Method setP256dhMethod;
   private static final Method writeReplaceMethod;
   private static final Method getP256dhMethod;
   private static final Method writeIdMethod;
   private static final Method setEndpointMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method writeCreatedAtMethod;
   private static final Method equalsMethod;
   private static final Method setCreatedAtMethod;
   private static final Method readIdMethod;
   private static final Method cloneMethod;
   private static final Method getUserSubMethod;
   private static final Method getEndpointMethod;
   private static final Method getIdMethod;
   private static final Method writeEndpointMethod;
   private static final Method deleteMethod;
   private static final Method readUserSubMethod;
   private static final Method setAuthMethod;

   // Rethrows any throwable unchecked, so checked exceptions pass through undeclared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and the cast is erased, so the
      // original throwable leaves unchanged; a checked exception from the interceptor surfaces as
      // itself. The RuntimeException return type lets callers write throw rethrow(e), so the
      // compiler sees that branch end.
      throw (T) thrown;
   }

   /**
    * The stub default must be non-null, because the result is unboxed to boolean and a null would
    * fail the cast.
    */
   public boolean equals(Object o) {
      try {
         // For example, equals(x) sends equalsMethod and the one-element array {x}. With a null
         // interceptor this yields false, so an unwired proxy compares unequal to everything,
         // including itself.
         return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String toString() {
      try {
         // With no interceptor this yields null rather than a string, so code that formats the
         // proxy must allow for a null result.
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public int hashCode() {
      try {
         // The stub 0 keeps the unboxing from failing, and every unwired proxy then hashes to 0.
         return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Object.clone is protected, which is why its handle comes from getDeclaredMethod in the static
    * block. CloneNotSupportedException is not raised directly here, but rethrow can pass it
    * through unchanged from the interceptor.
    */
   protected Object clone() throws CloneNotSupportedException {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * The Panache operations are forwarded just like the accessors. With no interceptor set,
    * delete, persist and persistAndFlush do nothing and return normally.
    */
   public void delete() {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void persistAndFlush() {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void persist() {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * The stub false means an unwired proxy reports itself as not persistent.
    */
   public boolean isPersistent() {
      try {
         return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Getters cast the interceptor's result to the declared type. A null interceptor yields null
    * for every object-typed property, such as auth here.
    */
   public String getAuth() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getAuthMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Setters wrap the single value in a one-element array. Without an interceptor the value is
    * dropped; it is not stored on the fields this object inherits.
    */
   public void setAuth(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setAuthMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public OffsetDateTime getCreatedAt() {
      try {
         return (OffsetDateTime)ProxyConfiguration.InterceptorDispatcher.intercept(this, getCreatedAtMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setCreatedAt(OffsetDateTime value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setCreatedAtMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getEndpoint() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getEndpointMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setEndpoint(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setEndpointMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * The identifier goes through the interceptor too, so getId on an unwired proxy returns null.
    */
   public UUID getId() {
      try {
         return (UUID)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setId(UUID value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getP256dh() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getP256dhMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setP256dh(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setP256dhMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getUserSub() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getUserSubMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setUserSub(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setUserSubMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * The ManagedEntity members call the superclass directly and bypass $$_hibernate_interceptor.
    * They therefore read and write the state this proxy object inherits, not any object the
    * interceptor forwards to.
    */
   public Object $$_hibernate_getEntityInstance() {
      return super.$$_hibernate_getEntityInstance();
   }

   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   public void $$_hibernate_setEntityEntry(EntityEntry entry) {
      super.$$_hibernate_setEntityEntry(entry);
   }

   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
      super.$$_hibernate_setPreviousManagedEntity(entity);
   }

   public ManagedEntity $$_hibernate_getNextManagedEntity() {
      return super.$$_hibernate_getNextManagedEntity();
   }

   public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
      super.$$_hibernate_setNextManagedEntity(entity);
   }

   public boolean $$_hibernate_useTracker() {
      return super.$$_hibernate_useTracker();
   }

   public void $$_hibernate_setUseTracker(boolean useTracker) {
      super.$$_hibernate_setUseTracker(useTracker);
   }

   public int $$_hibernate_getInstanceId() {
      return super.$$_hibernate_getInstanceId();
   }

   public void $$_hibernate_setInstanceId(int instanceId) {
      super.$$_hibernate_setInstanceId(instanceId);
   }

   /**
    * Sets the entry, the two neighbours and the instance id in one superclass call, with the same
    * bypass of the interceptor as the single setters above.
    */
   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
      return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
   }

   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * The dirty-tracking hooks also go straight to the superclass, so any tracking they do stays on
    * this proxy instance.
    */
   public void $$_hibernate_trackChange(String attributeName) {
      super.$$_hibernate_trackChange(attributeName);
   }

   public String[] $$_hibernate_getDirtyAttributes() {
      return super.$$_hibernate_getDirtyAttributes();
   }

   public boolean $$_hibernate_hasDirtyAttributes() {
      return super.$$_hibernate_hasDirtyAttributes();
   }

   public void $$_hibernate_clearDirtyAttributes() {
      super.$$_hibernate_clearDirtyAttributes();
   }

   public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   /**
    * Unlike the ManagedEntity members, the per-field read and write hooks are forwarded to the
    * interceptor, using handles resolved on PushSubscriptionEntity. Field access through them
    * follows the same path as the public getters and setters.
    */
   public UUID $$_hibernate_read_id() {
      try {
         return (UUID)ProxyConfiguration.InterceptorDispatcher.intercept(this, readIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Write hooks follow the setter pattern: a one-element argument array, and a null stub result
    * that is discarded.
    */
   public void $$_hibernate_write_id(UUID value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeIdMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String $$_hibernate_read_userSub() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readUserSubMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_write_userSub(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeUserSubMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String $$_hibernate_read_endpoint() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readEndpointMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_write_endpoint(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeEndpointMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String $$_hibernate_read_p256dh() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readP256dhMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_write_p256dh(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeP256dhMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String $$_hibernate_read_auth() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readAuthMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_write_auth(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeAuthMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public OffsetDateTime $$_hibernate_read_createdAt() {
      try {
         return (OffsetDateTime)ProxyConfiguration.InterceptorDispatcher.intercept(this, readCreatedAtMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_write_createdAt(OffsetDateTime value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, writeCreatedAtMethod, new Object[]{value}, (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Java serialization calls writeReplace to swap in another object. Here the substitute is
    * whatever the interceptor returns.
    */
   public Object writeReplace() {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Its handle is taken from HibernateProxy, as is writeReplace's, rather than from the entity.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      try {
         return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Plain field store with no null check or synchronization. Passing null returns the proxy to
    * the unwired state, where forwarded calls yield their stub defaults.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   static {
      // Runs once, when the class initializes. A failed lookup is rethrown out of the initializer,
      // where the JVM wraps the NoSuchMethodException in ExceptionInInitializerError and the class
      // cannot be used.
      try {
         // persist, persistAndFlush, isPersistent and delete are resolved on PanacheEntityBase
         // rather than on the entity. getMethod also finds public members that are inherited.
         persistMethod = PanacheEntityBase.class.getMethod("persist");
         // Setter and write-hook lookups name the parameter type, for example String.class or
         // UUID.class. A mismatch with the entity's signature fails the whole initializer.
         writeUserSubMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_userSub", String.class);
         readAuthMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_auth");
         setUserSubMethod = PushSubscriptionEntity.class.getMethod("setUserSub", String.class);
         writeP256dhMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_p256dh", String.class);
         readP256dhMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_p256dh");
         // hashCode, toString, equals and clone are resolved on Object, so the interceptor
         // receives the Object-level method handle.
         hashCodeMethod = Object.class.getMethod("hashCode");
         setIdMethod = PushSubscriptionEntity.class.getMethod("setId", UUID.class);
         isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
         toStringMethod = Object.class.getMethod("toString");
         readEndpointMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_endpoint");
         readCreatedAtMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_createdAt");
         persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
         writeAuthMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_auth", String.class);
         getAuthMethod = PushSubscriptionEntity.class.getMethod("getAuth");
         getCreatedAtMethod = PushSubscriptionEntity.class.getMethod("getCreatedAt");
         setP256dhMethod = PushSubscriptionEntity.class.getMethod("setP256dh", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getP256dhMethod = PushSubscriptionEntity.class.getMethod("getP256dh");
         writeIdMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_id", UUID.class);
         setEndpointMethod = PushSubscriptionEntity.class.getMethod("setEndpoint", String.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         writeCreatedAtMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_createdAt", OffsetDateTime.class);
         equalsMethod = Object.class.getMethod("equals", Object.class);
         setCreatedAtMethod = PushSubscriptionEntity.class.getMethod("setCreatedAt", OffsetDateTime.class);
         readIdMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_id");
         // getDeclaredMethod is needed here because clone is protected on Object, and getMethod
         // returns public members only.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getUserSubMethod = PushSubscriptionEntity.class.getMethod("getUserSub");
         getEndpointMethod = PushSubscriptionEntity.class.getMethod("getEndpoint");
         getIdMethod = PushSubscriptionEntity.class.getMethod("getId");
         writeEndpointMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_write_endpoint", String.class);
         deleteMethod = PanacheEntityBase.class.getMethod("delete");
         readUserSubMethod = PushSubscriptionEntity.class.getMethod("$$_hibernate_read_userSub");
         setAuthMethod = PushSubscriptionEntity.class.getMethod("setAuth", String.class);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }
}
