/*
 * Reads and writes NetworkWalletCategory as a four-element structure: category and wallet as plain
 * strings, label as a nullable string, and types as a nullable list of pass types. deserialize
 * walks element indices until the decoder reports the end, recording each element it sees as a
 * bit, then hands that mask to the model constructor, which rejects incomplete input. serialize
 * writes the four elements back in index order. The static descriptor fixes the names and indices
 * both directions rely on.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
public final class NetworkWalletCategorySerializer implements GeneratedSerializer {
   public static final NetworkWalletCategorySerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The element order must match the descriptor, and indices 2 and 3 are wrapped as nullable
      // so a null label or types list is accepted.
      KSerializer[] serializers = NetworkWalletCategory.childSerializers;
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[3])};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      KSerializer[] serializers = NetworkWalletCategory.childSerializers;
      composite.decodeSequentially();
      String category = null;
      String wallet = null;
      String label = null;
      List types = null;
      // seen collects one bit per decoded element: 1 for category, 2 for wallet, 4 for label and 8
      // for types.
      int seen = 0;
      boolean reading = true;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any other index outside 0 to 3
         // throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // The current types value is passed in as the previous value, and the bit is
                     // set even when the decoded list is null.
                     types = composite.decodeNullableSerializableElement(desc, 3, serializers[3], types);
                     seen |= 8;
                  } else {
                     label = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, label);
                     seen |= 4;
                  }
               } else {
                  wallet = composite.decodeStringElement(desc, 1);
                  seen |= 2;
               }
            } else {
               category = composite.decodeStringElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure runs before the constructor, so a missing element is reported only after the
      // whole structure has been read. For example, input without types gives seen 7, and the
      // constructor throws.
      composite.endStructure(desc);
      return new NetworkWalletCategory(seen, category, wallet, label, types);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      NetworkWalletCategory item = (NetworkWalletCategory)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(item, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      CompositeEncoder output = composite;
      output.encodeStringElement(desc, 0, item.category);
      output.encodeStringElement(desc, 1, item.wallet);
      // label and types are handed to the encoder even when null, each through its own serializer.
      output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, item.label);
      output.encodeNullableSerializableElement(desc, 3, NetworkWalletCategory.childSerializers[3], item.types);
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      NetworkWalletCategorySerializer serializer = new NetworkWalletCategorySerializer();
      INSTANCE = serializer;
      // Four elements, all marked non-optional, added in the same order as the indices used in
      // deserialize and serialize.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.config.NetworkWalletCategory", serializer, 4);
      desc.addElement("category", false);
      desc.addElement("wallet", false);
      desc.addElement("label", false);
      desc.addElement("types", false);
      descriptor = desc;
   }
}
