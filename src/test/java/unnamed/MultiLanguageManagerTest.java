/*
 * Checks that MultiLanguageManager stores the chosen language type and applies its locale to the
 * application's resources and to a context wrapped by attachBaseContext, and that type 0 follows
 * the system locale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MultiLanguageManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @Test
    public void chosenLanguageIsStoredAndAppliedToTheAppsResources() {
        MultiLanguageManager manager = MultiLanguageManager.getInstance();

        // Type 2 is expected to give code "zh-Hant" and Locale.TRADITIONAL_CHINESE.
        manager.saveLanguageType(app, 2);

        assertEquals(2, manager.getLanguageType());
        assertEquals("zh-Hant", manager.getLanguageCode());
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        // attachBaseContext returns the wrapped context a screen would use; it must carry the same
        // locale.
        Context screen = MultiLanguageManager.attachBaseContext(app);
        assertEquals(Locale.TRADITIONAL_CHINESE, screen.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * The ru qualifier sets the system locale to Russian, so with type 0 the real type is expected
     * to be 4 and the code "ru".
     */
    @Test
    @Config(qualifiers = "ru")
    public void followingTheSystemTakesTheSystemLanguage() {
        MultiLanguageManager manager = MultiLanguageManager.getInstance();
        manager.saveLanguageType(app, 0);

        assertEquals(4, manager.getRealLanguageType());
        assertEquals("ru", manager.getLanguageCode());
    }
}
