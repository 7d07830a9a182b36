/*
 * Serializer tied to one base class, with an always-empty serializersModule and a descriptor
 * created on demand instead of in the constructor.
 */
package serialization;

import i70.m_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import app.poidetails.h1_2;

public final class PolymorphicSerializer extends ga0.b_2 {
    public final c70.d_2 baseClass;
    public final EmptyList serializersModule;
    public final i60.h_2 descriptor;

    public PolymorphicSerializer(c70.d_2 baseClass) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        this.baseClass = baseClass;
        // Set to EmptyList.INSTANCE here and never reassigned, since the field is final.
        this.serializersModule = kotlin.collections.EmptyList.INSTANCE;
        // h1_2.C gets PUBLICATION mode and an m_2 bound to this with 24; getDescriptor calls
        // getValue on the result and casts it to ea0.g_2.
        i60.h_2 lazy = h1_2.C(kotlin.LazyThreadSafetyMode.PUBLICATION, new m_2(this, 24));
        this.descriptor = lazy;
    }

    // Returns the base class this serializer was created for.
    @Override
    public final c70.d_2 c() {
        return this.baseClass;
    }

    @Override
    public final ea0.g_2 getDescriptor() {
        return (ea0.g_2) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
