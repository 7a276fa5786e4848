/*
 * Every component here holds the same SingletonComponent, which is passed down from the
 * application component when each one is built, and that reference is the only state they share.
 * The builders ignore what Hilt gives them: the saved-state holder, activity, fragment, service,
 * saved-state handle and view-model lifecycle. Each builder simply makes a fresh component when
 * build() is called. The activity and fragment components both hand out a factory from
 * viewModelFactory. That factory's ViewModels component maps class names to providers, and the
 * providers construct view models on demand from the singleton's providers.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.avatar.CreateAvatarActivity_GeneratedInjector;
import app.avatar.listener.ChallengeViewModel;
import app.avatar.listener.ReportViewModel;
import app.avatarshare.MineDexActivity_GeneratedInjector;
import app.cachekey.CacheConfig;
import app.challenge.ChallengeActivity_GeneratedInjector;
import app.challenge.ChallengeTopicActivity_GeneratedInjector;
import app.challenge.CutPhotoActivity_GeneratedInjector;
import app.challenge.FragmentInjector;
import app.challenge.FragmentVariantInjector;
import app.challenge.ValidateChallengeSelectImageActivity_GeneratedInjector;
import app.guide.ChallengeFragmentInjector;
import app.home.MainActivity_GeneratedInjector;
import app.home.popup.PkViewModel;
import app.photoedit.PhotoEditActivity_GeneratedInjector;
import app.photoshare.WorkEditShareActivity_GeneratedInjector;
import app.profile.WorkDetailActivity_GeneratedInjector;
import app.voting.WorkEditVotingActivity_GeneratedInjector;
import app.voting.WorkVotingActivity_GeneratedInjector;
import app.work.WorkCacheRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity;
import network.pk.PkRepository;

/**
 * Hilt's generated components, written by hand (no annotation processor runs in this build). Hilt's
 * managers reach each one through the entry points it implements: the application's component
 * builds the activity-retained and service components, the retained one the activity components,
 * an activity's component its fragments' components and the view-model factory. The activities and
 * fragments get nothing injected; the view models with constructor arguments get them from the
 * application's SingletonComponent.
 */
public final class HiltComponents {

    /** The application's component: ATApplication.generatedComponent() returns it. */
    public static final class Application implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        /**
         * Kept only to pass on: each Retained built below receives this same reference.
         */
        public final SingletonComponent singleton;

