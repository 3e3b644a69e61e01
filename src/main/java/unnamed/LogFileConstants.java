package unnamed;

/** Names of the app's log files. */
public class LogFileConstants {
    /** The event log in the external cache folder (EventLogFile). */
    public static final String EVENT_LOG_FILE_NAME = "event_log.txt";
}
