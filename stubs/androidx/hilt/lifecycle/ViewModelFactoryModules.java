// Stands in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules (not served).
// No view model here is built by injection, so these modules bind nothing and the default
// view model factories serve every activity and fragment.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    public interface ActivityModule {
    }

    @Module
    public interface FragmentModule {
    }
}
