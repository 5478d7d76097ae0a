package inference.logging.encoders;

/** The inference statistics record that {@link EventStatsEncoder} encodes (event key, count, duration stats). */
final class InferenceEventStats {
}
