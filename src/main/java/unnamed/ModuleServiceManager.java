package unnamed;

/**
 * The screen of an optional module (the conversation of dialog type 6). A module registers its
 * service when it is built into the app; without one, opening does nothing.
 */
public class ModuleServiceManager {
    private static final ModuleServiceManager INSTANCE = new ModuleServiceManager();

    /** What a module offers the messages tab. */
    public interface ModuleService {
        void open();
    }

    private ModuleService service;

    public static ModuleServiceManager getInstance() {
        return INSTANCE;
    }

    public void setService(ModuleService service) {
        this.service = service;
    }

    public ModuleService getService() {
        ModuleService current = service;
        return current != null ? current : () -> { };
    }
}
