/*
 * Keeps five map fields, all pointing to one shared EmptyMap instance. resolveService looks up a
 * class reference in that map and hands the result on.
 */
package app.services;

import collections.EmptyMap;

import reflection.ClassReference;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ServiceRegistry {
   public final Map services;
   public final Map servicesView;
   public final Map servicesCopy;
   public final Map servicesCache;
   public final Map servicesIndex;

   public ServiceRegistry() {
      // Every view starts out as the same shared empty map.
      EmptyMap empty = EmptyMap.INSTANCE;
      this.services = empty;
      this.servicesView = this.services;
      this.servicesCopy = this.servicesView;
      this.servicesCache = this.servicesCopy;
      this.servicesIndex = this.servicesCache;
   }

   /**
    * Throws if kClass is null. The registry argument is used without a check, and the lookup
    * result is passed on rather than returned.
    */
   public static void resolveService(ServiceRegistry registry, ClassReference kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      com.fenravik.api.models.approval_flow.a_2.v(registry.services.get(kClass));
   }
}
