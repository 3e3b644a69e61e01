package unnamed;

/** Options handed to a log sink (CloudLogSink.applyOptions). */
public class LogSinkOptions {
}
