package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * get() resolves every provider on each call, so each call builds a new scheduler unless the
 * providers cache.
 */
public final class JobSchedulerFactory implements DependencyFactory<TaskScheduler> {
    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<SchedulerClock> clockProvider;

    public final DependencyProvider<SchedulerConfig> configProvider;

    public final DependencyProvider<SchedulerGuard> guardProvider;

    public JobSchedulerFactory(DependencyProvider<Context> contextProvider,
                                  DependencyProvider<SchedulerClock> clockProvider, DependencyProvider<SchedulerConfig> configProvider,
                                  DependencyProvider<SchedulerGuard> guardProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public TaskScheduler get() {
        return provideScheduler(contextProvider.get(), clockProvider.get(), configProvider.get(), guardProvider.get());
    }

    public static JobSchedulerFactory create(DependencyProvider<Context> contextProvider,
                                                  DependencyProvider<SchedulerClock> clockProvider,
                                                  DependencyProvider<SchedulerConfig> configProvider,
                                                  DependencyProvider<SchedulerGuard> guardProvider) {
        return new JobSchedulerFactory(contextProvider, clockProvider, configProvider, guardProvider);
    }

    public static TaskScheduler provideScheduler(Context context, SchedulerClock clock,
                                              SchedulerConfig config, SchedulerGuard guard) {
        // A null from createScheduler throws with this message instead of being returned.
        return NullChecks.requireNonNull(SchedulingProviders.createScheduler(context, clock, config, guard), "Cannot return null from a non-@Nullable @Provides method");
    }
}
