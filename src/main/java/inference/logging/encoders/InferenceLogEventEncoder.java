/*
 * Defines one shared Firebase ObjectEncoder for ImageInferenceLogEvent objects. A static
 * initializer builds three AtProtobuf field descriptors once, pairing inferenceCommonLogEvent,
 * options and imageInfo with tags 1, 2 and 3. The encode method casts its arguments to the event
 * type and an ObjectEncoderContext before it throws.
 */
package inference.logging.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class InferenceLogEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance; with the private constructor, no other instance can be created.
     */
    static final InferenceLogEventEncoder instance = new InferenceLogEventEncoder();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    // Each field descriptor carries its protobuf tag.
    static {
        // Protobuf readers match fields by tag number, so tags 1 to 3 must stay fixed even if the
        // descriptor names change.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceCommonLogEventProtoPropertyBuilder = new AtProtobuf();
        inferenceCommonLogEventProtoPropertyBuilder.tag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventProtoPropertyBuilder.build()).build();

        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsProtoPropertyBuilder = new AtProtobuf();
        optionsProtoPropertyBuilder.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsProtoPropertyBuilder.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoProtoPropertyBuilder = new AtProtobuf();
        imageInfoProtoPropertyBuilder.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProtoPropertyBuilder.build()).build();
    }

    private InferenceLogEventEncoder() {
    }

    // Encoding is not implemented here; always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object context) {
        // The casts run before the throw, so a wrongly typed non-null argument yields
        // ClassCastException instead.
        ImageInferenceLogEvent imageInferenceLogEvent = (ImageInferenceLogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
