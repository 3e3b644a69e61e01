package unnamed;

/**
 * What a voice message's view hears from the player, by the message's source (path or id).
 */
public interface VoiceCallback {

    void onVoiceStart(String source);

    void onVoiceStop(String source);

    void onVoiceProgress(String source, int seconds);
}
