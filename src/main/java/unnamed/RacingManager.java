package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dradario.network.entity.IMServerListEntity;
import com.drasano.code.ErrorCodeBuilder;
import com.drasano.code.InitializationErrorTypes;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Races the known endpoints of an enterprise: the config is asked from every endpoint at once and
 * the first one that answers wins. The endpoints of each enterprise are those its earlier boots
 * reported (updateEndpoints / setConfigUrl), kept across starts; an enterprise without any gives
 * the "enterprise does not exist" error.
 */
public class RacingManager {

    private static final String PREFS = "racing_cache";
    private static final String KEY_PREFIX = "endpoints_";
    private static final long RACE_TIMEOUT_SECONDS = 15;

    private static final RacingManager INSTANCE = new RacingManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String currentCode;

    public static RacingManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<String> getEndpoints(String code) {
        String saved = prefs().getString(KEY_PREFIX + code, "");
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * Races the enterprise's known endpoints and the fallback endpoints that its navigation entry
     * (a scanned server code) names.
     */
    public void startRacing(Context context, String appKey, IMServerListEntity entity, boolean showLogin, RacingCallback callback) {
        Set<String> endpoints = new LinkedHashSet<>(getEndpoints(appKey));
        if (entity != null && entity.getFallbackEndpoints() != null) {
            IMServerListEntity.FallbackEndpoints fallback = entity.getFallbackEndpoints();
            if (fallback.getDomesticEndpoints() != null) {
                endpoints.addAll(fallback.getDomesticEndpoints());
            }
            if (fallback.getOverseasEndpoints() != null) {
                endpoints.addAll(fallback.getOverseasEndpoints());
            }
        }
        race(appKey, new ArrayList<>(endpoints), callback);
    }

    /**
     * The callback runs on the main thread.
     */
    public void startRacing(Context context, String code, boolean showLogin, RacingCallback callback) {
        race(code, getEndpoints(code), callback);
    }

    private void race(String code, List<String> endpoints, RacingCallback callback) {
        currentCode = null;
        executor.execute(() -> {
            final List<BootErrorInfo> errors = Collections.synchronizedList(new ArrayList<>());
            BootInfo winner = null;
            String errorType = InitializationErrorTypes.OSS_NONEXISTENT_FAILURE;
            if (!endpoints.isEmpty()) {
                errorType = InitializationErrorTypes.HTTP_FAILURE;
                winner = first(endpoints, errors);
            }
            final BootInfo result = winner;
            if (result != null) {
                // the endpoints of this enterprise are recorded once its boot is applied
                currentCode = code;
            }
            final ErrorCodeBuilder.ErrorCodeInfo errorCodeInfo = result == null
                    ? ErrorCodeBuilder.create().withInitializationErrorType(errorType).buildInfo() : null;
            AppLogger.info("RacingManager----------startRacing()----" + code + " endpoints=" + endpoints + " result=" + result);
            mainHandler.post(() -> callback.onResult(result, errors, null, errorCodeInfo));
        });
    }

    private BootInfo first(List<String> endpoints, List<BootErrorInfo> errors) {
        CompletionService<BootInfo> race = new ExecutorCompletionService<>(executor);
        List<Future<BootInfo>> futures = new ArrayList<>();
        for (int i = 0; i < endpoints.size(); i++) {
            final int index = i;
            final String url = endpoints.get(i);
            futures.add(race.submit(() -> {
                long start = System.currentTimeMillis();
                BootErrorInfo info = new BootErrorInfo().setIndex(index).setUrl(url).setOriginUrl(url)
                        .setType(BootErrorInfo.HTTP);
                try {
                    BootInfo bootInfo = ConfigLoader.fetch(url);
                    info.setSuccess(true).setElapsedTime(System.currentTimeMillis() - start);
                    info.setData(bootInfo);
                    return bootInfo;
                } catch (IOException e) {
                    info.setSuccess(false).setServerMsg(e.getMessage()).setElapsedTime(System.currentTimeMillis() - start);
                    throw e;
                } finally {
                    errors.add(info);
                }
            }));
        }
        try {
            for (int i = 0; i < endpoints.size(); i++) {
                Future<BootInfo> done = race.poll(RACE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                if (done == null) {
                    break;
                }
                try {
                    BootInfo bootInfo = done.get();
                    if (bootInfo.getConfigInfo() != null) {
                        return bootInfo;
                    }
                } catch (Exception ignored) {
                    // this endpoint failed; its error is recorded, wait for the next one
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            for (Future<BootInfo> future : futures) {
                future.cancel(true);
            }
        }
        return null;
    }

    /**
     * Forgets every enterprise's endpoints.
     */
    public void clearCache() {
        prefs().edit().clear().apply();
    }

    /**
     * Records the HTTP url of the enterprise whose race succeeded last, to race it at the next
     * start.
     */
    public void updateEndpoints(String url) {
        String code = currentCode;
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(url)) {
            return;
        }
        Set<String> endpoints = new LinkedHashSet<>();
        endpoints.add(url);
        endpoints.addAll(getEndpoints(code));
        prefs().edit().putString(KEY_PREFIX + code, TextUtils.join("\n", endpoints)).apply();
    }

    public void setConfigUrl(String url) {
        updateEndpoints(url);
    }
}
