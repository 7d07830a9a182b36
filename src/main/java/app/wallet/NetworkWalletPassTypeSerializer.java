/*
 * Converts NetworkWalletPassType to and from a two-element structure of typeId and label, both
 * plain strings. deserialize loops over element indices, storing each string and setting one bit
 * per element until the decoder signals the end. It then lets the model constructor reject input
 * that lacks either field. serialize writes typeId and then label at indices 0 and 1, matching the
 * descriptor built in the static block.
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

import kotlinx.serialization.UnknownFieldException;

public final class NetworkWalletPassTypeSerializer implements GeneratedSerializer {
   public static final NetworkWalletPassTypeSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Neither element is nullable, so both slots use the bare StringSerializer.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      String typeId = null;
      boolean reading = true;
      String label = null;
      // seen gets 1 for typeId and 2 for label, so a complete read ends with seen 3.
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         // -1 is CompositeDecoder.DECODE_DONE; any index other than 0 or 1 throws
         // UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               label = composite.decodeStringElement(desc, 1);
               seen |= 2;
            } else {
               typeId = composite.decodeStringElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // The structure is closed before construction, so input with only typeId leaves seen at 1
      // and the constructor throws.
      composite.endStructure(desc);
      return new NetworkWalletPassType(seen, typeId, label);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      NetworkWalletPassType item = (NetworkWalletPassType)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(item, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      CompositeEncoder output = composite;
      output.encodeStringElement(desc, 0, item.typeId);
      output.encodeStringElement(desc, 1, item.label);
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      NetworkWalletPassTypeSerializer serializer = new NetworkWalletPassTypeSerializer();
      INSTANCE = serializer;
      // Both elements are required, and the order they are added in fixes indices 0 and 1 used
      // above.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.config.NetworkWalletPassType", serializer, 2);
      desc.addElement("typeId", false);
      desc.addElement("label", false);
      descriptor = desc;
   }
}
