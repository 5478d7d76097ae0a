package inference.logging.encoders;

/** The image inference log record that {@link InferenceLogEventEncoder} encodes (common event, options, image info). */
final class ImageInferenceLogEvent {
}
