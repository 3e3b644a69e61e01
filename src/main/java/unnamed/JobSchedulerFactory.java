/*
 * Dagger factory that builds a WorkScheduler from four providers. On every call, get pulls a value
 * from each provider and passes them, in order, to SchedulingModule.workScheduler. A null result
 * from the module is rejected.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class JobSchedulerFactory implements Factory<WorkScheduler> {
    public final Provider<Context> contextProvider;

    /**
     * clockProvider supplies the EventStore and guardProvider supplies the Clock; the constructor
     * order matches the module method's parameters.
     */
    public final Provider<EventStore> clockProvider;

    public final Provider<SchedulerConfig> configProvider;

    public final Provider<Clock> guardProvider;

    public JobSchedulerFactory(Provider<Context> contextProvider,
                                  Provider<EventStore> clockProvider, Provider<SchedulerConfig> configProvider,
                                  Provider<Clock> guardProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public WorkScheduler get() {
        // Each call builds a new scheduler; nothing is cached here.
        return provideScheduler(contextProvider.get(), clockProvider.get(), configProvider.get(), guardProvider.get());
    }

    public static JobSchedulerFactory create(Provider<Context> contextProvider,
                                                  Provider<EventStore> clockProvider,
                                                  Provider<SchedulerConfig> configProvider,
                                                  Provider<Clock> guardProvider) {
        return new JobSchedulerFactory(contextProvider, clockProvider, configProvider, guardProvider);
    }

    /**
     * Takes the four values directly, so it can be used without providers.
     */
    public static WorkScheduler provideScheduler(Context context, EventStore clock,
                                              SchedulerConfig config, Clock guard) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(SchedulingModule.workScheduler(context, clock, config, guard), "Cannot return null from a non-@Nullable @Provides method");
    }
}
