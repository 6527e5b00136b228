/*
 * Assembles the app's object graph for the Dagger Android library. A root component builds and
 * caches JSON, HTTP, Retrofit, news-service and news-manager objects. It keys them into a
 * worker-factory map and a view-model map, and the view-model map feeds one shared
 * ViewModelFactory. NewsApp receives a dispatching injector and a worker factory. MainActivity is
 * injected through a per-activity subcomponent whose own injector map reaches eight fragment
 * subcomponents, and each fragment gets the same root ViewModelFactory. Callers must go through
 * factory().create(app), which runs initialize to wire every provider, before any inject method is
 * used.
 */
package com.lormerix.newsreader.di;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;
import com.lormerix.newsreader.MainActivity;
import com.lormerix.newsreader.MainActivity_MembersInjector;
import com.lormerix.newsreader.MainViewModel;
import com.lormerix.newsreader.MainViewModel_Factory;
import com.lormerix.newsreader.NewsApp;
import com.lormerix.newsreader.NewsApp_MembersInjector;
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher_Factory;
import com.lormerix.newsreader.domain.api.NewsService;
import com.lormerix.newsreader.features.news.NewsManager;
import com.lormerix.newsreader.service.CheckVersionWorker;
import com.lormerix.newsreader.service.CheckVersionWorker_Factory_Factory;
import com.lormerix.newsreader.ui.base.BaseFragment_MembersInjector;
import com.lormerix.newsreader.ui.fragment.HomeFragment;
import com.lormerix.newsreader.ui.fragment.HomeViewModel;
import com.lormerix.newsreader.ui.fragment.HomeViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.NewsByCategoryFragment;
import com.lormerix.newsreader.ui.fragment.NewsByCategoryViewModel;
import com.lormerix.newsreader.ui.fragment.NewsByCategoryViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.NewsByDateFragment;
import com.lormerix.newsreader.ui.fragment.NewsByDateViewModel;
import com.lormerix.newsreader.ui.fragment.NewsByDateViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.NewsByQueryFragment;
import com.lormerix.newsreader.ui.fragment.NewsByQueryViewModel;
import com.lormerix.newsreader.ui.fragment.NewsByQueryViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.NewsByTagFragment;
import com.lormerix.newsreader.ui.fragment.NewsByTagViewModel;
import com.lormerix.newsreader.ui.fragment.NewsByTagViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.NewsDetailFragment;
import com.lormerix.newsreader.ui.fragment.NewsDetailViewModel;
import com.lormerix.newsreader.ui.fragment.NewsDetailViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.SplashFragment;
import com.lormerix.newsreader.ui.fragment.SplashViewModel;
import com.lormerix.newsreader.ui.fragment.SplashViewModel_Factory;
import com.lormerix.newsreader.ui.fragment.TrendingFragment;
import com.lormerix.newsreader.ui.fragment.TrendingViewModel;
import com.lormerix.newsreader.ui.fragment.TrendingViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Typed providers are put into maps whose value types are wider, through raw (Provider) casts, so
 * unchecked and raw-type warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Each get() on this provider returns a new MainActivitySubcomponentFactory; nothing is cached,
  // because the factory holds no state of its own.
  private Provider<ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Wrapped in DoubleCheck during initialize, so the first get() builds the Gson instance and
  // later calls return that same object.
  private Provider<Gson> provideGsonProvider;

  // Cached through DoubleCheck like Gson, and also handed to the Retrofit provider so both share
  // one client.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached Retrofit built from the cached Gson and OkHttpClient providers; it is only created when
  // first requested, not during initialize.
  private Provider<Retrofit> provideRetrofitProvider;

  // Cached NewsService obtained from the Retrofit provider, so every consumer shares one service
  // object.
  private Provider<NewsService> provideNewsServiceProvider;

  // Cached NewsManager; both the worker factory provider and the dispatcher provider depend on it,
  // so they see the same manager.
  private Provider<NewsManager> provideNewsManagerProvider;

  // Provider of the factory for CheckVersionWorker; it is not wrapped in DoubleCheck, so this
  // component adds no caching to it.
  private Provider<CheckVersionWorker.Factory> factoryProvider;

  // Not wrapped in DoubleCheck, so this component adds no caching; each view-model provider below
  // asks it for a dispatcher when a view model is built.
  private Provider<NewsDispatcher> newsDispatcherProvider;

  // Each of the eight view-model providers from here on is built from newsDispatcherProvider and
  // none is cached here, so instance lifetime is left to whoever calls the ViewModelFactory.
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<TrendingViewModel> trendingViewModelProvider;

  private Provider<NewsByCategoryViewModel> newsByCategoryViewModelProvider;

  private Provider<NewsByTagViewModel> newsByTagViewModelProvider;

  private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

  private Provider<NewsByQueryViewModel> newsByQueryViewModelProvider;

  private Provider<NewsByDateViewModel> newsByDateViewModelProvider;

  // Map from view-model class to its provider, with nine entries in total, consumed by
  // ViewModelFactory to pick the right provider for a requested class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached, so the app's activity and every fragment injected below receive one and the same
  // ViewModelFactory instance.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private, so instances come only from Factory.create, which supplies fresh module objects plus
  // the application.
  private DaggerAppComponent(NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam, ServiceModule serviceModuleParam,
      NewsApp newsAppParam) {

    // All provider fields are assigned here before the constructor returns, so inject can be
    // called right after create.
    initialize(networkModuleParam, repositoryModuleParam, serviceModuleParam, newsAppParam);

  }

  // Entry point for building the graph; each call returns a new, stateless Factory.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds a one-entry map so the app-level injector can only create the MainActivity
  // subcomponent; a new map is built on each call.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The raw cast lets a provider of the specific subcomponent factory stand in for the generic
    // AndroidInjector.Factory value type.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  // Wraps the class-keyed map in a new DispatchingAndroidInjector on each call; the string-keyed
  // map is empty, so lookups go by class only.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Single-entry map that lets the worker factory resolve CheckVersionWorker; any other worker
  // class has no entry here.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>> getMapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    return Collections.<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>>singletonMap(CheckVersionWorker.class, (Provider) factoryProvider);
  }

  // Called once per NewsApp injection, so each injection gets its own DaggerWorkerFactory over the
  // same cached providers.
  private DaggerWorkerFactory getDaggerWorkerFactory() {
    return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfChildWorkerFactory());
  }

  // Order matters: each provider must be assigned before a later factory captures it, for example
  // Gson and OkHttpClient before Retrofit, and NewsManager before the dispatcher and the worker
  // factory.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam,
      final NewsApp newsAppParam) {
    // Anonymous provider that builds an inner-class factory; being inner, the factory can reach
    // this component's cached providers.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // DoubleCheck.provider caches lazily, so Gson is not built until Retrofit or another consumer
    // first asks for it.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Held in a local as well as the field, and the Retrofit factory on the next lines uses that
    // local; both refer to the same cached provider.
    Provider<OkHttpClient> provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    this.provideOkHttpClientProvider = provideOkHttpClientProvider;
    // Retrofit depends on the two cached providers, so building it pulls in one Gson and one
    // OkHttpClient shared with any other user.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // The service comes from the cached Retrofit, so the HTTP stack is only created when the
    // service is first needed.
    this.provideNewsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNewsServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    // The manager is built from the cached service and cached itself, becoming the shared root for
    // worker and view-model code.
    this.provideNewsManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideNewsManagerFactory.create(repositoryModuleParam, provideNewsServiceProvider));
    // The worker factory provider wraps the cached manager; it is registered under
    // CheckVersionWorker in the worker map.
    this.factoryProvider = CheckVersionWorker_Factory_Factory.create(provideNewsManagerProvider);
    // The dispatcher provider receives the cached manager provider, so any dispatcher it yields
    // shares one NewsManager.
    this.newsDispatcherProvider = NewsDispatcher_Factory.create(provideNewsManagerProvider);
    // The eight fragment view-model providers from here on all receive the same dispatcher
    // provider.
    this.splashViewModelProvider = SplashViewModel_Factory.create(newsDispatcherProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(newsDispatcherProvider);
    this.trendingViewModelProvider = TrendingViewModel_Factory.create(newsDispatcherProvider);
    this.newsByCategoryViewModelProvider = NewsByCategoryViewModel_Factory.create(newsDispatcherProvider);
    this.newsByTagViewModelProvider = NewsByTagViewModel_Factory.create(newsDispatcherProvider);
    this.newsDetailViewModelProvider = NewsDetailViewModel_Factory.create(newsDispatcherProvider);
    this.newsByQueryViewModelProvider = NewsByQueryViewModel_Factory.create(newsDispatcherProvider);
    this.newsByDateViewModelProvider = NewsByDateViewModel_Factory.create(newsDispatcherProvider);
    // The capacity of nine matches the nine put calls: MainViewModel plus the eight fragment view
    // models; MainViewModel's provider takes no dependencies.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
        .put(MainViewModel.class, (Provider) MainViewModel_Factory.create())
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(TrendingViewModel.class, (Provider) trendingViewModelProvider)
        .put(NewsByCategoryViewModel.class, (Provider) newsByCategoryViewModelProvider)
        .put(NewsByTagViewModel.class, (Provider) newsByTagViewModelProvider)
        .put(NewsDetailViewModel.class, (Provider) newsDetailViewModelProvider)
        .put(NewsByQueryViewModel.class, (Provider) newsByQueryViewModelProvider)
        .put(NewsByDateViewModel.class, (Provider) newsByDateViewModelProvider)
        .build();
    // Cached so that repeated injections across activities and fragments all receive the same
    // ViewModelFactory built over this map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Public injection entry for the application object; it delegates to injectNewsApp.
  @Override
  public void inject(NewsApp newsApp) {
    injectNewsApp(newsApp);
  }

  // Sets the Android injector first, then the worker factory; each call builds a new dispatching
  // injector and a new worker factory from the cached providers.
  private NewsApp injectNewsApp(NewsApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    NewsApp_MembersInjector.injectWorkerFactory(instance, getDaggerWorkerFactory());
    return instance;
  }

  // The only way to build the component; creates new module instances on each call, so separate
  // components do not share cached objects.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(NewsApp newsApp) {
      // A null application fails here with a NullPointerException, before any module or provider
      // is created.
      Preconditions.checkNotNull(newsApp);
      return new DaggerAppComponent(new NetworkModule(), new RepositoryModule(), new ServiceModule(), newsApp);
    }
  }

  // Inner class so that the subcomponents it creates can reach the root's cached providers,
  // including viewModelFactoryProvider.
  private final class MainActivitySubcomponentFactory implements ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ProvideMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // Rejects a null activity before a subcomponent is built for it.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Per-activity subcomponent: it owns providers for eight fragment subcomponent factories and
  // injects MainActivity with the shared ViewModelFactory.
  private final class MainActivitySubcomponentImpl implements ActivityModule_ProvideMainActivity.MainActivitySubcomponent {
    /**
     * Like the root's activity provider, each of these eight fields returns a new factory on every
     * get(), with no caching.
     */
    private Provider<FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent.Factory> newsByCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent.Factory> newsByTagFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent.Factory> newsDetailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent.Factory> trendingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent.Factory> newsByQueryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent.Factory> newsByDateFragmentSubcomponentFactoryProvider;

    /**
     * The fragment factory providers are wired here, so inject can be called as soon as create
     * returns.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {

      initialize(activity);

    }

    /**
     * Nine-entry map: MainActivity through the root's provider plus eight fragment classes, so
     * fragments hosted in the activity can be resolved by class.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // A fragment class not among these keys has no injector factory in this map.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(NewsByCategoryFragment.class, (Provider) newsByCategoryFragmentSubcomponentFactoryProvider).put(NewsByTagFragment.class, (Provider) newsByTagFragmentSubcomponentFactoryProvider).put(NewsDetailFragment.class, (Provider) newsDetailFragmentSubcomponentFactoryProvider).put(TrendingFragment.class, (Provider) trendingFragmentSubcomponentFactoryProvider).put(NewsByQueryFragment.class, (Provider) newsByQueryFragmentSubcomponentFactoryProvider).put(NewsByDateFragment.class, (Provider) newsByDateFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector from the map on each call; each activity injection and
     * each fragment injection below gets its own injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Assigns the eight fragment factory providers; no provider from this subcomponent is passed
     * to another, so their order here has no effect.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory();
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.newsByCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent.Factory get() {
          return new NewsByCategoryFragmentSubcomponentFactory();
        }
      };
      this.newsByTagFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent.Factory get() {
          return new NewsByTagFragmentSubcomponentFactory();
        }
      };
      this.newsDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent.Factory get() {
          return new NewsDetailFragmentSubcomponentFactory();
        }
      };
      this.trendingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent.Factory get() {
          return new TrendingFragmentSubcomponentFactory();
        }
      };
      this.newsByQueryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent.Factory get() {
          return new NewsByQueryFragmentSubcomponentFactory();
        }
      };
      this.newsByDateFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent.Factory get() {
          return new NewsByDateFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Public injection entry for the activity; delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Gives the activity an injector for its fragments first, then the view-model factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Reaches the root's cached provider through the outer instance, so the activity gets the
      // same factory as every fragment.
      MainActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Null-checks the fragment and returns a new subcomponent for it; the same pattern repeats for
     * the seven other fragment types below.
     */
    private final class SplashFragmentSubcomponentFactory implements FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindSplashFragment.SplashFragmentSubcomponent create(SplashFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SplashFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state; its constructor ignores its argument and all injection happens in inject.
     */
    private final class SplashFragmentSubcomponentImpl implements FragmentModule_BindSplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment fragment) {

      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      /**
       * Each fragment gets a new dispatching injector from the enclosing activity subcomponent's
       * map, then the shared ViewModelFactory from the root.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Home fragment factory; a null fragment fails in Preconditions.checkNotNull before any
     * subcomponent exists.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindHomeFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HomeFragmentSubcomponentImpl implements FragmentModule_BindHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Same two-step injection as the splash fragment: the Android injector first, then the
       * root's single ViewModelFactory.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Category fragment factory; it returns a new subcomponent per call, so nothing is shared
     * between fragment instances except root-level objects.
     */
    private final class NewsByCategoryFragmentSubcomponentFactory implements FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent create(
          NewsByCategoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsByCategoryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsByCategoryFragmentSubcomponentImpl implements FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent {
      private NewsByCategoryFragmentSubcomponentImpl(NewsByCategoryFragment fragment) {

      }

      @Override
      public void inject(NewsByCategoryFragment fragment) {
        injectNewsByCategoryFragment(fragment);
      }

      /**
       * The category fragment's view-model factory is the same cached instance the activity
       * received.
       */
      private NewsByCategoryFragment injectNewsByCategoryFragment(NewsByCategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Tag fragment factory, following the same null check and construction as the others.
     */
    private final class NewsByTagFragmentSubcomponentFactory implements FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent create(
          NewsByTagFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsByTagFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsByTagFragmentSubcomponentImpl implements FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent {
      private NewsByTagFragmentSubcomponentImpl(NewsByTagFragment fragment) {

      }

      @Override
      public void inject(NewsByTagFragment fragment) {
        injectNewsByTagFragment(fragment);
      }

      /**
       * The tag fragment gets its injector from the activity-level map, so it can in turn inject
       * any class keyed there.
       */
      private NewsByTagFragment injectNewsByTagFragment(NewsByTagFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Detail fragment factory; a null argument throws before construction.
     */
    private final class NewsDetailFragmentSubcomponentFactory implements FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent create(
          NewsDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsDetailFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsDetailFragmentSubcomponentImpl implements FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent {
      private NewsDetailFragmentSubcomponentImpl(NewsDetailFragment fragment) {

      }

      @Override
      public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragment(fragment);
      }

      /**
       * The detail fragment receives the shared factory, which resolves NewsDetailViewModel
       * through the root view-model map.
       */
      private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Trending fragment factory; each create yields a new stateless subcomponent.
     */
    private final class TrendingFragmentSubcomponentFactory implements FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent create(
          TrendingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TrendingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TrendingFragmentSubcomponentImpl implements FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent {
      private TrendingFragmentSubcomponentImpl(TrendingFragment fragment) {

      }

      @Override
      public void inject(TrendingFragment fragment) {
        injectTrendingFragment(fragment);
      }

      /**
       * The trending fragment is injected with the activity-level injector and the root
       * ViewModelFactory, in that order.
       */
      private TrendingFragment injectTrendingFragment(TrendingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Query fragment factory with the same null check.
     */
    private final class NewsByQueryFragmentSubcomponentFactory implements FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent create(
          NewsByQueryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsByQueryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsByQueryFragmentSubcomponentImpl implements FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent {
      private NewsByQueryFragmentSubcomponentImpl(NewsByQueryFragment fragment) {

      }

      @Override
      public void inject(NewsByQueryFragment fragment) {
        injectNewsByQueryFragment(fragment);
      }

      /**
       * The query fragment's NewsByQueryViewModel is resolved later by the shared factory from the
       * map built in the root initialize.
       */
      private NewsByQueryFragment injectNewsByQueryFragment(NewsByQueryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Date fragment factory, the last of the eight registered in the activity-level injector map.
     */
    private final class NewsByDateFragmentSubcomponentFactory implements FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent create(
          NewsByDateFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsByDateFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsByDateFragmentSubcomponentImpl implements FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent {
      private NewsByDateFragmentSubcomponentImpl(NewsByDateFragment fragment) {

      }

      @Override
      public void inject(NewsByDateFragment fragment) {
        injectNewsByDateFragment(fragment);
      }

      /**
       * The date fragment gets the same two injected members as every other fragment here: an
       * Android injector and the shared ViewModelFactory.
       */
      private NewsByDateFragment injectNewsByDateFragment(NewsByDateFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