        public Application(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new anonymous builder is made on every call and keeps no state. build() can run
            // more than once, and each run makes a separate Retained.
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    // The holder is dropped, so Retained is built the same way whether or not a
                    // holder was supplied.
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new Retained(singleton);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Like the retained builder, this is a new stateless builder on every call.
            return new ServiceComponentBuilder() {
                @Override
                public ServiceComponentBuilder service(android.app.Service service) {
                    // The service instance is dropped, because Service takes no constructor
                    // arguments.
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    // Service has no fields, so the singleton is not passed on to it.
                    return new Service();
                }
            };
        }
    }

    /** Lives as long as an activity's view models; its lifecycle is cleared with them. */
    public static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public final SingletonComponent singleton;
        /**
         * Created once per Retained and returned unchanged by getActivityRetainedLifecycle, so
         * anything registered on it stays tied to this component.
         */
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        public Retained(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on every call, like the retained and service builders. build() may be
            // called repeatedly and returns a new Activity each time.
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(android.app.Activity activity) {
                    // The activity is not stored, so nothing this component provides depends on
                    // which activity asked for it.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new Activity(singleton);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /** One per activity: the injectors of the Hilt activities and the view-model factory. */
    public static final class Activity implements ActivityComponent, GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
            PhotoEditActivity_GeneratedInjector, CreateAvatarActivity_GeneratedInjector,
            WorkEditShareActivity_GeneratedInjector, ChallengeActivity_GeneratedInjector,
            ChallengeTopicActivity_GeneratedInjector, CutPhotoActivity_GeneratedInjector,
            ValidateChallengeSelectImageActivity_GeneratedInjector, WorkDetailActivity_GeneratedInjector,
            MineDexActivity_GeneratedInjector, WorkEditVotingActivity_GeneratedInjector,
            WorkVotingActivity_GeneratedInjector, MainActivity_GeneratedInjector,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        public final SingletonComponent singleton;

        /**
         * Activity, Fragment and Retained keep no per-instance data beyond this reference, so
         * components built for different activities behave the same.
         */
        public Activity(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        /** No @DisableFragmentGetContextFix flag is bound. */
        @Override
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
            return java.util.Collections.emptySet();
        }

        /**
         * Hilt's injection call for this activity lands here and returns without touching the
         * activity.
         */
        @Override
        public void injectCreateAvatarActivity(CreateAvatarActivity activity) {
        }

        @Override
        public void injectWorkEditShareActivity(WorkEditShareActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new factory, and with it a new ViewModels that is created only to
            // read the class-name keys; see viewModelFactory.
            return viewModelFactory(singleton);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                    // The fragment is dropped, and each build() returns a new Fragment over the
                    // same singleton.
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new Fragment(singleton);
                }
            };
        }
    }

    /** One per fragment: the injectors of the Hilt fragments and the view-model factory. */
    public static final class Fragment implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, FragmentVariantInjector,
            ChallengeFragmentInjector {
        public final SingletonComponent singleton;

        public Fragment(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // This is the same factory the activity component returns, so a view model resolves
            // the same way whether an activity or a fragment requests it.
            return viewModelFactory(singleton);
        }
    }

    /** One per view model: builds the view models whose constructors take arguments. */
    public static final class ViewModels implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Keyed by getName(), the binary class name, which has to match the key Hilt's factory
         * computes for the requested view model class.
         */
        public final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();

        public ViewModels(SingletonComponent s) {
            // Each provider builds a new view model when get() is called and reads the
            // repositories from the singleton's providers at that moment, so nothing is created
            // while the map is being filled. The casts require those providers to return the named
            // types.
            viewModels.put(ChallengeViewModel.class.getName(), () -> new ChallengeViewModel(
                    (PkRepository) s.getPkRepositoryProvider().get(), (CacheConfig) s.getCacheConfigProvider().get(),
                    (WorkCacheRepository) s.getWorkCacheRepositoryProvider().get()));
            viewModels.put(ReportViewModel.class.getName(), () -> new ReportViewModel(
                    (PkRepository) s.getPkRepositoryProvider().get(), (CacheConfig) s.getCacheConfigProvider().get()));
            viewModels.put(PkViewModel.class.getName(), () -> new PkViewModel((PkRepository) s.getPkRepositoryProvider().get()));
            // The link-reward and gallery-state view models each get their own RewardRepository,
            // because rewardRepository builds a new one on every call.
            viewModels.put(mobi.elmerio.selvolix.linkreward.LinkRewardViewModel.class.getName(), () -> new mobi.elmerio.selvolix.linkreward.LinkRewardViewModel(rewardRepository(s)));
            viewModels.put(app.avatar.image.GalleryStateViewModel.class.getName(), () -> new app.avatar.image.GalleryStateViewModel(rewardRepository(s)));
        }

        /** The link-reward repository over the app server's API. */
        static app.avatar.image.RewardRepository rewardRepository(SingletonComponent s) {
            // create() asks the shared Retrofit instance from the singleton for an implementation
            // of RewardApi, and a new proxy is made on each call.
            return new app.avatar.image.RewardRepository(((retrofit2.Retrofit) s.getApiRetrofitProvider().get()).create(app.avatar.api.RewardApi.class));
        }

        /**
         * Returns the live map, not a copy, holding the five providers the constructor put in.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels;
        }

        /**
         * Returns a new empty map on each call, so none of these view models is built through
         * assisted injection.
         */
        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            return new HashMap<>();
        }
    }

    /** The services' component: the messaging service takes its repository from the application. */
    public static final class Service implements ServiceComponent, GeneratedComponent {
    }

    /** Hilt's factory for the view models named in ViewModels; others go to the default factory. */
    static DefaultViewModelFactories.InternalFactoryFactory viewModelFactory(SingletonComponent singleton) {
        // The builder ignores the handle and lifecycle it receives and builds a fresh ViewModels,
        // so each requested view model gets its own map of providers.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModels(singleton);
            }
        };
        // A throwaway ViewModels supplies the key set that tells Hilt which classes belong to this
        // factory. The builder is used later, only when one of those classes is actually
        // requested, and a new component is built for that request.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                new ViewModels(singleton).viewModels.keySet(), builder);
    }
}
