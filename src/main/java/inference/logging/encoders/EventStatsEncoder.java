/*
 * Defines one shared Firebase ObjectEncoder for InferenceEventStats objects. A static initializer
 * builds three AtProtobuf field descriptors once, pairing logEventKey, eventCount and
 * inferenceDurationStats with tags 1, 2 and 3. The encode method casts its two arguments to the
 * stats type and an ObjectEncoderContext before it throws.
 */
package inference.logging.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class EventStatsEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor stops other code from making more, so this
     * is the object to hand to an encoder registry.
     */
    static final EventStatsEncoder instance = new EventStatsEncoder();
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationStatsDescriptor;

    // Each field descriptor carries its protobuf tag.
    static {
        // In protobuf output the tag, not the name, identifies the field, so changing tag 1 here
        // would break readers that expect it.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyProtoPropertyBuilder = new AtProtobuf();
        logEventKeyProtoPropertyBuilder.tag(1);
        logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyProtoPropertyBuilder.build()).build();

        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        AtProtobuf eventCountProtoPropertyBuilder = new AtProtobuf();
        eventCountProtoPropertyBuilder.tag(2);
        eventCountDescriptor = eventCountBuilder.withProperty(eventCountProtoPropertyBuilder.build()).build();

        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        AtProtobuf inferenceDurationStatsProtoPropertyBuilder = new AtProtobuf();
        inferenceDurationStatsProtoPropertyBuilder.tag(3);
        inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsProtoPropertyBuilder.build()).build();
    }

    private EventStatsEncoder() {
    }

    // Encoding is not implemented here; always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object context) {
        // A non-null obj of another type fails here with ClassCastException before the throw; null
        // passes the cast.
        InferenceEventStats inferenceEventStats = (InferenceEventStats) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
